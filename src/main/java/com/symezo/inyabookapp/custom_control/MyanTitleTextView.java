/*
 * Adds no behaviour of its own: a title gets its bold typeface from MyanBoldTextView's
 * constructor, with context and attributes passed straight through.
 */
package com.symezo.inyabookapp.custom_control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MyanTextView for titles; titles are bold.
 */
public class MyanTitleTextView extends MyanBoldTextView {

    public MyanTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
