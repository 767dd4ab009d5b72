/*
 * Drives the delivery-address screens under Robolectric with a signed-in member and checks what
 * ends up in standIn.server().addresses(). The helpers open screens the way the app does.
 * profileAddresses goes through MainActivity's profile tab to the list, addressScreen builds
 * whatever activity was last started, and newAddressScreen builds the add screen straight from its
 * intent. Each test types into fields with type, presses Save, waits for the screen to finish, and
 * then reads the saved JsonObject back. Spinner contents arrive after setup, so each selection
 * change is followed by settle or idleUntil before the next check.
 */
package com.symezo.inyabookapp.address;

import static com.symezo.inyabookapp.cart.CartTest.text;
import static com.symezo.inyabookapp.checkout.CheckoutTest.address;
import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.AddDeliveryAddressActivity;
import com.symezo.inyabookapp.activities.MainActivity;
import com.symezo.inyabookapp.activities.MenuDeliveryAddressListActivity;
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressTest {
    /**
     * Each test seeds addresses into the rule's server() before opening a screen and reads the
     * saved ones back from it afterwards.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void signIn() {
        // Runs before each test. The add screen prefills et_phone from this number, as
        // emptyFieldsAreRefusedAndAForeignAddressIsSaved checks.
        StandInRule.signIn("09420000703");
    }

    /** Profile tab → Delivery address card: the address list as loaded from the server. */
    private static MenuDeliveryAddressListActivity profileAddresses(int count) {
        // The list is reached by real clicks, so it gets the intent the profile card sends. The
        // looper is idled between the two clicks so the profile tab is shown before
        // cvDeliveryAddress is looked up.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.cvDeliveryAddress).performClick();
        MenuDeliveryAddressListActivity list = Robolectric.buildActivity(MenuDeliveryAddressListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcAddress);
        // Returns only once exactly count rows are laid out, so callers can use getChildAt with
        // indexes 0 to count-1 straight away.
        idleUntil(() -> rows.getChildCount() == count);
        return list;
    }

    private static RecyclerView rows(MenuDeliveryAddressListActivity list) {
        return list.findViewById(R.id.rcAddress);
    }

    /** The screen a row or button of the address list opened, with its spinners loaded. */
    private static AddDeliveryAddressActivity addressScreen() {
        // Reads the activity most recently started from the application shadow, so it works for
        // whichever row button or add link the caller clicked just before. getNextStartedActivity
        // removes what it returns, so each start can be read only once.
        AddDeliveryAddressActivity screen = Robolectric.buildActivity(AddDeliveryAddressActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Spinner townships = screen.findViewById(R.id.township_spinner);
        // Three countries and at least one township show that both the country list and the
        // township list driven by the state have arrived.
        idleUntil(() -> ((Spinner) screen.findViewById(R.id.country_spinner)).getCount() == 3 && townships.getCount() > 0);
        // The state spinner's first selection loads the townships once more: let that land too.
        StandInRule.settle(screen);
        return screen;
    }

    /** The screen opened for a new address (no model passed), as the checkout opens it. */
    private static AddDeliveryAddressActivity newAddressScreen() {
        // Built from getAddDeliveryAddressIntent with a null model instead of through the list, so
        // no earlier activity start is needed.
        AddDeliveryAddressActivity screen = Robolectric.buildActivity(AddDeliveryAddressActivity.class,
                AddDeliveryAddressActivity.getAddDeliveryAddressIntent(RuntimeEnvironment.getApplication(), null, true)).setup().get();
        StandInRule.settle(screen);
        return screen;
    }

    private static void type(AddDeliveryAddressActivity screen, int id, String text) {
        ((MyanEditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the field's error as a String, or null when it has none, so it can be compared
     * directly with a string resource.
     */
    private static String error(AddDeliveryAddressActivity screen, int id) {
        CharSequence error = ((MyanEditText) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void emptyFieldsAreRefusedAndAForeignAddressIsSaved() {
        // With no stored addresses the list is empty, so the add link is the way in.
        profileAddresses(0).findViewById(R.id.llAddAddress).performClick();
        AddDeliveryAddressActivity screen = addressScreen();
        // The phone field is prefilled with the signed-in number.
        assertEquals("09420000703", text(screen, R.id.et_phone));
        ((Spinner) screen.findViewById(R.id.country_spinner)).setSelection(1);
        // Selecting country index 1 swaps ll_mm_township out for ll_foreign_zip.
        StandInRule.settle(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_foreign_zip).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_mm_township).getVisibility());
        // Save with every field empty sets the name error.
        screen.findViewById(R.id.llSave).performClick();
        assertEquals(string(R.string.username_error_msg), error(screen, R.id.et_name));

        type(screen, R.id.et_name, "Su Su");
        type(screen, R.id.et_street_address, "88 Sukhumvit Road");
        type(screen, R.id.et_email, "su@mail.example");
        type(screen, R.id.et_apartment, "Unit 5");
        type(screen, R.id.et_city, "Bangkok");
        type(screen, R.id.et_state, "Bangkok");
        // Every field except the zip is filled, so the zip error is expected now and nothing may
        // have been stored yet.
        screen.findViewById(R.id.llSave).performClick();
        assertEquals(string(R.string.zip_error), error(screen, R.id.et_zip_postal));
        assertTrue(standIn.server().addresses().isEmpty());

        type(screen, R.id.et_zip_postal, "10110");
        screen.findViewById(R.id.llSave).performClick();
        // The screen finishing shows that the address was saved.
        idleUntil(screen::isFinishing);
        JsonObject stored = standIn.server().addresses().get(0);
        assertEquals("Thailand", stored.get("Country").getAsString());
        assertEquals("C", stored.get("ZoneName").getAsString());
        assertEquals("Bangkok", stored.get("Township").getAsString());
        assertEquals("10110", stored.get("Zip").getAsString());
        // The stored phone is the prefilled number with "+95 " put in front. AppID is the member
        // key from preferences, and an address added from the profile is not made default.
        assertEquals("+95 09420000703", stored.get("Phone").getAsString());
        assertEquals(new SharePreferenceHelper(screen).getMemberAppIdKey(), stored.get("AppID").getAsString());
        assertFalse(stored.get("IsDefault").getAsBoolean());
    }

    @Test
    public void anAddressIsEditedFromTheProfile() {
        // Seeds one default address in Shan/Lashio. Its street is "No. 6, Lashio Road" because
        // address() puts the township's length, 6, into the street.
        address(standIn, "Shan", "Lashio", true);
        standIn.server().addresses().get(0).addProperty("PostOffice", "Lashio PO");
        RecyclerView rows = rows(profileAddresses(1));
        // The edit button opens the add screen for this row's address, and addressScreen then
        // builds that screen.
        rows.getChildAt(0).findViewById(R.id.bt_edit).performClick();
        AddDeliveryAddressActivity screen = addressScreen();
        // The fields fill in after the spinners load, so the test waits for the street text before
        // it checks the spinners.
        idleUntil(() -> text(screen, R.id.et_street_address).equals("No. 6, Lashio Road"));
        assertEquals("Lashio", ((Spinner) screen.findViewById(R.id.township_spinner)).getSelectedItem());
        assertEquals("Lashio PO", ((Spinner) screen.findViewById(R.id.postoffice_spinner)).getSelectedItem());
        // The stored "+95 9420000702" shows up in the field without its "+95 " prefix.
        assertEquals("9420000702", text(screen, R.id.et_phone));

        type(screen, R.id.et_street_address, "No. 9, Theinni Road");
        screen.findViewById(R.id.llSave).performClick();
        idleUntil(screen::isFinishing);
        List<JsonObject> stored = standIn.server().addresses();
        // The edit replaces the entry. There is still one address, holding the new street and the
        // unchanged township, post office and default flag.
        assertEquals(1, stored.size());
        assertEquals("No. 9, Theinni Road", stored.get(0).get("Address").getAsString());
        assertEquals("Lashio", stored.get(0).get("Township").getAsString());
        assertEquals("Lashio PO", stored.get(0).get("PostOffice").getAsString());
        assertTrue(stored.get(0).get("IsDefault").getAsBoolean());
    }

    @Test
    public void anEditKeepsTheTypedFieldsAndThePhoneCountryCode() {
        address(standIn, "Shan", "Lashio", true);
        // A country code other than +95 is stored so the test can check that it survives the edit.
        standIn.server().addresses().get(0).addProperty("Phone", "+66 812345678");
        rows(profileAddresses(1)).getChildAt(0).findViewById(R.id.bt_edit).performClick();
        AddDeliveryAddressActivity screen = addressScreen();
        idleUntil(() -> text(screen, R.id.et_street_address).equals("No. 6, Lashio Road"));
        type(screen, R.id.et_street_address, "No. 9, Bogyoke Road");
        ((Spinner) screen.findViewById(R.id.state_spinner)).setSelection(0);
        StandInRule.settle(screen);
        assertEquals("No. 9, Bogyoke Road", text(screen, R.id.et_street_address));
        screen.findViewById(R.id.llSave).performClick();
        idleUntil(screen::isFinishing);
        JsonObject stored = standIn.server().addresses().get(0);
        assertEquals("Yangon", stored.get("State").getAsString());
        assertEquals("No. 9, Bogyoke Road", stored.get("Address").getAsString());
        // The phone is saved with +66, not the +95 used elsewhere.
        assertEquals("+66 812345678", stored.get("Phone").getAsString());
    }

    /** A new address typed in while the list at this path failed to load: the save is refused. */
    private void saveRefusedWhenFailing(String path) {
        // The next request to path fails, so the list it feeds stays empty while the other fields
        // are filled in.
        standIn.server().failNext(path);
        AddDeliveryAddressActivity screen = newAddressScreen();
        type(screen, R.id.et_name, "Su Su");
        type(screen, R.id.et_street_address, "No. 3, Main Road");
        // Name and street are typed, yet the screen must stay open and the server must keep no
        // address.
        screen.findViewById(R.id.llSave).performClick();
        StandInRule.settle(screen);
        assertFalse(screen.isFinishing());
        assertTrue(standIn.server().addresses().isEmpty());
    }

    @Test
    public void noSaveWithoutTheCountries() {
        saveRefusedWhenFailing("/api/book/getLocation");
    }

    @Test
    public void noSaveWithoutTheStates() {
        saveRefusedWhenFailing("/api/location/getstates");
    }

    @Test
    public void townshipsOfAnEarlierStateThatLandLateAreNotSaved() {
        // State index 1 is Mandalay. aNewAddressRefusedOnceIsSavedAfterAStateChange saves State
        // "Mandalay" after the same selection.
        AddDeliveryAddressActivity screen = newAddressScreen();
        Spinner states = screen.findViewById(R.id.state_spinner);
        states.setSelection(1);
        StandInRule.settle(screen);
        // Mandalay is chosen again while Shan's townships are held back.
        standIn.pickAStateAgainWhileAnotherLandsLate(screen, states, screen.findViewById(R.id.township_spinner));
        type(screen, R.id.et_name, "Su Su");
        type(screen, R.id.et_street_address, "No. 3, Main Road");
        // The saved township must come from the state picked last, not from the Shan list that
        // arrived after it.
        screen.findViewById(R.id.llSave).performClick();
        idleUntil(screen::isFinishing);
        assertEquals("Chanayethazan", standIn.server().addresses().get(0).get("Township").getAsString());
    }

    @Test
    public void aNewAddressRefusedOnceIsSavedAfterAStateChange() {
        AddDeliveryAddressActivity screen = newAddressScreen();
        // A first Save with empty fields is refused. After that, a state change and a second Save
        // must still go through.
        screen.findViewById(R.id.llSave).performClick();
        assertEquals(string(R.string.username_error_msg), error(screen, R.id.et_name));
        type(screen, R.id.et_name, "Su Su");
        type(screen, R.id.et_street_address, "No. 3, Main Road");
        ((Spinner) screen.findViewById(R.id.state_spinner)).setSelection(1);
        StandInRule.settle(screen);
        // The state change must keep the typed street.
        assertEquals("No. 3, Main Road", text(screen, R.id.et_street_address));
        screen.findViewById(R.id.llSave).performClick();
        idleUntil(screen::isFinishing);
        assertEquals("Mandalay", standIn.server().addresses().get(0).get("State").getAsString());
    }

    @Test
    public void profileListDeletesAndSetsTheDefaultAddress() {
        // Kamayut (default) and Bahan are seeded in that order and appear as rows 0 and 1.
        address(standIn, "Yangon", "Kamayut", true);
        address(standIn, "Yangon", "Bahan", false);
        RecyclerView rows = rows(profileAddresses(2));
        // The default row shows its header and hides its set-as-default button.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.rl_default_header).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.bt_set_as_default).getVisibility());
        // Bahan has 5 letters, so its street is "No. 5, Bahan Road".
        assertEquals("No. 5, Bahan Road", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_address)).getText().toString());

        // Making row 1 the default must clear the flag on the old default, so the test waits on
        // that flag being cleared.
        rows.getChildAt(1).findViewById(R.id.bt_set_as_default).performClick();
        idleUntil(() -> !standIn.server().addresses().get(0).get("IsDefault").getAsBoolean());
        assertTrue(standIn.server().addresses().get(1).get("IsDefault").getAsBoolean());

        // Deleting row 0 removes Kamayut from the server and leaves only Bahan.
        rows.getChildAt(0).findViewById(R.id.bt_delete).performClick();
        idleUntil(() -> standIn.server().addresses().size() == 1);
        assertEquals("Bahan", standIn.server().addresses().get(0).get("Township").getAsString());
    }
}
