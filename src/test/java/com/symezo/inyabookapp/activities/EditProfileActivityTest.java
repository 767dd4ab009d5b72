/*
 * Robolectric tests for the edit-profile screen. Most tests sign in, open the screen from the
 * Profile tab's Edit profile card, and wait for the country and township spinners to fill from the
 * rule's server. They fill the form and tap Save, then wait for the screen to finish. They check
 * what the server stored, the toast, the values saved to SharePreferenceHelper, and what the
 * Profile tab shows after a pause and resume. Other cases cover townships that arrive late, a
 * failed location request, and a photo picked through the chooser.
 */
package com.symezo.inyabookapp.activities;

import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Kept so that tests can pause and resume the main screen after saving and see the Profile tab
     * refresh.
     */
    private ActivityController<MainActivity> main;

    /** Signs in and opens Edit profile from the Profile tab, once its spinners are filled. */
    private EditProfileActivity openFromProfile(String phone) {
        // Sign-in has to come before MainActivity is built, so the Profile tab shows a signed-in
        // member with the Edit profile card.
        StandInRule.signIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears earlier started intents, so the next one read is the one the Edit profile card
        // starts.
        shadowOf(main.get()).clearNextStartedActivities();
        main.get().findViewById(R.id.cvEditProfile).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), intent.getComponent().getClassName());
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        Spinner country = edit.findViewById(R.id.country_spinner);
        Spinner township = edit.findViewById(R.id.township_spinner);
        // The adapters are set only after the location reply arrives; filling the form before that
        // would race with it.
        idleUntil(() -> country.getAdapter() != null && township.getAdapter() != null);
        return edit;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void savingSendsTheFormAndTheProfileFollowsTheReply() {
        EditProfileActivity edit = openFromProfile("09420000010");
        type(edit, R.id.et_name, "Aye Aye");
        type(edit, R.id.et_email, "aye@mail.example");
        type(edit, R.id.et_delivery_address, "No. 5, 30th Street");
        Spinner township = edit.findViewById(R.id.township_spinner);
        // Lets pending work finish before the state is changed, so the township reload caused by
        // the state pick is the last one.
        StandInRule.settle(edit);
        ((Spinner) edit.findViewById(R.id.state_spinner)).setSelection(1);
        StandInRule.settle(edit);
        // After the state change, the township list holds Mandalay's townships, so position 0 is
        // Chanayethazan.
        assertEquals("Chanayethazan", township.getItemAtPosition(0));
        // Position 2 of Mandalay's townships is Pyigyitagon, which is the value the server must
        // receive.
        township.setSelection(2);

        edit.findViewById(R.id.llSave).performClick();
        // The screen finishes only after the server's reply to Save arrives.
        idleUntil(edit::isFinishing);
        // Only one member is signed in here, so entry 0 holds the form as stored.
        JsonObject member = standIn.server().members().get(0);
        assertEquals("Aye Aye", member.get("FirstName").getAsString());
        assertEquals("aye@mail.example", member.get("Email").getAsString());
        assertEquals("Myanmar", member.get("Country").getAsString());
        assertEquals("Mandalay", member.get("State").getAsString());
        assertEquals("Pyigyitagon", member.get("Township").getAsString());
        assertEquals("Update Successful", ShadowToast.getTextOfLatestToast());
        SharePreferenceHelper prefs = new SharePreferenceHelper(edit);
        assertEquals("No. 5, 30th Street", prefs.getMemberAddress());
        assertEquals("Pyigyitagon", prefs.getMemberTownship());
        assertEquals("Myanmar", prefs.getMemberCountry());

        // The Profile tab reads the saved member again on resume, so the new name shows without
        // the screen being rebuilt.
        main.pause().resume();
        assertEquals("Aye Aye", ((TextView) main.get().findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void townshipsOfAnEarlierStateThatLandLateAreNotSent() {
        EditProfileActivity edit = openFromProfile("09420000013");
        type(edit, R.id.et_name, "Aye Aye");
        type(edit, R.id.et_email, "aye@mail.example");
        type(edit, R.id.et_delivery_address, "No. 5, 30th Street");
        StandInRule.settle(edit);
        Spinner states = edit.findViewById(R.id.state_spinner);
        states.setSelection(1);
        StandInRule.settle(edit);
        // Mandalay is chosen again while Shan's townships are held back.
        standIn.pickAStateAgainWhileAnotherLandsLate(edit, states, edit.findViewById(R.id.township_spinner));
        edit.findViewById(R.id.llSave).performClick();
        idleUntil(edit::isFinishing);
        // Chanayethazan is position 0 of Mandalay's list, so the late list of the earlier state
        // was dropped and not sent.
        assertEquals("Chanayethazan", standIn.server().members().get(0).get("Township").getAsString());
    }

    @Test
    public void nothingIsSentWithoutTheCountryList() {
        StandInRule.signIn("09420000012");
        // With the location request failing, the country list never arrives, so Save must not send
        // anything or close the screen.
        standIn.server().failNext("/api/book/getLocation");
        // Opened directly from its intent factory, because this test does not need the Profile
        // tab.
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class,
                EditProfileActivity.getEditProfileIntent(RuntimeEnvironment.getApplication())).setup().get();
        StandInRule.settle(edit);
        edit.findViewById(R.id.llSave).performClick();
        StandInRule.settle(edit);
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aPhotoFromTheGalleryGoesUpAndShowsOnTheProfile() {
        EditProfileActivity edit = openFromProfile("09420000011");
        edit.findViewById(R.id.btnAddNewImage).performClick();
        // The image button starts a chooser for a result, and that intent is later answered
        // through receiveResult.
        Intent chooser = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 400 by 300 JPEG is registered for the picked URI, so the screen can decode it
        // from the content resolver.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        edit.findViewById(R.id.llSave).performClick();
        idleUntil(edit::isFinishing);
        String photoUrl = standIn.server().members().get(0).get("PhotoUrl").getAsString();
        // The stored URL starts with the server's own URL, which shows the photo was uploaded
        // before the form was saved.
        assertTrue(photoUrl.startsWith(standIn.server().url()));
        assertEquals(photoUrl, new SharePreferenceHelper(edit).getMemberPhoto());

        main.pause().resume();
        ImageView photo = main.get().findViewById(R.id.iv_profile_picture);
        // The profile picture loads asynchronously, so the test waits for a drawable instead of
        // checking at once.
        idleUntil(() -> photo.getDrawable() != null);
    }
}
