/*
 * Robolectric tests for the order detail screen. A signed-in member places an order or a wish with
 * Orders. The test opens the Cart tab, taps its only order's View detail link, and opens the
 * started intent as OrderDetailListActivity. It then checks the line rows. For a confirmed wish it
 * checks that Order puts the book in the cart with the old voucher code and opens the order
 * summary, and that Cancel with the dialog's positive button cancels the wish on the server.
 */
package com.symezo.inyabookapp.activities;

import static com.symezo.inyabookapp.Screens.cartTab;
import static com.symezo.inyabookapp.Screens.loaded;
import static com.symezo.inyabookapp.Screens.rowView;
import static com.symezo.inyabookapp.Screens.shown;
import static com.symezo.inyabookapp.Screens.text;
import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CartModel;
import com.symezo.inyabookapp.standin.Orders;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailListActivityTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /** Opens the order detail from the "View detail" of the Cart tab's only order. */
    private static Activity openDetail(int rows) {
        // cartTab waits until the Cart tab lists exactly one order, so rowView can bind position
        // 0.
        View order = rowView(cartTab(1), 0);
        order.findViewById(R.id.ll_detail_view).performClick();
        Activity detail = Robolectric.buildActivity(OrderDetailListActivity.class,
                shadowOf((Activity) order.getContext()).getNextStartedActivity()).setup().get();
        // The detail lines load after setup, so the test waits for exactly the expected row count.
        idleUntil(() -> loaded(detail.findViewById(R.id.recycler), rows));
        return detail;
    }

    @Test
    public void orderLinesShowEachBookAndAlbumWithSellerQuantityTotalAndAddress() {
        StandInRule.signIn("09420000201");
        // Each item is given as id:quantity:type, with items separated by "|". Two copies of book
        // 101 at 3000 plus album 201 at 2500 make 8500.
        Orders.order("101:2:BOOK|201:1:MUSIC", "COD", 8500);

        RecyclerView list = openDetail(2).findViewById(R.id.recycler);
        View book = rowView(list, 0);
        assertEquals("River of Stars", text(book, R.id.tvBookTitle));
        assertEquals("Aung Min", text(book, R.id.tvAuthorName));
        assertEquals("Sarpay House", text(book, R.id.tvSellerTitle));
        assertEquals("2", text(book, R.id.tvQuantity));
        // The line total is quantity times price, so 2 times 3000 gives 6000.0, written with one
        // decimal place.
        assertEquals("6000.0", text(book, R.id.tvTotalFee));
        assertEquals(Orders.ADDRESS, text(book, R.id.tvDeliveryAddress));
        // Plain order lines show neither the reorder nor the cancel card; those appear only for a
        // confirmed wish.
        assertFalse(shown(book, R.id.cv_order) || shown(book, R.id.cv_cancel));
        View album = rowView(list, 1);
        assertEquals("Blue Monsoon", text(album, R.id.tvBookTitle));
        assertEquals("Sai Sai", text(album, R.id.tvAuthorName));
        assertEquals("2500.0", text(album, R.id.tvTotalFee));
    }

    @Test
    public void albumBoundToTheRowOfATranslatedBookShowsNoCoverTextOfThatBook() {
        StandInRule.signIn("09420000203");
        Orders.order("104:1:BOOK|201:1:MUSIC", "COD", 7000);
        RecyclerView list = openDetail(2).findViewById(R.id.recycler);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertTrue(shown(row.itemView, R.id.book_name));
        // Binding the album at position 1 into the holder of the translated book at position 0, as
        // recycling would, must hide the book's cover name and author.
        list.getAdapter().onBindViewHolder(row, 1);
        assertFalse(shown(row.itemView, R.id.book_name) || shown(row.itemView, R.id.author_name));
    }

    @Test
    public void confirmedWishIsReorderedIntoTheCartAndThenCancelled() {
        StandInRule.signIn("09420000202");
        int id = Orders.wish("River of Stars", "Aung Min");
        // Changes the wish's status on the server to confirmed before the detail loads, which
        // makes its Order and Cancel cards show.
        Orders.stored(standIn.server(), id).addProperty("Status", "IS CONFIRMED");

        Activity detail = openDetail(1);
        View wish = rowView(detail.findViewById(R.id.recycler), 0);
        assertEquals("River of Stars", text(wish, R.id.tvBookTitle));
        // A wish line shows no seller or delivery address.
        assertFalse(shown(wish, R.id.ll_seller_and_address));
        assertTrue(shown(wish, R.id.cv_order) && shown(wish, R.id.cv_cancel));

        wish.findViewById(R.id.cv_order).performClick();
        SharePreferenceHelper prefs = new SharePreferenceHelper(detail);
        // The cart is written asynchronously after Order is tapped, so the test waits for it.
        idleUntil(() -> prefs.getCartList() != null);
        List<CartModel> cart = prefs.getCartList();
        assertEquals(1, cart.size());
        assertEquals(101, cart.get(0).getItemID());
        assertEquals("River of Stars", cart.get(0).getItemName());
        assertEquals(1, cart.get(0).getQty());
        assertEquals("V-" + id, cart.get(0).getOldVoucherCode());
        assertEquals(OrderSummaryActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        wish.findViewById(R.id.cv_cancel).performClick();
        // Cancelling asks for confirmation first; only the positive button sends the cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.control_dialog_positive).performClick();
        // The detail screen finishes once the cancel reply arrives, and after that the server's
        // status is IS CANCELLED.
        idleUntil(detail::isFinishing);
        assertEquals("IS CANCELLED", Orders.stored(standIn.server(), id).get("Status").getAsString());
    }
}
