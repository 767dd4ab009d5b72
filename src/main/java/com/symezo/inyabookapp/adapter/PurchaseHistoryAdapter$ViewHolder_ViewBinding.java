/*
 * Wires the views of one purchase-history card into the fields of
 * PurchaseHistoryAdapter.ViewHolder and clears them again. The constructor looks up each view by
 * its resource id inside the source view and casts it to the field's type. unbind drops the target
 * first and then nulls the same ten fields, so one binding can be released only once.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class PurchaseHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseHistoryAdapter.ViewHolder target;

  public PurchaseHistoryAdapter$ViewHolder_ViewBinding(PurchaseHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, stops construction with
    // an exception whose message names the field given here.
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvBook, "field 'rvBook'", RecyclerView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tvBookTitle, "field 'tvBookTitle'", MyanBoldTextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", MyanTextView.class);
    target.tvPurchaseDate = Utils.findRequiredViewAsType(source, R.id.tvPurchaseDate, "field 'tvPurchaseDate'", MyanTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", MyanTextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tvQty, "field 'tvQty'", MyanBoldTextView.class);
    target.ivPayment = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'ivPayment'", ImageView.class);
    target.txtPayment = Utils.findRequiredViewAsType(source, R.id.txt_payment, "field 'txtPayment'", MyanTextView.class);
    target.cvPayment = Utils.findRequiredViewAsType(source, R.id.cv_payment, "field 'cvPayment'", CardView.class);
    target.cvCod = Utils.findRequiredViewAsType(source, R.id.cv_cod, "field 'cvCod'", CardView.class);
  }

  @Override
  public void unbind() {
    PurchaseHistoryAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBook = null;
    target.tvBookTitle = null;
    target.tvAuthorName = null;
    target.tvPurchaseDate = null;
    target.tvAddress = null;
    target.tvQty = null;
    target.ivPayment = null;
    target.txtPayment = null;
    target.cvPayment = null;
    target.cvCod = null;
  }
}
