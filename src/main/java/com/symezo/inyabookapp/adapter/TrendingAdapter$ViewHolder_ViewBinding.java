/*
 * Connects a trending row's title, divider and container views to the matching
 * TrendingAdapter.ViewHolder fields, and clears them on unbind. Each lookup throws if its id is
 * missing or the view has the wrong type. unbind nulls the holder reference before the fields, so
 * calling it twice throws.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class TrendingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrendingAdapter.ViewHolder target;

  public TrendingAdapter$ViewHolder_ViewBinding(TrendingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyanTextView.class);
    // The divider is bound as a plain View, so no view class is checked for it.
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrendingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.dividerView = null;
    target.llItem = null;
  }
}
