/*
 * Connects the activity's four annotated view fields to views found by id under a root view, and
 * releases them again. The one-argument constructor uses the window's decor view as that root, and
 * a missing or mistyped view makes the lookup throw. unbind clears the fields and may run once: a
 * second call throws because the target is already null.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;

public class OrderSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderSummaryActivity target;

  public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.orderSummaryRc = Utils.findRequiredViewAsType(source, R.id.orderSummaryRc, "field 'orderSummaryRc'", RecyclerView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.llContinue = Utils.findRequiredViewAsType(source, R.id.llContinue, "field 'llContinue'", LinearLayout.class);
    target.ivNoItem = Utils.findRequiredViewAsType(source, R.id.no_item, "field 'ivNoItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.orderSummaryRc = null;
    target.llBack = null;
    target.llContinue = null;
    target.ivNoItem = null;

    super.unbind();
  }
}
