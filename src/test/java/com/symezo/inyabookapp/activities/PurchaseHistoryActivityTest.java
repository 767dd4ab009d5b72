/*
 * Robolectric tests for the purchase history screen. Each test signs a member in, places orders on
 * the StandInRule's server and marks some of them fulfilled by editing their stored JSON. It then
 * opens the list and idles the main looper until rows load. The first test reaches the screen
 * through the Profile tab and checks row fields, the nested horizontal item list and paging past
 * the first ten rows. The second makes the next-page request fail once and checks that scrolling
 * away and back asks for it again.
 */
package com.symezo.inyabookapp.activities;

import static com.symezo.inyabookapp.Screens.loaded;
import static com.symezo.inyabookapp.Screens.rowView;
import static com.symezo.inyabookapp.Screens.shown;
import static com.symezo.inyabookapp.Screens.text;
import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.standin.Orders;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryActivityTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void fulfilledOrdersShowPageByPageWithTheirStackedItems() {
        StandInRule.signIn("09420000301");
        for (int i = 0; i < 11; i++) {
            // Eleven fulfilled orders are one more than a first page of ten. Only the
            // first-created order uses VISA, and it is expected as the last row, so the list runs
            // newest first.
            int id = Orders.order("101:1:BOOK|102:2:BOOK|201:1:MUSIC", i == 0 ? "VISA" : "COD", 12500);
            JsonObject order = Orders.stored(standIn.server(), id);
            // Only orders given this status are expected in the list. The order placed after the
            // loop keeps its default status, and the list should reach eleven rows from the marked
            // ones alone.
            order.addProperty("Status", "IS FULLFILLED");
            order.addProperty("FullfilledAt", "2024-03-05T14:30:00");
        }
        Orders.order("103:1:BOOK", "COD", 5200);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_profile).performClick();
        // The Profile fragment's card exists only after the tab switch has been processed, so the
        // test idles until it can be found.
        idleUntil(() -> main.findViewById(R.id.cvPurchaseHistory) != null);
        main.findViewById(R.id.cvPurchaseHistory).performClick();
        // The history screen is built from the intent MainActivity actually started, so the real
        // navigation extras are exercised.
        PurchaseHistoryActivity history = Robolectric.buildActivity(PurchaseHistoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler);
        // Waits for the first page of ten rows; the later scroll to the end depends on that page
        // being complete.
        idleUntil(() -> loaded(list, 10));

        View newest = rowView(list, 0);
        assertEquals(Orders.ADDRESS, text(newest, R.id.tvAddress));
        // The stored 24-hour fulfilment time comes back as day, short month name and 12-hour clock
        // with AM/PM.
        assertEquals("05 Mar, 02:30 PM", text(newest, R.id.tvPurchaseDate));
        // A cash-on-delivery row shows the COD badge and hides the payment badge; the VISA row at
        // the bottom shows the payment badge.
        assertTrue(shown(newest, R.id.cv_cod));
        assertFalse(shown(newest, R.id.cv_payment));
        RecyclerView items = newest.findViewById(R.id.rvBook);
        // There is one item per pipe-separated entry of the order string. The second entry's
        // middle field, 2, reappears below as that item's quantity.
        assertEquals(3, items.getAdapter().getItemCount());
        assertEquals("River of Stars", text(newest, R.id.tvBookTitle));
        assertEquals("Aung Min", text(newest, R.id.tvAuthorName));
        // Scrolling the inner list by its own width brings the second item into view, and the
        // row's title and author lookups are then expected to report it.
        items.scrollBy(items.getWidth(), 0);
        assertEquals("The Teak Forest", text(newest, R.id.tvBookTitle));
        assertEquals("Aung Min", text(newest, R.id.tvAuthorName));
        assertEquals("2", text(newest, R.id.tvQty));

        // A scroll far larger than the list reaches its end, which asks for the next page.
        list.scrollBy(0, 100000);
        idleUntil(() -> loaded(list, 11));
        assertTrue(shown(rowView(list, 10), R.id.cv_payment));
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() {
        StandInRule.signIn("09420000302");
        for (int i = 0; i < 11; i++)
            Orders.stored(standIn.server(), Orders.order("101:1:BOOK", "COD", 4200)).addProperty("Status", "IS FULLFILLED");
        PurchaseHistoryActivity history = Robolectric.buildActivity(PurchaseHistoryActivity.class,
                PurchaseHistoryActivity.getPurchaseHistoryIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler);
        idleUntil(() -> loaded(list, 10));
        // Only the next call to this path fails, so the first page-two request fails and a later
        // one can succeed.
        standIn.server().failNext("/api/book/PurchaseList");
        list.scrollBy(0, 100000);
        // Lets the failed request finish; the row count is not checked at this point.
        StandInRule.settle(history);

        // Scrolling up and back down must trigger a new request for the same page. Without that
        // retry the list would stay at ten rows.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        StandInRule.settle(history);
        assertTrue(loaded(list, 11));
    }
}
