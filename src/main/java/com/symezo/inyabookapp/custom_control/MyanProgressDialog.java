package com.symezo.inyabookapp.custom_control;

import android.app.ProgressDialog;
import android.content.Context;

import com.symezo.inyabookapp.R;

/**
 * Modal progress dialog that the user cannot cancel; shown around server calls.
 */
public class MyanProgressDialog {
    private ProgressDialog progressDialog;

    public MyanProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.control_progress_message));
        // Back key and outside touches both stay disabled, so only hideDialog closes the dialog
        // once shown.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog is not showing.
     */
    public void hideDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
