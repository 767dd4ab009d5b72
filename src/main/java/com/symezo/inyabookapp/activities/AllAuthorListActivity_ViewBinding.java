/*
 * ButterKnife binding that fills the author list activity's `recyclerView` from `rvSearch` and
 * `rlNoBookorAuthor` from `rl_no_author`. The base binding runs before these lookups and after
 * they are cleared. A missing id throws during construction, and calling `unbind` a second time
 * throws once `target` has been nulled.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;

public class AllAuthorListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllAuthorListActivity target;

  public AllAuthorListActivity_ViewBinding(AllAuthorListActivity target) {
    // The one-argument form searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllAuthorListActivity_ViewBinding(AllAuthorListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'recyclerView'", RecyclerView.class);
    target.rlNoBookorAuthor = Utils.findRequiredViewAsType(source, R.id.rl_no_author, "field 'rlNoBookorAuthor'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllAuthorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlNoBookorAuthor = null;

    super.unbind();
  }
}
