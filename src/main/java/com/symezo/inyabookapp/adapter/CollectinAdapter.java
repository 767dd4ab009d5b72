/*
 * Shows category records as collection cards in a RecyclerView and opens the collection screen
 * when a card is tapped. The hooks below override BaseAdapter, and its getItemsList supplies the
 * rows. Item rows are inflated from item_collection and handed to a ViewHolder; the header hooks
 * create and bind nothing. Binding sizes each card from the screen width, picks Myanmar or
 * default-language text from the stored locale preference, and loads the photo with Glide.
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
import com.symezo.inyabookapp.activities.AllCollectionActivity;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CategoryModel;

public class CollectinAdapter extends BaseAdapter {

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int customViewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collection, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder parentHolder, int position) {

    }

    /**
     * Casts the item at this position to CategoryModel, so every list item must be one. The holder
     * must be the ViewHolder created above.
     */
    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder parentHolder, int position) {
        ViewHolder mHolder = (ViewHolder) parentHolder;
        mHolder.bindPost((CategoryModel) getItemsList().get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llItem)
        LinearLayout llItem;

        @BindView(R.id.tvTitle)
        MyanBoldTextView tvTitle;

        @BindView(R.id.tvDescription)
        MyanTextView tvDescription;

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.tvCollection)
        MyanBoldTextView tvCollection;

        private Context context;

        /**
         * Holds the localized name chosen in the last bindPost. The click listener reads it at tap
         * time. Each bind sets it together with a new listener, so the two stay in step.
         */
        private String title;
        private SharePreferenceHelper sharePreferenceHelper;

        /**
         * Binds the views with ButterKnife and builds one preference helper per holder, which
         * every later bind of this holder reuses.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            sharePreferenceHelper = new SharePreferenceHelper(context);
        }

        public void bindPost(CategoryModel categoryModel) {

            // The context of llItem must be an Activity, otherwise this cast throws
            // ClassCastException.
            Display display = ((Activity) llItem.getContext()).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            // getRealSize is missing on older platforms; fall back to getSize there
            try {
                display.getRealSize(size);
            } catch (NoSuchMethodError e) {
                display.getSize(size);
            }
            final int width = size.x;

            // The card width is the screen width divided by 1.2, truncated to int: a 1080 px
            // screen gives 900 px, and a 1000 px screen gives 833. Margins are zeroed so only this
            // width decides the card's horizontal size.
            int card_width = (int) (width / 1.2);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(card_width, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            llItem.setLayoutParams(layoutParams);

            // When the stored locale equals the Myanmar code, the _UN variants are shown. Both the
            // title and the collection label show the name, and title is kept for the click
            // handler below.
            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                tvTitle.setMyanmarText(categoryModel.getName_UN());
                title = categoryModel.getName_UN();
                tvDescription.setMyanmarText(categoryModel.getDescription_UN());
                tvCollection.setMyanmarText(categoryModel.getName_UN());
            } else {
                tvTitle.setMyanmarText(categoryModel.getName());
                title = categoryModel.getName();
                tvDescription.setMyanmarText(categoryModel.getDescription());
                tvCollection.setMyanmarText(categoryModel.getName());
            }

            // Glide loads the category photo into ivImage on every bind, replacing whatever image
            // a recycled holder last showed.
            Glide
                    .with(context)
                    .load(categoryModel.getPhotoUrl())
                    .into(ivImage);

            // The intent always receives the default-language name as its first text and the
            // localized title as its second, whichever locale is active.
            llItem.setOnClickListener(view -> {
                context.startActivity(AllCollectionActivity
                        .getAllCollectionIntent(context, categoryModel.getName(), title));
            });

        }
    }
}
