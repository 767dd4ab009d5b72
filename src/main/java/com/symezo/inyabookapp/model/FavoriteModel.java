package com.symezo.inyabookapp.model;

/**
 * Body of the wish-list toggle: the server adds the item, or removes it when already there.
 */
public class FavoriteModel {
    /**
     * The album id when Type is "MUSIC".
     */
    public int BookID;
    public String BookName;
    public String UserID;
    /**
     * "BOOK" or "MUSIC".
     */
    public String Type;

    /**
     * The server toggles, so sending the same body twice adds the item and then removes it.
     */
    public void setBookID(int bookID) {
        BookID = bookID;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setType(String type) {
        Type = type;
    }
}
