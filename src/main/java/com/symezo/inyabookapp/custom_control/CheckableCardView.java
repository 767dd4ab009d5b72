package com.symezo.inyabookapp.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.symezo.inyabookapp.R;

/**
 * Card that is checked or not, e.g. a payment option; a checked card is tinted. It starts
 * unchecked, and only toggle changes the state.
 */
public class CheckableCardView extends CardView {
    private boolean checked;

    public CheckableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tints the card as unchecked at once, replacing any background colour set in XML.
        restyle(this);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Flips the state and restyles the given card (callers pass this card itself).
     */
    public void toggle(View view) {
        checked = !checked;
        // The cast throws if the view is not a CardView. The colour follows this card's state,
        // whichever card is passed.
        restyle((CardView) view);
    }

    private void restyle(CardView card) {
        card.setCardBackgroundColor(ContextCompat.getColor(getContext(),
                checked ? R.color.control_card_checked : R.color.control_card_unchecked));
    }
}
