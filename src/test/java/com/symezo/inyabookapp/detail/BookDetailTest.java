/*
 * Drives BookDetailActivity under Robolectric against the server reached through standIn.server().
 * Most tests sign a member in, open Home, tap a New & Trending card and start the detail screen
 * from the intent that Home fired. The public static helpers handle this navigation. next checks
 * the class of the started intent before building the activity from it. detail then waits with
 * idleUntil until the title is filled, because the book data arrives asynchronously. Each test
 * then clicks a control and checks the server's stored favourites, the next started intent, or the
 * text on the screen.
 */
package com.symezo.inyabookapp.detail;

import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.BookDetailActivity;
import com.symezo.inyabookapp.activities.ChooseSellerActivity;
import com.symezo.inyabookapp.activities.MainActivity;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

/** Book detail (J15), its wish-list toggle (J16), share (J17) and Buy (start of J22). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Counts the adapter's items, not the laid-out child views, so it can be polled before the
     * rows are drawn.
     */
    public static int rows(Activity a, int id) {
        return list(a, id).getAdapter().getItemCount();
    }

    /**
     * The row at position must already be laid out; findViewHolderForAdapterPosition returns null
     * for a row that is not attached, and the chained call would then fail.
     */
    public static void tapRow(Activity a, int list, int position, int view) {
        list(a, list).findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
    }

    /** Signs in and opens the main screen once Home has its rows (and has stored the genres). */
    public static MainActivity home(String phone) {
        StandInRule.signIn(phone);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // More than two New & Trending rows are required because openBook taps position 2; a
        // non-empty genre row shows that the genres have arrived.
        idleUntil(() -> rows(main, R.id.newAndTrendingRc) > 2 && rows(main, R.id.genreRc) > 0);
        return main;
    }

    /** Starts the screen the given one opened. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // fetched only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the detail screen the given one opened, and waits until it shows its title. */
    public static <T extends Activity> T detail(Activity from, Class<T> type, int title) {
        T screen = next(from, type);
        // The title TextView stays empty until the book detail response is bound.
        idleUntil(() -> !text(screen, title).isEmpty());
        return screen;
    }

    /** "A Road to Bagan" (107, discounted, in History), third in Home's New & Trending row. */
    private BookDetailActivity openBook(String phone) {
        MainActivity main = home(phone);
        tapRow(main, R.id.newAndTrendingRc, 2, R.id.cvItem);
        return detail(main, BookDetailActivity.class, R.id.tvBookName);
    }

    private String member() {
        // The member id saved at sign-in, which the server's favourite rows must carry as UserID.
        return new SharePreferenceHelper(RuntimeEnvironment.getApplication()).getMemberAppIdKey();
    }

    @Test
    public void bookFromHomeShowsItsDetailAndMoreByItsAuthor() {
        BookDetailActivity detail = openBook("09420000061");
        // Waits for both side lists: five books by the same author and four in the same genre.
        idleUntil(() -> rows(detail, R.id.moreBooksByAuthorRc) == 5 && rows(detail, R.id.moreBooksByCategoryRc) == 4);
        assertEquals("A Road to Bagan", text(detail, R.id.tvBookName));
        assertEquals("Aung Min", text(detail, R.id.tvAuthorName));
        // tvDetailPrice shows the discounted price and tv_discount_amount shows the original one,
        // 2500 against 3000.
        assertEquals("2500 MMK", text(detail, R.id.tvDetailPrice));
        assertEquals("3000 MMK", text(detail, R.id.tv_discount_amount));
        assertEquals("More books by Aung Min", text(detail, R.id.tvMoreBooksByAuthor));
        // The book is not a favourite yet, so the toggle offers to add it.
        assertEquals(getString(R.string.add_to_wish_list), text(detail, R.id.tv_add_or_remove));
        assertEquals("History", ((TextView) list(detail, R.id.genreRc).getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        TextView description = detail.findViewById(R.id.tvDescription);
        // The description starts collapsed to five lines; one click expands it past five once the
        // looper runs, and a second click sets maxLines back to 5.
        assertEquals(5, description.getLineCount());
        description.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(description.getLineCount() > 5);
        description.performClick();
        assertEquals(5, description.getMaxLines());

        // Opening another book from the author row finishes the current detail screen, and the new
        // screen shows the first title from that row.
        tapRow(detail, R.id.moreBooksByAuthorRc, 0, R.id.llItem);
        assertTrue(detail.isFinishing());
        assertEquals("River of Stars", text(detail(detail, BookDetailActivity.class, R.id.tvBookName), R.id.tvBookName));
    }

    @Test
    public void wishListActionAddsTheBookOnTheServer() {
        BookDetailActivity detail = openBook("09420000062");
        // The click posts a favourite; idleUntil waits until the server stores it rather than
        // assuming a fixed delay.
        detail.findViewById(R.id.llToWishList).performClick();
        idleUntil(() -> !standIn.server().favourites().isEmpty());
        JsonObject stored = standIn.server().favourites().get(0);
        assertEquals(107, stored.get("BookID").getAsInt());
        assertEquals("A Road to Bagan", stored.get("BookName").getAsString());
        assertEquals("BOOK", stored.get("Type").getAsString());
        assertEquals(member(), stored.get("UserID").getAsString());
        idleUntil(() -> getString(R.string.add_to_wish_list_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFavouriteShowsAsSuchAndTheToggleTakesItOff() {
        MainActivity main = home("09420000063");
        // The favourite is added on the server after Home loads but before the detail opens, so
        // the detail's own check finds it and the label offers removal.
        JsonObject favourite = new JsonObject();
        favourite.addProperty("BookID", 107);
        favourite.addProperty("UserID", member());
        favourite.addProperty("Type", "BOOK");
        standIn.server().favourites().add(favourite);
        tapRow(main, R.id.newAndTrendingRc, 2, R.id.cvItem);
        BookDetailActivity detail = detail(main, BookDetailActivity.class, R.id.tvBookName);
        assertEquals(getString(R.string.remove_from_wish_list), text(detail, R.id.tv_add_or_remove));

        // Toggling a book that is already a favourite deletes its server row.
        detail.findViewById(R.id.llToWishList).performClick();
        idleUntil(() -> standIn.server().favourites().isEmpty());
    }

    @Test
    public void shareSendsTheBooksWebLink() {
        BookDetailActivity detail = openBook("09420000064");
        detail.findViewById(R.id.ll_share).performClick();
        // The started intent carries the ACTION_SEND intent under EXTRA_INTENT, as a chooser
        // intent does; the shared text is the book's web link, which ends in its id, 107.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://secondary-service.example/book/107", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void buyOpensTheSellerChoiceForTheBook() {
        BookDetailActivity detail = openBook("09420000065");
        // Buy hands the title and the item type BOOK to the seller choice as extras.
        detail.findViewById(R.id.llBuyNow).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChooseSellerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("A Road to Bagan", intent.getStringExtra("Book_Title"));
        assertEquals("BOOK", intent.getStringExtra("type"));
    }

    @Test
    public void aBookTheServerDoesNotKnowShowsNoDetail() {
        // Book id 999 is opened directly, without Home.
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                BookDetailActivity.getBookDetailIntent(RuntimeEnvironment.getApplication(), 999, 0)).setup().get();
        // The closed progress dialog marks the request as done; the screen then stays open with an
        // empty title and no author rows, instead of finishing.
        idleUntil(() -> !ShadowProgressDialog.getLatestDialog().isShowing());
        assertEquals("", text(detail, R.id.tvBookName));
        assertEquals(0, rows(detail, R.id.moreBooksByAuthorRc));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void theButtonsWaitForTheBookAndTheGenreLinkNeedsAStoredGenre() {
        // Only the first detail request fails, so the book is not bound at first.
        standIn.server().failNext("/api/order/BookDetail");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                BookDetailActivity.getBookDetailIntent(RuntimeEnvironment.getApplication(), 107, 2)).setup().get();
        idleUntil(() -> !ShadowProgressDialog.getLatestDialog().isShowing());
        // Every button is clicked before any book data exists. The final assertNull covers these
        // clicks too, because getNextStartedActivity would still return any intent they queued.
        for (int id : new int[] {R.id.llBuyNow, R.id.tvAuthorName, R.id.llBookByAuthorSeeAll, R.id.llBookByGenreSeeAll, R.id.llToWishList})
            detail.findViewById(id).performClick();
        // Pulled to refresh, the book loads, though no genre list was stored (Home was not opened).
        detail.onRefresh();
        // Four same-genre rows show that the refresh loaded the book.
        idleUntil(() -> rows(detail, R.id.moreBooksByCategoryRc) == 4);
        // With the book loaded, the genre see-all link still starts no screen while no genre list
        // is stored.
        detail.findViewById(R.id.llBookByGenreSeeAll).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Reads a string resource through the application, so assertions need no activity.
     */
    public static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
