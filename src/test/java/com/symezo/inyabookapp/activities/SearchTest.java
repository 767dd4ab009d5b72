/*
 * Robolectric tests for the search screen, the all-books list with a title filter and the author
 * list with a name filter, all served by the StandInRule's server. Queries go through the
 * toolbar's SearchView, and the helpers advance the main looper clock so each screen's delayed
 * search runs. Paging is driven by scrolling to the end of the list. Some tests hold the server's
 * monitor so that overlapping requests are in flight together. They then check that only the
 * latest query's rows survive, including after a failed page load.
 */
package com.symezo.inyabookapp.activities;

import static com.symezo.inyabookapp.Screens.*;
import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Searching books by name, every book by title, the authors and an author's books. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Application context used for the screens' intent factories and for settle.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Types (or submits) the text in the toolbar's search field and lets the one-second pause pass. */
    private static void search(Activity screen, String text, boolean submit) {
        box(screen).setQuery(text, submit);
        // idleFor advances the paused main looper's clock, so delayed work scheduled by the query
        // change gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static SearchView box(Activity screen) {
        // Idling first lets the options menu be created, so the search item's action view exists.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        return (SearchView) toolbar.getMenu().findItem(R.id.search_action).getActionView();
    }

    /** Scrolls to the list's end while the server cannot be reached, then a little back up. */
    private void scrollToEndOffline(RecyclerView list) {
        // Points the server property at an unreachable port so the next page request fails. The
        // test relies on the address being read from this property for each request.
        System.setProperty("inyabook.server", "http://127.0.0.1:1");
        scrollToEnd(list);
        System.setProperty("inyabook.server", standIn.server().url());
        // Scrolling back up lets the next scrollToEnd cross the end again and ask for the failed
        // page once more.
        list.scrollBy(0, -list.getHeight());
    }

    private static int noResult(Activity screen) {
        // The no-result panel's visibility is the screen's empty-state signal.
        return screen.findViewById(R.id.rl_no_author).getVisibility();
    }

    @Test
    public void searchByNameShowsMatchesPageByPage() {
        SearchActivity search = open(SearchActivity.getSearchIntent(context));
        // The single letter matches eighteen books, shown as pages of ten and eight.
        search(search, "o", false);
        RecyclerView list = rows(search, R.id.rvSearch, 10);
        // Once results show, the sample panel is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_sample).getVisibility());
        assertEquals(Arrays.asList("River of Stars", "Aung Min", "3000 MMK"), texts(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        // Tapping a row starts the book detail screen with that book's id as an extra.
        assertEquals(101, started(search).getIntExtra(BookDetailActivity.IE_BOOK_ID, 0));

        scrollToEnd(list);
        rows(search, R.id.rvSearch, 18);
        assertEquals(Arrays.asList("Lotus Pond", "May Thu", "3000 MMK"), row(list, 17));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() {
        SearchActivity search = open(SearchActivity.getSearchIntent(context));
        // Submitting also runs the search. No matches shows the panel and leaves the list empty.
        search(search, "zzz", true);
        idleUntil(() -> noResult(search) == View.VISIBLE);
        assertEquals(0, count(search, R.id.rvSearch));
        assertEquals(Arrays.asList("No results found"), texts(search.findViewById(R.id.rl_no_author)));
    }

    @Test
    public void searchTilesOpenAuthorsBooksAndGenres() {
        SearchActivity search = open(SearchActivity.getSearchIntent(context));
        search.findViewById(R.id.cl_all_authors).performClick();
        // Each tile starts its own list screen; the expected values are package-relative class
        // names.
        assertEquals(".activities.AllAuthorListActivity", startedName(search));
        search.findViewById(R.id.cl_all_books).performClick();
        assertEquals(".activities.AllBookListWithSearchActivity", startedName(search));
        search.findViewById(R.id.cl_all_genres).performClick();
        assertEquals(".activities.GenreActivity", startedName(search));
    }

    @Test
    public void everyBookPageByPageThenFilteredByTitle() {
        Activity books = open(AllBookListWithSearchActivity.getAllBookListWithSearchIntent(context));
        // The list's first load waits on the same one-second delay as a typed search, so the clock
        // is advanced before waiting for rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = rows(books, R.id.rvSearch, 10);
        scrollToEnd(list);
        rows(books, R.id.rvSearch, 20);
        scrollToEnd(list);
        // Twenty-five books give two full pages and a third of five.
        rows(books, R.id.rvSearch, 25);
        assertEquals(Arrays.asList("Lotus Pond", "May Thu", "3000 MMK"), row(list, 24));

        // A title filter replaces the paged list with the matches only.
        search(books, "river", false);
        rows(books, R.id.rvSearch, 3);
        assertEquals(Arrays.asList("River of Stars", "Aung Min", "3000 MMK", "Silent River", "Khin Hla", "3500 MMK",
                "The River Keeper", "Zaw Win", "3000 MMK"), texts(list));
        list.getChildAt(1).performClick();
        assertEquals(108, started(books).getIntExtra(BookDetailActivity.IE_BOOK_ID, 0));
    }

    @Test
    public void authorsFilteredByNameOpenTheirBooks() {
        Activity authors = open(AllAuthorListActivity.getAllAuthorListIntent(context));
        // The four default authors fit on one page.
        RecyclerView list = rows(authors, R.id.rvSearch, 4);
        assertEquals(Arrays.asList("Aung Min", "Khin Hla", "Zaw Win", "May Thu"), texts(list));
        search(authors, "khin", false);
        rows(authors, R.id.rvSearch, 1);
        assertEquals(Arrays.asList("Khin Hla"), texts(list));

        list.getChildAt(0).performClick();
        AppCompatActivity books = open(started(authors));
        // The author's book list uses its own recycler id and puts the author's name in the action
        // bar title.
        list = rows(books, R.id.recycler, 7);
        assertEquals("Books by Khin Hla", books.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Silent River", "Khin Hla", "3500 MMK"), texts(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        assertEquals(108, started(books).getIntExtra(BookDetailActivity.IE_BOOK_ID, 0));
    }

    @Test
    public void aClearedOrNewerTextDropsTheEarlierSearch() {
        SearchActivity search = open(SearchActivity.getSearchIntent(context));
        box(search).setQuery("o", false);
        // Clearing the text before the delay ends drops the earlier query, leaving the list empty.
        search(search, "", false);
        StandInRule.settle(context);
        assertEquals(0, count(search, R.id.rvSearch));
        // The stand-in answers nothing while the test holds it, so both searches are under way at once.
        synchronized (standIn.server()) {
            // Both queries start before either reply arrives; only the later query's three matches
            // may end up shown.
            search(search, "o", false);
            search(search, "river", false);
        }
        StandInRule.settle(context);
        assertEquals(3, count(search, R.id.rvSearch));
    }

    @Test
    public void everyBookKeepsItsPagesThroughAFailureAndANewTitle() {
        Activity books = open(AllBookListWithSearchActivity.getAllBookListWithSearchIntent(context));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = rows(books, R.id.rvSearch, 10);
        // A failed next page keeps the ten loaded rows visible and shows an error toast.
        scrollToEndOffline(list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Error retrieving data", ShadowToast.getTextOfLatestToast());
        // Scrolling to the end again asks for the failed page and reaches twenty rows.
        scrollToEnd(list);
        assertEquals(20, count(books, R.id.rvSearch));
        synchronized (standIn.server()) {
            // While replies are held, reaching the end starts a third-page request and the title
            // search starts another. The late page reply must not add rows to the three filtered
            // results.
            list.scrollBy(0, -list.getHeight());
            while (list.canScrollVertically(1))
                list.scrollBy(0, list.getHeight() / 2);
            search(books, "river", false);
        }
        StandInRule.settle(context);
        assertEquals(3, count(books, R.id.rvSearch));
    }

    @Test
    public void authorsPageOnWithoutRepeatsOrGapsForTheLatestName() {
        // Forty-one extra authors plus the four defaults make forty-five, paged twenty at a time.
        JsonArray seed = standIn.server().seedList("authors");
        for (int i = 1; i <= 41; i++) {
            JsonObject writer = new JsonObject();
            writer.addProperty("Name", "Writer " + i);
            writer.addProperty("GUID", "w-" + i);
            seed.add(writer);
        }
        Activity authors = open(AllAuthorListActivity.getAllAuthorListIntent(context));
        RecyclerView list = rows(authors, R.id.rvSearch, 20);
        scrollToEnd(list);
        assertEquals(40, count(authors, R.id.rvSearch));
        // A failed third page followed by a retry gives all forty-five, with no repeats.
        scrollToEndOffline(list);
        scrollToEnd(list);
        assertEquals(45, count(authors, R.id.rvSearch));
        // The name filter restarts paging: its forty-one matches show as twenty, then forty after
        // one scroll.
        search(authors, "writer", false);
        scrollToEnd(rows(authors, R.id.rvSearch, 20));
        assertEquals(40, count(authors, R.id.rvSearch));
        synchronized (standIn.server()) {
            // A broader query and then a narrower one are sent while replies are held. Only the
            // latest name's matches must remain.
            box(authors).setQuery("w", false);
            box(authors).setQuery("writer 4", false);
        }
        StandInRule.settle(context);
        assertEquals(3, count(authors, R.id.rvSearch));
        // These three are the only names that contain "writer 4".
        assertEquals(Arrays.asList("Writer 4", "Writer 40", "Writer 41"), texts(rows(authors, R.id.rvSearch, 3)));
    }
}
