/*
 * Shows music items as rows of a RecyclerView list kept by BaseAdapter, each row showing a cover
 * image, album name, artist name and a price, and opening the music detail screen on tap.
 * onCreateCustomViewHolder inflates the row layout and wraps it in ViewHolder, whose constructor
 * binds the views and creates a preference helper. onBindCustomViewHolder then casts the entry at
 * the position to MusicResultModel, so the list must hold only that type, and passes it to
 * bindPost. The header hooks build and bind nothing.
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
import com.symezo.inyabookapp.activities.MusicDetailActivity;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.EngNumberToMyanNumber;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.MusicResultModel;

public class MusicListAdapter extends BaseAdapter {

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's size attributes resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_new_and_trending, parent, false);
        return new MusicListAdapter.ViewHolder(view);
    }

    /**
     * The cast to ViewHolder holds because onCreateCustomViewHolder is the only factory here that
     * returns a holder.
     */
    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MusicListAdapter.ViewHolder) holder).bindPost((MusicResultModel) getItemsList().get(position));
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        // Returns null for header holders, so this adapter supplies no header view of its own.
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.tvBookName)
        MyanTextView tvBookName;

        @BindView(R.id.tvAuthorName)
        MyanTextView tvAuthorName;

        @BindView(R.id.tvPrice)
        MyanBoldTextView tvPrice;

        @BindView(R.id.ll_item)
        LinearLayout llItem;

        private SharePreferenceHelper sharePreferenceHelper;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);

            // The helper is created once per holder and reused on every bind to read the saved
            // locale.
            sharePreferenceHelper = new SharePreferenceHelper(context);

        }

        private void bindPost(MusicResultModel resultModel) {
            Glide.with(context).load(resultModel.getPhotoUrl()).into(ivImage);
            tvBookName.setMyanmarText(resultModel.getAlbumName());
            tvAuthorName.setMyanmarText(resultModel.getArtistName());

            // The price is cast to int, which truncates, so 1500.75 becomes 1500. With the Myanmar
            // locale saved, that number is shown in Myanmar digits plus the Myanmar suffix;
            // otherwise it shows as "1500 MMK".
            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
              tvPrice.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int)resultModel.getSalesPrice()) + " ကျပ်");
            }
            else {
                tvPrice.setMyanmarText((int)resultModel.getSalesPrice() + " MMK");
            }
            // Each bind sets a new listener that replaces the old one, so a recycled row opens the
            // item it currently shows.
            llItem.setOnClickListener(v -> {
                context.startActivity(MusicDetailActivity.getMusicDetailIntent(context, resultModel.getID()));
            });

        }
    }
}
