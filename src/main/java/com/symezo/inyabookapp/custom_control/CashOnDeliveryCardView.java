package com.symezo.inyabookapp.custom_control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The cash on delivery payment card; it checks and restyles like the other payment cards.
 */
public class CashOnDeliveryCardView extends CheckableCardView {

    /**
     * Adds no behaviour of its own; all state comes from CheckableCardView.
     */
    public CashOnDeliveryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
