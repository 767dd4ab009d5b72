/*
 * Links a book to a shop category. It holds the book's ID, title and GUID, the category ID and
 * title, the shop name and ID, the author name and GUID, an access time string and a deletion
 * flag. The fields are public and also have accessors, and both routes touch the same values. No
 * method computes or checks anything, so a fresh object holds 0, null and false until it is
 * filled.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

public class ShopCategoryBookModel implements Serializable, Pageable {
    /**
     * ID and BookID are separate ints, and nothing here requires them to be equal or unique.
     */
    public int ID;
    public int BookID;
    public String BookTitle;
    public String BookGUID;
    /**
     * The category ID is an int here but a String in PurchasedOrderDetailModel, so comparing the
     * two needs conversion.
     */
    public int CategoryID;
    public String CategoryTitle;
    public String ShopName;
    public int ShopID;
    /**
     * Access time is raw text with no parsing. The deleted flag is only a stored value, and no
     * filtering on it happens in this class.
     */
    public String Accesstime;
    public String AuthorName;
    public String AuthorGUID;
    public boolean IsDeleted;

    public int getID() {
        return ID;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public int getBookID() {
        return BookID;
    }

    public void setBookID(int bookID) {
        BookID = bookID;
    }

    public String getBookTitle() {
        return BookTitle;
    }

    public void setBookTitle(String bookTitle) {
        BookTitle = bookTitle;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public String getCategoryTitle() {
        return CategoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        CategoryTitle = categoryTitle;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public String getAccesstime() {
        return Accesstime;
    }

    public void setAccesstime(String accesstime) {
        Accesstime = accesstime;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String authorName) {
        AuthorName = authorName;
    }

    public String getAuthorGUID() {
        return AuthorGUID;
    }

    public void setAuthorGUID(String authorGUID) {
        AuthorGUID = authorGUID;
    }

    public String getBookGUID() {
        return BookGUID;
    }

    public void setBookGUID(String bookGUID) {
        BookGUID = bookGUID;
    }

    public int getShopID() {
        return ShopID;
    }

    public void setShopID(int shopID) {
        ShopID = shopID;
    }
}
