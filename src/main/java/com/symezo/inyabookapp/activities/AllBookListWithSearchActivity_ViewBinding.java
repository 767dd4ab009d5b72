/*
 * Looks up the two views AllBookListWithSearchActivity uses by id, after the base bindings, and
 * clears them again on unbind.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;

public class AllBookListWithSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllBookListWithSearchActivity target;

  @UiThread
  public AllBookListWithSearchActivity_ViewBinding(AllBookListWithSearchActivity target) {
    // With no source given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllBookListWithSearchActivity_ViewBinding(AllBookListWithSearchActivity target,
                                                   View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when a view with that id is missing or of another type, so
    // both fields are non-null once construction finishes.
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.rlNoBookorAuthor = Utils.findRequiredViewAsType(source, R.id.rl_no_author, "field 'rlNoBookorAuthor'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllBookListWithSearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearch = null;
    target.rlNoBookorAuthor = null;

    super.unbind();
  }
}
