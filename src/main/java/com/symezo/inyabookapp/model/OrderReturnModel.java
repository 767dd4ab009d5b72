/*
 * Serializable, Pageable bundle of one order with its delivery address and its line items. The
 * getter exposes the stored list itself, not a copy.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderReturnModel implements Pageable,Serializable {
	
	private OrderModel order;
	private DeliveryAddressModel address;
	private ArrayList<OrderDetailModel> orderdetail;
	
	public OrderModel getOrder() {
		return order;
	}
	public void setOrder(OrderModel order) {
		this.order = order;
	}
	public DeliveryAddressModel getAddress() {
		return address;
	}
	public void setAddress(DeliveryAddressModel address) {
		this.address = address;
	}
	/**
	 * The accessors say orderdetails while the field is orderdetail. Property-based tools
	 * therefore see 'orderdetails', and field-based ones see 'orderdetail'.
	 */
	public ArrayList<OrderDetailModel> getOrderdetails() {
		return orderdetail;
	}
	public void setOrderdetails(ArrayList<OrderDetailModel> orderdetail) {
		this.orderdetail = orderdetail;
	}

}
