/*
 * Serializable description of a payment type with a flat fee and a whole-number Percentage. Unlike
 * the neighbouring models, it does not implement Pageable.
 */
package com.symezo.inyabookapp.model;

import java.io.Serializable;

public class PaymentTypeModel implements Serializable {

	/**
	 * Percentage is an int, so 2.5 cannot be held, while a value of 3 is stored as exactly 3.
	 */
	public int ID,Percentage;
	public String PaymentType;
	public double FlatFee;
	
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public String getPaymentType() {
		return PaymentType;
	}
	public void setPaymentType(String paymentType) {
		PaymentType = paymentType;
	}
	public double getFlatFee() {
		return FlatFee;
	}
	public void setFlatFee(double flatFee) {
		FlatFee = flatFee;
	}
	public int getPercentage() {
		return Percentage;
	}
	public void setPercentage(int percentage) {
		Percentage = percentage;
	}
	
}
