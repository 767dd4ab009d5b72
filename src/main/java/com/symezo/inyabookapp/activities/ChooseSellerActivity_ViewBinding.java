/*
 * Looks up the seller screen's shop name, total price, quantity picker and two buttons by id in a
 * root view, and stores them in the activity's fields. `unbind` clears those fields once, then the
 * base fields. The one-argument constructor searches the activity window's decor view, so the
 * content layout must already be set.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;
import com.symezo.inyabookapp.custom_control.CustomQuantityPicker;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;

public class ChooseSellerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by `unbind`, so that a second call throws instead of clearing the fields twice.
   */
  private ChooseSellerActivity target;

  public ChooseSellerActivity_ViewBinding(ChooseSellerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSellerActivity_ViewBinding(ChooseSellerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // appears in that error.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", MyanBoldTextView.class);
    // The layout id `tv_total_price` fills the camel-case `tvTotalPrice` field.
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", MyanBoldTextView.class);
    target.bookQuantity = Utils.findRequiredViewAsType(source, R.id.bookQuantity, "field 'bookQuantity'", CustomQuantityPicker.class);
    target.llContinue = Utils.findRequiredViewAsType(source, R.id.llContinue, "field 'llContinue'", LinearLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseSellerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields sees null.
    target.tvShopName = null;
    target.tvTotalPrice = null;
    target.bookQuantity = null;
    target.llContinue = null;
    target.llBack = null;

    super.unbind();
  }
}
