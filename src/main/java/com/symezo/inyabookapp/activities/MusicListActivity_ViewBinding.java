/*
 * Links MusicListActivity's recyclerView and swipeRefreshLayout fields to the views with ids
 * recycler and swipe, and clears them on unbind. The one-argument constructor searches the
 * window's decor view. The two-argument form lets the base binding bind its own views first.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;

public class MusicListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MusicListActivity target;

  public MusicListActivity_ViewBinding(MusicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicListActivity_ViewBinding(MusicListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at once if the view is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MusicListActivity target = this.target;
    // unbind works only once, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
