/*
 * Exercises GenreBookDetailAdapter as a list with footer rows and SmartScrollListener as a trigger
 * for the next page, both inside a real RecyclerView hosted by a Robolectric activity. setUp
 * builds the activity, the list, a layout manager and a fresh adapter before each test, so the
 * tests share no items. A test changes the adapter, then calls layout so the main looper drains
 * and the list measures and lays out its rows before any child view is read or any scroll is
 * issued.
 */
package com.symezo.inyabookapp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.GenreBookDetailAdapter;
import com.symezo.inyabookapp.model.CategoryModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {
    private RecyclerView recyclerView;
    private GenreBookDetailAdapter adapter;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new GenreBookDetailAdapter();
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
    }

    /**
     * Builds a model that carries only a name, which is enough to tell the rows apart by identity.
     */
    private static CategoryModel genre(String name) {
        CategoryModel model = new CategoryModel();
        model.setName(name);
        return model;
    }

    /**
     * Runs pending main-looper work, then forces a measure and a 480x800 layout so RecyclerView
     * creates its child views; without this step no children exist to click, and scrollBy has
     * nothing laid out to move.
     */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 480, 800);
    }

    @Test
    public void footersStayLastAndRetryClearsItself() {
        // Starts with no footer, so the counts below are the added items plus only the footers
        // this test shows.
        adapter.clearFooter();
        CategoryModel first = genre("Poetry");
        adapter.add(first);
        adapter.showLoading();
        adapter.add(genre("History"));
        // History is added after showLoading, yet the count is 2 items + 1 footer = 3 and Poetry
        // stays at index 0, so the footer stays after the items.
        assertEquals(3, adapter.getItemCount());
        assertSame(first, adapter.getItemsList().get(0));

        // A one-element array lets the lambda change a counter the test reads later, because
        // captured locals must be effectively final.
        int[] retries = {0};
        adapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container, () -> retries[0]++);
        // Swapping the loading footer for the retry footer keeps the count at 3, so the two
        // footers are not stacked.
        assertEquals(3, adapter.getItemCount());
        layout();
        // Child 2 is the footer row after the two items; clicking its retry container runs the
        // callback once and removes the footer, which drops the count to 2.
        recyclerView.getChildAt(2).findViewById(R.id.retry_container).performClick();
        assertEquals(1, retries[0]);
        assertEquals(2, adapter.getItemCount());

        // clear removes the items and any footer alike.
        adapter.clear();
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPageOnce() {
        for (int i = 0; i < 40; i++)
            adapter.add(genre("Genre " + i));
        int[] ends = {0};
        recyclerView.addOnScrollListener(new SmartScrollListener(() -> ends[0]++));
        layout();
        // A short scroll that stays far from the end must not ask for a page.
        recyclerView.scrollBy(0, 100);
        assertEquals(0, ends[0]);
        // The first scroll reaches the end and asks once; the extra 100 pixels at the end must not
        // add a second call.
        recyclerView.scrollBy(0, 100000);
        recyclerView.scrollBy(0, 100);
        assertEquals(1, ends[0]);

        // After ten more rows and a new layout, reaching the new end asks again, which brings the
        // total to 2.
        for (int i = 0; i < 10; i++)
            adapter.add(genre("More " + i));
        layout();
        recyclerView.scrollBy(0, 100000);
        assertEquals(2, ends[0]);
    }
}
