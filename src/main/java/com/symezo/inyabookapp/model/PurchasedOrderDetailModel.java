/*
 * Describes one purchased item line of an order: the item and its prices, quantity and line total,
 * voucher, order ID and GUID, shop, category, author, a deletion flag and times kept as strings.
 * The methods only store and return values, so nothing is derived or checked here. TotalSalesPrice
 * is not computed from ItemSalesPrice and ItemQty. With a sales price of 1500 and a quantity of 2,
 * the getter still returns whatever was last set, or 0.0 if it was never set.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

public class PurchasedOrderDetailModel implements Pageable, Serializable {

    private int ID;
    private int ItemID;
    private String ItemName;
    /**
     * Prices are binary doubles, so sums can carry rounding error. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, so exact equality checks on totals can fail.
     */
    private double ItemPrice;
    private double ItemSalesPrice;
    private int ItemQty;
    /**
     * This is held exactly as supplied. It is not tied to ItemQty or either price, so callers that
     * change the quantity must also set this total.
     */
    private double TotalSalesPrice;
    private String VoucherCode;
    private int OrderID;
    private String OrderGUID;
    private String ShopName;
    private int ShopID;
    private boolean IsDeleted;
    /**
     * Kept as raw text under this spelling. No date or time format is parsed or checked here, and
     * CreatedAt is treated the same way.
     */
    private String Acesstime;
    /**
     * The category ID is a String here, while ShopCategoryBookModel stores its CategoryID as an
     * int. Matching the two needs an explicit conversion.
     */
    private String CategoryID;
    private String CategoryName;
    private String CreatedAt;
    /**
     * Count is a separate int from ItemQty, and no code here links the two or keeps them equal.
     */
    private int Count;
    private String AuthorName;

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public int getItemID() {
        return ItemID;
    }

    public void setItemID(int itemID) {
        ItemID = itemID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public double getItemPrice() {
        return ItemPrice;
    }

    public void setItemPrice(double itemPrice) {
        ItemPrice = itemPrice;
    }

    public double getItemSalesPrice() {
        return ItemSalesPrice;
    }

    public void setItemSalesPrice(double itemSalesPrice) {
        ItemSalesPrice = itemSalesPrice;
    }

    public int getItemQty() {
        return ItemQty;
    }

    public void setItemQty(int itemQty) {
        ItemQty = itemQty;
    }

    public double getTotalSalesPrice() {
        return TotalSalesPrice;
    }

    public void setTotalSalesPrice(double totalSalesPrice) {
        TotalSalesPrice = totalSalesPrice;
    }

    public String getVoucherCode() {
        return VoucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        VoucherCode = voucherCode;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int orderID) {
        OrderID = orderID;
    }

    public String getOrderGUID() {
        return OrderGUID;
    }

    public void setOrderGUID(String orderGUID) {
        OrderGUID = orderGUID;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public int getShopID() {
        return ShopID;
    }

    public void setShopID(int shopID) {
        ShopID = shopID;
    }

    /**
     * The accessor pair for IsDeleted drops the "Is" prefix, giving isDeleted and setDeleted.
     */
    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public String getAcesstime() {
        return Acesstime;
    }

    public void setAcesstime(String acesstime) {
        Acesstime = acesstime;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCreatedAt() {
        return CreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        CreatedAt = createdAt;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String authorName) {
        AuthorName = authorName;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
