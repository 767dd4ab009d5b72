/*
 * Fills the five view fields of NewAndTrendingAdapter.ViewHolder from the tile layout and nulls
 * them again on unbind. Some field names differ from their ids: item comes from cvItem, and the
 * two text fields come from book_name and author_name.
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

public class NewAndTrendingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewAndTrendingAdapter.ViewHolder target;

  public NewAndTrendingAdapter$ViewHolder_ViewBinding(NewAndTrendingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // The view found for cvItem must be a CardView, or the lookup fails.
    target.item = Utils.findRequiredViewAsType(source, R.id.cvItem, "field 'item'", CardView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'tvBookName'", MyanTextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'tvAuthorName'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    NewAndTrendingAdapter.ViewHolder target = this.target;
    // Setting target to null first makes a repeated unbind throw instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.item = null;
    target.llItem = null;
    target.tvBookName = null;
    target.tvAuthorName = null;
  }
}
