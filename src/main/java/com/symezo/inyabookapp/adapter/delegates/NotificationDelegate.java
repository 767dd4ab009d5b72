package com.symezo.inyabookapp.adapter.delegates;

/**
 * Told when the order of a message is to be acted on.
 */
public interface NotificationDelegate {
    /**
     * Passes only the id of the message's order.
     */
    void onOrderItem(int orderId);
}
