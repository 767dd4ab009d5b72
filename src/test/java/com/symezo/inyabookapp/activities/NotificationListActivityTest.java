/*
 * Robolectric tests for the inbox of pushed order messages. Push.deliver stores a message, and the
 * inbox is opened either from its intent factory or from the Profile tab's Inbox card. The tests
 * check row texts, that rows are newest first, and that opening the inbox marks messages read.
 * They also check that the sticky NotiEvent is cleared on stop, and the call, tracking,
 * resend-phone and wish-confirm actions. Those actions reach the rule's server, the app database
 * read through AppDB, and the cart kept in SharePreferenceHelper.
 */
package com.symezo.inyabookapp.activities;

import static com.symezo.inyabookapp.Screens.loaded;
import static com.symezo.inyabookapp.Screens.rowView;
import static com.symezo.inyabookapp.Screens.shown;
import static com.symezo.inyabookapp.Screens.text;
import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.events.AppEvent;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CartModel;
import com.symezo.inyabookapp.persistance.AppDB;
import com.symezo.inyabookapp.standin.Orders;
import com.symezo.inyabookapp.standin.Push;
import com.symezo.inyabookapp.standin.StandInRule;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    private static NotificationListActivity inbox() {
        return Robolectric.buildActivity(NotificationListActivity.class,
                NotificationListActivity.getNotificationDetailActivityIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The inbox's only message row. */
    private static View message() {
        // loaded is asserted without waiting, so the message row must already be bound when setup
        // returns.
        RecyclerView list = inbox().findViewById(R.id.rvNotification);
        assertTrue(loaded(list, 1));
        return rowView(list, 0);
    }

    /**
     * Used to read the stored message rows directly, for read flags and the phone-send flag.
     */
    private static AppDB db() {
        return AppDB.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void inboxFromProfileShowsMessagesNewestFirstMarksThemReadAndDropsTheStickyEvent() {
        StandInRule.signIn("09420000501");
        Push.deliver("Order Success", 1);
        Push.deliver("Order Confirmation", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_profile).performClick();
        // The inbox count view appears only once the Profile tab's content is in place, so the
        // test waits for it.
        idleUntil(() -> main.findViewById(R.id.tvInboxCount) != null);
        // Both pushes for order 1 are still unread, so the badge shows 2.
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.tvInboxCount));

        main.findViewById(R.id.cvInbox).performClick();
        ActivityController<NotificationListActivity> inbox = Robolectric.buildActivity(NotificationListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView list = inbox.get().findViewById(R.id.rvNotification);
        // Rows are newest first, so row 0 is the later Order Confirmation and row 1 is Order
        // Success.
        View newest = rowView(list, 0);
        // The voucher code text keeps its leading space, so the expected value is " V-1" and not
        // "V-1".
        assertEquals(" V-1", text(newest, R.id.tvVoucherCode));
        assertEquals("confirmed", text(newest, R.id.tvType));
        assertEquals("Order Confirmation for order 1", text(newest, R.id.tvBody));
        assertEquals("05 Mar, 02:30 PM", text(newest, R.id.tvDate));
        assertEquals("success", text(rowView(list, 1), R.id.tvType));
        // Opening the inbox marks every stored message read, which leaves no unread rows.
        assertTrue(db().MsgDao().getAllUnreadMsgs().isEmpty());

        Push.deliver("Delivered Out", 1);
        // A push that arrives while the inbox is open adds a row at the top, so the count goes
        // from 2 to 3.
        idleUntil(() -> loaded(list, 3));
        assertEquals("delivered out", text(rowView(list, 0), R.id.tvType));
        inbox.pause().stop();
        // Stopping the inbox removes the sticky NotiEvent, so an older event is not delivered
        // again later.
        assertNull(EventBus.getDefault().getStickyEvent(AppEvent.NotiEvent.class));
        Push.deliver("Order Fulfilled", 1);
        // This message arrives after the inbox stopped, and stopping MainActivity must still leave
        // no sticky NotiEvent.
        controller.pause().stop();
        assertNull(EventBus.getDefault().getStickyEvent(AppEvent.NotiEvent.class));
    }

    @Test
    public void messageWithoutPhoneNumberOrTrackingLinkHidesTheCallAndTrackingRows() {
        Push.deliver("Order Success", 2);
        View message = message();
        assertFalse(shown(message, R.id.llCallNow));
        assertFalse(shown(message, R.id.llTracking));
    }

    @Test
    public void callNowOffersEachNumberOfTheMessageAndDialsThePickedOne() {
        // The phoneNumber extra holds a comma-separated list of two numbers.
        Push.deliver("Delivered Out", 3, "phoneNumber", "09421111111, 09422222222");
        View message = message();
        assertEquals("09421111111, 09422222222", text(message, R.id.tvCallText));

        message.findViewById(R.id.llCallNow).performClick();
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, popup.getListView().getAdapter().getCount());
        // Item 1 is the second number. The dial intent is started from the application context, so
        // it is read from the application's shadow.
        popup.getListView().performItemClick(null, 1, 1);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09422222222", dial.getDataString());
    }

    @Test
    public void trackingLinkOpensInTheTrackingScreen() {
        Push.deliver("Delivered Out", 4, "trackingLink", "https://track.example/V-4");
        message().findViewById(R.id.llTracking).performClick();
        TrackingWebViewActivity tracking = Robolectric.buildActivity(TrackingWebViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The tracking screen loads the link from the message unchanged.
        assertEquals("https://track.example/V-4", shadowOf((WebView) tracking.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void newPhoneNumberIsSentForTheOrderAndTheFormCloses() {
        StandInRule.signIn("09420000505");
        // Orders.order creates an order on the server and returns its id, so the push and the
        // later check refer to the same order.
        int id = Orders.order("101:1:BOOK", "COD", 4200);
        Push.deliver("Resend New Phone Number", id);
        View message = message();
        assertTrue(shown(message, R.id.ll_phone_resend));

        ((MyanEditText) message.findViewById(R.id.et_phone)).setText("09423333333");
        message.findViewById(R.id.ll_send).performClick();
        // The form hides only after the send succeeds, so waiting on it also waits for the server
        // reply.
        idleUntil(() -> !shown(message, R.id.ll_phone_resend));
        assertEquals("09423333333", Orders.stored(standIn.server(), id).get("NewPhone").getAsString());
        // Only one message is stored, so entry 0 of the newest-first list is the one whose send
        // succeeded.
        assertTrue(db().MsgDao().getAllMsgs().get(0).isPhoneNoSendSuccessful());
    }

    @Test
    public void phoneFormDoesNotStayOnAnotherMessageBoundToItsRow() {
        Push.deliver("Resend New Phone Number", 8);
        Push.deliver("Order Success", 9);
        RecyclerView list = inbox().findViewById(R.id.rvNotification);
        assertTrue(loaded(list, 2));
        // The resend message was pushed first, so with newest first it is at position 1, and its
        // row shows the phone form.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertTrue(shown(row.itemView, R.id.ll_phone_resend));
        // Binding the Order Success message at position 0 into that same holder, as recycling
        // would, must hide the form.
        list.getAdapter().onBindViewHolder(row, 0);
        assertFalse(shown(row.itemView, R.id.ll_phone_resend));
    }

    @Test
    public void emptyPhoneNumberIsRefusedAndNothingIsSent() {
        StandInRule.signIn("09420000506");
        int id = Orders.order("101:1:BOOK", "COD", 4200);
        Push.deliver("Resend New Phone Number", id);
        View message = message();

        // Send with the field empty sets the phone error and keeps the form open. Nothing reaches
        // the server, so the order has no NewPhone.
        message.findViewById(R.id.ll_send).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.phone_number_error),
                ((MyanEditText) message.findViewById(R.id.et_phone)).getError().toString());
        assertTrue(shown(message, R.id.ll_phone_resend));
        assertFalse(Orders.stored(standIn.server(), id).has("NewPhone"));
    }

    @Test
    public void wishConfirmPutsTheWishedBookInTheCart() {
        StandInRule.signIn("09420000507");
        int id = Orders.wish("River of Stars", "Aung Min");
        Push.deliver("Wish Confirm", id);
        View message = message();
        // A Wish Confirm message is labelled "resubmit".
        assertEquals("resubmit", text(message, R.id.tvType));

        message.findViewById(R.id.llConfirm).performClick();
        assertEquals("Added", ShadowToast.getTextOfLatestToast());
        SharePreferenceHelper prefs = new SharePreferenceHelper(RuntimeEnvironment.getApplication());
        // The cart is written after the toast, so the test waits until it exists.
        idleUntil(() -> prefs.getCartList() != null);
        List<CartModel> cart = prefs.getCartList();
        assertEquals(1, cart.size());
        assertEquals(101, cart.get(0).getItemID());
        assertEquals(1, cart.get(0).getQty());
        // The cart entry carries the wish's voucher, "V-" followed by the id, as its old voucher
        // code.
        assertEquals("V-" + id, cart.get(0).getOldVoucherCode());
        assertEquals(OrderSummaryActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
