/*
 * Serializable, Pageable record of one order: customer and shop identities, contact details,
 * lifecycle timestamps, status strings, monetary totals and fees, delivery distance, and flags.
 * All state is private and exposed only through getters and setters that store and return values
 * unchanged. There is no validation, parsing or cross-field calculation, so nothing here keeps
 * totals, fees and discounts, or timestamps and Status, in agreement.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the serialization runtime derives one from this class's many
 * fields. Any change to those fields makes previously serialized orders unreadable.
 */
public class OrderModel implements Pageable,Serializable {

	/**
	 * These five IDs are ints that default to 0, so an order whose shipping or billing address was
	 * never set reads as ID 0 rather than null.
	 */
	private int ID,CustomerId,ShopId,ShippingAddressId,BillingAddressId;
	/**
	 * Every timestamp, from CreatedAt through ConfirmedAt, OutForDeliverAt, FullfilledAt,
	 * ReturnedAt, ReceivedAt and CancelledAt, is a plain string whose format is never checked.
	 * Status, FinancialStatus, Condition and ProcessingMethod are free strings too, so any value a
	 * caller sets is kept.
	 */
	private String ShopName,VoucherCode,ProcessingMethod,CustomerGUID,OutForDeliverAt,ReturnedAt,ReceivedAt,
	Accesstime,Phone,Email,CreatedAt,Status,Condition,CancelledAt,CancelReason,ConfirmedAt,TrackingCode,PageId,CustomerMessengerId,CustomerMessengerName,DeliveryServiceTier
	,FullfilledAt,FinancialStatus,DiscountCode,Guid,Remark,Tags,AppId,CustomerName,Currency,Processedby,Reply;
	/**
	 * NewPhone is separate from Phone; setting one never alters the other.
	 */
	private String NewPhone;
	/**
	 * Amounts are independent doubles. Setting SubTotalPrice to 100 and TotalDiscounts to 10
	 * leaves TotalPrice at its own stored value, or 0.0 if it was never set, because nothing sums
	 * them.
	 */
	private double TotalPrice,ServiceFees,DeliveryServiceFees,SubTotalPrice,TotalWeight,TotalTax,TotalDiscounts,TotalItemPrice,Distance,DistancePrice;
	/**
	 * Booleans default to false, so a new instance is not deleted, not tax-inclusive and not paid
	 * until a setter says otherwise.
	 */
	private boolean IsDeleted,TaxIncluded,Paid;
	
