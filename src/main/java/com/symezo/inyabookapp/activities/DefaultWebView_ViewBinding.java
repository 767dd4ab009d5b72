package com.symezo.inyabookapp.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;

/**
 * Binds R.id.webView as required. TrackingWebViewActivity and MakeOrderWebActivity have no
 * binding of their own, so Butter Knife uses this one for them too.
 */
public class DefaultWebView_ViewBinding extends BaseActivity_ViewBinding {
  private DefaultWebView target;

  @UiThread
  public DefaultWebView_ViewBinding(DefaultWebView target) {
    // Lookups start at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultWebView_ViewBinding(DefaultWebView target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    DefaultWebView target = this.target;
    // Bindings can be cleared once; calling unbind() again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind() fail at the check above.
    this.target = null;

    target.webView = null;

    // Views of the base binding are released after the web view.
    super.unbind();
  }
}
