package com.symezo.inyabookapp.custom_control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for texts that may be Myanmar. The text is shown as given, in Unicode.
 */
public class MyanTextView extends AppCompatTextView {

    /**
     * Only the two-argument constructor exists, which is the one layout inflation calls.
     */
    public MyanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null text shows nothing.
     */
    public void setMyanmarText(String text) {
        // The string goes in unchanged; no font or encoding conversion happens here.
        setText(text);
    }
}
