/*
 * Sets the three form views of WishBookActivity from the inflated layout after the base binding
 * handles the toolbar, and sets them back to null in unbind. findRequiredViewAsType throws when an
 * id is absent or its view has another type, and names the field in the error.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;
import com.symezo.inyabookapp.custom_control.MyanEditText;

/**
 * Binds the wish-book form of activity_wish_book; every view is required.
 */
public class WishBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WishBookActivity target;

  @UiThread
  public WishBookActivity_ViewBinding(WishBookActivity target) {
    // Convenience form that uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishBookActivity_ViewBinding(WishBookActivity target, View source) {
    // super binds the optional toolbar first, so it is set before the form fields.
    super(target, source);

    this.target = target;

    target.etBookName = Utils.findRequiredViewAsType(source, R.id.et_book_name, "field 'etBookName'", MyanEditText.class);
    target.etAuthorName = Utils.findRequiredViewAsType(source, R.id.et_author_name, "field 'etAuthorName'", MyanEditText.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.llSend, "field 'llSend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WishBookActivity target = this.target;
    // Guards against a second unbind; the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed activity drop its view references.
    target.etBookName = null;
    target.etAuthorName = null;
    target.llSend = null;

    // The base unbind runs last and clears the toolbar field.
    super.unbind();
  }
}
