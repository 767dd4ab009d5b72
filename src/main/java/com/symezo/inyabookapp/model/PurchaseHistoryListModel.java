/*
 * Holds one purchase-history entry: an order, its purchased item lines and the delivery address,
 * set and read through plain accessors. PurchasedHistoryReturnModel carries a list of these
 * entries as its page of results.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization also writes the order, the list and the address, so each of those objects
 * must itself be Serializable whenever it is non-null.
 */
public class PurchaseHistoryListModel implements Pageable, Serializable {

    private OrderModel order;
    /**
     * The setter keeps the caller's list reference itself, so later changes to that list show
     * through this model. The field stays null until it is set.
     */
    private ArrayList<PurchasedOrderDetailListModel> orderdetailList;
    private DeliveryAddressModel address;

    public OrderModel getOrder() {
        return order;
    }

    public void setOrder(OrderModel order) {
        this.order = order;
    }

    public ArrayList<PurchasedOrderDetailListModel> getOrderdetailList() {
        return orderdetailList;
    }

    public void setOrderdetailList(ArrayList<PurchasedOrderDetailListModel> orderdetailList) {
        this.orderdetailList = orderdetailList;
    }

    public DeliveryAddressModel getAddress() {
        return address;
    }

    public void setAddress(DeliveryAddressModel address) {
        this.address = address;
    }
}
