/*
 * Connects a GenreBookDetailAdapter row holder's three view fields to views found by id in the
 * row, and clears them again on unbind. The constructor fills the fields, and unbind may run only
 * once per binding.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanTitleTextView;

public class GenreBookDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GenreBookDetailAdapter.ViewHolder target;

  public GenreBookDetailAdapter$ViewHolder_ViewBinding(GenreBookDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, and the
    // quoted field name appears in the error message.
    target.llGenreItem = Utils.findRequiredViewAsType(source, R.id.ll_genreItem, "field 'llGenreItem'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyanTitleTextView.class);
  }

  @Override
  public void unbind() {
    GenreBookDetailAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGenreItem = null;
    target.ivImage = null;
    target.tvName = null;
  }
}
