/*
 * Connects each view field of the notification row holder to its view in the row, and later clears
 * those fields. The constructor looks up every field by resource id inside the given source view
 * with Butter Knife's required lookup, which throws when a view is absent or has another type.
 * unbind sets the same fields back to null and can run only once per binding.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays set until unbind, and null afterwards is what marks the
   * bindings as cleared.
   */
  private NotificationAdapter.ViewHolder target;

  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the id is not found or
    // the view's type does not match.
    target.itemNotification = Utils.findRequiredViewAsType(source, R.id.itemNotification, "field 'itemNotification'", CardView.class);
    target.tvVoucherCode = Utils.findRequiredViewAsType(source, R.id.tvVoucherCode, "field 'tvVoucherCode'", MyanBoldTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyanBoldTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", MyanTextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tvBody, "field 'tvBody'", MyanTextView.class);
    target.llCallNow = Utils.findRequiredViewAsType(source, R.id.llCallNow, "field 'llCallNow'", RelativeLayout.class);
    target.tvCallText = Utils.findRequiredViewAsType(source, R.id.tvCallText, "field 'tvCallText'", MyanBoldTextView.class);
    target.llTracking = Utils.findRequiredViewAsType(source, R.id.llTracking, "field 'llTracking'", LinearLayout.class);
    target.tvTracking = Utils.findRequiredViewAsType(source, R.id.tvTracking, "field 'tvTracking'", MyanBoldTextView.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.llConfirm, "field 'llConfirm'", LinearLayout.class);
    target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", CardView.class);
    target.ivVoucher = Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'ivVoucher'", ImageView.class);
    target.llPhoneResend = Utils.findRequiredViewAsType(source, R.id.ll_phone_resend, "field 'llPhoneResend'", LinearLayout.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyanEditText.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any view is touched, so a
    // second unbind call throws instead of nulling the fields twice.
    NotificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.itemNotification = null;
    target.tvVoucherCode = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvBody = null;
    target.llCallNow = null;
    target.tvCallText = null;
    target.llTracking = null;
    target.tvTracking = null;
    target.llConfirm = null;
    target.badge = null;
    target.ivVoucher = null;
    target.llPhoneResend = null;
    target.llSend = null;
    target.etPhone = null;
  }
}
