/*
 * Connects the single cover image of a PurchaseHistoryPhotoAdapter.ViewHolder to its ivImage view
 * and clears it again. The lookup is required, so a layout without that id fails at construction.
 * unbind throws if called a second time.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;

public class PurchaseHistoryPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseHistoryPhotoAdapter.ViewHolder target;

  public PurchaseHistoryPhotoAdapter$ViewHolder_ViewBinding(
      PurchaseHistoryPhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseHistoryPhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
