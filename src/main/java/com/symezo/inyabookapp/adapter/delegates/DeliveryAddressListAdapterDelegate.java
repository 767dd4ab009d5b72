/*
 * Callback contract between the delivery address list and its host: the edit, set-as-default and
 * select actions receive the whole row model, while delete receives only the address id.
 */
package com.symezo.inyabookapp.adapter.delegates;

import com.symezo.inyabookapp.model.DeliveryAddressModel;

/**
 * Actions on a delivery address row.
 */
public interface DeliveryAddressListAdapterDelegate {
    void onEditAddress(DeliveryAddressModel model);

    void onSetAsDefault(DeliveryAddressModel model);

    void onDeleteAddress(int addressId);

    void onSelectAddress(DeliveryAddressModel model);
}
