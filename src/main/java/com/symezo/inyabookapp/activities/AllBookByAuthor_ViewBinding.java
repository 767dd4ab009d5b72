/*
 * ButterKnife binding that fills `AllBookByAuthor`'s `recyclerView` from `recycler` and
 * `rlNoAuthor` from `rl_no_author`. The base binding runs before these lookups and after they are
 * cleared. A missing id throws during construction, and a repeated `unbind` throws once `target`
 * is null.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;

public class AllBookByAuthor_ViewBinding extends BaseActivity_ViewBinding {
  private AllBookByAuthor target;

  public AllBookByAuthor_ViewBinding(AllBookByAuthor target) {
    // The one-argument form searches the whole window through the decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllBookByAuthor_ViewBinding(AllBookByAuthor target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.rlNoAuthor = Utils.findRequiredViewAsType(source, R.id.rl_no_author, "field 'rlNoAuthor'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllBookByAuthor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlNoAuthor = null;

    super.unbind();
  }
}
