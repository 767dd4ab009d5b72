/*
 * Checks the six catalogue rows on Home under Robolectric. home signs in, opens MainActivity and
 * waits with idleUntil until every row reaches its FULL count. counts reads the rows in ROWS
 * order, so its list lines up with FULL index by index. Tests then refresh, fail one row's
 * endpoint, or tap links and cards. They read the intent each tap started through the Screens
 * helpers.
 */
package com.symezo.inyabookapp.fragment;

import static com.symezo.inyabookapp.Screens.*;
import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.BookDetailActivity;
import com.symezo.inyabookapp.activities.MainActivity;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.SarjapoeModel;
import com.symezo.inyabookapp.persistance.AppDB;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    // Genres, collections, new and trending, top charts, coming soon, special offers, with the
    // rows the seed gives each.
    private static final int[] ROWS = {R.id.genreRc, R.id.collectionRc, R.id.newAndTrendingRc, R.id.topChartsRc,
            R.id.comingSoon, R.id.rc_special_offers};
    /**
     * The whole list is compared at once, so one short row, say 9 New & Trending items instead of
     * 10, keeps idleUntil waiting.
     */
    private static final List<Integer> FULL = Arrays.asList(4, 2, 10, 8, 7, 6);

    private static List<Integer> counts(MainActivity main) {
        Integer[] counts = new Integer[ROWS.length];
        for (int i = 0; i < ROWS.length; i++)
            counts[i] = count(main, ROWS[i]);
        return Arrays.asList(counts);
    }

    private static MainActivity home(String phone) {
        StandInRule.signIn(phone);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idleUntil(() -> counts(main).equals(FULL));
        return main;
    }

    /**
     * Taps position 0 of the row and returns the detail intent's book id extra, or 0 if the extra
     * is missing.
     */
    private static int bookOpened(MainActivity main, int row, int view) {
        tap(main.findViewById(row), 0, view);
        Intent detail = started(main);
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getIntExtra(BookDetailActivity.IE_BOOK_ID, 0);
    }

    @Test
    public void rowsShowTheCatalogueAndPullToRefreshReloadsThem() {
        MainActivity main = home("09420000101");
        // Of the first five genres by name only the book ones; Pop is music, Science the sixth.
        assertEquals(Arrays.asList("Children", "History", "Novel", "Poetry"), texts(main.findViewById(R.id.genreRc)));
        // The stored list keeps all six genres, music included, while the row shows only the four
        // book genres.
        assertEquals(6, new SharePreferenceHelper(main).getCategoryList().size());
        assertEquals(Arrays.asList("Myanmar Classics", "Myanmar Classics", "Our myanmar classics."),
                texts(main.findViewById(R.id.collectionRc)).subList(0, 3));
        assertEquals(Arrays.asList("River of Stars", "Aung Min"), texts(main.findViewById(R.id.topChartsRc)).subList(0, 2));

        ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).onRefresh();
        // Right after onRefresh, with the looper not yet run, every row holds exactly one item;
        // the rows then refill to FULL.
        assertEquals(Arrays.asList(1, 1, 1, 1, 1, 1), counts(main));
        idleUntil(() -> counts(main).equals(FULL));
    }

    @Test
    public void aFailedRowShowsRetryAndARetryReloads() {
        // Only the next promotion request fails, so special offers show a single retry row while
        // the other rows load.
        standIn.server().failNext("/api/book/PromotionBook");
        StandInRule.signIn("09420000102");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView offers = main.findViewById(R.id.rc_special_offers);
        idleUntil(() -> offers.findViewById(R.id.retry_container) != null && count(main, R.id.topChartsRc) == 8);
        assertEquals(Arrays.asList(main.getString(R.string.control_retry)), texts(offers));

        // The retry click asks again, and because the failure applied only once, every row reaches
        // FULL.
        offers.findViewById(R.id.retry_container).performClick();
        idleUntil(() -> counts(main).equals(FULL));
    }

    @Test
    public void refreshesWhileTheRowsLoadShowEachRowOnce() {
        StandInRule.signIn("09420000105");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Two refreshes back to back, before anything has loaded, must not duplicate rows; settle
        // runs the pending work, and every count still equals FULL.
        home.onRefresh();
        home.onRefresh();
        StandInRule.settle(main);
        assertEquals(FULL, counts(main));
    }

    @Test
    public void sarjapoeCardOpensSignUpOrTheStoredMember() {
        MainActivity main = home("09420000103");
        // With no stored member, the card opens the sign-up screen.
        main.findViewById(R.id.cv_sarjapoe).performClick();
        assertEquals(".activities.SarjapoeActivity", startedName(main));

        SarjapoeModel member = new SarjapoeModel();
        member.setMessengerID(new SharePreferenceHelper(main).getMemberAppIdKey());
        // A member row keyed by the app's member id makes a new MainActivity open the member
        // screen instead.
        AppDB.getInstance(main).SarjapoeDao().insertUserData(member);
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        again.findViewById(R.id.cv_sarjapoe).performClick();
        assertEquals(".activities.SarjapoeMemberActivity", startedName(again));
    }

    @Test
    public void linksAndCardsOpenTheirScreens() {
        MainActivity main = home("09420000104");
        int[] links = {R.id.llNewAndTrendingSeeAll, R.id.llTopChartSeeAll, R.id.llComingSoonSeeAll, R.id.llSpecialOfferSeeAll, R.id.llAllGenres};
        String[] screens = {"AllNewsAndTrendingActivity", "AllTopChartsActivity", "AllCommingSoonBooks", "AllSpecialOfferActivity", "GenreActivity"};
        for (int i = 0; i < links.length; i++) {
            main.findViewById(links[i]).performClick();
            assertEquals(".activities." + screens[i], startedName(main));
        }
        // Collection 1 passes its title as IE_TYPE; genre row 2 passes its id, 1, as Genre_ID.
        tap(main.findViewById(R.id.collectionRc), 1, R.id.llItem);
        assertEquals("Award Winners", started(main).getStringExtra("IE_TYPE"));
        tap(main.findViewById(R.id.genreRc), 2, R.id.ll_item);
        assertEquals(1, started(main).getIntExtra("Genre_ID", 0));

        // The first item of each row opens the detail screen with that item's own book id.
        assertEquals(105, bookOpened(main, R.id.newAndTrendingRc, R.id.cvItem));
        assertEquals(101, bookOpened(main, R.id.topChartsRc, R.id.llItem));
        assertEquals(119, bookOpened(main, R.id.comingSoon, R.id.cvItem));
        assertEquals(103, bookOpened(main, R.id.rc_special_offers, R.id.cvItem));
    }
}
