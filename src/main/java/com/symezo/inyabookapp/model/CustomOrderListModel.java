package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

/**
 * One row of an order's item list, put together on the device: the order line with its book or
 * album, the order and the delivery address joined as "address,township,state".
 */
public class CustomOrderListModel implements Serializable, Pageable {
    /**
     * Serializable, so the row can go into a Bundle. Every field type must be Serializable too, or
     * writing it throws.
     */
    private OrderModel orderModel;
    private OrderDetailModel orderDetailModel;
    /**
     * Set for a BOOK line; musicResultModel for a MUSIC line.
     */
    private BookModel bookModel;
    private MusicResultModel musicResultModel;
    /**
     * Joined with bare commas: address "A", township "B", state "C" give "A,B,C". A comma inside a
     * part makes the parts ambiguous.
     */
    private String address;

    public OrderModel getOrderModel() {
        return orderModel;
    }

    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    public OrderDetailModel getOrderDetailModel() {
        return orderDetailModel;
    }

    public void setOrderDetailModel(OrderDetailModel orderDetailModel) {
        this.orderDetailModel = orderDetailModel;
    }

    public BookModel getBookModel() {
        return bookModel;
    }

    public void setBookModel(BookModel bookModel) {
        this.bookModel = bookModel;
    }

    public MusicResultModel getMusicResultModel() {
        return musicResultModel;
    }

    public void setMusicResultModel(MusicResultModel musicResultModel) {
        this.musicResultModel = musicResultModel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
