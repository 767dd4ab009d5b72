/*
 * Connects the five views of one collection list row to a CollectinAdapter.ViewHolder and later
 * detaches them. The constructor looks up each view by its resource id and stores it on the
 * holder. unbind clears the same fields and works once per binding.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class CollectinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectinAdapter.ViewHolder target;

  /**
   * Every lookup is required. A missing id or a view of another type makes findRequiredViewAsType
   * throw instead of leaving the field null, and the quoted field name goes into the error
   * message.
   */
  public CollectinAdapter$ViewHolder_ViewBinding(CollectinAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyanBoldTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", MyanTextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", MyanBoldTextView.class);
  }

  @Override
  public void unbind() {
    CollectinAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind may be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.ivImage = null;
    target.tvCollection = null;
  }
}
