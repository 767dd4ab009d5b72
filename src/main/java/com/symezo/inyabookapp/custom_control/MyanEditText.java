package com.symezo.inyabookapp.custom_control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText for texts that may be Myanmar, read and written as Unicode strings.
 */
public class MyanEditText extends AppCompatEditText {

    /**
     * Only the two-argument constructor exists, which is the one layout inflation calls.
     */
    public MyanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The current text; an empty field gives "".
     */
    public String getMyanmarText() {
        // toString copies the live Editable, so later typing does not change the returned String.
        return getText().toString();
    }

    /**
     * "" or null clears the field.
     */
    public void setMyanmarText(String text) {
        setText(text);
    }
}
