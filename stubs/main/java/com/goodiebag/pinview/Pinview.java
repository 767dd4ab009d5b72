// Stand-in for the Pinview library (com.goodiebag.pinview), written for this project from its
// callers (activities/SarjapoeActivity).
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of pinLength one-digit boxes (app:pinLength, 4 when absent). A typed digit moves the focus
 * to the next box; getValue() joins the boxes' digits.
 */
public class Pinview extends LinearLayout {
    private final EditText[] boxes;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pinLength = attrs == null ? 4
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "pinLength", 4);
        boxes = new EditText[pinLength];
        for (int i = 0; i < pinLength; i++) {
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setEms(2);
            int next = i + 1;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus only moves forward; unlike the library's Pinview, deleting a digit
                    // does not step back.
                    if (s.length() == 1 && next < boxes.length) {
                        boxes[next].requestFocus();
                    }
                }
            });
            boxes[i] = box;
            addView(box);
        }
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : boxes) {
            value.append(box.getText());
        }
        return value.toString();
    }

    /** Focuses the first empty box, or the last one when all are filled. */
    public void requestPinEntryFocus() {
        for (EditText box : boxes) {
            if (box.getText().length() == 0) {
                box.requestFocus();
                return;
            }
        }
        boxes[boxes.length - 1].requestFocus();
    }
}
