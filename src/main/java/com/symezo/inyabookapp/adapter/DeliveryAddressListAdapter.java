/*
 * Lists saved delivery addresses and forwards every row action to a
 * DeliveryAddressListAdapterDelegate. The adapter holds the delegate and the id of the selected
 * address. Each bind fills in name, phone and address, shows the default or non-default controls,
 * and marks the selected row. It also wires four click handlers that pass the row's model or id
 * back to the delegate.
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

public class DeliveryAddressListAdapter extends BaseAdapter {

    /**
     * Receives edit, set-default, delete and select events. It must be non-null, since every click
     * handler calls it without a check.
     */
    private DeliveryAddressListAdapterDelegate delegate;
    /**
     * Set in the constructor. On each bind it is compared with the row's id to decide whether the
     * selection marker shows.
     */
    private int selectedID;

    public DeliveryAddressListAdapter(DeliveryAddressListAdapterDelegate delegate, int selectedID ) {
        this.delegate = delegate;
        this.selectedID = selectedID;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int customViewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_delivery_address, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder parentHolder, int position) {
        ViewHolder mHolder = (ViewHolder) parentHolder;
        // Each item must be a DeliveryAddressModel, or the cast throws.
        mHolder.bindPost((DeliveryAddressModel) getItemsList().get(position));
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindPost(DeliveryAddressModel addressModel) {
            tvName.setMyanmarText(addressModel.getCustomerName());
            tvPhone.setMyanmarText(addressModel.getPhone());
            tvAddress.setMyanmarText(addressModel.getAddress());

            // The default address hides set-as-default and delete and shows the default header;
            // any other address shows both buttons and hides the header. Both branches set all
            // three views because a recycled holder keeps the visibility of its previous row.
            if (addressModel.isDefault()) {
                btSetAsDefault.setVisibility(View.GONE);
                btDelete.setVisibility(View.GONE);
                rlDefaultHeader.setVisibility(View.VISIBLE);
            } else {
                btSetAsDefault.setVisibility(View.VISIBLE);
                btDelete.setVisibility(View.VISIBLE);
                rlDefaultHeader.setVisibility(View.GONE);
            }

            // This is a numeric id comparison: a selectedID of 5 shows the marker only on a row
            // whose getID() is 5, and every other row hides it.
            if (selectedID == addressModel.getID()) {
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                viewSelected.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind, so a click reports the model of the row now
            // shown, not one from an earlier bind.
            btEdit.setOnClickListener(view -> {
                delegate.onEditAddress(addressModel);
            });

            btSetAsDefault.setOnClickListener(view -> {
                delegate.onSetAsDefault(addressModel);
            });

            // Delete passes only the id, while the other three actions pass the whole model.
            btDelete.setOnClickListener(view -> {
                delegate.onDeleteAddress(addressModel.getID());
            });

            // Tapping the row outside the buttons selects the address. The buttons handle their
            // own clicks.
            itemView.setOnClickListener(view -> {
                delegate.onSelectAddress(addressModel);
            });
        }
    }
}
