/*
 * Feeds the stacked book covers inside one purchase-history card. Each item is a
 * PurchasedOrderDetailListModel taken from the BaseAdapter list. Its holder loads the item's photo
 * URL into one image view through Glide, with the same placeholder drawable shown while loading
 * and on error.
 */
package com.symezo.inyabookapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.model.PurchasedOrderDetailListModel;

public class PurchaseHistoryPhotoAdapter extends BaseAdapter {

    public class ViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        @BindView(R.id.ivImage)
        ImageView ivImage;
        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);

        }

        /**
         * Glide ties the request to the holder's context and replaces any earlier request on
         * ivImage. As a result, a recycled cover does not end up showing the previous book's
         * image.
         */
        public void bindPost(PurchasedOrderDetailListModel purchasedOrderDetailListModel) {
            Glide.with(context)
                    .asBitmap()
                    .load(purchasedOrderDetailListModel.getPhotoUrl())
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .into(ivImage);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        View postView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_history_book, parent, false);
        return new ViewHolder(postView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked, so every item added to this adapter must be a
        // PurchasedOrderDetailListModel.
        PurchasedOrderDetailListModel listModel = (PurchasedOrderDetailListModel) getItemsList().get(position);
        ((PurchaseHistoryPhotoAdapter.ViewHolder) holder).bindPost(listModel);
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
