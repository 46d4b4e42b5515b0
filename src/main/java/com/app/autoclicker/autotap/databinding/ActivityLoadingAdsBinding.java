/*
 * Binds the activity_loading_ads layout, whose RelativeLayout root doubles as the container field,
 * and its Lottie progress_bar view. inflate inflates and optionally attaches the tree before
 * calling bind. bind then looks up progress_bar and either builds the binding or throws a
 * NullPointerException that names the missing id.
 */
package com.app.autoclicker.autotap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.autoclicker.autotap.R;

public final class ActivityLoadingAdsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, because bind fills both from the view it receives.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final LottieAnimationView progressBar;

    private ActivityLoadingAdsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
            @NonNull LottieAnimationView progressBar) {
        this.rootView = rootView;
        this.container = container;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoadingAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_loading_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoadingAdsBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before the missing-view check can run.
        RelativeLayout container = (RelativeLayout) rootView;

        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.progress_bar;
            // This is the only child looked up by id. The generic lookup throws ClassCastException
            // if the view with this id is not a LottieAnimationView.
            LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ActivityLoadingAdsBinding((RelativeLayout) rootView, container, progressBar);
        }
        // Reached only when progress_bar is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
