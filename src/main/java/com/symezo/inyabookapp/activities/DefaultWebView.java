/*
 * Opens the URL passed in the IE_URL extra in a WebView with JavaScript enabled, routing it
 * through loadPage.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity;

/**
 * Shows a web page; links open inside the screen. No URL means nothing is loaded.
 */
public class DefaultWebView extends BaseActivity {
    /**
     * Extra key read in setUpContents; the static getIntent builder is what puts a URL under it.
     */
    static final String IE_URL = "IE_URL";
    @BindView(R.id.webView)
    WebView webView;

    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, DefaultWebView.class);
        intent.putExtra(IE_URL, url);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(" ");
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes tapped links load in this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The no-argument getIntent() is the Activity's own launch intent, not the static builder
        // above.
        String url = getIntent().getStringExtra(IE_URL);
        if (url != null)
            loadPage(url);
    }

    /**
     * The only place a URL reaches the WebView; being protected, it lets a subclass change how a
     * page is loaded.
     */
    protected void loadPage(String url) {
        webView.loadUrl(url);
    }
}
