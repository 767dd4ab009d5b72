/*
 * Serializable, Pageable result entry holding one OrderModel, its delivery address and an int
 * count. The count is stored as set and is not derived from the order. Fields stay null or 0 until
 * their setters run.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

public class OrderListResultModel implements Pageable,Serializable {
	private DeliveryAddressModel address;
	private int count;
	private OrderModel order;

	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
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

}
