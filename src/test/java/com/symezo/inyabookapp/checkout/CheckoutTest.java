/*
 * Carries a filled cart through the order form to an order stored on the server, covering cash on
 * delivery, a card payment page, a changed address and a new address. Addresses are seeded with
 * address before any screen opens, and the cart is filled with CartTest.choose. orderForm enters
 * the form through the summary's Continue. Each order is read back with checkout, which waits for
 * the single stored order and returns its checkout object. A changed address reaches the form
 * through receiveResult, using the intent the form started for a result and the result intent of
 * the pick or add screen.
 */
package com.symezo.inyabookapp.checkout;

import static com.symezo.inyabookapp.cart.CartTest.choose;
import static com.symezo.inyabookapp.cart.CartTest.text;
import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.AddDeliveryAddressActivity;
import com.symezo.inyabookapp.activities.DeliveryAddressListActivity;
import com.symezo.inyabookapp.activities.MainActivity;
import com.symezo.inyabookapp.activities.MakeOrderActivity;
import com.symezo.inyabookapp.activities.MakeOrderWebActivity;
import com.symezo.inyabookapp.activities.OrderSummaryActivity;
import com.symezo.inyabookapp.custom_control.CustomDialog;
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.fragment.CartFragment;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    private SharePreferenceHelper prefs;

    @Before
    public void signIn() {
        StandInRule.signIn("09420000702");
        prefs = new SharePreferenceHelper(RuntimeEnvironment.getApplication());
    }

    /** A delivery address as the app stores it, in the stand-in server's state. */
    public static void address(StandInRule standIn, String state, String township, boolean isDefault) {
        // ID follows the count already stored, so the first seeded address gets ID 1 and the
        // second gets ID 2.
        JsonObject a = new JsonObject();
        a.addProperty("ID", standIn.server().addresses().size() + 1);
        // AppID ties the address to the signed-in member's key from preferences.
        a.addProperty("AppID", new SharePreferenceHelper(RuntimeEnvironment.getApplication()).getMemberAppIdKey());
        a.addProperty("CustomerName", "Su Su");
        a.addProperty("Phone", "+95 9420000702");
        // The street holds the township's length: Kamayut gives "No. 7, Kamayut Road" and Hlaing
        // gives "No. 6, Hlaing Road".
        a.addProperty("Address", "No. " + township.length() + ", " + township + " Road");
        a.addProperty("Country", "Myanmar");
        // Every seeded address starts as Myanmar with ZoneName "A". Tests that need another
        // country overwrite Country and ZoneName afterwards.
        a.addProperty("ZoneName", "A");
        a.addProperty("State", state);
        a.addProperty("Township", township);
        a.addProperty("IsDefault", isDefault);
        standIn.server().addresses().add(a);
    }

    /** From the cart summary's Continue to the order form, with the addresses and fees loaded. */
    private static MakeOrderActivity orderForm() {
        // The form is started from the summary's Continue, so it receives the intent the app
        // builds.
        OrderSummaryActivity summary = Robolectric.setupActivity(OrderSummaryActivity.class);
        summary.findViewById(R.id.llContinue).performClick();
        MakeOrderActivity form = Robolectric.buildActivity(MakeOrderActivity.class,
                shadowOf(summary).getNextStartedActivity()).setup().get();
        // The form is ready when the note is shown, or when the add-address card is visible
        // because there is no address.
        idleUntil(() -> text(form, R.id.txt_important_note).length() > 0
                || form.findViewById(R.id.cv_add_address).getVisibility() == View.VISIBLE);
        return form;
    }

    private static JsonObject checkout(StandInRule standIn) {
        // Waits for exactly one order and returns its checkout part. The same stored order also
        // holds orderdetail and address.
        idleUntil(() -> standIn.server().orders().size() == 1);
        return standIn.server().orders().get(0).getAsJsonObject("checkout");
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void cashOnDeliveryOrderReachesTheServerAndOpensTheEmptyCart() {
        // Kamayut is the default, so the form opens with it. Hlaing is present to show that the
        // default is the one picked.
        address(standIn, "Yangon", "Kamayut", true);
        address(standIn, "Yangon", "Hlaing", false);
        // The cart ends up as book 101 × 2, book 103 × 1 and album 201 × 1.
        choose("River of Stars", "BOOK", 1);
        choose("Golden Pagoda Dawn", "BOOK", 0);
        choose("Blue Monsoon", "MUSIC", 0);
        MakeOrderActivity form = orderForm();
        assertEquals("No. 7, Kamayut Road", text(form, R.id.tv_address));
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.orderedBookRc)).getAdapter().getItemCount());
        assertEquals(string(R.string.agent_township_note), text(form, R.id.txt_important_note));
        // Subtotal 12500 minus the 500 discount plus the 1800 delivery fee gives the 13800 total.
        assertEquals("12500", text(form, R.id.tvSubTotal));
        assertEquals("- 500.0", text(form, R.id.tv_discount));
        assertEquals("1800", text(form, R.id.tvDeliveryFee));
        assertEquals("13800", text(form, R.id.tvTotalFee));

        // Ordering without a payment method only shows a toast and sends nothing.
        form.findViewById(R.id.llOrder).performClick();
        assertEquals(string(R.string.choose_payment_method), ShadowToast.getTextOfLatestToast());
        assertTrue(standIn.server().orders().isEmpty());

        // Cash on delivery adds no service fee.
        form.findViewById(R.id.item_deliver).performClick();
        assertEquals("0", text(form, R.id.tvServiceFee));
        form.findViewById(R.id.llOrder).performClick();
        JsonObject c = checkout(standIn);
        // Items are sent as id:quantity:type, joined by "|" in cart order.
        assertEquals("101:2:BOOK|103:1:BOOK|201:1:MUSIC", c.get("ItemNQty").getAsString());
        assertEquals("COD", c.get("PaymentType").getAsString());
        assertEquals(prefs.getMemberAppIdKey(), c.get("CustomerMessengerId").getAsString());
        assertEquals("Kamayut", c.get("ShippingTownship").getAsString());
        assertEquals("No. 7, Kamayut Road", c.get("ShippingAddress").getAsString());
        // Kamayut carries agent 1 and shows agent_township_note.
        assertEquals(1, c.get("Agentid").getAsInt());
        assertEquals(1800, c.get("DeliveryFees").getAsInt());
        assertEquals(13800, c.get("TotalPrice").getAsInt());
        assertEquals(3, standIn.server().orders().get(0).getAsJsonArray("orderdetail").size());

        // The success dialog comes after the cart is emptied. Its positive button starts
        // MainActivity.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.order_success), ((TextView) dialog.findViewById(R.id.control_dialog_title)).getText().toString());
        assertNull(prefs.getCartList());
        dialog.findViewById(R.id.control_dialog_positive).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // MainActivity opens on the cart tab with a count of 0.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof CartFragment);
        assertEquals("0", text(main, R.id.tvCartCount));
    }

    @Test
    public void cardPaymentHandsTheSignedOrderToThePaymentPage() {
        address(standIn, "Yangon", "Kamayut", true);
        choose("River of Stars", "BOOK", 0);
        MakeOrderActivity form = orderForm();
        // Wave adds a service fee of 284.
        form.findViewById(R.id.item_wave).performClick();
        assertEquals("284", text(form, R.id.tvServiceFee));
        form.findViewById(R.id.llOrder).performClick();
        assertEquals("WAVE", checkout(standIn).get("PaymentType").getAsString());

        // Once the order is stored, the form finishes and opens MakeOrderWebActivity with IE_URL
        // and IE_JSON as extras.
        idleUntil(form::isFinishing);
        Intent page = shadowOf(form).getNextStartedActivity();
        assertEquals(MakeOrderWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://paymentgateway.example/paymentclient/wave", page.getStringExtra("IE_URL"));
        JsonObject json = JsonParser.parseString(page.getStringExtra("IE_JSON")).getAsJsonObject();
        assertEquals("V-1", json.get("Vouchercode").getAsString());
        assertEquals(4484, json.get("Amount").getAsInt());
        // Itemids lists each item id followed by a comma, so one book gives "101,".
        assertEquals("101,", json.get("Itemids").getAsString());
        // Hash must be 40 uppercase hexadecimal digits.
        assertTrue(json.get("Hash").getAsString().matches("[0-9A-F]{40}"));
        // The cart is already empty when the payment page opens.
        assertNull(prefs.getCartList());
    }

    @Test
    public void anotherAddressIsChosenAtCheckout() {
        address(standIn, "Yangon", "Kamayut", true);
        address(standIn, "Yangon", "Hlaing", false);
        choose("River of Stars", "BOOK", 0);
        MakeOrderActivity form = orderForm();
        // Tapping the address card starts the pick list for a result with
        // DELIVERY_ADDRESS_REQUEST_CODE.
        form.findViewById(R.id.cv_address).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MakeOrderActivity.DELIVERY_ADDRESS_REQUEST_CODE, pick.requestCode);
        DeliveryAddressListActivity list = Robolectric.buildActivity(DeliveryAddressListActivity.class, pick.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcAddress);
        idleUntil(() -> rows.getChildCount() == 2);
        // The address the form is using is marked as selected in the list.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.view_selected).getVisibility());
        // Tapping a row finishes the list with RESULT_OK straight away.
        rows.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        // The list's result intent is handed back to the form as the result of its pick request.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // Hlaing gives not_agent_township_note, a delivery fee of 0 and agent 0. The total is then
        // just the 3000 book.
        idleUntil(() -> text(form, R.id.txt_important_note).equals(string(R.string.not_agent_township_note)));
        assertEquals("No. 6, Hlaing Road", text(form, R.id.tv_address));
        assertEquals("0", text(form, R.id.tvDeliveryFee));
        form.findViewById(R.id.item_deliver).performClick();
        form.findViewById(R.id.llOrder).performClick();
        JsonObject c = checkout(standIn);
        assertEquals("Hlaing", c.get("ShippingTownship").getAsString());
        assertEquals(0, c.get("Agentid").getAsInt());
        assertEquals(3000, c.get("TotalPrice").getAsInt());
    }

    @Test
    public void aForeignAddressChosenAfterAnAgentTownshipSendsNoAgent() {
        address(standIn, "Yangon", "Kamayut", true);
        address(standIn, "Bangkok", "Bangkok", false);
        // After seeding, the second address is moved to Thailand with ZoneName "C".
        standIn.server().addresses().get(1).addProperty("Country", "Thailand");
        standIn.server().addresses().get(1).addProperty("ZoneName", "C");
        choose("River of Stars", "BOOK", 0);
        MakeOrderActivity form = orderForm();
        form.findViewById(R.id.cv_address).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        DeliveryAddressListActivity list = Robolectric.buildActivity(DeliveryAddressListActivity.class, pick.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcAddress);
        idleUntil(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        // The form first loaded Kamayut with an agent. Choosing the foreign address must send
        // Agentid 0.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        form.findViewById(R.id.item_deliver).performClick();
        form.findViewById(R.id.llOrder).performClick();
        JsonObject c = checkout(standIn);
        assertEquals("Thailand", c.get("ShippingCountry").getAsString());
        assertEquals(0, c.get("Agentid").getAsInt());
    }

    @Test
    public void postOfficeOfANewAddressIsCarriedIntoTheOrder() {
        choose("River of Stars", "BOOK", 0);
        MakeOrderActivity form = orderForm();
        // With no address, ordering is refused with a plain toast.
        form.findViewById(R.id.llOrder).performClick();
        assertEquals("Select delivery address", ShadowToast.getTextOfLatestToast());

        // The add link starts the add screen for a result.
        form.findViewById(R.id.ll_add_address).performClick();
        ShadowActivity.IntentForResult add = shadowOf(form).getNextStartedActivityForResult();
        AddDeliveryAddressActivity screen = Robolectric.buildActivity(AddDeliveryAddressActivity.class, add.intent).setup().get();
        Spinner states = screen.findViewById(R.id.state_spinner);
        Spinner townships = screen.findViewById(R.id.township_spinner);
        Spinner postOffices = screen.findViewById(R.id.postoffice_spinner);
        // Three states and some townships show the lists have loaded. settle then lets the further
        // township load finish.
        idleUntil(() -> townships.getCount() > 0 && states.getCount() == 3);
        StandInRule.settle(screen);
        // State index 2 is Shan, whose selected township is Taunggyi with 2 post offices, so the
        // post office row is shown.
        states.setSelection(2);
        StandInRule.settle(screen);
        assertEquals("Taunggyi", townships.getSelectedItem());
        assertEquals(2, postOffices.getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_mm_postOffice).getVisibility());
        // Index 1 selects the second post office, which is saved as "Ayethayar PO".
        postOffices.setSelection(1);
        ((MyanEditText) screen.findViewById(R.id.et_name)).setText("Su Su");
        ((MyanEditText) screen.findViewById(R.id.et_street_address)).setText("No. 3, Main Road");
        screen.findViewById(R.id.llSave).performClick();
        idleUntil(screen::isFinishing);
        JsonObject stored = standIn.server().addresses().get(0);
        assertEquals("Ayethayar PO", stored.get("PostOffice").getAsString());
        // An address added from the checkout is saved as default, unlike the one added from the
        // profile.
        assertTrue(stored.get("IsDefault").getAsBoolean());

        // The add screen's result intent hands the new address to the form.
        shadowOf(form).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        idleUntil(() -> text(form, R.id.txt_important_note).length() > 0);
        form.findViewById(R.id.item_deliver).performClick();
        form.findViewById(R.id.llOrder).performClick();
        JsonObject c = checkout(standIn);
        assertEquals("Shan", c.get("ShippingState").getAsString());
        assertEquals("Taunggyi", c.get("ShippingTownship").getAsString());
        assertEquals("Ayethayar PO", c.get("PostOffice").getAsString());
        // The order's address part carries the post office as well.
        assertFalse(standIn.server().orders().get(0).getAsJsonObject("address").get("PostOffice").isJsonNull());
    }
}
