/*
 * Looks up the five views of a special-offer tile by resource id and stores them in
 * SpecialOfferAdapter.ViewHolder. unbind clears them all and throws if called again.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class SpecialOfferAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialOfferAdapter.ViewHolder target;

  public SpecialOfferAdapter$ViewHolder_ViewBinding(SpecialOfferAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // The field named item is taken from the cvItem id. The error text uses the field name, so a
    // failed lookup points to item and not to the id.
    target.item = Utils.findRequiredViewAsType(source, R.id.cvItem, "field 'item'", CardView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'tvBookName'", MyanTextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'tvAuthorName'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    SpecialOfferAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.item = null;
    target.llItem = null;
    target.tvBookName = null;
    target.tvAuthorName = null;
  }
}
