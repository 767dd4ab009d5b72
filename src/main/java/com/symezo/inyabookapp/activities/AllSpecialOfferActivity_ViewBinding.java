/*
 * Connects an AllSpecialOfferActivity to its list view. The constructor fills the activity's
 * recyclerView from R.id.recycler after the base binding has run. unbind reverses that, clearing
 * the field before the base class clears its own. Binding must happen before anything uses
 * recyclerView, and unbind may run only once.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;

public class AllSpecialOfferActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllSpecialOfferActivity target;

  @UiThread
  public AllSpecialOfferActivity_ViewBinding(AllSpecialOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllSpecialOfferActivity_ViewBinding(AllSpecialOfferActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllSpecialOfferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
