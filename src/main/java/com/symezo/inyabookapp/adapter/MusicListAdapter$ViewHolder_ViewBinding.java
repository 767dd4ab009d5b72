/*
 * Looks up each annotated view of a MusicListAdapter.ViewHolder in the row layout by resource id
 * and stores it in the holder's field, then nulls those fields again on unbind. The constructor
 * must run before unbind, and unbind may succeed only once per binding.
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

public class MusicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MusicListAdapter.ViewHolder target;

  public MusicListAdapter$ViewHolder_ViewBinding(MusicListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id, and the quoted field name
    // goes into that error message.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", MyanTextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", MyanTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", MyanBoldTextView.class);
  }

  @Override
  public void unbind() {
    MusicListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivImage = null;
    target.tvBookName = null;
    target.tvAuthorName = null;
    target.tvPrice = null;
  }
}
