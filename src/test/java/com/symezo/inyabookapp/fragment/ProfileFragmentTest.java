/*
 * Checks the Profile tab. openProfile signs in and builds MainActivity through an
 * ActivityController, so tests can pause, stop and resume it. It then switches to the profile tab
 * and clears the intents started so far. click idles the main looper after each tap, so dialogs,
 * toasts and started intents are in place before the assertions. push feeds messages into the
 * app's messaging service to create unread inbox items. The sign-out tests set private session
 * flags on FirebaseAuth and LoginManager by reflection. They then check which flags, stored member
 * rows and preferences survive each dialog button.
 */
package com.symezo.inyabookapp.fragment;

import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.DefaultWebView;
import com.symezo.inyabookapp.activities.EditProfileActivity;
import com.symezo.inyabookapp.activities.LoginActivity;
import com.symezo.inyabookapp.activities.MainActivity;
import com.symezo.inyabookapp.activities.MenuDeliveryAddressListActivity;
import com.symezo.inyabookapp.activities.NotificationListActivity;
import com.symezo.inyabookapp.activities.PurchaseHistoryActivity;
import com.symezo.inyabookapp.helper.InyaBookFirebaseMessagingService;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.persistance.AppDB;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Set by openProfile; the inbox test pauses, stops and restarts the activity through this
     * controller.
     */
    private ActivityController<MainActivity> main;

    /** Signs in and opens the Profile tab. */
    private void openProfile(String phone) {
        StandInRule.signIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(R.id.tab_profile);
        // Drops whatever opening the tab started, so started() sees only intents from later
        // clicks.
        shadowOf(main.get()).clearNextStartedActivities();
    }

    private void click(int id) {
        main.get().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    /** The screen the last click started, which must be of the given class. */
    private Intent started(Class<?> screen) {
        // Takes the next queued intent, so screens are checked in click order; if nothing was
        // started, the intent is null and getComponent throws.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A push message handed to the app's messaging service as the host would. */
    private static void push(String title, String orderID) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("orderID", orderID);
        data.put("body", title + " " + orderID);
        // setupService takes the service through its creation before the message is delivered.
        Robolectric.setupService(InyaBookFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void showsTheMemberNameAndTheUnreadCount() {
        JsonObject member = new JsonObject();
        member.addProperty("ID", 1);
        member.addProperty("Phone", "09420000020");
        member.addProperty("FirstName", "Aye Aye");
        member.addProperty("MessengerId", "member-1");
        // This server member matches the phone used at sign-in and supplies the name on the
        // profile.
        standIn.server().members().add(member);
        // Two pushes before the tab opens leave two unread messages, shown as 2.
        push("Order Success", "7");
        push("Order Confirmation", "7");

        openProfile("09420000020");
        assertEquals("Aye Aye", text(R.id.tvName));
        assertEquals("2", text(R.id.tvInboxCount));
    }

    @Test
    public void readingTheInboxClearsTheUnreadCount() {
        openProfile("09420000021");
        // With no unread messages the badge is hidden rather than showing 0.
        assertEquals(View.GONE, main.get().findViewById(R.id.tvInboxCount).getVisibility());
        push("Order Success", "8");
        assertEquals("1", text(R.id.tvInboxCount));

        click(R.id.cvInbox);
        // The profile is stopped while the inbox runs; the badge is read again on restart and
        // resume.
        main.pause().stop();
        // Opening the inbox screen marks every message as read.
        Robolectric.buildActivity(NotificationListActivity.class, started(NotificationListActivity.class)).setup();
        main.restart().resume();
        assertEquals(View.GONE, main.get().findViewById(R.id.tvInboxCount).getVisibility());
        assertTrue(AppDB.getInstance(main.get()).MsgDao().getAllUnreadMsgs().isEmpty());
    }

    @Test
    public void eachCardOpensItsScreen() {
        openProfile("09420000022");
        click(R.id.cvInbox);
        started(NotificationListActivity.class);
        click(R.id.cvPurchaseHistory);
        started(PurchaseHistoryActivity.class);
        click(R.id.cvDeliveryAddress);
        started(MenuDeliveryAddressListActivity.class);
        click(R.id.cvEditProfile);
        started(EditProfileActivity.class);
    }

    @Test
    public void termsPrivacyAndHelpOpenInTheWebView() {
        openProfile("09420000023");
        int[] cards = {R.id.cvTermsOfServices, R.id.cvPrivacyPolicy, R.id.cvHelp};
        String[] pages = {"https://books-portal.example/Help/TermandUse", "https://books-portal.example/Home/PrivacyPolicy",
                "https://books-portal.example/Help/Help"};
        for (int i = 0; i < cards.length; i++) {
            click(cards[i]);
            // The web screen loads the URL passed in its intent; each card is checked in turn
            // against the WebView's last loaded URL.
            DefaultWebView page = Robolectric.buildActivity(DefaultWebView.class, started(DefaultWebView.class)).setup().get();
            assertEquals(pages[i], shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void switchingToMyanmarShowsMyanmarDigitsAndLabels() {
        openProfile("09420000024");
        // The switch stores my in preferences and applies it to the resource configuration, with a
        // toast naming the language.
        click(R.id.language_switch);
        assertEquals("Myanmar", ShadowToast.getTextOfLatestToast());
        assertEquals("my", new SharePreferenceHelper(main.get()).getLocaleLanguage());
        assertEquals("my", main.get().getResources().getConfiguration().getLocales().get(0).getLanguage());

        click(R.id.tab_cart);
        // The cart count is rendered with the Myanmar digit for zero.
        assertEquals("၀", text(R.id.tvCartCount));
        click(R.id.tab_profile);
        click(R.id.cvEditProfile);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, started(EditProfileActivity.class)).setup().get();
        Spinner state = edit.findViewById(R.id.state_spinner);
        idleUntil(() -> state.getAdapter() != null);
        // The edit screen's state spinner is filled with Myanmar labels once its adapter arrives.
        assertEquals("ရန်ကုန်မြို့တွင်း", state.getItemAtPosition(0));
    }

    /** A stored member row and open Firebase and Facebook sessions, then the sign-out dialog. */
    private Dialog signOutDialog(String phone) throws ReflectiveOperationException {
        openProfile(phone);
        // Writes a member row straight into the database, so sign-out has a row to delete.
        AppDB.getInstance(main.get()).getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO member (ID, Phone) VALUES (?, ?)", new Object[]{1, phone});
        // Turns on the sign-in flags inside the FirebaseAuth and LoginManager instances, so the
        // tests can see whether sign-out turns them off.
        session(FirebaseAuth.getInstance(), "signedIn").setBoolean(FirebaseAuth.getInstance(), true);
        session(LoginManager.getInstance(), "loggedIn").setBoolean(LoginManager.getInstance(), true);
        click(R.id.cvSignOut);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.get().getString(R.string.sign_out_cofirm),
                ((TextView) dialog.findViewById(R.id.control_dialog_title)).getText().toString());
        return dialog;
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses, so the flag
     * must be declared on that exact class; setAccessible opens the private field.
     */
    private static Field session(Object stub, String name) throws ReflectiveOperationException {
        Field field = stub.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private int storedMembers() {
        // try-with-resources closes the cursor; COUNT(*) always yields one row, so moveToFirst
        // lands on it.
        try (Cursor c = AppDB.getInstance(main.get()).query("SELECT COUNT(*) FROM member", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void signOutClearsTheMemberAndOpensSignInOnAFreshTask() throws Exception {
        Dialog dialog = signOutDialog("09420000025");
        dialog.findViewById(R.id.control_dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        SharePreferenceHelper prefs = new SharePreferenceHelper(main.get());
        assertFalse(prefs.isLogin());
        // The member key is cleared along with the sign-in flag.
        assertEquals("", prefs.getMemberAppIdKey());
        assertFalse(session(FirebaseAuth.getInstance(), "signedIn").getBoolean(FirebaseAuth.getInstance()));
        assertFalse(session(LoginManager.getInstance(), "loggedIn").getBoolean(LoginManager.getInstance()));
        assertEquals(0, storedMembers());
        // The sign-in screen starts with exactly NEW_TASK and CLEAR_TASK, which empty the task, so
        // Back cannot return to the signed-in screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started(LoginActivity.class).getFlags());
    }

    @Test
    public void cancelInTheSignOutDialogKeepsTheMemberSignedIn() throws Exception {
        Dialog dialog = signOutDialog("09420000026");
        dialog.findViewById(R.id.control_dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        // Cancel leaves the phone, both session flags and the member row as they were, and starts
        // no screen.
        assertEquals("09420000026", new SharePreferenceHelper(main.get()).getLoginMemberPhone());
        assertTrue(session(FirebaseAuth.getInstance(), "signedIn").getBoolean(FirebaseAuth.getInstance()));
        assertTrue(session(LoginManager.getInstance(), "loggedIn").getBoolean(LoginManager.getInstance()));
        assertEquals(1, storedMembers());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }
}
