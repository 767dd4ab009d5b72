/*
 * Compound control that inflates control_quantity_picker into itself as a horizontal row and keeps
 * the count in the quantity field, mirrored in tvCount. Button clicks go through change, which
 * bounds the value and notifies the listener; setQuantity only updates the field and the text.
 */
package com.symezo.inyabookapp.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symezo.inyabookapp.R;

/**
 * Minus button, count and plus button. The count starts at 1 and does not go below 0; callers
 * treat 0 as "nothing chosen". Only the buttons tell the listener, setQuantity does not.
 */
public class CustomQuantityPicker extends LinearLayout {

    public interface OnQuantityChangeListener {
        void onQuantityChanged(int quantity);
    }

    private int quantity;
    private TextView tvCount;
    private OnQuantityChangeListener listener;

    public CustomQuantityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot true adds the layout's children directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.control_quantity_picker, this, true);
        tvCount = findViewById(R.id.control_quantity_count);
        // The lambdas read quantity at click time, so each tap steps from the current value.
        findViewById(R.id.control_quantity_minus).setOnClickListener(view -> change(quantity - 1));
        findViewById(R.id.control_quantity_plus).setOnClickListener(view -> change(quantity + 1));
        // Sets the starting count of 1 without a callback, since no listener is set yet.
        setQuantity(1);
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        tvCount.setText(String.valueOf(quantity));
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        this.listener = listener;
    }

    private void change(int newQuantity) {
        // At 0, minus gives -1, which returns here with no update and no callback; plus has no
        // upper bound.
        if (newQuantity < 0)
            return;
        setQuantity(newQuantity);
        // The listener is optional, and a null one is skipped.
        if (listener != null)
            listener.onQuantityChanged(newQuantity);
    }
}
