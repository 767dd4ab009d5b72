package com.symezo.inyabookapp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;

/**
 * Binding for WishListFragment's three views. Each lookup throws if the id is missing from the
 * layout or the view has a different type.
 */
public class WishListFragment_ViewBinding implements Unbinder {
  private WishListFragment target;

  public WishListFragment_ViewBinding(WishListFragment target, View source) {
    this.target = target;

    target.wishListRc = Utils.findRequiredViewAsType(source, R.id.wishListRc, "field 'wishListRc'", RecyclerView.class);
    target.noWish = Utils.findRequiredViewAsType(source, R.id.no_wish, "field 'noWish'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * A second call throws because target is already null. The fields are nulled so the fragment
   * releases its destroyed views.
   */
  @Override
  public void unbind() {
    WishListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wishListRc = null;
    target.noWish = null;
    target.swipeRefreshLayout = null;
  }
}
