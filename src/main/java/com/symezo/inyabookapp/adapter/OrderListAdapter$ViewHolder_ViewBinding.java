/*
 * Attaches each view field of an order-list row holder to its view in the inflated row, and clears
 * those fields again on unbind. The constructor looks up every id under source with ButterKnife's
 * Utils.findRequiredViewAsType. That call throws when a view is absent or of another type, and
 * uses the quoted field description in its message. unbind then nulls the same twelve fields.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.rakshakhegde.stepperindicator.StepperIndicator;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The first unbind sets it to null, so a second call can be detected.
   */
  private OrderListAdapter.ViewHolder target;

  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemOrder = Utils.findRequiredViewAsType(source, R.id.item_order, "field 'itemOrder'", CardView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", MyanBoldTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", MyanBoldTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", MyanTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", MyanTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", MyanTextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.llCancel, "field 'llCancel'", LinearLayout.class);
    target.stepperIndicator = Utils.findRequiredViewAsType(source, R.id.stepper_indicator, "field 'stepperIndicator'", StepperIndicator.class);
    target.wishStepperIndicator = Utils.findRequiredViewAsType(source, R.id.wish_stepper_indicator, "field 'wishStepperIndicator'", StepperIndicator.class);
    target.rlDetailView = Utils.findRequiredViewAsType(source, R.id.rl_detail_view, "field 'rlDetailView'", RelativeLayout.class);
    // The txtViewDetail field takes the view with id btn_view_detail, so its name and its id
    // differ.
    target.txtViewDetail = Utils.findRequiredViewAsType(source, R.id.btn_view_detail, "field 'txtViewDetail'", MyanTextView.class);
    target.llDetailView = Utils.findRequiredViewAsType(source, R.id.ll_detail_view, "field 'llDetailView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of silently nulling a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the row's views be released even while the holder object lives
    // on.
    target.itemOrder = null;
    target.tvOrderCode = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvQuantity = null;
    target.tvAddress = null;
    target.llCancel = null;
    target.stepperIndicator = null;
    target.wishStepperIndicator = null;
    target.rlDetailView = null;
    target.txtViewDetail = null;
    target.llDetailView = null;
  }
}
