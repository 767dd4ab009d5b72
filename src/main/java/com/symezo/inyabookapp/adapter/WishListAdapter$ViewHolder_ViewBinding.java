/*
 * Looks up the seven views of one wish-list row and assigns them to a WishListAdapter.ViewHolder,
 * then clears them on unbind. The row container is typed as a RelativeLayout, and each lookup
 * throws if the id is missing or the view has another type. unbind takes the holder reference and
 * nulls it, so a repeat call throws IllegalStateException, and then nulls each view field so the
 * holder no longer points at the row's views.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class WishListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WishListAdapter.ViewHolder target;

  public WishListAdapter$ViewHolder_ViewBinding(WishListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", MyanTextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", MyanTextView.class);
    // The remove label is bound as a MyanBoldTextView, unlike the MyanTextView fields around it.
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tvRemove, "field 'tvRemove'", MyanBoldTextView.class);
    target.tvBookNameCover = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'tvBookNameCover'", MyanTextView.class);
    target.tvAuthorNameCover = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'tvAuthorNameCover'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    WishListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivImage = null;
    target.tvBookName = null;
    target.tvAuthorName = null;
    target.tvRemove = null;
    target.tvBookNameCover = null;
    target.tvAuthorNameCover = null;
  }
}
