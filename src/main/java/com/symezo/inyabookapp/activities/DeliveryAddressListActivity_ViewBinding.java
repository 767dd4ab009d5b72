/*
 * Binds DeliveryAddressListActivity's address list, add-address row and no-address panel after the
 * base binding, each as a required view of its exact type. unbind clears the three fields and then
 * lets the base class clear its own. A second unbind throws IllegalStateException, because target
 * is already null.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;

public class DeliveryAddressListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeliveryAddressListActivity target;

  @UiThread
  public DeliveryAddressListActivity_ViewBinding(DeliveryAddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryAddressListActivity_ViewBinding(DeliveryAddressListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.rcAddress = Utils.findRequiredViewAsType(source, R.id.rcAddress, "field 'rcAddress'", RecyclerView.class);
    // The field and id names differ: llAddress is the view with id llAddAddress.
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddAddress, "field 'llAddress'", LinearLayout.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcAddress = null;
    target.llAddress = null;
    target.llNoAddress = null;

    super.unbind();
  }
}
