/*
 * Attaches the views of one delivery address row to a DeliveryAddressListAdapter.ViewHolder and
 * releases them on unbind. Seven typed views are looked up by id, and view_selected is kept as a
 * plain View. unbind nulls all eight fields and the target.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class DeliveryAddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryAddressListAdapter.ViewHolder target;

  public DeliveryAddressListAdapter$ViewHolder_ViewBinding(DeliveryAddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking any of these ids fails here with an exception
    // instead of leaving a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MyanTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", MyanTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", MyanTextView.class);
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.bt_edit, "field 'btEdit'", MyanBoldTextView.class);
    target.btSetAsDefault = Utils.findRequiredViewAsType(source, R.id.bt_set_as_default, "field 'btSetAsDefault'", MyanBoldTextView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", MyanBoldTextView.class);
    target.rlDefaultHeader = Utils.findRequiredViewAsType(source, R.id.rl_default_header, "field 'rlDefaultHeader'", RelativeLayout.class);
    // findRequiredView performs no type check, because the holder declares this field as a plain
    // View.
    target.viewSelected = Utils.findRequiredView(source, R.id.view_selected, "field 'viewSelected'");
  }

  @Override
  public void unbind() {
    DeliveryAddressListAdapter.ViewHolder target = this.target;
    // Throws on a repeated call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.btEdit = null;
    target.btSetAsDefault = null;
    target.btDelete = null;
    target.rlDefaultHeader = null;
    target.viewSelected = null;
  }
}
