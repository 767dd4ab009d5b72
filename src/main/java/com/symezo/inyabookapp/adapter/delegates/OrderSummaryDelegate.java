package com.symezo.inyabookapp.adapter.delegates;

import com.symezo.inyabookapp.model.CartModel;

/**
 * Told when a cart row's quantity changes or the row is to be removed.
 */
public interface OrderSummaryDelegate {
    /**
     * Takes no arguments; it only signals that a quantity changed.
     */
    void setCardChange();

    void removeItem(CartModel cartModel);
}
