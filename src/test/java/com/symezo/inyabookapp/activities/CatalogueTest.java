/*
 * Robolectric tests for the catalogue screens. Each screen is opened from its intent factory
 * against the rule's server. The tests wait for its rows and check the action-bar title and the
 * first row's texts. They check that tapping that row starts BookDetailActivity with the book id,
 * and that asking for a next page at the list's end adds no rows. The last test adds seeded books
 * and fails one next-page request, then checks that scrolling to the end again loads that page.
 */
package com.symezo.inyabookapp.activities;

import static com.symezo.inyabookapp.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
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

import java.util.Arrays;

/** The see-all grids, a collection, the genres and a genre's books. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Supplies server(), whose seeded lists answer the screens' requests and whose failNext makes
     * one request fail.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens the grid and checks its title, its n rows and the first row's texts; the first row
     * opens its book; the next page, asked at the end of the list, is empty and adds none.
     */
    private static void grid(Intent intent, String title, int n, int book, String... first) {
        AppCompatActivity screen = open(intent);
        // Waits until the list holds exactly n rows and its last item is not a loading or retry
        // footer.
        RecyclerView list = rows(screen, R.id.recycler, n);
        assertEquals(title, screen.getSupportActionBar().getTitle());
        // getChildAt(0) is the first row because a freshly opened list is scrolled to its top.
        assertEquals(Arrays.asList(first), texts(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        Intent detail = started(screen);
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(book, detail.getIntExtra(BookDetailActivity.IE_BOOK_ID, 0));
        // The seeded data holds exactly n items for each grid, so the next page asked for here
        // comes back empty and the count stays n.
        scrollToEnd(list);
        assertEquals(n, count(screen, R.id.recycler));
    }

    @Test
    public void newAndTrending() {
        grid(AllNewsAndTrendingActivity.getAllNewAndTrendingIntent(context), "New & Trending", 10, 105, "The Last Ferry", "Aung Min", "5000 MMK");
    }

    @Test
    public void topChartsAreRanked() {
        // Top-chart titles carry their rank, so the first book reads "1.River of Stars".
        grid(AllTopChartsActivity.getAllTopChartsIntent(context), "Top Charts", 8, 101, "1.River of Stars", "Aung Min", "3000 MMK");
    }

    @Test
    public void comingSoon() {
        grid(AllCommingSoonBooks.getAllComingSoonIntent(context), "Coming Soon", 7, 119, "The River Keeper", "Zaw Win", "3000 MMK");
    }

    @Test
    public void specialOffers() {
        grid(AllSpecialOfferActivity.getAllSpecialOfferIntent(context), "Special Offers & Free Books", 6, 103, "Golden Pagoda Dawn", "Aung Min", "4000 MMK");
    }

    @Test
    public void aCollection() {
        grid(AllCollectionActivity.getAllCollectionIntent(context, "Myanmar Classics", "Myanmar Classics"), "Myanmar Classics", 6, 101,
                "River of Stars", "Aung Min", "3000 MMK");
    }

    @Test
    public void everyGenreOpensItsBooks() {
        GenreActivity genres = open(GenreActivity.getGenreIntent(context));
        RecyclerView list = rows(genres, R.id.recycler, 5);
        assertEquals(Arrays.asList("Children", "History", "Novel", "Poetry", "Science"), texts(list));
        // Child 2 is "Novel" in the alphabetical genre list checked above. The intent it starts is
        // then checked with the same grid routine.
        list.getChildAt(2).performClick();
        grid(started(genres), "Novel", 5, 101, "River of Stars", "Aung Min", "3000 MMK");
    }

    /** The next page fails once; scrolled back up and to the end again, the list asks for it again. */
    private void failedPageAgain(Activity screen, String path, int n) {
        // Ten rows is the first page size, so the next scroll to the end asks for page two.
        RecyclerView list = rows(screen, R.id.recycler, 10);
        standIn.server().failNext(path);
        scrollToEnd(list);
        assertEquals(10, count(screen, R.id.recycler));
        // Scrolling back up by one list height and then to the end again is what makes the list
        // ask again for the page that failed.
        list.scrollBy(0, -list.getHeight());
        scrollToEnd(list);
        // n counts the seeded items plus the ten copies: 10 + 10 = 20 new and trending, and 5 + 10
        // = 15 novels.
        assertEquals(n, count(screen, R.id.recycler));
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() {
        // Ten more copies of Monsoon Letters (a novel, new and trending): 20 new and trending, 15 novels.
        JsonArray books = standIn.server().seedList("books");
        for (int id = 201; id <= 210; id++) {
            // deepCopy leaves the seeded entry untouched, and only the nested book ID changes, so
            // each copy counts as a separate book.
            JsonObject copy = books.get(5).getAsJsonObject().deepCopy();
            copy.getAsJsonObject("book").addProperty("ID", id);
            books.add(copy);
        }
        failedPageAgain(open(AllNewsAndTrendingActivity.getAllNewAndTrendingIntent(context)), "/api/book/getMobileBook", 20);
        failedPageAgain(open(AllBooksByGenres.getAllBooksByGenreIntent(context, 1, "Novel")), "/api/book/getBookListByCategoryID", 15);
    }
}
