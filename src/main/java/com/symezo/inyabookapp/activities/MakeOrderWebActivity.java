/*
 * Payment screen that loads the gateway page with a POST instead of a GET: the static getIntent
 * packs the url and the order JSON into extras, and loadPage sends that JSON as the request body.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.symezo.inyabookapp.R;

import java.nio.charset.StandardCharsets;

/**
 * Payment page: posts the order JSON to the gateway's URL and shows what it answers.
 */
public class MakeOrderWebActivity extends DefaultWebView {
    private static final String IE_JSON = "IE_JSON";

    /**
     * Static factory that overloads the inherited no-argument getIntent(), which loadPage later
     * uses to read these extras back.
     */
    public static Intent getIntent(Context context, String url, String json) {
        Intent intent = new Intent(context, MakeOrderWebActivity.class);
        intent.putExtra(IE_URL, url);
        intent.putExtra(IE_JSON, json);
        return intent;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        super.setUpContents(savedInstanceState);
        setupToolbarText(getString(R.string.payment));
    }

    @Override
    protected void loadPage(String url) {
        // Requires the IE_JSON extra set by getIntent(context, url, json); its text is sent as
        // UTF-8 bytes.
        webView.postUrl(url, getIntent().getStringExtra(IE_JSON).getBytes(StandardCharsets.UTF_8));
    }
}
