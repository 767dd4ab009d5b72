/*
 * Robolectric test of the wished-book flow, started from the Home tab's card. It fills the book
 * and author fields, sends the request and waits for the screen to finish with a success toast. It
 * then checks the order JSON the StandInRule's server received and how that order appears in the
 * cart tab's list.
 */
package com.symezo.inyabookapp.activities;

import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.Screens;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WishBookTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void wishedBookReachesTheServerAndShowsInTheCartTabWithItsTwoSteps() {
        StandInRule.signIn("09420000020");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.cv_wish_book).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        WishBookActivity wish = Robolectric.buildActivity(WishBookActivity.class, intent).setup().get();
        ((EditText) wish.findViewById(R.id.et_book_name)).setText("Monsoon Letters");
        ((EditText) wish.findViewById(R.id.et_author_name)).setText("Daw Khin");
        wish.findViewById(R.id.llSend).performClick();
        // The screen closes only after the server accepts the order.
        idleUntil(wish::isFinishing);
        assertEquals(wish.getString(R.string.order_success), ShadowToast.getTextOfLatestToast());

        JsonObject stored = standIn.server().orders().get(0);
        // A wished book is stored as an order tagged WISHED and owned by the signed-in member's
        // app id key. It has one detail line naming the book and the author.
        assertEquals("WISHED", stored.getAsJsonObject("order").get("Tags").getAsString());
        assertEquals(new SharePreferenceHelper(main).getMemberAppIdKey(),
                stored.getAsJsonObject("order").get("CustomerMessengerId").getAsString());
        JsonObject line = stored.getAsJsonArray("orderdetail").get(0).getAsJsonObject();
        assertEquals("Monsoon Letters", line.get("ItemName").getAsString());
        assertEquals("Daw Khin", line.get("AuthorName").getAsString());

        main.findViewById(R.id.tab_cart).performClick();
        // Idling runs the tab's fragment transaction so the order list exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView orders = main.findViewById(R.id.orderRc);
        idleUntil(() -> Screens.loaded(orders, 1));
        // Reads the bound first row through its view holder once the list has one loaded item.
        View row = orders.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("V-1", ((TextView) row.findViewById(R.id.tv_order_code)).getText().toString());
        assertEquals("WISHED", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        // Wished orders hide the cancel action and the normal order stepper, and show their own
        // stepper instead.
        assertEquals(View.GONE, row.findViewById(R.id.llCancel).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.stepper_indicator).getVisibility());
        View wishSteps = row.findViewById(R.id.wish_stepper_indicator);
        assertEquals(View.VISIBLE, wishSteps.getVisibility());
        // currentStep is read by reflection; a new wished order sits at step 1 of its two steps.
        assertEquals(1, (int) ReflectionHelpers.getField(wishSteps, "currentStep"));
    }
}
