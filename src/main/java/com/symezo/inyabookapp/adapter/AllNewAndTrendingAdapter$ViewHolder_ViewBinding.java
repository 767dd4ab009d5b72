/*
 * Connects an AllNewAndTrendingAdapter.ViewHolder to the seven views of its row. The constructor
 * finds each view by id and writes it into the holder's package-visible fields, and unbind sets
 * them back to null. ButterKnife.bind, called from the holder's constructor, locates this class
 * from the holder's binary class name, which is why the name contains the $.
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

public class AllNewAndTrendingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllNewAndTrendingAdapter.ViewHolder target;

  @UiThread
  public AllNewAndTrendingAdapter$ViewHolder_ViewBinding(AllNewAndTrendingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks that id or holds a view of another type, and
    // it names the quoted field in the error.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", MyanTextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", MyanTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", MyanBoldTextView.class);
    target.tvAuthorNameCover = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'tvAuthorNameCover'", MyanTextView.class);
    target.tvBookNameCover = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'tvBookNameCover'", MyanTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllNewAndTrendingAdapter.ViewHolder target = this.target;
    // Unbinding works only once per binding: a second call sees target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivImage = null;
    target.tvBookName = null;
    target.tvAuthorName = null;
    target.tvPrice = null;
    target.tvAuthorNameCover = null;
    target.tvBookNameCover = null;
  }
}
