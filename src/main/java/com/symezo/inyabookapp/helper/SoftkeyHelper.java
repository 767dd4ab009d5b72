/*
 * Hides the on-screen keyboard, either for an activity's currently focused view or for a view that
 * a fragment passes in. Both methods get the input method service from the application context and
 * take the window token from the view's root.
 */
package com.symezo.inyabookapp.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftkeyHelper {

    private static final String TAG = "SoftkeyHelper";

    public static void hideKeyboardFromActivity(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.
                getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        if(imm != null) {
            Log.e(TAG, "hideKeyboardFromActivity: InputMethodManager not null");
            imm.hideSoftInputFromWindow(view.getRootView().getWindowToken(), 0);
        }
    }

    /**
     * The caller must pass a view attached to the fragment's window, because its root view
     * supplies the token.
     */
    public static void hideKeyboardFromFragment(Context context, View view) {
        InputMethodManager imm = (InputMethodManager)context.
                getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if(imm != null) {
            imm.hideSoftInputFromWindow(view.getRootView().getWindowToken(), 0);
        }
    }

}
