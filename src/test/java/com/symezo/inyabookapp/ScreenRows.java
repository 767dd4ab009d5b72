package com.symezo.inyabookapp;

import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symezo.inyabookapp.activities.MainActivity;
import com.symezo.inyabookapp.common.BaseAdapter;

import org.robolectric.Robolectric;

/** Test support: rows and texts of the screens under test. */
public final class ScreenRows {
    private ScreenRows() {
    }

    /** The main screen on its Cart tab, once the tab's order list holds that many rows. */
    public static RecyclerView cartTab(int rows) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_cart).performClick();
        idleUntil(() -> loaded(main.findViewById(R.id.orderRc), rows));
        return main.findViewById(R.id.orderRc);
    }

    /** The row view at the position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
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
