package com.symezo.inyabookapp.model;

/**
 * A book with its share link and whether the member has it in the wish list.
 */
public class BookDetailModel {
    /**
     * Lowercase book and weburl are the reply's own keys; Gson matches names case by case.
     */
    public BookModel book;
    public String weburl;
    public boolean IsFavorite;

    public BookModel getBook() {
        return book;
    }

    public String getWeburl() {
        return weburl;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }
}
