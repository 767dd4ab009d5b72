/*
 * Collects one checkout request. The caller fills the item list, customer, shipping, payment and
 * the five money totals through setters, then hands the object to the checkout call, which writes
 * each public field under its own name. Only some fields have getters; the rest are set and sent
 * but never read back in this class. Numeric fields are primitives, so one that is never set still
 * goes out as 0, unlike an unset string, which is null and left out.
 */
package com.symezo.inyabookapp.model;

/**
 * Request body of the checkout call. Gson sends the fields under these exact names and leaves out
 * the null ones.
 */
public class CheckOutModel {
    /**
     * Items as "id:qty:type" entries joined by "|".
     */
    public String ItemNQty;
    /**
     * Voucher codes of earlier (wished) orders joined by "|".
     */
    public String OldVoucherCode;
    /**
     * Set only by a wish-book request.
     */
    public String BookName;
    public String AuthorName;
    public String CustomerName;
    public String Phone;
    public String Email;
    public String CustomerMessengerId;
    public String OperationType;
    public String AppId;
    /**
     * ShippingCountry, Zip, ApartmentUnit, MyanmarOrForeign, Agentid and the five totals have
     * setters only, so nothing in this class reads them back.
     */
    public String ShippingCountry;
    public String ShippingState;
    public String ShippingTownship;
    public String ShippingAddress;
    public String Zip;
    public String ApartmentUnit;
    public String PostOffice;
    /**
     * "Myanmar" or "Foreign".
     */
    public String MyanmarOrForeign;
    public String PaymentType;
    public String Remark;
    /**
     * Being an int, an agent that is never set is sent as 0 rather than being left out like a null
     * string.
     */
    public int Agentid;
    /**
     * Each total is set on its own; this class never derives TotalPrice from the item price,
     * discounts, delivery and service fees.
     */
    public double TotalItemPrice;
    public double TotalDiscounts;
    public double DeliveryFees;
    public double ServiceFees;
    public double TotalPrice;

    /**
     * Returned exactly as set; the "|"-joined string is not split or checked here, so a malformed
     * entry reaches the server unchanged.
     */
    public String getItemNQty() {
        return ItemNQty;
    }

    public void setItemNQty(String itemNQty) {
        ItemNQty = itemNQty;
    }

    /**
     * Stays null when no earlier voucher is joined, and is then left out of the request body.
     */
    public String getOldVoucherCode() {
        return OldVoucherCode;
    }

    public void setOldVoucherCode(String oldVoucherCode) {
        OldVoucherCode = oldVoucherCode;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String authorName) {
        AuthorName = authorName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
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

    public String getCustomerMessengerId() {
        return CustomerMessengerId;
    }

    public void setCustomerMessengerId(String customerMessengerId) {
        CustomerMessengerId = customerMessengerId;
    }

    public String getOperationType() {
        return OperationType;
    }

    public void setOperationType(String operationType) {
        OperationType = operationType;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setShippingCountry(String shippingCountry) {
        ShippingCountry = shippingCountry;
    }

    public String getShippingState() {
        return ShippingState;
    }

    public void setShippingState(String shippingState) {
        ShippingState = shippingState;
    }

    public String getShippingTownship() {
        return ShippingTownship;
    }

    public void setShippingTownship(String shippingTownship) {
        ShippingTownship = shippingTownship;
    }

    public String getShippingAddress() {
        return ShippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        ShippingAddress = shippingAddress;
    }

    public void setZip(String zip) {
        Zip = zip;
    }

    public void setApartmentUnit(String apartmentUnit) {
        ApartmentUnit = apartmentUnit;
    }

    public String getPostOffice() {
        return PostOffice;
    }

    public void setPostOffice(String postOffice) {
        PostOffice = postOffice;
    }

    /**
     * Any string is accepted; nothing here limits it to the two expected values.
     */
    public void setMyanmarOrForeign(String myanmarOrForeign) {
        MyanmarOrForeign = myanmarOrForeign;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setAgentid(int agentid) {
        Agentid = agentid;
    }

    public void setTotalItemPrice(double totalItemPrice) {
        TotalItemPrice = totalItemPrice;
    }

    public void setTotalDiscounts(double totalDiscounts) {
        TotalDiscounts = totalDiscounts;
    }

    public void setDeliveryFees(double deliveryFees) {
        DeliveryFees = deliveryFees;
    }

    public void setServiceFees(double serviceFees) {
        ServiceFees = serviceFees;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }
}
