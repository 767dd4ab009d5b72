/*
 * Links OrderConfirmationActivity's four view fields (the back and continue layouts, the quantity
 * picker and the message text) to the views with matching ids, and sets them back to null on
 * unbind. The one-argument constructor searches the window's decor view. The two-argument form
 * first lets the base binding bind the views it handles.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;
import com.symezo.inyabookapp.custom_control.CustomQuantityPicker;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class OrderConfirmationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderConfirmationActivity target;

  public OrderConfirmationActivity_ViewBinding(OrderConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmationActivity_ViewBinding(OrderConfirmationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if its id is missing from the layout or the view has another type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.llContinue = Utils.findRequiredViewAsType(source, R.id.llContinue, "field 'llContinue'", LinearLayout.class);
    target.bookQuantity = Utils.findRequiredViewAsType(source, R.id.bookQuantity, "field 'bookQuantity'", CustomQuantityPicker.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    OrderConfirmationActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llContinue = null;
    target.bookQuantity = null;
    target.tvMessage = null;

    super.unbind();
  }
}
