/*
 * Dialog built on control_custom_dialog: the constructor inflates the layout and looks up its four
 * views once, and each setter only changes one of those views. Buttons take the caller's click
 * listener as given, so nothing here closes the dialog on a click.
 */
package com.symezo.inyabookapp.custom_control;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.symezo.inyabookapp.R;

/**
 * Alert with a message, an optional icon and up to two buttons. The icon and each button are
 * hidden until set; callers dismiss the dialog from their button listeners.
 */
public class CustomDialog extends Dialog {
    private MyanTextView tvTitle;
    private ImageView ivIcon;
    private Button btnPositive;
    private Button btnNegative;

    public CustomDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView; it removes the dialog's own
        // title bar, so only the layout's title view shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.control_custom_dialog);
        tvTitle = findViewById(R.id.control_dialog_title);
        ivIcon = findViewById(R.id.control_dialog_icon);
        btnPositive = findViewById(R.id.control_dialog_positive);
        btnNegative = findViewById(R.id.control_dialog_negative);
    }

    public void setAlertTitle(String title) {
        // The message text goes into the title view through setMyanmarText.
        tvTitle.setMyanmarText(title);
    }

    public void setIcon(Drawable icon) {
        ivIcon.setImageDrawable(icon);
        // Each call replaces the previous icon.
        ivIcon.setVisibility(View.VISIBLE);
    }

    public void setPositiveButton(String label, View.OnClickListener listener) {
        setButton(btnPositive, label, listener);
    }

    public void setNegativeButton(String label, View.OnClickListener listener) {
        setButton(btnNegative, label, listener);
    }

    /**
     * Shared by both button setters; calling a setter again replaces the label and the listener.
     */
    private void setButton(Button button, String label, View.OnClickListener listener) {
        button.setText(label);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }
}
