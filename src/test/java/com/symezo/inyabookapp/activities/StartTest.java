/*
 * Robolectric tests for app start-up: the splash screen's handoff, phone sign-in, the Home rows
 * loaded from the StandInRule's server, the bottom tabs, the cart shortcut extra and the toolbar
 * search action. Most tests first sign in through the rule. They then build MainActivity and
 * inspect either the fragment in the main container or the intent it started.
 */
package com.symezo.inyabookapp.activities;

import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.fragment.CartFragment;
import com.symezo.inyabookapp.fragment.HomeFragment;
import com.symezo.inyabookapp.fragment.ProfileFragment;
import com.symezo.inyabookapp.fragment.WishListFragment;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    private Intent afterSplash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash screen waits on the main looper clock; advancing five seconds lets it finish
        // and start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static int rows(MainActivity main, int id) {
        // Counts adapter items rather than laid-out children, so rows off screen count too.
        return ((RecyclerView) main.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void firstStartSignsInAndOpensTheMainScreen() {
        // With nobody signed in, the splash screen leads to the login screen.
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btn_login).performClick();
        // An empty phone number sets an error on the field instead of signing in.
        assertEquals(getString(R.string.phone_number_error), ((MyanEditText) login.findViewById(R.id.et_phone)).getError().toString());

        ((MyanEditText) login.findViewById(R.id.et_phone)).setText("09420000001");
        login.findViewById(R.id.btn_login).performClick();
        // Login finishes only after the server replies.
        idleUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        SharePreferenceHelper prefs = new SharePreferenceHelper(login);
        assertEquals("09420000001", prefs.getLoginMemberPhone());
        // The stored app id key is the MessengerId of the member the server recorded for this
        // sign-in.
        assertEquals(standIn.server().members().get(0).get("MessengerId").getAsString(), prefs.getMemberAppIdKey());
    }

    @Test
    public void signedInStartShowsTheHomeRowsFromTheServer() {
        StandInRule.signIn("09420000002");
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Each Home row loads on its own, so the test waits until all six have items before
        // checking exact counts.
        idleUntil(() -> rows(main, R.id.topChartsRc) > 0 && rows(main, R.id.genreRc) > 0 && rows(main, R.id.collectionRc) > 0
                && rows(main, R.id.newAndTrendingRc) > 0 && rows(main, R.id.comingSoon) > 0 && rows(main, R.id.rc_special_offers) > 0);
        assertEquals(8, rows(main, R.id.topChartsRc));
        assertEquals(10, rows(main, R.id.newAndTrendingRc));
        assertEquals(7, rows(main, R.id.comingSoon));
        assertEquals(6, rows(main, R.id.rc_special_offers));
        assertEquals(2, rows(main, R.id.collectionRc));
    }

    @Test
    public void tabsSwitchBetweenTheFourScreens() {
        StandInRule.signIn("09420000003");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(shown(main) instanceof HomeFragment);
        main.findViewById(R.id.tab_cart).performClick();
        assertTrue(shown(main) instanceof CartFragment);
        main.findViewById(R.id.tab_wish_list).performClick();
        assertTrue(shown(main) instanceof WishListFragment);
        main.findViewById(R.id.tab_profile).performClick();
        assertTrue(shown(main) instanceof ProfileFragment);
    }

    @Test
    public void cartShortcutOpensTheCartTab() {
        StandInRule.signIn("09420000004");
        // The shortcut_key extra set to cart makes MainActivity open on the cart tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("shortcut_key", "cart");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(shown(main) instanceof CartFragment);
    }

    @Test
    public void searchActionOpensTheSearchScreen() {
        StandInRule.signIn("09420000005");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // clickMenuItem dispatches the options item directly, so no toolbar view lookup is needed.
        shadowOf(main).clickMenuItem(R.id.search_action);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static Object shown(MainActivity main) {
        // Idling runs pending fragment transactions, so findFragmentById sees the tab just
        // selected.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
