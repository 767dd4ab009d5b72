/*
 * Lists DeliveryAddressModel entries with name, phone and address. Each row shows either a
 * default-address header or a set-as-default button. Edit, set-default and delete taps go to a
 * delegate given at construction. The base class's item hooks inflate item_delivery_address rows
 * and pass each item to bindPost. The header hooks supply no holder.
 */
package com.symezo.inyabookapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.delegates.DeliveryAddressListAdapterDelegate;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.model.DeliveryAddressModel;

public class MenuDeliveryAddressListAdapter extends BaseAdapter {
    /**
     * Receives every button tap. Edit and set-default get the whole model, while delete gets only
     * the address ID.
     */
    private DeliveryAddressListAdapterDelegate delegate;

    public MenuDeliveryAddressListAdapter(DeliveryAddressListAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_address, parent, false));
    }

    /**
     * Every item in the list must be a DeliveryAddressModel, or the cast throws
     * ClassCastException.
     */
    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindPost((DeliveryAddressModel) getItemsList().get(position));
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        MyanTextView tvName;
        @BindView(R.id.tv_phone)
        MyanTextView tvPhone;
        @BindView(R.id.tv_address)
        MyanTextView tvAddress;
        @BindView(R.id.bt_edit)
        MyanBoldTextView btEdit;
        @BindView(R.id.bt_set_as_default)
        MyanBoldTextView btSetAsDefault;
        @BindView(R.id.bt_delete)
        MyanBoldTextView btDelete;
        @BindView(R.id.rl_default_header)
        RelativeLayout rlDefaultHeader;
        @BindView(R.id.view_selected)
        View viewSelected;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindPost(DeliveryAddressModel item) {
            tvName.setMyanmarText(item.getCustomerName());
            tvPhone.setMyanmarText(item.getPhone());
            tvAddress.setMyanmarText(item.getAddress());

            // The selection marker is hidden on every bind, so a recycled row never keeps one from
            // an earlier item.
            viewSelected.setVisibility(View.GONE);

            // Exactly one of the two views is visible. A default address shows the header and
            // hides the button; any other address shows the button and hides the header.
            if (item.isDefault()) {
                btSetAsDefault.setVisibility(View.GONE);
                rlDefaultHeader.setVisibility(View.VISIBLE);
            } else {
                btSetAsDefault.setVisibility(View.VISIBLE);
                rlDefaultHeader.setVisibility(View.GONE);
            }

            // The listeners are replaced on each bind, so a recycled holder reports the item it
            // now shows, not the one it showed before.
            btEdit.setOnClickListener(v -> delegate.onEditAddress(item));
            btSetAsDefault.setOnClickListener(v -> delegate.onSetAsDefault(item));
            btDelete.setOnClickListener(v -> delegate.onDeleteAddress(item.getID()));

        }
    }
}
