/*
 * Connects a delivery-address row holder's eight view fields to the row's views by id, and nulls
 * them all on unbind. The constructor fills every field before the holder is used, and unbind may
 * run only once. Seven lookups check both presence and view type; viewSelected is taken as a plain
 * View.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class MenuDeliveryAddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuDeliveryAddressListAdapter.ViewHolder target;

  public MenuDeliveryAddressListAdapter$ViewHolder_ViewBinding(
      MenuDeliveryAddressListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if tv_name is missing or is not a MyanTextView; the
    // lookups below follow the same rule.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MyanTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", MyanTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", MyanTextView.class);
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.bt_edit, "field 'btEdit'", MyanBoldTextView.class);
    target.btSetAsDefault = Utils.findRequiredViewAsType(source, R.id.bt_set_as_default, "field 'btSetAsDefault'", MyanBoldTextView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", MyanBoldTextView.class);
    target.rlDefaultHeader = Utils.findRequiredViewAsType(source, R.id.rl_default_header, "field 'rlDefaultHeader'", RelativeLayout.class);
    // Only presence is checked here, so any View type under view_selected is accepted.
    target.viewSelected = Utils.findRequiredView(source, R.id.view_selected, "field 'viewSelected'");
  }

  @Override
  public void unbind() {
    MenuDeliveryAddressListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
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
