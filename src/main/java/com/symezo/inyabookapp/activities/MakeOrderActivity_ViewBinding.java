/*
 * Fills 22 view fields of MakeOrderActivity after the base binding runs, and clears the same 22 in
 * unbind before the base class clears its own. Each lookup checks both presence and class.
 * Removing an id from the layout, or changing a view's class, therefore fails binding at once with
 * an exception naming the field, rather than leaving a null to fail later. Field names mostly
 * follow their ids, but not in every case.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;
import com.symezo.inyabookapp.custom_control.CashOnDeliveryCardView;
import com.symezo.inyabookapp.custom_control.CheckableCardView;
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.custom_control.MyanTextView;

/**
 * Binds the checkout form of activity_make_order; every view is required.
 */
public class MakeOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MakeOrderActivity target;

  /**
   * Binds against the window's decor view, so the content view must be set before this runs.
   */
  @UiThread
  public MakeOrderActivity_ViewBinding(MakeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeOrderActivity_ViewBinding(MakeOrderActivity target, View source) {
    // The base binding runs first, so the fields it owns are set before these.
    super(target, source);

    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    target.cvAddress = Utils.findRequiredViewAsType(source, R.id.cv_address, "field 'cvAddress'", CardView.class);
    target.cvAddAddress = Utils.findRequiredViewAsType(source, R.id.cv_add_address, "field 'cvAddAddress'", CardView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    target.orderedBookRc = Utils.findRequiredViewAsType(source, R.id.orderedBookRc, "field 'orderedBookRc'", RecyclerView.class);
    // tvBookFee is filled from the view with id tvSubTotal; the names differ, so search by id when
    // changing the layout.
    target.tvBookFee = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvBookFee'", MyanTextView.class);
    target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tvDeliveryFee, "field 'tvDeliveryFee'", MyanTextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tvServiceFee, "field 'tvServiceFee'", MyanTextView.class);
    // The three payment items must be CheckableCardView and the delivery item a
    // CashOnDeliveryCardView; a plain CardView under these ids would fail the type check.
    target.itemVisa = Utils.findRequiredViewAsType(source, R.id.item_visa, "field 'itemVisa'", CheckableCardView.class);
    target.itemMpu = Utils.findRequiredViewAsType(source, R.id.item_mpu, "field 'itemMpu'", CheckableCardView.class);
    target.itemWave = Utils.findRequiredViewAsType(source, R.id.item_wave, "field 'itemWave'", CheckableCardView.class);
    target.itemDeliver = Utils.findRequiredViewAsType(source, R.id.item_deliver, "field 'itemDeliver'", CashOnDeliveryCardView.class);
    target.txtImportantNote = Utils.findRequiredViewAsType(source, R.id.txt_important_note, "field 'txtImportantNote'", MyanTextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tvTotalFee, "field 'tvTotalFee'", MyanTextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", MyanTextView.class);
    target.llDeliveryFees = Utils.findRequiredViewAsType(source, R.id.ll_delivery_fees, "field 'llDeliveryFees'", LinearLayout.class);
    // etAdditionalInformation is the only editable view bound here; the rest are text views,
    // layouts, cards and the recycler.
    target.etAdditionalInformation = Utils.findRequiredViewAsType(source, R.id.et_additional_information, "field 'etAdditionalInformation'", MyanEditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MyanTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", MyanTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    MakeOrderActivity target = this.target;
    // target is cleared first, so any later unbind throws instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbind; this list matches
    // the constructor's bindings one for one.
    target.llBack = null;
    target.llAddAddress = null;
    target.cvAddress = null;
    target.cvAddAddress = null;
    target.llOrder = null;
    target.orderedBookRc = null;
    target.tvBookFee = null;
    target.tvDeliveryFee = null;
    target.tvServiceFee = null;
    target.itemVisa = null;
    target.itemMpu = null;
    target.itemWave = null;
    target.itemDeliver = null;
    target.txtImportantNote = null;
    target.tvTotalFee = null;
    target.llDiscount = null;
    target.tvDiscount = null;
    target.llDeliveryFees = null;
    target.etAdditionalInformation = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;

    // The base class clears its own bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
