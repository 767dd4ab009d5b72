/*
 * Connects an AuthorListAdapter.ViewHolder to its title, divider and row container. The
 * constructor looks each one up by id and stores it in the holder's package-visible fields, and
 * unbind clears them. ButterKnife.bind finds this class from the holder's binary class name, so
 * the name must stay in this form.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class AuthorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuthorListAdapter.ViewHolder target;

  @UiThread
  public AuthorListAdapter$ViewHolder_ViewBinding(AuthorListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups throw if an id is missing from the layout or points to a view of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyanTextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorListAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.dividerView = null;
    target.llItem = null;
  }
}
