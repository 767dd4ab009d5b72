/*
 * Fills item_genre_book_detail rows from a list of CategoryModel items, showing each category's
 * photo and a name chosen by the saved locale. The base class's item hooks create a holder per row
 * and pass the item at each position to bindPost. The header hooks supply no holder and bind
 * nothing. The language preference is read on every bind, so after a language change rows show the
 * new name as they rebind.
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
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.MyanTitleTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CategoryModel;

public class GenreBookDetailAdapter extends BaseAdapter {


    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return new GenreBookDetailAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre_book_detail, parent, false));
    }

    /**
     * The items list must hold only CategoryModel objects, or the cast throws ClassCastException
     * for that position.
     */
    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindPost((CategoryModel) getItemsList().get(position));
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        // Returns null, so this adapter offers no header view.
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvName)
        MyanTitleTextView tvName;
        @BindView(R.id.ll_genreItem)
        LinearLayout llGenreItem;

        private Context context;
        private SharePreferenceHelper sharePreferenceHelper;

        public ViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            // Filling the @BindView fields here lets bindPost use ivImage and tvName directly on
            // every later bind.
            ButterKnife.bind(this, itemView);
            // One preference helper is kept per holder and reused on each bind.
            sharePreferenceHelper = new SharePreferenceHelper(context);
        }

        public void bindPost(CategoryModel item) {
            // Glide loads the photo URL into ivImage; binding a recycled holder starts a new load
            // into the same view.
            Glide.with(context).load(item.getPhotoUrl()).into(ivImage);
            String language = sharePreferenceHelper.getLocaleLanguage();
            // When the stored language equals the Myanmar code, the Name_UN value is shown; any
            // other language gets getName.
            if (language.equals(AppConstant.myanmarLanguageCode)) {
                tvName.setMyanmarText(item.getName_UN());
            } else {
                tvName.setMyanmarText(item.getName());
            }
        }
    }
}
