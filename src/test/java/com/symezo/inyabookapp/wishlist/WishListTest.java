/*
 * Checks the Wish List tab of the main screen against favourites seeded straight into the
 * StandInRule server. It covers the first page of at most ten rows, the next page on scrolling,
 * opening a book or an album from its row, removing an entry, and asking again for a page whose
 * request failed. wishTab seeds the server, opens the tab and waits for the first page. cell reads
 * one text view of a row that has been bound.
 */
package com.symezo.inyabookapp.wishlist;

import static com.symezo.inyabookapp.detail.BookDetailTest.detail;
import static com.symezo.inyabookapp.detail.BookDetailTest.home;
import static com.symezo.inyabookapp.detail.BookDetailTest.list;
import static com.symezo.inyabookapp.detail.BookDetailTest.rows;
import static com.symezo.inyabookapp.detail.BookDetailTest.tapRow;
import static com.symezo.inyabookapp.detail.BookDetailTest.text;
import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.BookDetailActivity;
import com.symezo.inyabookapp.activities.MainActivity;
import com.symezo.inyabookapp.activities.MusicDetailActivity;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.FavoriteResultModel;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Wish List tab (J34) and removing an entry from it (J35). */
@RunWith(RobolectricTestRunner.class)
public class WishListTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /** Signs in, lets the server hold the member's favourites (ids above 200 are albums), opens the Wish List tab. */
    private MainActivity wishTab(String phone, int... ids) {
        MainActivity main = home(phone);
        for (int id : ids) {
            JsonObject favourite = new JsonObject();
            favourite.addProperty("BookID", id);
            // Each seeded favourite is tagged with the signed-in member's app id as its user, the
            // same field the album test finds on favourites the app adds.
            favourite.addProperty("UserID", new SharePreferenceHelper(main).getMemberAppIdKey());
            favourite.addProperty("Type", id > 200 ? "MUSIC" : "BOOK");
            standIn.server().favourites().add(favourite);
        }
        main.findViewById(R.id.tab_wish_list).performClick();
        // The tab's list view exists only once the tab is shown, so the wait checks for it first.
        // The first page shows at most ten rows: eleven ids give 10 rows and two ids give 2.
        idleUntil(() -> main.findViewById(R.id.wishListRc) != null && rows(main, R.id.wishListRc) == Math.min(ids.length, 10));
        return main;
    }

    private static String cell(MainActivity main, int position, int id) {
        return ((TextView) list(main, R.id.wishListRc).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void wishTabShowsTheFavouritesPageByPageAndOpensThem() {
        // Ten books, 101 to 110, and one album, 209, make eleven favourites, so the album arrives
        // only with the second page.
        MainActivity main = wishTab("09420000081", 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 209);
        assertEquals("River of Stars", cell(main, 0, R.id.tvBookName));
        assertEquals("Aung Min", cell(main, 0, R.id.tvAuthorName));
        // With entries present, the empty-list view is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.no_wish).getVisibility());

        list(main, R.id.wishListRc).scrollBy(0, 100000);
        // The row count alone is not enough to wait on; the item at index 10 must also be a
        // FavoriteResultModel before its cells are read.
        idleUntil(() -> rows(main, R.id.wishListRc) == 11
                && ((BaseAdapter) list(main, R.id.wishListRc).getAdapter()).getItemsList().get(10) instanceof FavoriteResultModel);
        // Row 10 is off screen after the page arrives; scrolling to it and draining the main
        // looper lets the list bind its view holder, which cell needs.
        list(main, R.id.wishListRc).scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Harp of the Hills", cell(main, 10, R.id.tvBookName));
        assertEquals("Thiri", cell(main, 10, R.id.tvAuthorName));
        tapRow(main, R.id.wishListRc, 10, R.id.ll_item);
        // Id 209 is above 200 and was seeded as MUSIC, so its row opens the album detail screen.
        assertEquals("Harp of the Hills", text(detail(main, MusicDetailActivity.class, R.id.tv_song_name), R.id.tv_song_name));

        list(main, R.id.wishListRc).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is book 101, which opens the book detail screen.
        tapRow(main, R.id.wishListRc, 0, R.id.ll_item);
        assertEquals("River of Stars", text(detail(main, BookDetailActivity.class, R.id.tvBookName), R.id.tvBookName));
    }

    @Test
    public void removeTakesTheEntryOffOnTheServer() {
        MainActivity main = wishTab("09420000082", 101, 102);
        // Taps the row's remove control, not the row itself.
        tapRow(main, R.id.wishListRc, 0, R.id.tvRemove);
        idleUntil(() -> standIn.server().favourites().size() == 1);
        // The first entry, 101, was removed, leaving 102.
        assertEquals(102, standIn.server().favourites().get(0).get("BookID").getAsInt());
        // The success toast may come after the server reply has been counted, so it is waited on
        // separately.
        idleUntil(() -> "Successful".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() {
        MainActivity main = wishTab("09420000083", 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 209);
        // Makes the next request to the favourites endpoint fail; that request is the second-page
        // load triggered just below.
        standIn.server().failNext("/api/book/getFavoriteBook");
        list(main, R.id.wishListRc).scrollBy(0, 100000);
        StandInRule.settle(main);
        // The failed page adds nothing, so the first ten rows remain.
        assertEquals(10, rows(main, R.id.wishListRc));

        // Scrolling back up and then down again reaches the end a second time, which must ask for
        // the page again; this time it succeeds and the eleventh row appears.
        list(main, R.id.wishListRc).scrollBy(0, -100000);
        list(main, R.id.wishListRc).scrollBy(0, 100000);
        StandInRule.settle(main);
        assertEquals(11, rows(main, R.id.wishListRc));
    }
}
