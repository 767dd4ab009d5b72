/*
 * Spacing decoration for RecyclerView; offsets from neighbouring items add up, so two items sit 2
 * × itemOffset apart while the list edge gets one itemOffset.
 */
package com.symezo.inyabookapp.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same offset, in pixels, on every side of each item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private int itemOffset;

    public ItemOffsetDecoration(int itemOffset) {
        this.itemOffset = itemOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set overwrites whatever the super call put in outRect; for itemOffset 8, each side gets
        // 8 px.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset);
    }
}