	/**
	 * Processedby has a lowercase b, so its bean property is 'processedby'.
	 */
	public String getProcessedby() {
		return Processedby;
	}
	public void setProcessedby(String processedby) {
		Processedby = processedby;
	}
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public int getCustomerId() {
		return CustomerId;
	}
	public void setCustomerId(int customerId) {
		CustomerId = customerId;
	}
	public String getShopName() {
		return ShopName;
	}
	public void setShopName(String shopName) {
		ShopName = shopName;
	}
	public int getShopId() {
		return ShopId;
	}
	public void setShopId(int shopId) {
		ShopId = shopId;
	}
	public String getCustomerName() {
		return CustomerName;
	}
	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}
	public String getVoucherCode() {
		return VoucherCode;
	}
	public void setVoucherCode(String voucherCode) {
		VoucherCode = voucherCode;
	}
	public String getAccesstime() {
		return Accesstime;
	}
	public void setAccesstime(String accesstime) {
		Accesstime = accesstime;
	}
	/**
	 * The bean property is 'deleted', from isDeleted and setDeleted, while the field is IsDeleted.
	 */
	public boolean isDeleted() {
		return IsDeleted;
	}
	public void setDeleted(boolean isDeleted) {
		IsDeleted = isDeleted;
	}
	public double getTotalPrice() {
		return TotalPrice;
	}
	public void setTotalPrice(double totalPrice) {
		TotalPrice = totalPrice;
	}
	public int getShippingAddressId() {
		return ShippingAddressId;
	}
	public void setShippingAddressId(int shippingAddressId) {
		ShippingAddressId = shippingAddressId;
	}
	public int getBillingAddressId() {
		return BillingAddressId;
	}
	public void setBillingAddressId(int billingAddressId) {
		BillingAddressId = billingAddressId;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getCreatedAt() {
		return CreatedAt;
	}
	public void setCreatedAt(String createdAt) {
		CreatedAt = createdAt;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getProcessingMethod() {
		return ProcessingMethod;
	}
	public void setProcessingMethod(String processingMethod) {
		ProcessingMethod = processingMethod;
	}
	public double getServiceFees() {
		return ServiceFees;
	}
	public void setServiceFees(double serviceFees) {
		ServiceFees = serviceFees;
	}
	public double getDeliveryServiceFees() {
		return DeliveryServiceFees;
	}
	public void setDeliveryServiceFees(double deliveryServiceFees) {
		DeliveryServiceFees = deliveryServiceFees;
	}
	public String getCondition() {
		return Condition;
	}
	public void setCondition(String condition) {
		Condition = condition;
	}
	public double getSubTotalPrice() {
		return SubTotalPrice;
	}
	public void setSubTotalPrice(double subTotalPrice) {
		SubTotalPrice = subTotalPrice;
	}
	public double getTotalWeight() {
		return TotalWeight;
	}
	public void setTotalWeight(double totalWeight) {
		TotalWeight = totalWeight;
	}
	public double getTotalTax() {
		return TotalTax;
	}
	public void setTotalTax(double totalTax) {
		TotalTax = totalTax;
	}
	/**
	 * TaxIncluded is only a flag; changing it does not adjust TotalTax or TotalPrice.
	 */
	public boolean isTaxIncluded() {
		return TaxIncluded;
	}
	public void setTaxIncluded(boolean taxIncluded) {
		TaxIncluded = taxIncluded;
	}
	public String getCurrency() {
		return Currency;
	}
	public void setCurrency(String currency) {
		Currency = currency;
	}
	public double getTotalDiscounts() {
		return TotalDiscounts;
	}
	public void setTotalDiscounts(double totalDiscounts) {
		TotalDiscounts = totalDiscounts;
	}
	/**
	 * CancelledAt and CancelReason are set separately, so either one can be present without the
	 * other.
	 */
	public String getCancelledAt() {
		return CancelledAt;
	}
	public void setCancelledAt(String cancelledAt) {
		CancelledAt = cancelledAt;
	}
	public String getCancelReason() {
		return CancelReason;
	}
	public void setCancelReason(String cancelReason) {
		CancelReason = cancelReason;
	}
	public String getConfirmedAt() {
		return ConfirmedAt;
	}
	public void setConfirmedAt(String confirmedAt) {
		ConfirmedAt = confirmedAt;
	}
	public String getAppId() {
		return AppId;
	}
	public void setAppId(String appId) {
		AppId = appId;
	}
	public String getTags() {
		return Tags;
	}
	public void setTags(String tags) {
		Tags = tags;
	}
	/**
	 * The method names keep the FullfilledAt spelling, so bean-based mapping sees the property
	 * 'fullfilledAt'.
	 */
	public String getFullfilledAt() {
		return FullfilledAt;
	}
	public void setFullfilledAt(String fullfilledAt) {
		FullfilledAt = fullfilledAt;
	}
	public double getTotalItemPrice() {
		return TotalItemPrice;
	}
	public void setTotalItemPrice(double totalItemPrice) {
		TotalItemPrice = totalItemPrice;
	}
	public String getFinancialStatus() {
		return FinancialStatus;
	}
	public void setFinancialStatus(String financialStatus) {
		FinancialStatus = financialStatus;
	}
	public String getDiscountCode() {
		return DiscountCode;
	}
	public void setDiscountCode(String discountCode) {
		DiscountCode = discountCode;
	}
	public String getOutForDeliverAt() {
		return OutForDeliverAt;
	}
	public void setOutForDeliverAt(String outForDeliverAt) {
		OutForDeliverAt = outForDeliverAt;
	}
	public String getReturnedAt() {
		return ReturnedAt;
	}
	public void setReturnedAt(String returnedAt) {
		ReturnedAt = returnedAt;
	}
	public String getReceivedAt() {
		return ReceivedAt;
	}
	public void setReceivedAt(String receivedAt) {
		ReceivedAt = receivedAt;
	}
	public String getGuid() {
		return Guid;
	}
	public void setGuid(String guid) {
		Guid = guid;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getCustomerGUID() {
		return CustomerGUID;
	}
	public void setCustomerGUID(String customerGUID) {
		CustomerGUID = customerGUID;
	}
	public double getDistancePrice() {
		return DistancePrice;
	}
	public void setDistancePrice(double distancePrice) {
		DistancePrice = distancePrice;
	}
	/**
	 * Distance and DistancePrice are stored separately; no per-distance rate is applied here.
	 */
	public double getDistance() {
		return Distance;
	}
	public void setDistance(double distance) {
		Distance = distance;
	}
	public String getCustomerMessengerId() {
		return CustomerMessengerId;
	}
	public void setCustomerMessengerId(String customerMessengerId) {
		CustomerMessengerId = customerMessengerId;
	}
	public String getCustomerMessengerName() {
		return CustomerMessengerName;
	}
	public void setCustomerMessengerName(String customerMessengerName) {
		CustomerMessengerName = customerMessengerName;
	}
	public String getDeliveryServiceTier() {
		return DeliveryServiceTier;
	}
	public void setDeliveryServiceTier(String deliveryServiceTier) {
		DeliveryServiceTier = deliveryServiceTier;
	}
	public String getPageId() {
		return PageId;
	}
	public void setPageId(String pageId) {
		PageId = pageId;
	}
	/**
	 * Paid and FinancialStatus are independent; setting one leaves the other as it was.
	 */
	public boolean isPaid() {
		return Paid;
	}
	public void setPaid(boolean paid) {
		Paid = paid;
	}
	public String getTrackingCode() {
		return TrackingCode;
	}
	public void setTrackingCode(String trackingCode) {
		TrackingCode = trackingCode;
	}
	public String getReply() {
		return Reply;
	}
	public void setReply(String reply) {
		Reply = reply;
	}
	public String getNewPhone() {
		return NewPhone;
	}
	public void setNewPhone(String newPhone) {
		NewPhone = newPhone;
	}

}
