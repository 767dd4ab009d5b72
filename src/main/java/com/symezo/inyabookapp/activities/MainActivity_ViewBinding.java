/*
 * Binds MainActivity's four tab views, tab_home, tab_cart, tab_wish_list and tab_profile, each as
 * a required MyanBoldTextView, after the base binding runs. MainActivity dereferences them in
 * setUpContents, so they must be bound by then. unbind nulls all four and then calls the base
 * class; a second unbind throws IllegalStateException.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", MyanBoldTextView.class);
    target.tabCart = Utils.findRequiredViewAsType(source, R.id.tab_cart, "field 'tabCart'", MyanBoldTextView.class);
    target.tabWishList = Utils.findRequiredViewAsType(source, R.id.tab_wish_list, "field 'tabWishList'", MyanBoldTextView.class);
    target.tabProfile = Utils.findRequiredViewAsType(source, R.id.tab_profile, "field 'tabProfile'", MyanBoldTextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.tabCart = null;
    target.tabWishList = null;
    target.tabProfile = null;

    super.unbind();
  }
}
