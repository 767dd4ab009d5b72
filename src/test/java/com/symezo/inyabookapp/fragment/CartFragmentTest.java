/*
 * Checks the cart tab's order list under Robolectric. Each test signs in, seeds orders or wishes
 * through Orders, and opens the tab with Screens.cartTab. It then reads rows, stepper positions,
 * or the status stored on the server. Rows come newest first, ten to a page, and scrolling to the
 * end loads the next page. Cancelling goes through a confirm dialog, and only its positive button
 * changes the stored status.
 */
package com.symezo.inyabookapp.fragment;

import static com.symezo.inyabookapp.Screens.cartTab;
import static com.symezo.inyabookapp.Screens.loaded;
import static com.symezo.inyabookapp.Screens.rowView;
import static com.symezo.inyabookapp.Screens.shown;
import static com.symezo.inyabookapp.Screens.text;
import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rakshakhegde.stepperindicator.StepperIndicator;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.MainActivity;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CartModel;
import com.symezo.inyabookapp.standin.Orders;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * The order rows use stepper_indicator and the wished rows use wish_stepper_indicator, so
     * callers pass the id that matches the row.
     */
    private static int step(View row, int id) {
        return ((StepperIndicator) row.findViewById(id)).getCurrentStep();
    }

    /**
     * Reads the order's Status from the server's stored row, not from the screen.
     */
    private String status(int orderId) {
        return Orders.stored(standIn.server(), orderId).get("Status").getAsString();
    }

    @Test
    public void cartTabShowsTheCartCountAndTheOrdersPageByPage() {
        StandInRule.signIn("09420000101");
        // The two cart entries stored in preferences drive the cart badge, which reads 2.
        new SharePreferenceHelper(RuntimeEnvironment.getApplication()).saveCartList(new ArrayList<>(Arrays.asList(new CartModel(), new CartModel())));
        int wished = Orders.wish("River of Stars", "Aung Min");
        for (int i = 0; i < 10; i++)
            Orders.order("101:2:BOOK|201:1:MUSIC", "COD", 9700);

        RecyclerView list = cartTab(10);
        assertEquals("2", text(list.getRootView(), R.id.tvCartCount));
        // The wish was created first, so the ten orders take the later ids and the newest, V-11,
        // is row 0.
        View newest = rowView(list, 0);
        assertEquals("V-11", text(newest, R.id.tv_order_code));
        assertEquals("9,700 MMK", text(newest, R.id.tv_type));
        assertEquals("3", text(newest, R.id.tvQuantity));
        assertEquals(Orders.ADDRESS, text(newest, R.id.tvAddress));
        // A fresh order sits at step 1 and can still be cancelled.
        assertEquals(1, step(newest, R.id.stepper_indicator));
        assertTrue(shown(newest, R.id.llCancel));

        // Scrolling to the end loads page 2, whose only row is the wish.
        list.scrollBy(0, 100000);
        idleUntil(() -> loaded(list, 11));
        View wish = rowView(list, 10);
        assertEquals("V-" + wished, text(wish, R.id.tv_order_code));
        // A wished row shows WISHED in place of a price, swaps to the wish stepper and hides the
        // cancel control.
        assertEquals("WISHED", text(wish, R.id.tv_type));
        assertTrue(shown(wish, R.id.wish_stepper_indicator));
        assertFalse(shown(wish, R.id.stepper_indicator));
        assertEquals(1, step(wish, R.id.wish_stepper_indicator));
        assertFalse(shown(wish, R.id.llCancel));
    }

    @Test
    public void wishedOrderBoundToTheRowOfAnOrderShowsNoAddressOfThatOrder() {
        StandInRule.signIn("09420000104");
        Orders.wish("River of Stars", "Aung Min");
        Orders.order("101:1:BOOK", "COD", 4200);
        RecyclerView list = cartTab(2);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals(Orders.ADDRESS, text(row.itemView, R.id.tvAddress));
        // Rebinding the order row's holder with the wish at position 1 must clear the address that
        // the order left in the reused view.
        list.getAdapter().onBindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.tvAddress));
    }

    @Test
    public void orderIsCancelledOnlyAfterTheConfirmDialogSaysOk() {
        StandInRule.signIn("09420000102");
        int id = Orders.order("101:1:BOOK", "COD", 4200);
        View order = rowView(cartTab(1), 0);

        order.findViewById(R.id.llCancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The negative button closes the dialog and leaves the status at IS ORDERED.
        dialog.findViewById(R.id.control_dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("IS ORDERED", status(id));

        order.findViewById(R.id.llCancel).performClick();
        // The positive button cancels the order; the success toast shows the server call is done
        // before the status is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.control_dialog_positive).performClick();
        String cancelled = RuntimeEnvironment.getApplication().getString(R.string.order_cancle_success);
        idleUntil(() -> cancelled.equals(ShadowToast.getTextOfLatestToast()));
        // The list reloads page 1 with the same URL, which the app's 5-minute cache answers.
        assertEquals("IS CANCELLED", status(id));
    }

    @Test
    public void cancelledOrderLeavesTheStepsAndAConfirmedOneIsPastCancelling() {
        StandInRule.signIn("09420000103");
        int confirmed = Orders.order("101:1:BOOK", "COD", 4200);
        int cancelled = Orders.order("102:1:BOOK", "COD", 4700);
        // The statuses are changed on the server rows before the tab opens, so the list shows them
        // from the first load.
        Orders.stored(standIn.server(), confirmed).addProperty("Status", "IS CONFIRMED");
        Orders.stored(standIn.server(), cancelled).addProperty("Status", "IS CANCELLED");

        // Row 0 is the confirmed order even though the cancelled one is newer; it sits at step 2
        // and cannot be cancelled any more.
        View order = rowView(cartTab(1), 0);
        assertEquals("V-" + confirmed, text(order, R.id.tv_order_code));
        assertEquals(2, step(order, R.id.stepper_indicator));
        assertFalse(shown(order, R.id.llCancel));
    }

    @Test
    public void aFailedPageIsAskedForAgainAndComingBackReloadsFromTheFirstPage() {
        StandInRule.signIn("09420000104");
        for (int i = 0; i < 11; i++)
            Orders.order("101:1:BOOK", "COD", 4200);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_cart).performClick();
        idleUntil(() -> loaded(main.get().findViewById(R.id.orderRc), 10));
        RecyclerView list = main.get().findViewById(R.id.orderRc);
        // The next order-list request fails, so the scroll that asks for page 2 gets an error.
        standIn.server().failNext("/api/book/OrderAddressList");
        list.scrollBy(0, 100000);
        StandInRule.settle(main.get());
        // Scrolling back up and down again reaches the end a second time; the request for page 2
        // is repeated and succeeds.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        StandInRule.settle(main.get());
        assertTrue(loaded(list, 11));

        // Pausing and resuming reloads from page 1, which drops the list back to ten rows with the
        // newest first.
        main.pause().resume();
        StandInRule.settle(main.get());
        assertTrue(loaded(list, 10));
        assertEquals("V-11", text(rowView(list, 0), R.id.tv_order_code));
    }

    @Test
    public void reorderOfAWishWithNoQuantityLeavesNoProgressShowing() {
        StandInRule.signIn("09420000105");
        int id = Orders.wish("River of Stars", "Aung Min");
        // Sets the wish's first detail line to quantity 0 on the server before the tab loads.
        standIn.server().orders().get(0).getAsJsonArray("orderdetail").get(0).getAsJsonObject().addProperty("ItemQty", 0);
        MainActivity main = (MainActivity) cartTab(1).getContext();

        ((CartFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).onOrderItem(id);
        StandInRule.settle(main);
        // With nothing to reorder, the progress dialog must end up closed and no cart list may be
        // stored.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(new SharePreferenceHelper(main).getCartList());
    }
}
