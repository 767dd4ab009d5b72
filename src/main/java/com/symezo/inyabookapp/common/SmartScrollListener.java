package com.symezo.inyabookapp.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the listener once when a scroll brings the last item into view. It arms itself again as
 * soon as the last item is no longer the last visible one, e.g. after a page of items is added or
 * the list is scrolled back. GridLayoutManager is a LinearLayoutManager, so both are handled.
 */
public class SmartScrollListener extends RecyclerView.OnScrollListener {

    public interface OnSmartScrollListener {
        void onListEndReach();
    }

    private OnSmartScrollListener listener;
    private boolean armed = true;

    public SmartScrollListener(OnSmartScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Any layout manager that is not a LinearLayoutManager throws ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // The count includes a shown footer, which is then the last item.
        int lastItem = layoutManager.getItemCount() - 1;
        // For example, 20 items with 18 last visible gives 18 < 19, which re-arms. An empty list
        // gives lastItem -1 and never fires.
        if (lastVisible < lastItem) {
            armed = true;
        } else if (armed && (dx != 0 || dy != 0) && lastItem >= 0) {
            // Layout passes report (0, 0); only a real scroll to the end asks for more.
            armed = false;
            // Disarmed before the call, so further scrolls at the end do not repeat it.
            listener.onListEndReach();
        }
    }
}
