/*
 * Robolectric tests for the member sign-up form opened from the Home tab's card, and for the
 * member screen that the card opens once a local member row exists. filledForm drives the form to
 * a filled state: it waits for the state and township lists from the server, then picks a state
 * and a township. It also enters the text fields, sets the birth date through the date picker and
 * types the PIN one digit per box. The tests save and then check the JSON the server received, the
 * local database row keyed by the member's app id, toasts, field errors and focus. One test checks
 * that a late township reply for another state is not sent.
 */
package com.symezo.inyabookapp.activities;

import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.SarjapoeModel;
import com.symezo.inyabookapp.persistance.AppDB;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SarjapoeTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Every test here signs in with this same number.
     */
    private static final String PHONE = "09420000010";

    /** Taps the Home tab's Sarjapoe card and returns the intent of the screen it opens. */
    private static Intent tapSarjapoeCard() {
        // setupActivity runs MainActivity up to resumed, so the Home tab and its card exist before
        // the click.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.cv_sarjapoe).performClick();
        // Returns the started intent without launching it; callers build the target activity from
        // it.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the sign-up form from the Home card, waits for the states and townships and fills every field. */
    private static SarjapoeActivity filledForm(String pin) {
        Intent intent = tapSarjapoeCard();
        // Fails early if the card opened the member screen instead, which happens once a member
        // row is stored locally.
        assertEquals(SarjapoeActivity.class.getName(), intent.getComponent().getClassName());
        SarjapoeActivity form = Robolectric.buildActivity(SarjapoeActivity.class, intent).setup().get();
        Spinner states = form.findViewById(R.id.state_spinner);
        Spinner townships = form.findViewById(R.id.township_spinner);
        // Each state selection may load the townships more than once: let every reply land.
        StandInRule.settle(form);
        // Four townships load for the initial state and three for the state at index 1. The counts
        // show that each reply replaced the previous list.
        assertEquals(4, townships.getAdapter().getCount());
        // Index 1 is Mandalay in the state list that the first test reads back from preferences.
        states.setSelection(1);
        StandInRule.settle(form);
        assertEquals(3, townships.getAdapter().getCount());
        // Index 2 of Mandalay's townships is Pyigyitagon, the value the save later sends.
        townships.setSelection(2);
        ((EditText) form.findViewById(R.id.et_name)).setText("Aung Aung");
        ((EditText) form.findViewById(R.id.et_nrc)).setText("12/KAMAYA(N)123456");
        form.findViewById(R.id.et_dob).performClick();
        // Clicking the date field opens a DatePickerDialog. updateDate takes a zero-based month,
        // so 2 means the third month.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1995, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that anything the positive button posted runs before the field
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.et_address)).setText("No. 5, Inya Road");
        ((EditText) form.findViewById(R.id.et_card_id)).setText("C-100");
        ViewGroup pinview = form.findViewById(R.id.pinview);
        // Each PIN character goes into its own child EditText of the pin view. A three-character
        // PIN leaves the fourth box empty.
        for (int i = 0; i < pin.length(); i++)
            ((EditText) pinview.getChildAt(i)).setText(pin.substring(i, i + 1));
        return form;
    }

    @Test
    public void signUpFromTheHomeCardStoresTheMemberAndOpensTheMemberScreen() {
        StandInRule.signIn(PHONE);
        SarjapoeActivity form = filledForm("1234");
        // The picked date is shown as two-digit month, day and year separated by slashes.
        assertEquals("03/07/95", text(form, R.id.et_dob));
        SharePreferenceHelper prefs = new SharePreferenceHelper(form);
        // The state and township lists are also kept in shared preferences. The township list held
        // there is Mandalay's, the last state picked.
        assertEquals(Arrays.asList("Yangon", "Mandalay", "Shan"), prefs.getStateList());
        assertEquals(Arrays.asList("Chanayethazan", "Mahaaungmyay", "Pyigyitagon"), prefs.getTownshipList());

        form.findViewById(R.id.ll_save).performClick();
        // The form finishes only after the server accepts the member.
        idleUntil(form::isFinishing);
        Intent member = shadowOf(form).getNextStartedActivity();
        assertEquals(SarjapoeMemberActivity.class.getName(), member.getComponent().getClassName());
        String key = prefs.getMemberAppIdKey();
        // The local row appears later than the finish, so the test waits until the app id key
        // reads it back.
        idleUntil(() -> AppDB.getInstance(form).SarjapoeDao().selectUserData(key) != null);
        assertEquals("Registered", ShadowToast.getTextOfLatestToast());

        JsonObject stored = standIn.server().sarjapoeMembers().get(0);
        assertEquals("Aung Aung", stored.get("Name").getAsString());
        assertEquals("12/KAMAYA(N)123456", stored.get("NRC").getAsString());
        // The form's slash date is sent as an ISO date-time at midnight.
        assertEquals("1995-03-07T00:00:00", stored.get("DOB").getAsString());
        assertEquals("No. 5, Inya Road", stored.get("Address").getAsString());
        assertEquals("Mandalay", stored.get("StateDivison").getAsString());
        assertEquals("Pyigyitagon", stored.get("Township").getAsString());
        assertEquals("C-100", stored.get("CardID").getAsString());
        assertEquals("1234", stored.get("PIN").getAsString());
        SarjapoeModel row = AppDB.getInstance(form).SarjapoeDao().selectUserData(key);
        // The local row takes its ID from the server's record, linking the two.
        assertEquals(stored.get("ID").getAsInt(), row.getID());
        assertEquals("C-100", row.getCardID());

        // With a local row stored, the Home card now opens the member screen instead of the form.
        assertEquals(SarjapoeMemberActivity.class.getName(), tapSarjapoeCard().getComponent().getClassName());
    }

    @Test
    public void memberScreenShowsTheRecordAndTheStepUntilConfirmed() {
        StandInRule.signIn(PHONE);
        // The key is read before any row exists, so the server record and the local row share one
        // MessengerID.
        String key = new SharePreferenceHelper(RuntimeEnvironment.getApplication()).getMemberAppIdKey();
        JsonObject record = new JsonObject();
        record.addProperty("ID", 7);
        record.addProperty("Name", "Aung Aung");
        record.addProperty("NRC", "12/KAMAYA(N)123456");
        record.addProperty("DOB", "1995-03-07T00:00:00");
        record.addProperty("Address", "No. 5, Inya Road");
        record.addProperty("Township", "Kamayut");
        record.addProperty("StateDivison", "Yangon");
        record.addProperty("CardID", "C-100");
        record.addProperty("MessengerID", key);
        // The record is not admin-confirmed, so the screen should show the step indicator rather
        // than the member card.
        record.addProperty("IsAdminConfirmed", false);
        standIn.server().sarjapoeMembers().add(record);
        SarjapoeModel row = new SarjapoeModel();
        row.setID(7);
        row.setMessengerID(key);
        // A local row with only ID and MessengerID set is enough for the card to open the member
        // screen. The shown fields come from the server record.
        AppDB.getInstance(RuntimeEnvironment.getApplication()).SarjapoeDao().insertUserData(row);

        Intent intent = tapSarjapoeCard();
        assertEquals(SarjapoeMemberActivity.class.getName(), intent.getComponent().getClassName());
        SarjapoeMemberActivity member = Robolectric.buildActivity(SarjapoeMemberActivity.class, intent).setup().get();
        // The fields fill in after the server replies, so the test waits for the name.
        idleUntil(() -> !text(member, R.id.txt_Name).isEmpty());
        assertEquals("C-100", text(member, R.id.txt_ID));
        assertEquals("12/KAMAYA(N)123456", text(member, R.id.txt_NRC));
        // The birth date is shown here as day/month/four-digit year, unlike the form's
        // month/day/two-digit year.
        assertEquals("07/03/1995", text(member, R.id.txt_dob));
        // Address, township and state are joined with a spaced comma.
        assertEquals("No. 5, Inya Road , Kamayut , Yangon", text(member, R.id.txt_address));
        assertEquals(View.VISIBLE, member.findViewById(R.id.sarjapoe_stepper_indicator).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.cv_member).getVisibility());
    }

    @Test
    public void signUpWaitsForTheTownshipsAndForTheServer() {
        StandInRule.signIn(PHONE);
        SarjapoeActivity form = filledForm("1234");
        // Saved while Shan's townships are still on their way.
        ((Spinner) form.findViewById(R.id.state_spinner)).setSelection(2);
        // Saving while a township reply is still pending sends nothing to the server.
        form.findViewById(R.id.ll_save).performClick();
        StandInRule.settle(form);
        assertTrue(standIn.server().sarjapoeMembers().isEmpty());

        // The second save meets a single server failure. It shows the error toast and leaves the
        // form open for another try.
        standIn.server().failNext("/api/Music/createMember");
        form.findViewById(R.id.ll_save).performClick();
        StandInRule.settle(form);
        assertEquals("Error Registering Data", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void townshipsOfAnEarlierStateThatLandLateAreNotSent() {
        StandInRule.signIn(PHONE);
        SarjapoeActivity form = filledForm("1234");
        Spinner states = form.findViewById(R.id.state_spinner);
        Spinner townships = form.findViewById(R.id.township_spinner);
        // Mandalay is chosen again while Shan's townships are held back.
        standIn.pickAStateAgainWhileAnotherLandsLate(form, states, townships);
        form.findViewById(R.id.ll_save).performClick();
        idleUntil(form::isFinishing);
        // The sent township is Mandalay's first entry, so the late reply must not have replaced
        // the spinner's list or its selection.
        assertEquals("Chanayethazan", standIn.server().sarjapoeMembers().get(0).get("Township").getAsString());
    }

    @Test
    public void signUpStopsAtAnEmptyFieldAndAtAShortPin() {
        StandInRule.signIn(PHONE);
        // A three-digit PIN leaves the last box empty.
        SarjapoeActivity form = filledForm("123");
        MyanEditText nrc = form.findViewById(R.id.et_nrc);
        nrc.setText("");
        // Validation reports the emptied NRC field before the short PIN: it sets the field's error
        // text and moves focus there.
        form.findViewById(R.id.ll_save).performClick();
        assertEquals(form.getString(R.string.nrc_error), nrc.getError().toString());
        assertTrue(nrc.hasFocus());

        nrc.setText("12/KAMAYA(N)123456");
        form.findViewById(R.id.ll_save).performClick();
        // With NRC filled, the short PIN is reported by focusing its empty fourth box, and nothing
        // reaches the server.
        assertTrue(((ViewGroup) form.findViewById(R.id.pinview)).getChildAt(3).hasFocus());
        assertFalse(form.isFinishing());
        assertTrue(standIn.server().sarjapoeMembers().isEmpty());
    }
}
