/*
 * A LinearLayoutManager that turns a RecyclerView into a wheel picker. A LinearSnapHelper settles
 * the item nearest the center into place, and on every layout and scroll step each child is
 * scaled, and optionally faded, by its distance from the center. When visibleCount is nonzero,
 * onMeasure sizes the RecyclerView to exactly that many items and pads both ends, so the first and
 * last items can reach the center. Builder creates it with defaults (vertical, 3 visible, scale
 * 0.6, alpha on). onMeasure reads the RecyclerView stored in onAttachedToWindow, and each time
 * scrolling goes idle the centered position is passed to the OnSnapListener.
 */
package com.app.autoclicker.autotap.manager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class PickerLayoutManager extends LinearLayoutManager {

    private final int orientation;
    private final int visibleCount;
    private final float scaleFactor;
    private final boolean alphaEnabled;

    private final LinearSnapHelper snapHelper;
    private @Nullable
    OnSnapListener listener;

    /**
     * Set on attach and cleared on detach; onMeasure, onScrollStateChanged and the snap listener
     * call rely on it.
     */
    private RecyclerView recyclerView;

    private PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int visibleCount, float scaleFactor,
                                boolean alphaEnabled) {
        super(context, orientation, reverseLayout);
        this.snapHelper = new LinearSnapHelper();
        this.visibleCount = visibleCount;
        this.orientation = orientation;
        this.alphaEnabled = alphaEnabled;
        this.scaleFactor = scaleFactor;
    }

    public int getCurrentPosition() {
        // The snap view is the child the helper would center; with no children this returns 0, the
        // same as the first item.
        View snapView = this.snapHelper.findSnapView(this);
        return snapView == null ? 0 : getPosition(snapView);
    }

    public void setOnSnapListener(@Nullable OnSnapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure stays on only when visibleCount is 0; otherwise RecyclerView calls the
        // onMeasure override below.
        return this.visibleCount == 0;
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);

        this.recyclerView = recyclerView;
        // Children must draw inside the padding that onMeasure adds, or items scrolled to the ends
        // would be clipped.
        this.recyclerView.setClipToPadding(false);
        this.snapHelper.attachToRecyclerView(this.recyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        this.recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Skips the pre-layout pass, so scaling runs only on the real layout.
        if (getItemCount() < 0 || state.isPreLayout()) {
            return;
        }
        if (this.orientation == RecyclerView.HORIZONTAL) {
            applyHorizontalScale();
        } else if (this.orientation == RecyclerView.VERTICAL) {
            applyVerticalScale();
        }
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        int minimumWidth = ViewCompat.getMinimumWidth(this.recyclerView);
        int minimumHeight = ViewCompat.getMinimumHeight(this.recyclerView);

        // chooseSize follows the spec mode: EXACTLY takes the spec size, AT_MOST caps max(padding,
        // minimum) at the spec size, and UNSPECIFIED takes max(padding, minimum).
        int defaultWidth = RecyclerView.LayoutManager.chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), minimumWidth);
        int defaultHeight = RecyclerView.LayoutManager.chooseSize(
            heightSpec, getPaddingTop() + getPaddingBottom(), minimumHeight);

        if (state.getItemCount() == 0 || this.visibleCount == 0) {
            setMeasuredDimension(defaultWidth, defaultHeight);
            return;
        }

        // Item 0 is measured as the sample for every item, so this sizing assumes all items have
        // equal size along the scroll axis.
        View view = recycler.getViewForPosition(0);
        measureChildWithMargins(view, widthSpec, heightSpec);

        if (this.orientation == RecyclerView.HORIZONTAL) {
            int childSize = view.getMeasuredWidth();
            int offset = (this.visibleCount - 1) / 2 * childSize;
            this.recyclerView.setPadding(offset, 0, offset, 0);
            defaultWidth = childSize * this.visibleCount;
        } else if (this.orientation == RecyclerView.VERTICAL) {
            int childSize = view.getMeasuredHeight();
            // Example: visibleCount 3 and child height 50 give offset (3-1)/2*50 = 50 and height
            // 150, so item 0 can rest in the middle slot. With an even count such as 4, integer
            // division gives (4-1)/2 = 1, so one item of padding at each end with a height of four
            // items.
            int offset = (this.visibleCount - 1) / 2 * childSize;
            this.recyclerView.setPadding(0, offset, 0, offset);
            defaultHeight = childSize * this.visibleCount;
        }

        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Reports only when scrolling has stopped, after the snap helper's settle scroll has
        // finished.
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (this.listener == null) {
            return;
        }
        this.listener.onItemSnapped(this.recyclerView, getCurrentPosition());
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scale is applied from child positions before this dx step; the next step or layout
        // applies the new positions.
        applyHorizontalScale();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        applyVerticalScale();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    private void applyHorizontalScale() {
        // scale = 1 - (1 - scaleFactor) * d / mid, where d is the distance from the center, capped
        // at mid. Example: scaleFactor 0.6 and width 300 give mid 150. A child centered at 150
        // gets 1.0, one at 225 gets 1 - 0.4*0.5 = 0.8, and one at 0 gets 0.6; alpha takes the same
        // value when enabled.
        float mid = getWidth() / 2.0f;
        float scaleDownBy = 1.0f - this.scaleFactor;
        float scaleDownDistance = mid;

        for (int idx = 0; idx < getChildCount(); idx++) {
            View child = getChildAt(idx);
            if (child == null) {
                continue;
            }

            float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            float distanceFromCenter = Math.min(scaleDownDistance, Math.abs(mid - childMid));
            float scale = -scaleDownBy * distanceFromCenter / scaleDownDistance + 1.0f;

            child.setScaleX(scale);
            child.setScaleY(scale);
            if (this.alphaEnabled) {
                child.setAlpha(scale);
            }
        }
    }

    /**
     * Same formula as applyHorizontalScale, measured along the height.
     */
    private void applyVerticalScale() {
        float mid = getHeight() / 2.0f;
        float scaleDownBy = 1.0f - this.scaleFactor;
        float scaleDownDistance = mid;

        for (int idx = 0; idx < getChildCount(); idx++) {
            View child = getChildAt(idx);
            if (child == null) {
                continue;
            }

            float childMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
            float distanceFromCenter = Math.min(scaleDownDistance, Math.abs(mid - childMid));
            float scale = -scaleDownBy * distanceFromCenter / scaleDownDistance + 1.0f;

            child.setScaleX(scale);
            child.setScaleY(scale);
            if (this.alphaEnabled) {
                child.setAlpha(scale);
            }
        }
    }

    /**
     * Called with the attached RecyclerView and getCurrentPosition() each time scrolling becomes
     * idle.
     */
    public interface OnSnapListener {
        void onItemSnapped(RecyclerView recyclerView, int position);
    }

    public static final class Builder {

        private final Context context;
        private int orientation = RecyclerView.VERTICAL;
        private boolean reverseLayout;
        private int visibleCount = 3;
        private float scaleFactor = 0.6f;
        private boolean alphaEnabled = true;
        private OnSnapListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public PickerLayoutManager build() {
            PickerLayoutManager layoutManager = new PickerLayoutManager(this.context, this.orientation, this.reverseLayout,
                this.visibleCount, this.scaleFactor, this.alphaEnabled);
            layoutManager.setOnSnapListener(this.listener);
            return layoutManager;
        }

        /**
         * The manager built here attaches its snap helper when the RecyclerView calls
         * onAttachedToWindow.
         */
        public void into(@NonNull RecyclerView recyclerView) {
            recyclerView.setLayoutManager(build());
        }

        public Builder setAlphaEnabled(boolean enabled) {
            this.alphaEnabled = enabled;
            return this;
        }

        public Builder setVisibleCount(int visibleCount) {
            this.visibleCount = visibleCount;
            return this;
        }

        public Builder setOnSnapListener(OnSnapListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
            return this;
        }

        public Builder setScaleFactor(float scaleFactor) {
            this.scaleFactor = scaleFactor;
            return this;
        }
    }
}
