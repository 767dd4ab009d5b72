/*
 * Serializable, Pageable bundle of an order's line items, the album and book lists they refer to,
 * and one delivery address. Each getter hands back the stored list itself, not a copy, so a caller
 * that adds or removes elements changes this object. The lists stay null until a setter is called.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetailListModel implements Pageable,Serializable {

	private ArrayList<MusicResultModel> album;
	private ArrayList<OrderDetailModel> orderdetails;
	private DeliveryAddressModel address;
	/**
	 * BookModel and DeliveryAddressModel must be Serializable for this class to serialize.
	 */
	private ArrayList<BookModel> book;
	
	public ArrayList<MusicResultModel> getAlbum() {
		return album;
	}
	public void setAlbum(ArrayList<MusicResultModel> album) {
		this.album = album;
	}
	public ArrayList<OrderDetailModel> getOrderdetails() {
		return orderdetails;
	}
	public void setOrderdetails(ArrayList<OrderDetailModel> orderdetails) {
		this.orderdetails = orderdetails;
	}
	public DeliveryAddressModel getAddress() {
		return address;
	}
	public void setAddress(DeliveryAddressModel address) {
		this.address = address;
	}
	public ArrayList<BookModel> getBook() {
		return book;
	}
	public void setBook(ArrayList<BookModel> book) {
		this.book = book;
	}
}
