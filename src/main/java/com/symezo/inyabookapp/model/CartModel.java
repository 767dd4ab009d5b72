/*
 * Holds one cart line as public fields with get/set or is/set accessors: the item, its quantity
 * and prices, the shop and user, voucher codes, a discount, delivery fees and status flags. No
 * method computes anything, so TotalPrice is not derived from itemPrice and Qty, and the discount
 * and fees are never applied to it. Those values agree only if the code that fills the object
 * makes them agree. Field casing is mixed, so accessor names do not always follow field names.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

public class CartModel implements Pageable, Serializable {

    /**
     * ItemID is an int that defaults to 0. ItemType is a free string, and no set of allowed values
     * is checked here.
     */
    public int ItemID;
    public String ItemType;
    public String ItemName;
    /**
     * No lower bound is enforced, so a zero or negative quantity is stored as given.
     */
    public int Qty;
    /**
     * With itemPrice 5.0 and Qty 3, TotalPrice keeps whatever value was last written, not 15.0,
     * because no setter recalculates it.
     */
    public double TotalPrice;
    public int ShopID;
    public String ShopName;
    public String ItemPhoto;
    public String itemTag;
    public String UserName;
    /**
     * VoucherCode and oldVoucherCode are two independent strings. setVoucherCode does not move the
     * previous code into oldVoucherCode.
     */
    public String VoucherCode;
    public double itemPrice;
    public String AuthorName;
    public String CreatedAt;
    public boolean IsDeleted;
    public String MessengerID;
    public String oldVoucherCode;
    /**
     * A stored amount only, not subtracted from TotalPrice or itemPrice anywhere here.
     */
    public double DiscountAmount;
    /**
     * Lower-case field with the same name as the method isTranslated(). This is legal because Java
     * keeps fields and methods in separate namespaces, and setTranslated writes this field.
     */
    public boolean isTranslated;
    public boolean IsPromoBook = false;
    public String Collection;
    /**
     * Two separate fee values. Nothing here chooses between local and foreign or adds either one
     * to a price.
     */
    public double LocalDeliveryFees;
    public double ForeignDeliveryFees;
    /**
     * False by default and changed only through setRedeemed or a direct write.
     */
    public boolean IsRedeemed;

    public boolean isTranslated() {
        return isTranslated;
    }

    public void setTranslated(boolean translated) {
        isTranslated = translated;
    }

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        DiscountAmount = discountAmount;
    }

    public String getOldVoucherCode() {
        return oldVoucherCode;
    }

    public void setOldVoucherCode(String oldVoucherCode) {
        this.oldVoucherCode = oldVoucherCode;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public double getLocalDeliveryFees() {
        return LocalDeliveryFees;
    }

    public void setLocalDeliveryFees(double localDeliveryFees) {
        LocalDeliveryFees = localDeliveryFees;
    }

    public double getForeignDeliveryFees() {
        return ForeignDeliveryFees;
    }

    public void setForeignDeliveryFees(double foreignDeliveryFees) {
        ForeignDeliveryFees = foreignDeliveryFees;
    }

    public String getCollection() {
        return Collection;
    }

    public void setCollection(String collection) {
        Collection = collection;
    }

    public boolean isPromoBook() {
        return IsPromoBook;
    }

    public void setPromoBook(boolean promoBook) {
        IsPromoBook = promoBook;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemTag() {
        return itemTag;
    }

    public void setItemTag(String itemTag) {
        this.itemTag = itemTag;
    }

    public String getItemPhoto() {
        return ItemPhoto;
    }

    public void setItemPhoto(String itemPhoto) {
        ItemPhoto = itemPhoto;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String authorName) {
        AuthorName = authorName;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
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

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public int getShopID() {
        return ShopID;
    }

    public void setShopID(int shopID) {
        ShopID = shopID;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getVoucherCode() {
        return VoucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        VoucherCode = voucherCode;
    }

    public String getCreatedAt() {
        return CreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        CreatedAt = createdAt;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public String getMessengerID() {
        return MessengerID;
    }

    public void setMessengerID(String messengerID) {
        MessengerID = messengerID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public boolean isRedeemed() {
        return IsRedeemed;
    }

    public void setRedeemed(boolean redeemed) {
        IsRedeemed = redeemed;
    }
}
