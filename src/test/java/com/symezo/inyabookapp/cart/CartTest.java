/*
 * Covers adding items to the cart from the seller screen, the rules that refuse an item, and
 * editing quantities and rows on the order summary. Each check reads the cart back from
 * SharePreferenceHelper, so the assertions test what the screens wrote there. The choose helper is
 * public and static, and the checkout tests reuse it to fill a cart before they open the order
 * form. text is shared the same way.
 */
package com.symezo.inyabookapp.cart;

import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.ChooseSellerActivity;
import com.symezo.inyabookapp.activities.MakeOrderActivity;
import com.symezo.inyabookapp.activities.OrderSummaryActivity;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CartModel;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Reads the same preferences the screens write the cart into.
     */
    private SharePreferenceHelper prefs;

    @Before
    public void signIn() {
        StandInRule.signIn("09420000701");
        prefs = new SharePreferenceHelper(RuntimeEnvironment.getApplication());
    }

    /** Buy now on an item: the seller screen with the quantity moved by steps; Continue. */
    public static ChooseSellerActivity choose(String title, String type, int steps) {
        // The seller screen is built from getSellerIntent with a title and an item type. The wait
        // for a non-empty shop name shows the seller has loaded.
        ChooseSellerActivity seller = Robolectric.buildActivity(ChooseSellerActivity.class,
                ChooseSellerActivity.getSellerIntent(RuntimeEnvironment.getApplication(), title, type)).setup().get();
        idleUntil(() -> text(seller, R.id.tvShopName).length() > 0);
        View picker = seller.findViewById(R.id.bookQuantity);
        // steps is signed: 2 presses plus twice and -1 presses minus once. With 0 the starting
        // quantity of 1 is kept, as the quantity of 1 in bookAndAlbumGoIntoTheCart shows.
        for (int i = 0; i < Math.abs(steps); i++)
            picker.findViewById(steps > 0 ? R.id.control_quantity_plus : R.id.control_quantity_minus).performClick();
        // Continue is what adds the item to the cart. The screen is returned so callers can check
        // whether it finished.
        seller.findViewById(R.id.llContinue).performClick();
        return seller;
    }

    /**
     * Reads the text of any TextView by id. The address and checkout tests use it too.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * ShadowToast keeps only the text of the latest toast, so each check sees the most recent
     * message.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void bookAndAlbumGoIntoTheCart() {
        // A successful add finishes the seller screen and starts OrderSummaryActivity.
        ChooseSellerActivity seller = choose("River of Stars", "BOOK", 0);
        assertEquals("Sarpay House", text(seller, R.id.tvShopName));
        assertTrue(seller.isFinishing());
        assertEquals(OrderSummaryActivity.class.getName(), shadowOf(seller).getNextStartedActivity().getComponent().getClassName());

        // Two plus presses take the album from 1 to 3. At 2,500 each, the total reads "7,500 MMK".
        seller = choose("Blue Monsoon", "MUSIC", 2);
        assertEquals("7,500 MMK", text(seller, R.id.tv_total_price));

        List<CartModel> cart = prefs.getCartList();
        assertEquals(2, cart.size());
        // Cart rows keep the order in which they were added: book 101 first, album 201 second.
        assertEquals(101, cart.get(0).getItemID());
        assertEquals("BOOK", cart.get(0).getItemType());
        assertEquals(1, cart.get(0).getQty());
        assertEquals(3000, cart.get(0).getTotalPrice(), 0);
        assertEquals(201, cart.get(1).getItemID());
        assertEquals("MUSIC", cart.get(1).getItemType());
        assertEquals(3, cart.get(1).getQty());
        assertEquals(7500, cart.get(1).getTotalPrice(), 0);
        // Each row carries the member's app id key as its messenger id.
        assertEquals(prefs.getMemberAppIdKey(), cart.get(1).getMessengerID());
    }

    @Test
    public void theSameItemTwiceOrNoQuantityIsRefused() {
        choose("River of Stars", "BOOK", 0);
        // Adding the same book again is refused with already_in_cart even though the quantity
        // differs.
        ChooseSellerActivity seller = choose("River of Stars", "BOOK", 1);
        assertEquals(string(R.string.already_in_cart), toast());
        assertFalse(seller.isFinishing());

        // One minus press takes the quantity from 1 to 0, and that is refused with a plain
        // message.
        seller = choose("The Teak Forest", "BOOK", -1);
        assertEquals("Please choose quantity", toast());
        assertFalse(seller.isFinishing());
        // Only the first book ended up in the cart.
        assertEquals(1, prefs.getCartList().size());
    }

    @Test
    public void aPreOrderIsOrderedOnItsOwn() {
        // With a regular book already in the cart, The Clockmaker is refused with
        // only_no_preorder_allow.
        choose("River of Stars", "BOOK", 0);
        choose("The Clockmaker", "BOOK", 0);
        assertEquals(string(R.string.only_no_preorder_allow), toast());

        // After clearing the cart, The Clockmaker goes in. A second pre-order, a regular book and
        // an album are then each refused.
        prefs.clearCart();
        choose("The Clockmaker", "BOOK", 0);
        choose("Bamboo Bridge", "BOOK", 0);
        assertEquals(string(R.string.only_one_pre_order_item_is_allowed_per_order), toast());
        choose("River of Stars", "BOOK", 0);
        assertEquals(string(R.string.only_preorder_allow), toast());
        choose("Blue Monsoon", "MUSIC", 0);
        assertEquals(string(R.string.only_preorder_allow), toast());

        assertEquals(1, prefs.getCartList().size());
        // 124 is the id of the single accepted item.
        assertEquals(124, prefs.getCartList().get(0).getItemID());
    }

    @Test
    public void theSellerScreenAddsNothingWithoutItsSeller() {
        // The shop list request fails, so the screen has no seller.
        standIn.server().failNext("/api/book/ShopList");
        ChooseSellerActivity seller = Robolectric.buildActivity(ChooseSellerActivity.class,
                ChooseSellerActivity.getSellerIntent(RuntimeEnvironment.getApplication(), "River of Stars", "BOOK")).setup().get();
        StandInRule.settle(seller);
        seller.findViewById(R.id.control_quantity_plus).performClick();
        seller.findViewById(R.id.llContinue).performClick();
        assertFalse(seller.isFinishing());
        // The cart was never written, so getCartList returns null rather than an empty list.
        assertNull(prefs.getCartList());
    }

    @Test
    public void removingARowKeepsTheChangedQuantities() {
        choose("River of Stars", "BOOK", 0);
        choose("Blue Monsoon", "MUSIC", 0);
        OrderSummaryActivity summary = Robolectric.setupActivity(OrderSummaryActivity.class);
        RecyclerView rows = summary.findViewById(R.id.orderSummaryRc);
        // Row 0 is raised to 2 and then row 1 is removed. Back keeps row 0's new quantity: 2 ×
        // 3,000 = 6,000.
        rows.getChildAt(0).findViewById(R.id.control_quantity_plus).performClick();
        rows.getChildAt(1).findViewById(R.id.llRemove).performClick();
        summary.findViewById(R.id.llBack).performClick();
        assertEquals(1, prefs.getCartList().size());
        assertEquals(2, prefs.getCartList().get(0).getQty());
        assertEquals(6000, prefs.getCartList().get(0).getTotalPrice(), 0);
    }

    @Test
    public void summaryChangesQuantitiesAndRemovesItems() {
        choose("River of Stars", "BOOK", 0);
        choose("Blue Monsoon", "MUSIC", 0);
        OrderSummaryActivity summary = Robolectric.setupActivity(OrderSummaryActivity.class);
        RecyclerView rows = summary.findViewById(R.id.orderSummaryRc);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertEquals("River of Stars", ((TextView) first.findViewById(R.id.tvBookTitle)).getText().toString());
        assertEquals("Sarpay House", ((TextView) first.findViewById(R.id.tvSellerTitle)).getText().toString());
        // Two presses take the book from 1 to 3, so the row total is 3 × 3,000 = 9,000 MMK.
        first.findViewById(R.id.control_quantity_plus).performClick();
        first.findViewById(R.id.control_quantity_plus).performClick();
        assertEquals("9,000 MMK", ((TextView) first.findViewById(R.id.tvTotalFee)).getText().toString());

        // Continue writes the changed quantity into the cart and starts MakeOrderActivity.
        summary.findViewById(R.id.llContinue).performClick();
        Intent next = shadowOf(summary).getNextStartedActivity();
        assertEquals(MakeOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, prefs.getCartList().get(0).getQty());
        assertEquals(9000, prefs.getCartList().get(0).getTotalPrice(), 0);

        // Removing the album leaves the book. Removing that last row leaves the cart null and
        // shows no_item.
        rows.getChildAt(1).findViewById(R.id.llRemove).performClick();
        assertEquals(1, prefs.getCartList().size());
        assertEquals(101, prefs.getCartList().get(0).getItemID());
        rows.getChildAt(0).findViewById(R.id.llRemove).performClick();
        assertNull(prefs.getCartList());
        assertEquals(View.VISIBLE, summary.findViewById(R.id.no_item).getVisibility());

        // Continue on an empty cart only shows the no_item_in_cart toast.
        summary.findViewById(R.id.llContinue).performClick();
        assertEquals(string(R.string.no_item_in_cart), toast());
    }
}
