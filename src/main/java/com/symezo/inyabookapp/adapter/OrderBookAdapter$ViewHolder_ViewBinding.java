/*
 * Connects each view field of the order-book row holder to its view in the row, and clears those
 * fields again. Each field is looked up by resource id with Butter Knife's required lookup, which
 * throws when a view is absent or of another type. unbind nulls the same fields and works only
 * once.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class OrderBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private OrderBookAdapter.ViewHolder target;

  public OrderBookAdapter$ViewHolder_ViewBinding(OrderBookAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.ivBookImage = Utils.findRequiredViewAsType(source, R.id.ivBookImage, "field 'ivBookImage'", ImageView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tvBookTitle, "field 'tvBookTitle'", MyanBoldTextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", MyanTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", MyanBoldTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", MyanBoldTextView.class);
    // These field names differ from their ids: tvBookNameCover binds book_name and
    // tvAuthorNameCover binds author_name.
    target.tvBookNameCover = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'tvBookNameCover'", MyanTextView.class);
    target.tvAuthorNameCover = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'tvAuthorNameCover'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the views, so any second unbind call throws.
    OrderBookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivBookImage = null;
    target.tvBookTitle = null;
    target.tvAuthorName = null;
    target.tvQuantity = null;
    target.tvPrice = null;
    target.tvBookNameCover = null;
    target.tvAuthorNameCover = null;
  }
}
