/*
 * Groups the book, its photo and its shop category entry for one result, and BookRequestModel
 * holds a list of these. The three references are independent and each stays null until set. Java
 * serialization of an instance also needs every non-null held object to be serializable.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

public class BookResultModel implements Serializable, Pageable {
    public BookModel book;
    public PhotoModel photo;
    public ShopCategoryBookModel shopcategorybook;

    public BookModel getBook() {
        return book;
    }

    public void setBook(BookModel book) {
        this.book = book;
    }

    public PhotoModel getPhoto() {
        return photo;
    }

    public void setPhoto(PhotoModel photo) {
        this.photo = photo;
    }

    public ShopCategoryBookModel getShopcategorybook() {
        return shopcategorybook;
    }

    public void setShopcategorybook(ShopCategoryBookModel shopcategorybook) {
        this.shopcategorybook = shopcategorybook;
    }
}
