/*
 * Connects a MoreBooksByAuthorAdapter row holder's seven view fields to the row's views by id, and
 * nulls them again on unbind. The constructor runs first, and unbind is allowed once.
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

public class MoreBooksByAuthorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreBooksByAuthorAdapter.ViewHolder target;

  public MoreBooksByAuthorAdapter$ViewHolder_ViewBinding(MoreBooksByAuthorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", MyanTextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", MyanTextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", MyanBoldTextView.class);
    // Each lookup throws, naming the field, if the id is missing or the view type does not match.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    // The two cover fields use ids that differ from their field names: book_name feeds
    // tvBookNameCover and author_name feeds tvAuthorNameCover.
    target.tvBookNameCover = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'tvBookNameCover'", MyanTextView.class);
    target.tvAuthorNameCover = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'tvAuthorNameCover'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    MoreBooksByAuthorAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookName = null;
    target.tvAuthorName = null;
    target.ivImage = null;
    target.tvPrice = null;
    target.llItem = null;
    target.tvBookNameCover = null;
    target.tvAuthorNameCover = null;
  }
}
