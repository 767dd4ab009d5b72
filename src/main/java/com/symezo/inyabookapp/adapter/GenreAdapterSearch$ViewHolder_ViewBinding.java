/*
 * Attaches the image, name label and container of a row in the genre search list to a
 * GenreAdapterSearch.ViewHolder and detaches them on unbind. It uses the same view ids and types
 * as the GenreAdapter row binding.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanTitleTextView;

public class GenreAdapterSearch$ViewHolder_ViewBinding implements Unbinder {
  private GenreAdapterSearch.ViewHolder target;

  public GenreAdapterSearch$ViewHolder_ViewBinding(GenreAdapterSearch.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the inflated layout or the view found
    // has another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyanTitleTextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GenreAdapterSearch.ViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.llItem = null;
  }
}
