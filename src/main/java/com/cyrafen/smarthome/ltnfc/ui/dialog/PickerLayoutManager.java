/*
 * Drives a vertical RecyclerView as a wheel. onMeasure sizes the view to maxItem rows and pads it
 * so an end row can sit in the centre, the LinearSnapHelper attached in onAttachedToWindow settles
 * scrolling on a row, and each layout or scroll pass rescales the visible children by their
 * distance from the centre. When scrolling goes idle, the listener gets the position of the child
 * closest to the centre, worked out from the children laid out at that moment. mRecyclerView is
 * held only between attach and detach, so padding is set only while attached.
 */
package com.cyrafen.smarthome.ltnfc.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical wheel picker: shows maxItem rows, snaps the nearest row to the middle and shrinks (and
 * optionally fades) rows by their distance from it. The middle row is the picked one.
 */
public final class PickerLayoutManager extends LinearLayoutManager {

    /**
     * Scale of a row whose centre is half the view's height or more from the middle; nearer rows
     * grow linearly up to 1.
     */
    private static final float MIN_SCALE = 0.7f;

    private final int mMaxItem;
    private final boolean mAlpha;
    /**
     * One snap helper per manager, attached and detached together with the window.
     */
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    /**
     * Set on attach and cleared on detach; onMeasure skips the padding while it is null, and
     * onScrollStateChanged passes it as it is to the listener.
     */
    private RecyclerView mRecyclerView;
    private OnPickerListener mListener;

    private PickerLayoutManager(Context context, int maxItem, boolean alpha) {
        super(context, VERTICAL, false);
        mMaxItem = maxItem;
        mAlpha = alpha;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // Rows are laid out into the padding, so the first and last ones can reach the middle.
        mRecyclerView.setClipToPadding(false);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Passing null unhooks the snap helper from the old view before the reference is dropped.
        mSnapHelper.attachToRecyclerView(null);
        mRecyclerView = null;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure off, RecyclerView calls the onMeasure below instead of measuring from
        // laid-out children.
        return false;
    }

    /**
     * Height is maxItem rows of the first row's height; the padding centres a row at each end.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        // With no items, or a maxItem of 0 or less, the view just takes the sizes from the specs.
        if (state.getItemCount() > 0 && mMaxItem > 0) {
            // Row 0 is fetched and measured at the given width with unlimited height, then
            // recycled so layout can reuse it.
            View item = recycler.getViewForPosition(0);
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            item.measure(getChildMeasureSpec(width, View.MeasureSpec.getMode(widthSpec), 0, lp.width, false),
                    getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, 0, lp.height, true));
            int itemHeight = item.getMeasuredHeight();
            recycler.recycleView(item);
            // Example: rows 48 px high and maxItem 5 give height 240 and padding (240 - 48) / 2 =
            // 96, so row 0 spans 96..144 and its centre, 120, is the middle.
            height = itemHeight * mMaxItem;
            if (mRecyclerView != null) {
                int padding = (height - itemHeight) / 2;
                mRecyclerView.setPadding(0, padding, 0, padding);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scaling after every layout means rows are shrunk before the first scroll.
        scaleChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            mListener.onPicked(mRecyclerView, getPickedPosition());
        }
    }

    private void scaleChildren() {
        float middle = getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: height 240, so middle 120; a child centred at 168 gives distance 48 / 120 =
            // 0.4, scale 1 - 0.3 * 0.4 = 0.88 and, with alpha on, alpha 1 - 0.32 = 0.68.
            float distance = Math.min(1f, Math.abs(middle - (child.getTop() + child.getBottom()) / 2f) / middle);
            float scale = 1f - (1f - MIN_SCALE) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (mAlpha) {
                child.setAlpha(1f - distance * 0.8f);
            }
        }
    }

    /**
     * Adapter position of the row nearest the middle; 0 before any row is laid out.
     */
    public int getPickedPosition() {
        float middle = getHeight() / 2f;
        int picked = 0;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // getTop and getBottom are layout bounds, which setScaleX and setScaleY don't change,
            // so the shrinking doesn't affect the pick; on a tie the strict comparison keeps the
            // earlier child.
            float distance = Math.abs(middle - (child.getTop() + child.getBottom()) / 2f);
            if (distance < best) {
                best = distance;
                picked = getPosition(child);
            }
        }
        return picked;
    }

    public void setOnPickerListener(OnPickerListener listener) {
        mListener = listener;
    }

    /**
     * Called when scrolling stops, with the picked position.
     */
    public interface OnPickerListener {
        void onPicked(RecyclerView recyclerView, int position);
    }

    public static final class Builder {

        private final Context mContext;
        /**
         * Defaults to three rows when setMaxItem isn't called.
         */
        private int mMaxItem = 3;
        private boolean mAlpha;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMaxItem(int maxItem) {
            mMaxItem = maxItem;
            return this;
        }

        public Builder setAlpha(boolean alpha) {
            mAlpha = alpha;
            return this;
        }

        public PickerLayoutManager build() {
            // The constructor is private, so this is the only way to get an instance.
            return new PickerLayoutManager(mContext, mMaxItem, mAlpha);
        }
    }
}
