/*
 * Fills the five view fields of a CartFragment from an inflated layout and later clears them. The
 * constructor looks each view up by id with a required, typed lookup. That lookup raises an error
 * naming the field if the view is absent or of the wrong type.
 */
package com.symezo.inyabookapp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tvCartCount, "field 'tvCartCount'", MyanTextView.class);
    target.cartCard = Utils.findRequiredViewAsType(source, R.id.cart_card, "field 'cartCard'", CardView.class);
    target.orderRc = Utils.findRequiredViewAsType(source, R.id.orderRc, "field 'orderRc'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'ivNoOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fragment's fields are nulled, so later calls see
    // the cleared state.
    this.target = null;

    target.tvCartCount = null;
    target.cartCard = null;
    target.orderRc = null;
    target.swipeRefreshLayout = null;
    target.ivNoOrder = null;
  }
}
