/*
 * Looks up the RecyclerView that AllCollectionActivity uses by id, after the base bindings, and
 * clears it on unbind.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;

public class AllCollectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllCollectionActivity target;

  @UiThread
  public AllCollectionActivity_ViewBinding(AllCollectionActivity target) {
    // Searches the window's decor view when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCollectionActivity_ViewBinding(AllCollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if no view with this id exists or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllCollectionActivity target = this.target;
    // Unbinding twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
