package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.util.ArrayList;

/**
 * One wish-list entry. BookID is the album id when Type is "MUSIC"; scb holds the book's shop
 * entries, sca the album's.
 */
public class FavoriteResultModel implements Pageable {
    public int BookID;
    public String Title;
    public String Type;
    public String PhotoUrl;
    public boolean IsTranslated;
    /**
     * Read scb when Type is "BOOK" and sca when it is "MUSIC"; the other list may be null.
     */
    public ArrayList<ShopCategoryBookModel> scb;
    public ArrayList<MusicShopModel> sca;

    public int getBookID() {
        return BookID;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public boolean isTranslated() {
        return IsTranslated;
    }

    public ArrayList<ShopCategoryBookModel> getScb() {
        return scb;
    }

    public ArrayList<MusicShopModel> getSca() {
        return sca;
    }
}
