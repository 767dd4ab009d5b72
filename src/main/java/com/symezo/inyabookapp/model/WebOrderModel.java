/*
 * Carries a web order request as public string fields plus a boxed Double amount, with accessors
 * for each. The static getJsonString turns a whole object into JSON text.
 */
package com.symezo.inyabookapp.model;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WebOrderModel implements Serializable {
    public String Userid;
    public String Itemids;
    public String Vouchercode;
    /**
     * Amount is a boxed Double, so it can be null, unlike the primitive prices in the other
     * models. Auto-unboxing a null value throws NullPointerException.
     */
    public Double Amount;
    public String Category;
    public String CatCode;
    public String InfoData;
    public String SummaryData;

    public String getUserid() {
        return Userid;
    }

    public void setUserid(String userid) {
        Userid = userid;
    }

    public String getItemids() {
        return Itemids;
    }

    public void setItemids(String itemids) {
        Itemids = itemids;
    }

    public String getVouchercode() {
        return Vouchercode;
    }

    public void setVouchercode(String vouchercode) {
        Vouchercode = vouchercode;
    }

    public Double getAmount() {
        return Amount;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getCatCode() {
        return CatCode;
    }

    public void setCatCode(String catCode) {
        CatCode = catCode;
    }

    public String getInfoData() {
        return InfoData;
    }

    public void setInfoData(String infoData) {
        InfoData = infoData;
    }

    public String getSummaryData() {
        return SummaryData;
    }

    public void setSummaryData(String summaryData) {
        SummaryData = summaryData;
    }

    public String getMerchant() {
        return Merchant;
    }

    public void setMerchant(String merchant) {
        Merchant = merchant;
    }

    public String getHash() {
        return Hash;
    }

    public void setHash(String hash) {
        Hash = hash;
    }

    /**
     * These two fields are declared after their accessors but are ordinary instance fields. Gson
     * serializes them along with all the others.
     */
    public String Merchant;
    public String Hash;

    /**
     * Gson writes the object's fields as JSON, using each field name as the key, such as "Userid".
     * The text is then parsed into an org.json JSONObject and written out again, and JSONException
     * comes from that parse. By default Gson omits fields whose value is null, so a null Amount
     * produces no "Amount" key.
     */
    public static String getJsonString(WebOrderModel obj) throws JSONException {
        Gson gson = new Gson();

        String response = "";
        // A null argument skips serialization, and the method returns the empty string it started
        // with rather than "null" or "{}".
        if (obj != null) {
            JSONObject jsonObject = new JSONObject(gson.toJson(obj));
            response = jsonObject.toString();
        }
        return response;
    }
}
