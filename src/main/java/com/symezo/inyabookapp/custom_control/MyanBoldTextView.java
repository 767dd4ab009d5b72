/*
 * Applies the bold style on top of whatever typeface MyanTextView's constructor and the XML
 * attributes left, after super has returned.
 */
package com.symezo.inyabookapp.custom_control;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * MyanTextView in bold.
 */
public class MyanBoldTextView extends MyanTextView {

    public MyanBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
