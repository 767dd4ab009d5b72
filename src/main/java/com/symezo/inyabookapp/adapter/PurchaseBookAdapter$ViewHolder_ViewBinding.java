/*
 * Attaches the holder's only view field, the seller image, to its view in the purchase row, and
 * nulls it on unbind. A missing or mistyped view makes the lookup throw.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;

public class PurchaseBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseBookAdapter.ViewHolder target;

  public PurchaseBookAdapter$ViewHolder_ViewBinding(PurchaseBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSellerImage = Utils.findRequiredViewAsType(source, R.id.ivSellerImage, "field 'ivSellerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseBookAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSellerImage = null;
  }
}
