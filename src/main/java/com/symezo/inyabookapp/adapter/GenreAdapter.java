/*
 * Shows genre categories as image-and-name rows and opens the books-by-genre screen for the tapped
 * genre. Rows are inflated from item_genre, and the header hooks return null and do nothing. Each
 * bind loads the photo with Glide and shows the Myanmar or default-language name according to the
 * stored locale. It also sets a listener that checks the locale again at tap time.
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

public class GenreAdapter extends BaseAdapter {


    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int customViewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_genre, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder parentHolder, int position) {

    }

    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder parentHolder, int position) {
        ViewHolder mHolder = (ViewHolder) parentHolder;
        // Every list item must be a CategoryModel, as this cast requires.
        mHolder.bindPost((CategoryModel) getItemsList().get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.tvName)
        MyanTitleTextView tvName;

        @BindView(R.id.ll_item)
        LinearLayout llItem;

        private Context context;
        private SharePreferenceHelper sharePreferenceHelper;

        /**
         * Keeps the item's context for Glide and for starting activities, plus one preference
         * helper that every bind of this holder reuses.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            sharePreferenceHelper = new SharePreferenceHelper(context);
            ButterKnife.bind(this, itemView);
        }

        public void bindPost(CategoryModel categoryModel) {

            Glide
                    .with(context)
                    .load(categoryModel.getPhotoUrl())
                    .into(ivImage);

            // The _UN name is shown when the saved locale equals the Myanmar code; any other
            // locale value shows getName.
            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                tvName.setMyanmarText(categoryModel.getName_UN());
            } else {
                tvName.setMyanmarText(categoryModel.getName());
            }

            // The locale is checked again on click rather than reusing the choice made at bind
            // time, so a language change after binding affects the name passed. The genre id is
            // the same in both branches; only the display name differs.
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
