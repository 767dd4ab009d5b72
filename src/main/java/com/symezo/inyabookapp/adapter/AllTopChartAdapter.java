/*
 * Shows books (BookResultModel items) as a ranked chart, putting each item's 1-based rank before
 * its title, and opens the detail screen on tap. onCreateCustomViewHolder inflates
 * item_all_top_chart. onBindCustomViewHolder hands the item and its adapter position to
 * ViewHolder.bindPost, which fills cover, author, ranked title and price. Because the rank comes
 * from the position, it follows the order of getItemsList(), so reordering the list renumbers the
 * rows.
 */
package com.symezo.inyabookapp.adapter;

import android.content.Context;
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
import com.symezo.inyabookapp.custom_control.EngNumberToMyanNumber;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.BookResultModel;

public class AllTopChartAdapter extends BaseAdapter {

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_top_chart, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder customViewHolder = (ViewHolder) holder;
        customViewHolder.bindPost((BookResultModel) getItemsList().get(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAuthorName)
        MyanTextView tvAuthorName;
        @BindView(R.id.author_name)
        MyanTextView tvAuthorNamecover;
        @BindView(R.id.book_name)
        MyanTextView tvBookName;
        @BindView(R.id.tvTitle)
        MyanTextView tvTitle;
        @BindView(R.id.tvPrice)
        MyanBoldTextView tvPrice;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        private Context context;
        /**
         * Read at every bind to decide how the rank and price digits are written.
         */
        private SharePreferenceHelper sharePreferenceHelper;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            sharePreferenceHelper = new SharePreferenceHelper(context);
            ButterKnife.bind(this, itemView);
        }

        public void bindPost(BookResultModel bookInfoModel, int position) {

            // A translated book shows the placeholder cover, with its title and author overlaid by
            // tvBookName and tvAuthorNamecover. Any other book loads its photo URL and hides both
            // overlay views. Visibility is set in both branches because a reused holder would
            // otherwise keep the previous book's overlay state.
            if (bookInfoModel.getBook().isTranslated()) {
                tvBookName.setVisibility(View.VISIBLE);
                tvAuthorNamecover.setVisibility(View.VISIBLE);
                tvAuthorNamecover.setMyanmarText(bookInfoModel.getBook().getAuthor());
                tvBookName.setMyanmarText(bookInfoModel.getBook().getTitle());
                Glide.with(context)
                        .load(R.drawable.placeholder_book)
                        .into(ivImage);
            } else {
                tvBookName.setVisibility(View.GONE);
                tvAuthorNamecover.setVisibility(View.GONE);
                Glide.with(context)
                        .load(bookInfoModel.getBook().getPhotoUrl())
                        .into(ivImage);
            }

            tvAuthorName.setMyanmarText(bookInfoModel.getBook().getAuthor());

            // The rank is position + 1, so position 0 shows "1." before the title and position 9
            // shows "10.". Under the Myanmar locale code, both the rank and the int-cast price go
            // through EngNumberToMyanNumber, and the price takes the Myanmar-script suffix.
            // Otherwise the digits stay as they are and the price ends in " MMK".
            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                tvTitle.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((position + 1)) + "." + bookInfoModel.getBook().getTitle());
                tvPrice.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int) (bookInfoModel.getBook().getSalesPrice())) + " ကျပ်");
            } else {
                tvTitle.setMyanmarText((position + 1) + "." + bookInfoModel.getBook().getTitle());
                tvPrice.setMyanmarText((int) bookInfoModel.getBook().getSalesPrice() + " MMK");
            }

            // Re-set on each bind so that a recycled row opens the book it now displays, using its
            // ID and its shop category ID.
            llItem.setOnClickListener(v -> {
                context.startActivity(BookDetailActivity.getBookDetailIntent(context, bookInfoModel.getBook().getID(), bookInfoModel.getShopcategorybook().getCategoryID()));
            });

        }
    }
}
