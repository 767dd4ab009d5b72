/*
 * Connects an AllTopChartAdapter.ViewHolder to the seven views of its row. The constructor finds
 * each view by id and assigns it to the holder's package-visible fields, and unbind nulls them.
 * ButterKnife.bind in the holder finds this class by the holder's binary class name plus
 * _ViewBinding.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class AllTopChartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllTopChartAdapter.ViewHolder target;

  @UiThread
  public AllTopChartAdapter$ViewHolder_ViewBinding(AllTopChartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyanTextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", MyanTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", MyanBoldTextView.class);
    // Here the holder's tvBookName is the cover overlay view book_name, while the row's ranked
    // title line is the separate tvTitle view.
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'tvBookName'", MyanTextView.class);
    target.tvAuthorNamecover = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'tvAuthorNamecover'", MyanTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTopChartAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvAuthorName = null;
    target.tvPrice = null;
    target.tvBookName = null;
    target.tvAuthorNamecover = null;
  }
}
