/*
 * Binds OrderDetailListActivity's RecyclerView field to the view with the recycler ID under the
 * given source. unbind clears that field before the base binding clears its own, and a second
 * unbind throws.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;

public class OrderDetailListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderDetailListActivity target;

  public OrderDetailListActivity_ViewBinding(OrderDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailListActivity_ViewBinding(OrderDetailListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails with an error if the layout has no such view, or if that view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
