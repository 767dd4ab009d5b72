/*
 * Shows special-offer books in a grid where the first book fills a whole row and every later book
 * takes one span. getItemViewType tags the first book as 333 and the others as CONTENT_TYPE. The
 * span lookup installed on attach turns those types into span sizes. Each tile is sized from the
 * screen width and shows title and author only for translated books. Tapping a tile opens the book
 * detail screen.
 */
package com.symezo.inyabookapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.BookDetailActivity;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.model.BookResultModel;

public class SpecialOfferAdapter extends BaseAdapter {
    /**
     * View type for ordinary book tiles. The span lookup compares against this value, so any other
     * type, including 333 and non-book items, takes the full row.
     */
    private int CONTENT_TYPE = 222;

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        View newTrendingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_and_trending, parent, false);
        return new SpecialOfferAdapter.ViewHolder(newTrendingView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookResultModel bookResultModel = (BookResultModel) getItemsList().get(position);
        ((SpecialOfferAdapter.ViewHolder)holder).bindPost(bookResultModel,position);
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        boolean isBook = getItemsList().get(position) instanceof BookResultModel;
        // Only a book at position 0 gets 333. Items that are not books fall back to BaseAdapter's
        // own type.
        if (isBook && position==0 ){
            return 333;
        }else if (isBook)
            return CONTENT_TYPE;

        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        GridLayoutManager manager = null;
        // The span lookup is installed only when the list already uses a GridLayoutManager. With
        // any other manager, the type split has no effect on layout.
        if (recyclerView.getLayoutManager() instanceof  GridLayoutManager){
            manager = (GridLayoutManager) recyclerView.getLayoutManager();
            final GridLayoutManager finalManager = manager;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // For example, with a span count of 2, position 0 (type 333) gets span 2, a
                    // full row. A book at position 3 gets span 1.
                    return (getItemViewType(position) == CONTENT_TYPE) ? 1 : finalManager.getSpanCount();
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.cvItem)
        CardView item;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.book_name)
        MyanTextView tvBookName;
        @BindView(R.id.author_name)
        MyanTextView tvAuthorName;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the display size on every bind. The item's context must be an Activity, or the
         * cast throws.
         */
        public void bindPost(BookResultModel model,int position) {

            Display display = ((Activity) item.getContext()).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            // Fall back to getSize where getRealSize is unavailable
            try {
                display.getRealSize(size);
            } catch (java.lang.NoSuchMethodError nsme) {
                display.getSize(size);
            }
            int width = size.x;

            // Sizes are computed with integer arithmetic, left to right. With width 1080, the
            // first tile is 720 by 1080 (1080/3*2 and 1080/2*2), and the others are 360 by 540.
            if (position==0){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 3*2, width/2*2);
                layoutParams.setMargins(0, 0, 0, 0);
                llItem.setLayoutParams(layoutParams);
            }else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 3, width/2);
                layoutParams.setMargins(0, 0, 0, 0);
                llItem.setLayoutParams(layoutParams);
            }

            // Translated books show title and author over a local placeholder cover instead of
            // their photo. Other books hide both texts and show the photo. Both branches set
            // visibility, so a recycled tile never keeps the other state.
            if (model.getBook().isTranslated()) {
                tvBookName.setVisibility(View.VISIBLE);
                tvAuthorName.setVisibility(View.VISIBLE);
                tvBookName.setMyanmarText(model.getBook().getTitle());
                tvAuthorName.setMyanmarText(model.getBook().getAuthor());
                Glide.with(context)
                        .load(R.drawable.placeholder_book)
                        .into(ivImage);
            } else {
                tvBookName.setVisibility(View.GONE);
                tvAuthorName.setVisibility(View.GONE);
                Glide.with(context)
                        .load(model.getBook().getPhotoUrl())
                        .into(ivImage);
            }


            // The listener captures this bind's model and replaces the one from the previous bind.
            // A tap opens the book currently shown and passes along its category ID.
            item.setOnClickListener(view -> {
                context.startActivity(BookDetailActivity.getBookDetailIntent(context, model.getBook().getID(), model.getShopcategorybook().getCategoryID()));
            });

        }
    }
}
