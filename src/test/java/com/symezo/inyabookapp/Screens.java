package com.symezo.inyabookapp;

import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symezo.inyabookapp.activities.MainActivity;
import com.symezo.inyabookapp.common.BaseAdapter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test support: starts screens as the system does and reads what they show. */
public final class Screens {
    private Screens() {
    }

    /** Starts the screen the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The intent's component names the activity class. An intent with no component fails
            // here with a NullPointerException.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() drives the activity through create, start, resume and visible, as the system
            // does.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent of the screen the activity started last. */
    public static Intent started(Activity from) {
        // Each call consumes an intent, so a second call returns the one started before it, or
        // null.
        return shadowOf(from).getNextStartedActivity();
    }

    public static String startedName(Activity from) {
        return started(from).getComponent().getShortClassName();
    }

    public static int count(Activity screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        // A list with no adapter yet counts as empty.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Waits for the list to hold n rows and no loading or retry footer. */
    public static RecyclerView rows(Activity screen, int list, int n) {
        idleUntil(() -> loaded(screen.findViewById(list), n));
        return screen.findViewById(list);
    }

    /** Taps the view with the given id in the row at position. */
    public static void tap(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Scrolls to the list's end in steps, as a swipe does, and waits out the progress dialog of a next page. */
    public static void scrollToEnd(RecyclerView list) {
        // Lets pending layout and scroll callbacks run before checking whether the list can scroll
        // further.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        while (list.canScrollVertically(1))
            list.scrollBy(0, list.getHeight() / 2);
        // If the latest dialog is an older, already dismissed one, the wait below ends at once.
        Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil(() -> progress == null || !progress.isShowing());
    }

    /** The texts of the row at position, scrolled into view. */
    public static List<String> row(RecyclerView list, int position) {
        // Off-screen rows have no view holder until they are scrolled in and laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The texts shown inside a view, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view adds no texts, and neither do its children.
        if (view.getVisibility() != View.VISIBLE)
            return out;
        // Empty text views are skipped, so blank labels do not appear in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The main screen on its Cart tab, once the tab's order list holds that many rows. */
    public static RecyclerView cartTab(int rows) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_cart).performClick();
        idleUntil(() -> loaded(main.findViewById(R.id.orderRc), rows));
        return main.findViewById(R.id.orderRc);
    }

    /** The row view at the position, scrolled into view. */
    public static View rowView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static boolean shown(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** True once the list holds exactly that many rows and no loading or retry footer. */
    public static boolean loaded(RecyclerView list, int rows) {
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && (rows == 0 || ((BaseAdapter) list.getAdapter()).getItemsList().get(rows - 1).getClass().getEnclosingClass() != BaseAdapter.class);
    }
}
