/*
 * Connects an AllAuthorListAdapter.ViewHolder to the views of its inflated row. The constructor
 * looks each view up by id and stores it in the holder's package-visible fields, and unbind clears
 * those fields again. ButterKnife.bind in the holder finds this class by appending _ViewBinding to
 * the holder's binary class name, so this class name must keep that form.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class AllAuthorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllAuthorListAdapter.ViewHolder target;

  @UiThread
  public AllAuthorListAdapter$ViewHolder_ViewBinding(AllAuthorListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row has no view with that id or the view has another
    // type, and the quoted field name appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyanTextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAuthorListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.dividerView = null;
    target.llItem = null;
  }
}
