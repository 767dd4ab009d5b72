package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

/**
 * One purchased line item with the photo of its book or album.
 */
public class PurchasedOrderDetailListModel implements Serializable, Pageable {
    /**
     * Keys are matched case by case: orderdetail is lowercase and PhotoUrl capitalized, as the
     * reply spells them.
     */
    public PurchasedOrderDetailModel orderdetail;
    public String PhotoUrl;

    public PurchasedOrderDetailModel getOrderdetail() {
        return orderdetail;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }
}
