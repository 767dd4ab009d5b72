/*
 * Shows top-chart books as cards, one per BookResultModel, in a RecyclerView driven by
 * BaseAdapter. BaseAdapter calls onCreateCustomViewHolder to inflate a card and
 * onBindCustomViewHolder to hand the item at a position to ViewHolder.bindPost. bindPost sizes the
 * card from the screen width, fills in the cover and texts, and sets a click that opens the book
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.BookDetailActivity;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.model.BookResultModel;

public class TopChartsAdapter extends BaseAdapter {
    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_chart, parent, false);
        return new TopChartsAdapter.ViewHolder(view);
    }

    /**
     * Items are cast to BookResultModel, so the list held by the adapter must contain only that
     * type.
     */
    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TopChartsAdapter.ViewHolder) holder).bindPost((BookResultModel) getItemsList().get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        @BindView(R.id.llItem)
        LinearLayout llItem;

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.tvBookName)
        MyanBoldTextView tvBookName;

        @BindView(R.id.tvAuthorName)
        MyanTextView tvAuthorName;

        @BindView(R.id.book_name)
        MyanTextView tvBookNameCover;

        @BindView(R.id.author_name)
        MyanTextView tvAuthorNameCover;

        /**
         * The row's context is kept for Glide loads and for starting the detail screen, and
         * ButterKnife fills the annotated view fields from the row view.
         */
        public ViewHolder(View v) {
            super(v);
            this.context = v.getContext();
            ButterKnife.bind(this, v);
        }

        private void bindPost(BookResultModel model) {

            // The card's context is cast to Activity to reach its window manager, so the list must
            // be inflated with an Activity context.
            Display display = ((Activity) llItem.getContext()).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            // getRealSize gives the full display size including system bars. On platforms where
            // that method does not exist, the NoSuchMethodError is caught and getSize, which
            // leaves out system decorations, is used instead.
            try {
                display.getRealSize(size);
            } catch (NoSuchMethodError err) {
                display.getSize(size);
            }

            // Each card is the screen width divided by 1.3, truncated. For example, a
            // 1080-pixel-wide display gives 1080 / 1.3 = 830.77, so the card is 830 pixels wide.
            int width = (int) (size.x / 1.3);

            // New params with zero margins and wrap-content height replace the inflated ones on
            // every bind, so the card's width and margins come only from here.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,0,0,0);
            llItem.setLayoutParams(params);

            // Translated books show a generic placeholder cover with the title and author written
            // over it, while other books load their own photo URL and hide the overlay. Both
            // branches set visibility because a recycled holder keeps the state of the row it
            // showed before.
            if (model.getBook().isTranslated()){
                tvBookNameCover.setVisibility(View.VISIBLE);
                tvAuthorNameCover.setVisibility(View.VISIBLE);

                tvBookNameCover.setMyanmarText(model.getBook().getTitle());
                tvAuthorNameCover.setMyanmarText(model.getBook().getAuthor());

                Glide.with(context)
                        .load(R.drawable.placeholder_book)
                        .into(ivImage);
            }else {
                tvBookNameCover.setVisibility(View.GONE);
                tvAuthorNameCover.setVisibility(View.GONE);

                Glide.with(context)
                        .load(model.getBook().getPhotoUrl())
                        .into(ivImage);
            }

            tvBookName.setMyanmarText(model.getBook().getTitle());
            tvAuthorName.setMyanmarText(model.getBook().getAuthor());

            // The click opens the detail screen with this book's id and the category id of its
            // shop-category entry, taken from the model bound most recently.
            llItem.setOnClickListener(v ->
                context.startActivity(BookDetailActivity.getBookDetailIntent(context,model.getBook().getID(),model.getShopcategorybook().getCategoryID())));
        }
    }
}
