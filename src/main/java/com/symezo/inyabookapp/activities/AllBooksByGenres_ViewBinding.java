/*
 * Looks up the RecyclerView that AllBooksByGenres uses by id, after the base bindings, and clears
 * it on unbind.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;

public class AllBooksByGenres_ViewBinding extends BaseActivity_ViewBinding {
  private AllBooksByGenres target;

  @UiThread
  public AllBooksByGenres_ViewBinding(AllBooksByGenres target) {
    // Searches the window's decor view when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllBooksByGenres_ViewBinding(AllBooksByGenres target, View source) {
    super(target, source);

    this.target = target;

    // Throws if no view with this id exists or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllBooksByGenres target = this.target;
    // Unbinding twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
