package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.symezo.inyabookapp.R;

/**
 * Shows an order's tracking link; a notification without a link opens an empty page.
 */
public class TrackingWebViewActivity extends DefaultWebView {

    /**
     * Carries only the tracking URL, under the IE_URL key inherited from DefaultWebView.
     */
    public static Intent getTrackingWebViewIntent(Context context, String url) {
        Intent intent = new Intent(context, TrackingWebViewActivity.class);
        intent.putExtra(IE_URL, url);
        return intent;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        // The parent's setup runs before the title is set, as setupToolbarText needs a support
        // action bar.
        super.setUpContents(savedInstanceState);
        setupToolbarText(getString(R.string.order_tracking));
    }
}
