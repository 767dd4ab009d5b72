/*
 * Shows the items of an order as rows of item_purchase_history. Each row loads the item photo URL
 * of an OrderDetailModel into one image view with Glide. There is no delegate and no click
 * handling, and no header holder is built.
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
import com.symezo.inyabookapp.model.OrderDetailModel;

public class PurchaseBookAdapter extends BaseAdapter {

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_purchase_history,viewGroup,false);
        return new ViewHolder(view);
    }

    /**
     * Every item must be an OrderDetailModel, otherwise the cast throws ClassCastException.
     */
    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ViewHolder) viewHolder).bindPost((OrderDetailModel) getItemsList().get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        // Returns null, so this adapter supplies no header row.
        return null;
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private Context context;

        @BindView(R.id.ivSellerImage)
        ImageView ivSellerImage;

        public ViewHolder(View itemView) {
            super(itemView);
            context=itemView.getContext();
            ButterKnife.bind(this,itemView);

        }
        /**
         * Only the photo is bound. The image view keeps its field name ivSellerImage even though
         * it shows the item photo.
         */
        public void bindPost(OrderDetailModel model){
            Glide.with(context)
                    .asBitmap()
                    .load(model.getItemPhotoUrl())
                    .into(ivSellerImage);

        }
    }
}
