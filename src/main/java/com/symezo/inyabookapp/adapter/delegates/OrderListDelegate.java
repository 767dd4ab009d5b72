package com.symezo.inyabookapp.adapter.delegates;

/**
 * Actions on an order row: open it or cancel it.
 */
public interface OrderListDelegate {
    void onOrderItem(int orderId);

    /**
     * Both actions pass only the order id, not the row.
     */
    void performCancel(int orderId);
}
