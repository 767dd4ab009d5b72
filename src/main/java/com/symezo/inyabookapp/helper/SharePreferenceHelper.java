/*
 * Keeps the signed-in member's session and profile values, the chosen locale and several cached
 * lists in one private SharedPreferences file, so any screen with a Context can read or write
 * them. Single values sit under fixed string keys and come back with a default of an empty string,
 * zero or "en" when absent. Lists are turned into JSON by Gson on save and parsed back through a
 * TypeToken on read. Login state is inferred from the member id key, which setLogin writes and
 * logoutSharePreference removes along with everything else.
 */
package com.symezo.inyabookapp.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.symezo.inyabookapp.model.CartModel;
import com.symezo.inyabookapp.model.CategoryModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharePreferenceHelper {

    /**
     * Every instance opens this same file name, so a value written through one helper is seen
     * through any other.
     */
    private static String SHARE_PREFRENCE = "showtimePref";
    private SharedPreferences sharedPreference;

    private static String MEMBER_ID_KEY = "member_id";
    private static String MEMBER_PHONE_KEY = "member_phone";
    private static String MEMBER_TOKEN_KEY = "member_token";
    private static String MEMBER_APP_ID_KEY= "member_app_id";
    private static String MEMBER_NAME ="member_name";
    private static String MEMBER_ADDRESS = "member_address";
    private static String MEMBER_PHOTO = "member_photo";
    private static String MEMBER_EMAIL = "member_email";
    private static String MEMBER_COUNTRY = "member_country";
    private static String MEMBER_STATE = "member_state";
    private static String MEMBER_TOWNSHIP ="member_township";
    private static String MEMBER_FB_NAME = "member_fb_name";
    private static String MEMBER_FB_ID = "member_fb_id";
    private static String MEMBER_APARTMENT = "member_apartment";
    private static String CATEGORY_MODEL = "category_model";
    private static String LOCALE_LANGUAGE = "locale_language";

    private static String CART_LIST = "cart_list";
    private static String STATE_LIST = "state_list";
    private static String TOWNSHIP_LIST = "township_list";
    private static String POSTOFFICE_LIST = "postoffice_list";

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    public SharePreferenceHelper(Context ctx){
        sharedPreference = ctx.getSharedPreferences(SHARE_PREFRENCE, Context.MODE_PRIVATE);
    }

    /**
     * The four session values go through one editor, so they are written together; commit writes
     * synchronously and returns once stored. The id written here is what isLogin checks.
     */
    public void setLogin(String phone, int id, String token, String app_id){
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putInt(MEMBER_ID_KEY,id);
        editor.putString(MEMBER_PHONE_KEY,phone);
        editor.putString(MEMBER_TOKEN_KEY,token);
        editor.putString(MEMBER_APP_ID_KEY,app_id);

        editor.commit();
    }

    /**
     * Passing null for any of these to putString removes that key, so its getter then falls back
     * to an empty string.
     */
    public void setExtraData(String name, String address, String email , String photo, String state, String township){
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(MEMBER_NAME,name);
        editor.putString(MEMBER_EMAIL,email);
        editor.putString(MEMBER_STATE,state);
        editor.putString(MEMBER_ADDRESS,address);
        editor.putString(MEMBER_TOWNSHIP,township);
        editor.putString(MEMBER_PHOTO,photo);

        editor.commit();
    }

    public void setMemberCountry(String country){
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(MEMBER_COUNTRY,country);

        editor.commit();
    }

    public void setMemberApartment(String apartment) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(MEMBER_APARTMENT,apartment);

        editor.commit();
    }

    public void setMemberPhoneKey(String phoneNumber) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(MEMBER_PHONE_KEY,phoneNumber);
        editor.apply();

        editor.commit();
    }

    /**
     * clear drops every key in the file, including the cart, cached lists and locale. After it,
     * isLogin returns false and getLocaleLanguage returns "en".
     */
    public void logoutSharePreference() {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.clear();

        editor.commit();
    }

    public void setMemberFbName(String username) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(MEMBER_FB_NAME,username);
        editor.apply();

        editor.commit();
    }

    /**
     * An absent key and a stored empty string both read as "", so callers cannot tell them apart.
     */
    public String getMemberFbName(){
        return sharedPreference.getString(MEMBER_FB_NAME, "");
    }

    public void setMemberFbId(String id) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(MEMBER_FB_ID,id);
        editor.apply();

        editor.commit();
    }

    public String getMemberFbId(){
        return sharedPreference.getString(MEMBER_FB_ID, "");
    }

    public String getMemberPhoto(){
        return sharedPreference.getString(MEMBER_PHOTO, "") ;
    }

    public String getMemberCountry() {
        return sharedPreference.getString(MEMBER_COUNTRY, "" );
    }

    public String getMemberApartment() {
        return sharedPreference.getString(MEMBER_APARTMENT, "" );
    }

    public String getLoginMemberPhone() {
        return sharedPreference.getString(MEMBER_PHONE_KEY, "");
    }

    /**
     * Returns 0 when no id has been stored; use isLogin to test for a session rather than checking
     * for 0.
     */
    public int getLoginMemberId() {
        return sharedPreference.getInt(MEMBER_ID_KEY, 0);
    }

    public String getMemberAccountKitTokenKey() {
        return sharedPreference.getString(MEMBER_TOKEN_KEY, "");
    }

    public String getMemberAppIdKey() {
        return sharedPreference.getString(MEMBER_APP_ID_KEY, "");
    }

    public String  getMemberAddress(){
        return sharedPreference.getString(MEMBER_ADDRESS, "");
    }
    public String  getMemberTownship(){
        return sharedPreference.getString(MEMBER_TOWNSHIP, "");
    }

    public String  getMemberEmail(){
        return sharedPreference.getString(MEMBER_EMAIL, "");
    }

    public String  getMemberState(){
        return sharedPreference.getString(MEMBER_STATE, "");
    }

    public String getMemberName() {
        return sharedPreference.getString(MEMBER_NAME, "");
    }

    /**
     * Only the presence of the id key counts, not its value or whether a token was stored.
     */
    public boolean isLogin() {
        if(sharedPreference.contains(MEMBER_ID_KEY)){
            return true;
        }
        return false;
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after this call already sees the new list.
     */
    public void saveCategoryList(ArrayList<CategoryModel> categoryModel){
        SharedPreferences.Editor editor = sharedPreference.edit();
        Gson gson = new Gson();
        String json = gson.toJson(categoryModel);
        editor.putString(CATEGORY_MODEL,json);
        editor.apply();
    }

    /**
     * With nothing stored, json is null and Gson returns null, so callers get null rather than an
     * empty list. A saved empty list comes back as an empty list.
     */
    public ArrayList<CategoryModel> getCategoryList(){
        Gson gson = new Gson();
        String json = sharedPreference.getString(CATEGORY_MODEL, null);
        // The anonymous TypeToken subclass keeps the element type, so Gson builds CategoryModel
        // objects instead of generic maps.
        Type type = new TypeToken<ArrayList<CategoryModel>>() {}.getType();
        ArrayList<CategoryModel> categoryList = gson.fromJson(json, type);
        return categoryList;
    }

    public void saveCartList(ArrayList<CartModel> list) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(CART_LIST,json);
        editor.apply();
    }

    /**
     * Same JSON scheme as the category list, under the state-list key; getStateList reads it back.
     */
    public void saveSateList(ArrayList<String> list) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(STATE_LIST,json);
        editor.apply();
    }

    public ArrayList<String> getStateList(){
        Gson gson = new Gson();
        String json = sharedPreference.getString(STATE_LIST, null);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        ArrayList<String> stateList = gson.fromJson(json, type);
        return stateList;
    }

    public void saveTownshipList(ArrayList<String> list) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(TOWNSHIP_LIST,json);
        editor.apply();
    }

    /**
     * Returns null until saveTownshipList has stored something.
     */
    public ArrayList<String> getTownshipList(){
        Gson gson = new Gson();
        String json = sharedPreference.getString(TOWNSHIP_LIST, null);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        ArrayList<String> townshipList = gson.fromJson(json, type);
        return townshipList;
    }

    public void savePostOfficeList(ArrayList<String> list) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(POSTOFFICE_LIST,json);
        editor.apply();
    }

    public ArrayList<String> getPostOfficeList(){
        Gson gson = new Gson();
        String json = sharedPreference.getString(POSTOFFICE_LIST, null);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        ArrayList<String> postList= gson.fromJson(json, type);
        return postList;
    }

    /**
     * Returns null when no cart has been saved or after clearCart, so callers must check before
     * iterating.
     */
    public ArrayList<CartModel> getCartList() {
        Gson gson = new Gson();
        String json = sharedPreference.getString(CART_LIST, null);
        Type type = new TypeToken<ArrayList<CartModel>>() {}.getType();
        ArrayList<CartModel> cartList = gson.fromJson(json, type);
        return cartList;
    }

    public void setLocaleLanguage(String lang){
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(LOCALE_LANGUAGE,lang);
        editor.apply();

        editor.commit();
    }

    /**
     * Removes only the cart entry; login, profile and the other cached lists stay in place.
     */
    public void clearCart() {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.remove(CART_LIST);
        editor.apply();
    }

    /**
     * Falls back to "en" when no language has been set, including right after logout.
     */
    public String getLocaleLanguage() {
        return sharedPreference.getString(LOCALE_LANGUAGE, "en");
    }

}
