/*
 * Gives the same genre list behaviour as GenreAdapter, but inflates rows from item_genre_search.
 * Each bind loads the category photo with Glide and shows the name chosen from the stored locale.
 * Tapping a row opens the books-by-genre screen with the genre id and the name for the current
 * locale. The header hooks return null and bind nothing.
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
import com.symezo.inyabookapp.activities.AllBooksByGenres;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.MyanTitleTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CategoryModel;

public class GenreAdapterSearch extends BaseAdapter {

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int customViewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_genre_search, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder parentHolder, int position) {

    }

    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder parentHolder, int position) {
        ViewHolder mHolder = (ViewHolder) parentHolder;
        // The cast requires every list item to be a CategoryModel.
        mHolder.bindPost((CategoryModel) getItemsList().get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.tvName)
        MyanTitleTextView tvName;

        @BindView(R.id.ll_item)
        LinearLayout llItem;

        /**
         * The context and preference helper are captured once per holder and reused for each row
         * bound to it.
         */
        Context context;
        SharePreferenceHelper sharePreferenceHelper;

        public ViewHolder(View view) {
            super(view);

            this.context = view.getContext();
            sharePreferenceHelper = new SharePreferenceHelper(context);
            ButterKnife.bind(this, view);
        }

        public void bindPost(CategoryModel categoryModel) {
            // Loading into ivImage on every bind replaces any image left from the row this holder
            // showed before.
            Glide
                    .with(context)
                    .load(categoryModel.getPhotoUrl())
                    .into(ivImage);

            // The Myanmar locale shows getName_UN; any other stored value shows getName.
            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                tvName.setMyanmarText(categoryModel.getName_UN());
            } else {
                tvName.setMyanmarText(categoryModel.getName());
            }

            // The locale is read again when the row is tapped, so the name handed to
            // AllBooksByGenres matches the language at tap time. The genre id is the same in both
            // cases.
            llItem.setOnClickListener(view -> {
                if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                    context.startActivity(AllBooksByGenres.getAllBooksByGenreIntent(context, categoryModel.getID() ,categoryModel.getName_UN()));
                } else {
                    context.startActivity(AllBooksByGenres.getAllBooksByGenreIntent(context, categoryModel.getID() , categoryModel.getName()));
                }

            });

        }
    }
}
