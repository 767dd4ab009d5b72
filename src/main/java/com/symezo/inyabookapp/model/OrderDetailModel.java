/*
 * Serializable, Pageable line item of an order, tying an item and quantity to a shop, its order, a
 * category and prices. Fields are private and reachable only through getters and setters, which
 * store and return values without checks or derivation.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

public class OrderDetailModel implements Pageable,Serializable {
	
	/**
	 * CategoryID is a String, unlike the int IDs below, so it is stored and compared as text.
	 * ItemPhoto, ItemPhotoUrl and BookPhotoUrl are three separate strings, and none is filled in
	 * from another.
	 */
	private String BookPhotoUrl,AuthorName,ItemName, ItemPhoto, ItemPhotoUrl, CategoryID, CategoryName, VoucherCode,OperationType, ShopName,
			ItemType;
	private int ID, ItemID, ItemQty, ShopID, OrderID;
	/**
	 * TotalPrice is stored, not computed. Setting ItemQty to 3 and ItemSalesPrice to 2.5 leaves
	 * TotalPrice at whatever value was last set, or 0.0 if it was never set.
	 */
	private double ItemPrice, ItemSalesPrice, TotalPrice;

	public String getItemType() {
		return ItemType;
	}

	public void setItemType(String itemType) {
		ItemType = itemType;
	}

	public String getAuthorName() {
		return AuthorName;
	}

	public void setAuthorName(String authorName) {
		AuthorName = authorName;
	}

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

	/**
	 * Any int is accepted, including 0 or negative values; no range is enforced.
	 */
	public void setItemQty(int itemQty) {
		ItemQty = itemQty;
	}

	/**
	 * Returns the stored TotalPrice unchanged; this class never multiplies a price by a quantity.
	 */
	public double getTotalPrice() {
		return TotalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		TotalPrice = totalPrice;
	}

	public String getVoucherCode() {
		return VoucherCode;
	}

	public void setVoucherCode(String voucherCode) {
		VoucherCode = voucherCode;
	}

	public String getOperationType() {
		return OperationType;
	}

	public void setOperationType(String operationType) {
		OperationType = operationType;
	}

	public String getShopName() {
		return ShopName;
	}

	public void setShopName(String shopName) {
		ShopName = shopName;
	}

	public String getItemPhoto() {
		return ItemPhoto;
	}

	public void setItemPhoto(String itemPhoto) {
		ItemPhoto = itemPhoto;
	}

	public int getShopID() {
		return ShopID;
	}

	public void setShopID(int shopID) {
		ShopID = shopID;
	}

	public int getOrderID() {
		return OrderID;
	}

	public void setOrderID(int orderID) {
		OrderID = orderID;
	}

	public String getItemPhotoUrl() {
		return ItemPhotoUrl;
	}

	public void setItemPhotoUrl(String itemPhotoUrl) {
		ItemPhotoUrl = itemPhotoUrl;
	}

	public String getBookPhotoUrl() {
		return BookPhotoUrl;
	}

	public void setBookPhotoUrl(String bookPhotoUrl) {
		BookPhotoUrl = bookPhotoUrl;
	}

}
