/*
 * Looks up the recycler view of AllCommingSoonBooks by id, assigns it to the activity's field and
 * clears that field on unbind, passing both steps on to BaseActivity_ViewBinding.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;

public class AllCommingSoonBooks_ViewBinding extends BaseActivity_ViewBinding {
  private AllCommingSoonBooks target;

  @UiThread
  public AllCommingSoonBooks_ViewBinding(AllCommingSoonBooks target) {
    // Uses the activity's decor view as the root, so the content view must already be set for the
    // lookup to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCommingSoonBooks_ViewBinding(AllCommingSoonBooks target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with id recycler or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllCommingSoonBooks target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
