// Stand-in for the MultiSnapRecyclerView library (com.takusemba.multisnaprecyclerview), written
// for this project from its callers (fragment/HomeFragment).
package com.takusemba.multisnaprecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that settles with an item centred after a fling or a drag. */
public class MultiSnapRecyclerView extends RecyclerView {

    public MultiSnapRecyclerView(Context context) {
        this(context, null);
    }

    public MultiSnapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub always snaps to the centre and ignores the msrv_gravity attribute that the
        // library reads.
        new LinearSnapHelper().attachToRecyclerView(this);
    }
}
