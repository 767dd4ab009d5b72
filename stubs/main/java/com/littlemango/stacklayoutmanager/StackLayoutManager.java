// Stand-in for the StackLayoutManager library (com.littlemango.stacklayoutmanager), written for
// this project from its callers (adapter/PurchaseHistoryAdapter).
package com.littlemango.stacklayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays items out as a stack: the front item on top, up to visibleCount - 1 items behind it, each
 * shifted by itemOffset towards the side the items come from. Scrolling one page (the width, or
 * the height for the vertical orientations) takes the front item out and brings the next one
 * forward. In pager mode a scroll that stops between pages settles on the nearest one. The
 * listener hears the position of the new front item.
 */
public class StackLayoutManager extends RecyclerView.LayoutManager {

    public enum ScrollOrientation {
        RIGHT_TO_LEFT,
        LEFT_TO_RIGHT,
        BOTTOM_TO_TOP,
        TOP_TO_BOTTOM
    }

    public interface ItemChangedListener {
        void onItemChanged(int position);
    }

    private final boolean horizontal;
    // The mirrored orientations count positions from the end edge.
    private final boolean reverse;
    private final int visibleCount;
    private int itemOffset;
    private boolean pagerMode;
    private ItemChangedListener itemChangedListener;
    private RecyclerView recyclerView;
    private int scroll;
    private int frontPosition;

    public StackLayoutManager(ScrollOrientation orientation, int visibleCount) {
        horizontal = orientation == ScrollOrientation.RIGHT_TO_LEFT || orientation == ScrollOrientation.LEFT_TO_RIGHT;
        reverse = orientation == ScrollOrientation.LEFT_TO_RIGHT || orientation == ScrollOrientation.TOP_TO_BOTTOM;
        this.visibleCount = visibleCount;
    }

    public void setItemOffset(int itemOffset) {
        this.itemOffset = itemOffset;
    }

    public void setPagerMode(boolean pagerMode) {
        this.pagerMode = pagerMode;
    }

    public void setItemChangedListener(ItemChangedListener itemChangedListener) {
        this.itemChangedListener = itemChangedListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontal;
    }

    @Override
    public boolean canScrollVertically() {
        return !horizontal;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        scroll = Math.max(0, Math.min(scroll, maxScroll()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        int page = pageSize();
        if (pagerMode && state == RecyclerView.SCROLL_STATE_IDLE && page > 0 && recyclerView != null) {
            int distance = Math.round(scroll / (float) page) * page - scroll;
            if (reverse) {
                distance = -distance;
            }
            if (distance != 0) {
                recyclerView.smoothScrollBy(horizontal ? distance : 0, horizontal ? 0 : distance);
            }
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int old = scroll;
        scroll = Math.max(0, Math.min(scroll + (reverse ? -delta : delta), maxScroll()));
        fill(recycler);
        return reverse ? old - scroll : scroll - old;
    }

    private int pageSize() {
        return horizontal ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int maxScroll() {
        return Math.max(0, getItemCount() - 1) * Math.max(0, pageSize());
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int page = pageSize();
        if (getItemCount() == 0 || page <= 0) {
            return;
        }
        int front = scroll / page;
        float fraction = (scroll - front * page) / (float) page;
        // Added back to front so the front item is drawn last, on top.
        for (int i = Math.min(front + visibleCount, getItemCount()) - 1; i >= front; i--) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // Items behind the front are only shifted by itemOffset; the library's default
            // animation also scales and rotates them.
            int along = Math.round(i == front ? -fraction * page : (i - front - fraction) * itemOffset);
            int start = horizontal ? getPaddingLeft() : getPaddingTop();
            int size = horizontal ? width : height;
            int position = reverse ? start + page - along - size : start + along;
            if (horizontal) {
                int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
                layoutDecoratedWithMargins(child, position, top, position + width, top + height);
            } else {
                int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
                layoutDecoratedWithMargins(child, left, position, left + width, position + height);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        if (front != frontPosition) {
            frontPosition = front;
            if (itemChangedListener != null) {
                itemChangedListener.onItemChanged(front);
            }
        }
    }
}
