package com.symezo.inyabookapp.standin;

import android.content.Context;

import com.google.gson.JsonObject;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CheckOutModel;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Test support: places orders for the signed-in member through the app's REST client and the
 * stand-in's checkout (setOrder), as MakeOrderActivity and WishBookActivity send them.
 */
public final class Orders {
    public static final String ADDRESS = "12 Inya Road,Kamayut,Yangon";

    private Orders() {
    }

    /** An order of "id:qty:TYPE" entries joined by "|", delivered to ADDRESS; returns its id. */
    public static int order(String itemNQty, String paymentType, double totalPrice) {
        CheckOutModel c = checkOut("BOOKSTORE");
        c.setItemNQty(itemNQty);
        c.setPaymentType(paymentType);
        c.setTotalPrice(totalPrice);
        c.setShippingCountry("Myanmar");
        c.setShippingAddress("12 Inya Road");
        c.setShippingTownship("Kamayut");
        c.setShippingState("Yangon");
        return place(c);
    }

    /** A wished order of a book by title and author; returns its id. */
    public static int wish(String bookName, String authorName) {
        CheckOutModel c = checkOut("WISHED");
        c.setBookName(bookName);
        c.setAuthorName(authorName);
        return place(c);
    }

    /** The stored order record's "order" object, for moving it on as the shop would. */
    public static JsonObject stored(StandInServer server, int id) {
        for (JsonObject o : server.orders())
            if (o.getAsJsonObject("order").get("ID").getAsInt() == id)
                return o.getAsJsonObject("order");
        throw new IllegalArgumentException("no order " + id);
    }

    private static CheckOutModel checkOut(String operationType) {
        SharePreferenceHelper prefs = new SharePreferenceHelper(context());
        CheckOutModel c = new CheckOutModel();
        c.setCustomerName("Ma Hla");
        c.setPhone(prefs.getLoginMemberPhone());
        c.setCustomerMessengerId(prefs.getMemberAppIdKey());
        c.setOperationType(operationType);
        c.setAppId("ANDROID");
        return c;
    }

    private static int place(CheckOutModel c) {
        try {
            return ServiceHelper.getClient(context()).setOrder(c).execute().body().getOrder().getID();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
