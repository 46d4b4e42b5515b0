// Stand-in for the CustomPopWindow library (com.example.zhouwei.library), which no registry here
// serves: only the members the app calls, written from its callers. It builds a PopupWindow around
// a view and shows it below an anchor.
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;
    private final float bgDarkAlpha;
    private float windowAlpha = -1;

    private CustomPopWindow(PopupWindowBuilder builder) {
        this.context = builder.context;
        this.backgroundDark = builder.backgroundDark;
        this.bgDarkAlpha = builder.bgDarkAlpha;
        popupWindow = new PopupWindow(builder.contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // a background lets a touch outside the popup (or back) close it
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreBackground();
            }
        });
    }

    /** Shows the popup just below {@code anchor}. */
    public CustomPopWindow showAsDropDown(View anchor) {
        darkenBackground();
        popupWindow.showAsDropDown(anchor);
        return this;
    }

    /** Shows the popup below {@code anchor}, moved by the given offsets. */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        darkenBackground();
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    private void darkenBackground() {
        Window window = context instanceof Activity ? ((Activity) context).getWindow() : null;
        if (backgroundDark && window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            windowAlpha = params.alpha;
            params.alpha = bgDarkAlpha;
            window.setAttributes(params);
        }
    }

    private void restoreBackground() {
        Window window = context instanceof Activity ? ((Activity) context).getWindow() : null;
        if (windowAlpha >= 0 && window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = windowAlpha;
            window.setAttributes(params);
            windowAlpha = -1;
        }
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;
        private boolean backgroundDark;
        private float bgDarkAlpha = 0.7f;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /** Whether the activity behind the popup is dimmed while it shows. */
        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        /** The activity's alpha while dimmed (0 to 1). */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
