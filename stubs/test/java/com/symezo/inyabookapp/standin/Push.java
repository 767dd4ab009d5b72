package com.symezo.inyabookapp.standin;

import com.google.firebase.messaging.RemoteMessage;
import com.symezo.inyabookapp.helper.InyaBookFirebaseMessagingService;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/**
 * Test support: hands data messages and new tokens to the app's messaging service, as the push
 * host would.
 */
public final class Push {
    private Push() {
    }

    /** A data message of the order, with the voucher "V-id"; extra holds more key, value pairs. */
    public static void deliver(String title, int orderId, String... extra) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("orderID", String.valueOf(orderId));
        data.put("body", title + " for order " + orderId);
        data.put("voucherCode", "V-" + orderId);
        data.put("accessTime", "2024-03-05T14:30:00");
        for (int i = 0; i < extra.length; i += 2)
            data.put(extra[i], extra[i + 1]);
        Robolectric.setupService(InyaBookFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    public static void newToken(String token) {
        Robolectric.setupService(InyaBookFirebaseMessagingService.class).onNewToken(token);
    }
}
