/*
 * Fills a list of books (BookResultModel items) with cover, title, author and price, and opens the
 * book's detail screen on tap. BaseAdapter drives the two custom hooks: onCreateCustomViewHolder
 * inflates item_all_new_and_trending, and onBindCustomViewHolder passes the item at the position
 * to ViewHolder.bindPost. Each holder keeps its row's Context for image loading and navigation. It
 * also keeps its own SharePreferenceHelper, whose language setting decides whether the price is
 * shown in Myanmar or English form.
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

public class AllNewAndTrendingAdapter extends BaseAdapter {

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_new_and_trending, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder customViewHolder = (ViewHolder) holder;
        // The item is cast to BookResultModel, so the list given to the adapter must hold only
        // that type.
        customViewHolder.bindPost((BookResultModel) getItemsList().get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAuthorName)
        MyanTextView tvAuthorName;
        @BindView(R.id.tvBookName)
        MyanTextView tvBookName;
        @BindView(R.id.tvPrice)
        MyanBoldTextView tvPrice;
        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.book_name)
        MyanTextView tvBookNameCover;
        @BindView(R.id.author_name)
        MyanTextView tvAuthorNameCover;
        private Context context;
        /**
         * Consulted on each bind rather than once, to choose the price format for that row.
         */
        private SharePreferenceHelper sharePreferenceHelper;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            sharePreferenceHelper = new SharePreferenceHelper(context);
            ButterKnife.bind(this, itemView);
        }

        public void bindPost(BookResultModel bookInfoModel) {

            // A translated book gets the shared placeholder cover, with its title and author drawn
            // over it by the two cover text views. Other books load their own photo URL and hide
            // those views. Both branches set visibility because holders are reused, and a row last
            // used for a translated book would otherwise keep its overlay.
            if (bookInfoModel.getBook().isTranslated()) {
                tvBookNameCover.setVisibility(View.VISIBLE);
                tvAuthorNameCover.setVisibility(View.VISIBLE);
                tvBookNameCover.setMyanmarText(bookInfoModel.getBook().getTitle());
                tvAuthorNameCover.setMyanmarText(bookInfoModel.getBook().getAuthor());
                Glide.with(context)
                        .load(R.drawable.placeholder_book)
                        .into(ivImage);
            } else {
                tvBookNameCover.setVisibility(View.GONE);
                tvAuthorNameCover.setVisibility(View.GONE);
                Glide.with(context)
                        .load(bookInfoModel.getBook().getPhotoUrl())
                        .into(ivImage);
            }

            tvBookName.setMyanmarText(bookInfoModel.getBook().getTitle());
            tvAuthorName.setMyanmarText(bookInfoModel.getBook().getAuthor());
            // The price is cast to int before formatting. If the stored language equals the
            // Myanmar locale code, the number goes through EngNumberToMyanNumber and gets the
            // Myanmar-script suffix. Otherwise the plain number gets " MMK", for example a price
            // of 3000 shows as "3000 MMK".
            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode))
                tvPrice.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int) bookInfoModel.getBook().getSalesPrice()) + " ကျပ်");
            else
                tvPrice.setMyanmarText((int) bookInfoModel.getBook().getSalesPrice() + " MMK");

            // The detail intent carries the book ID and the category ID read from
            // getShopcategorybook(), so that object must be present when the row is tapped. The
            // listener is replaced on each bind so it matches the row's current item.
            llItem.setOnClickListener(v -> {
                context.startActivity(BookDetailActivity.getBookDetailIntent(context, bookInfoModel.getBook().getID(), bookInfoModel.getShopcategorybook().getCategoryID()));
            });

        }
    }
}
