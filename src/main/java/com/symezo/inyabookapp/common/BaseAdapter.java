package com.symezo.inyabookapp.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symezo.inyabookapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of Pageable rows with an optional footer row at the end: a loading footer
 * or a retry footer. The footer is a row of the list itself, so positions passed to the
 * subclasses index getItemsList() directly. Subclasses return TYPE_HEADER from getItemViewType for
 * rows that the header methods should handle.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_ITEM and TYPE_HEADER are for subclasses. The footer types are private and come only
     * from Footer rows.
     */
    protected static final int TYPE_ITEM = 0;
    protected static final int TYPE_HEADER = 1;
    private static final int TYPE_LOADING = 2;
    private static final int TYPE_RETRY = 3;

    public interface OnRetryListener {
        void onRetry();
    }

    private List<Pageable> itemsList = new ArrayList<>();
    private Footer footer;
    private RecyclerView recyclerView;

    protected abstract RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING || viewType == TYPE_RETRY) {
            // Both footer types inflate the current footer's layout. Loading and retry use
            // separate view types, so a recycled holder is never handed to the other kind.
            View view = LayoutInflater.from(parent.getContext()).inflate(footer.layout, parent, false);
            // A footer holder has nothing of its own to bind beyond the retry click set in
            // onBindViewHolder.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        if (viewType == TYPE_HEADER)
            return onCreateCustomHeaderViewHolder(parent, viewType);
        return onCreateCustomViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Pageable item = itemsList.get(position);
        if (item instanceof Footer) {
            Footer retry = (Footer) item;
            // Only a retry footer has a listener; the loading footer binds nothing.
            if (retry.listener != null) {
                holder.itemView.findViewById(retry.triggerId).setOnClickListener(view -> {
                    // The footer is removed before the listener runs, so the listener can show
                    // loading or add rows with the old footer already gone.
                    clearFooter();
                    retry.listener.onRetry();
                });
            }
        } else if (getItemViewType(position) == TYPE_HEADER) {
            // getItemViewType may be overridden, so a subclass's TYPE_HEADER rows reach the header
            // binder here.
            onBindCustomHeaderViewHolder(holder, position);
        } else {
            onBindCustomViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Pageable item = itemsList.get(position);
        if (item instanceof Footer)
            return ((Footer) item).listener == null ? TYPE_LOADING : TYPE_RETRY;
        // A subclass that overrides this must still return these footer types for Footer rows, or
        // the footer reaches the custom holders.
        return TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that update can tell whether a layout pass is running.
        this.recyclerView = recyclerView;
        // The span lookup is set only on attach, so the layout manager must be set before the
        // adapter.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            // The footer fills a whole row; every other row takes one span.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return itemsList.get(position) instanceof Footer ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Returns the live list with the footer included, so its last row may be a Footer.
     */
    public List<Pageable> getItemsList() {
        return itemsList;
    }

    /**
     * Appends the item; with a footer shown, the item goes just above it.
     */
    public void add(Pageable item) {
        // For example, with 10 rows plus a footer the size is 11. The item goes in at 10 and the
        // footer moves to 11.
        int position = footer == null ? itemsList.size() : itemsList.size() - 1;
        itemsList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Replaces the item at position. This is also called while the row binds, when RecyclerView
     * refuses notifications, so the row is only refreshed when no layout is running. The item is
     * passed as payload so the same holder is rebound in place.
     */
    public void update(Pageable item, int position) {
        itemsList.set(position, item);
        if (recyclerView == null || !recyclerView.isComputingLayout())
            notifyItemChanged(position, item);
    }

    public void clear() {
        // Drops the footer too; the full refresh covers both.
        itemsList.clear();
        footer = null;
        notifyDataSetChanged();
    }

    public void showLoading() {
        // A loading footer has no trigger and no listener; the null listener is what makes it
        // TYPE_LOADING.
        showFooter(new Footer(R.layout.recycler_footer_loading, 0, null));
    }

    /**
     * Shows a footer inflated from retryLayout; a click on its view retryTriggerViewId removes the
     * footer and calls the listener.
     */
    public void showRetry(@LayoutRes int retryLayout, @IdRes int retryTriggerViewId, OnRetryListener listener) {
        showFooter(new Footer(retryLayout, retryTriggerViewId, listener));
    }

    public void clearFooter() {
        if (footer == null)
            return;
        // The footer is always the last row, since showFooter appends it and add inserts above it.
        int position = itemsList.size() - 1;
        itemsList.remove(position);
        footer = null;
        notifyItemRemoved(position);
    }

    private void showFooter(Footer newFooter) {
        // Keeps at most one footer: an existing one is removed first, for example when loading
        // gives way to retry.
        clearFooter();
        footer = newFooter;
        itemsList.add(footer);
        notifyItemInserted(itemsList.size() - 1);
    }

    /**
     * Implements Pageable so it can sit in itemsList beside the data rows.
     */
    private static class Footer implements Pageable {
        private int layout;
        private int triggerId;
        private OnRetryListener listener;

        Footer(int layout, int triggerId, OnRetryListener listener) {
            this.layout = layout;
            this.triggerId = triggerId;
            this.listener = listener;
        }
    }
}
