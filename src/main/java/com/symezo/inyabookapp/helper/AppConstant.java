/*
 * Holds app-wide constants: web and service addresses, font and item-type tags, the delivery fee,
 * the first page number and two language codes.
 */
package com.symezo.inyabookapp.helper;

public class AppConstant {
    /**
     * Retrofit resolves relative endpoint paths against this, so it must end with a slash;
     * removeFromCache also builds its match prefix from it.
     */
    public static final String BASE_URL = "https://primary-service.example/api/";
    public static final String HELP_URL = "https://support-site.example/Help/Help";
    public static final String TERMS_URL = "https://support-site.example/Help/TermandUse";
    public static final String PRIVACY_URL = "https://support-site.example/Home/PrivacyPolicy";
    public static final String PAYMENT_URL = "https://billing-site.example/paymentclient/";
    public static final String MM3_FONT = "mm3";
    public static final String ZG_FONT = "zg";
    public static final String TAG_WISH = "WISHED";
    public static final String TYPE_BOOK = "BOOK";
    public static final String TYPE_MUSIC = "MUSIC";
    public static final int DELIVERY_FEE = 300;
    public static final String HASH_KEY = "YOUR_HASH_KEY";
    public static final int INITITAL_PAGE_NUMBER = 1;
    /**
     * These two are not final, so any code may reassign them at run time.
     */
    public static String englishLanguageCode = "en";
    public static String myanmarLanguageCode = "my";
}
