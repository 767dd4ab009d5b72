/*
 * Looks up the title view, recycler and swipe layout of AllSimilarMusicListActivity by id and
 * assigns them to its fields. On unbind it clears all three and then hands over to
 * BaseActivity_ViewBinding.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;

public class AllSimilarMusicListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllSimilarMusicListActivity target;

  @UiThread
  public AllSimilarMusicListActivity_ViewBinding(AllSimilarMusicListActivity target) {
    // Uses the activity's decor view as the root, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllSimilarMusicListActivity_ViewBinding(AllSimilarMusicListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // missing view fails here rather than later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MyanBoldTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllSimilarMusicListActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once unbinding starts.
    target.tvTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
