/*
 * Connects each view field of an order-detail row holder to the view with the matching id inside
 * the row's layout, and later drops those references. The constructor looks up every view under
 * the given source view and casts it to the field's type. unbind clears the holder's fields and
 * this object's own target, and it may run only once per binding, since a second call throws.
 */
package com.symezo.inyabookapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class OrderDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrderDetailListAdapter.ViewHolder target;

  public OrderDetailListAdapter$ViewHolder_ViewBinding(OrderDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view tree by id, and the quoted field name is used in the
    // error raised when the id is missing or the view has another type, so construction fails at
    // once rather than leaving a null field.
    target.ivBookImage = Utils.findRequiredViewAsType(source, R.id.ivBookImage, "field 'ivBookImage'", ImageView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tvBookTitle, "field 'tvBookTitle'", MyanBoldTextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", MyanTextView.class);
    target.ivSellerImage = Utils.findRequiredViewAsType(source, R.id.ivSellerImage, "field 'ivSellerImage'", ImageView.class);
    target.tvSellerTitle = Utils.findRequiredViewAsType(source, R.id.tvSellerTitle, "field 'tvSellerTitle'", MyanBoldTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", MyanTextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tvTotalFee, "field 'tvTotalFee'", MyanTextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tvDeliveryAddress, "field 'tvDeliveryAddress'", MyanTextView.class);
    target.llSellerAndAddress = Utils.findRequiredViewAsType(source, R.id.ll_seller_and_address, "field 'llSellerAndAddress'", LinearLayout.class);
    target.boldtvDeliveryaddress = Utils.findRequiredViewAsType(source, R.id.boldtv_deliveryaddress, "field 'boldtvDeliveryaddress'", MyanBoldTextView.class);
    // Only this lookup has no cast, because the field is a plain View.
    target.viewUnderSeller = Utils.findRequiredView(source, R.id.view_under_seller, "field 'viewUnderSeller'");
    target.cvOrder = Utils.findRequiredViewAsType(source, R.id.cv_order, "field 'cvOrder'", CardView.class);
    target.cvCancel = Utils.findRequiredViewAsType(source, R.id.cv_cancel, "field 'cvCancel'", CardView.class);
    // Here and on the next line the layout ids (book_name, author_name) differ from the field
    // names, so renaming a layout id means changing these ids, not matching a field name.
    target.tvBookNameCover = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'tvBookNameCover'", MyanTextView.class);
    target.tvAuthorNameCover = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'tvAuthorNameCover'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before the views are released, so a
    // second call sees null and throws instead of quietly doing nothing.
    OrderDetailListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping references to the row's views after
    // unbinding.
    target.ivBookImage = null;
    target.tvBookTitle = null;
    target.tvAuthorName = null;
    target.ivSellerImage = null;
    target.tvSellerTitle = null;
    target.tvQuantity = null;
    target.tvTotalFee = null;
    target.tvDeliveryAddress = null;
    target.llSellerAndAddress = null;
    target.boldtvDeliveryaddress = null;
    target.viewUnderSeller = null;
    target.cvOrder = null;
    target.cvCancel = null;
    target.tvBookNameCover = null;
    target.tvAuthorNameCover = null;
  }
}
