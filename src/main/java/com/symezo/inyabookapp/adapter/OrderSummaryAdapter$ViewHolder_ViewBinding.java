/*
 * Attaches the view fields of an order-summary row holder to the views of its inflated row, and
 * nulls them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws when
 * the id is absent under source or the view has another type.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.CustomQuantityPicker;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class OrderSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The first unbind nulls it, so a repeat call is caught.
   */
  private OrderSummaryAdapter.ViewHolder target;

  public OrderSummaryAdapter$ViewHolder_ViewBinding(OrderSummaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBookImage = Utils.findRequiredViewAsType(source, R.id.ivBookImage, "field 'ivBookImage'", ImageView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tvBookTitle, "field 'tvBookTitle'", MyanBoldTextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", MyanTextView.class);
    target.ivSellerImage = Utils.findRequiredViewAsType(source, R.id.ivSellerImage, "field 'ivSellerImage'", ImageView.class);
    target.tvSellerTitle = Utils.findRequiredViewAsType(source, R.id.tvSellerTitle, "field 'tvSellerTitle'", MyanBoldTextView.class);
    target.bookQuantity = Utils.findRequiredViewAsType(source, R.id.bookQuantity, "field 'bookQuantity'", CustomQuantityPicker.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tvTotalFee, "field 'tvTotalFee'", MyanTextView.class);
    // The field named tvRemove is a RelativeLayout bound to the id llRemove.
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.llRemove, "field 'tvRemove'", RelativeLayout.class);
    // The book_name and author_name views are the text views that OrderSummaryAdapter shows only
    // for translated items.
    target.tvBookNameCover = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'tvBookNameCover'", MyanTextView.class);
    target.tvAuthorNameCover = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'tvAuthorNameCover'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    OrderSummaryAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the row's views be released while the holder remains.
    target.ivBookImage = null;
    target.tvBookTitle = null;
    target.tvAuthorName = null;
    target.ivSellerImage = null;
    target.tvSellerTitle = null;
    target.bookQuantity = null;
    target.tvTotalFee = null;
    target.tvRemove = null;
    target.tvBookNameCover = null;
    target.tvAuthorNameCover = null;
  }
}
