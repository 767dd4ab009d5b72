/*
 * Connects OrderDetailActivity's annotated fields to views. The constructor looks up each ID
 * inside the source view and assigns the matching field, and unbind clears them all before the
 * base binding clears its own. Lookups run after the base constructor, and unbind can run only
 * once per instance.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing ID, or a view of another type, stops binding with an
    // error that names the field given in the quoted description.
    target.ivBookImage = Utils.findRequiredViewAsType(source, R.id.ivBookImage, "field 'ivBookImage'", ImageView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tvBookTitle, "field 'tvBookTitle'", MyanBoldTextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", MyanTextView.class);
    target.ivSellerImage = Utils.findRequiredViewAsType(source, R.id.ivSellerImage, "field 'ivSellerImage'", ImageView.class);
    target.tvSellerTitle = Utils.findRequiredViewAsType(source, R.id.tvSellerTitle, "field 'tvSellerTitle'", MyanBoldTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", MyanTextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tvTotalFee, "field 'tvTotalFee'", MyanTextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tvDeliveryAddress, "field 'tvDeliveryAddress'", MyanTextView.class);
    target.llSellerAndAddress = Utils.findRequiredViewAsType(source, R.id.ll_seller_and_address, "field 'llSellerAndAddress'", LinearLayout.class);
    target.tvBookNameCover = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'tvBookNameCover'", MyanTextView.class);
    target.tvAuthorNameCover = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'tvAuthorNameCover'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookImage = null;
    target.tvBookTitle = null;
    target.tvAuthorName = null;
    target.ivSellerImage = null;
    target.tvSellerTitle = null;
    target.tvQuantity = null;
    target.tvTotalFee = null;
    target.tvDeliveryAddress = null;
    target.llSellerAndAddress = null;
    target.tvBookNameCover = null;
    target.tvAuthorNameCover = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
