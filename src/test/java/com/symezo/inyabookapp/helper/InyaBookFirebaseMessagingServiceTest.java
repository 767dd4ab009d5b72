/*
 * Drives the app's push messaging service through the Push helper and checks what each message
 * leaves behind: rows in the Room message table, a notification in Robolectric's shadow
 * notification manager, and a sticky EventBus event. The first test reads all three after four
 * order messages. The second signs in, opens the main screen, announces a new device token, and
 * waits for it to appear on the member record of the StandInRule server. The idleUntil helper does
 * the waiting for work that finishes asynchronously.
 */
package com.symezo.inyabookapp.helper;

import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.symezo.inyabookapp.activities.MainActivity;
import com.symezo.inyabookapp.activities.NotificationListActivity;
import com.symezo.inyabookapp.events.AppEvent;
import com.symezo.inyabookapp.model.MsgModel;
import com.symezo.inyabookapp.persistance.AppDB;
import com.symezo.inyabookapp.standin.Push;
import com.symezo.inyabookapp.standin.StandInRule;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InyaBookFirebaseMessagingServiceTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void messageIsStoredNotifiedAndPostedAndFulfilmentReplacesItsOrdersOlderMessages() {
        // Two orders interleave: order 5 gets three messages and order 6 gets one, so after the
        // fulfilment only order 5's Fulfilled message and order 6's Success message are expected
        // to remain.
        Push.deliver("Order Success", 5);
        Push.deliver("Order Confirmation", 5);
        Push.deliver("Order Success", 6);
        Push.deliver("Order Fulfilled", 5);

        Application app = RuntimeEnvironment.getApplication();
        List<MsgModel> stored = AppDB.getInstance(app).MsgDao().getAllMsgs();
        // Two rows remain because the fulfilled message took the place of order 5's two earlier
        // ones; the last-delivered message is expected at index 0.
        assertEquals(2, stored.size());
        assertEquals("Order Fulfilled", stored.get(0).getTitle());
        assertEquals(5, stored.get(0).getOrderID());
        assertEquals("V-5", stored.get(0).getVoucherCode());
        assertEquals(0, stored.get(0).getIsRead());
        assertEquals(6, stored.get(1).getOrderID());

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Four pushes are expected to leave a single notification under id 1, so each push reuses
        // that id and the last message's title and text are what show.
        assertEquals(1, notifications.size());
        Notification shown = notifications.getNotification(1);
        assertEquals("Order Fulfilled", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Order Fulfilled for order 5", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(NotificationListActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // The sticky NotiEvent is expected to carry the order id of the last message, 5.
        assertEquals(5, EventBus.getDefault().getStickyEvent(AppEvent.NotiEvent.class).getNotiID());
    }

    @Test
    public void newPushTokenReachesTheServerThroughTheMainScreen() {
        StandInRule.signIn("09420000401");
        Robolectric.setupActivity(MainActivity.class);
        Push.newToken("token-401");
        // The token reaches the server asynchronously, so the test waits for the FcmToken property
        // before reading it.
        idleUntil(() -> standIn.server().members().get(0).has("FcmToken"));
        assertEquals("token-401", standIn.server().members().get(0).get("FcmToken").getAsString());
    }
}
