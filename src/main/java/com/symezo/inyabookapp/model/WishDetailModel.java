/*
 * Groups a book with an order and one order-detail line in a single Serializable, Pageable value.
 * The fields are public and also have accessors.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

/**
 * Java serialization writes the book, order and detail objects too, so each one must itself be
 * Serializable when non-null. Otherwise NotSerializableException is thrown.
 */
public class WishDetailModel implements Serializable, Pageable {
    public BookModel book;
    public OrderModel order;
    public OrderDetailModel orderdetail;

    public BookModel getBook() {
        return book;
    }

    public void setBook(BookModel book) {
        this.book = book;
    }

    public OrderModel getOrder() {
        return order;
    }

    public void setOrder(OrderModel order) {
        this.order = order;
    }

    public OrderDetailModel getOrderdetail() {
        return orderdetail;
    }

    public void setOrderdetail(OrderDetailModel orderdetail) {
        this.orderdetail = orderdetail;
    }
}
