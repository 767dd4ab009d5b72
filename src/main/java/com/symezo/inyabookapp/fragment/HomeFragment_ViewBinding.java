/*
 * Binds each annotated field of HomeFragment to the view with the matching id inside the given
 * root view, and clears those fields again on unbind. The constructor fills all eighteen fields in
 * order. Each lookup through findRequiredViewAsType throws when the id is missing from the layout
 * or the view has another type, and the string passed names the field in that error. unbind may
 * run only once per binding.
 */
package com.symezo.inyabookapp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Setting it to null marks the binding as cleared, and a second
   * unbind checks for that.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.genreRc = Utils.findRequiredViewAsType(source, R.id.genreRc, "field 'genreRc'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.collectionRc = Utils.findRequiredViewAsType(source, R.id.collectionRc, "field 'collectionRc'", MultiSnapRecyclerView.class);
    target.newAndTrendingRc = Utils.findRequiredViewAsType(source, R.id.newAndTrendingRc, "field 'newAndTrendingRc'", MultiSnapRecyclerView.class);
    // The field comingSoonRc is bound to the id comingSoon, not to an id that matches its own
    // name.
    target.comingSoonRc = Utils.findRequiredViewAsType(source, R.id.comingSoon, "field 'comingSoonRc'", MultiSnapRecyclerView.class);
    target.topChartsRc = Utils.findRequiredViewAsType(source, R.id.topChartsRc, "field 'topChartsRc'", MultiSnapRecyclerView.class);
    target.rcSpecialOffers = Utils.findRequiredViewAsType(source, R.id.rc_special_offers, "field 'rcSpecialOffers'", MultiSnapRecyclerView.class);
    target.llNewAndTrendingSeeAll = Utils.findRequiredViewAsType(source, R.id.llNewAndTrendingSeeAll, "field 'llNewAndTrendingSeeAll'", LinearLayout.class);
    target.llTopChartSeeAll = Utils.findRequiredViewAsType(source, R.id.llTopChartSeeAll, "field 'llTopChartSeeAll'", LinearLayout.class);
    target.llCommingSoonSeeAll = Utils.findRequiredViewAsType(source, R.id.llComingSoonSeeAll, "field 'llCommingSoonSeeAll'", LinearLayout.class);
    target.llSpecialOfferSeeAll = Utils.findRequiredViewAsType(source, R.id.llSpecialOfferSeeAll, "field 'llSpecialOfferSeeAll'", LinearLayout.class);
    target.llAllGenres = Utils.findRequiredViewAsType(source, R.id.llAllGenres, "field 'llAllGenres'", LinearLayout.class);
    target.llAllGenreLayout = Utils.findRequiredViewAsType(source, R.id.llAllGenreLayout, "field 'llAllGenreLayout'", LinearLayout.class);
    target.llComingSoon = Utils.findRequiredViewAsType(source, R.id.llComingSoon, "field 'llComingSoon'", LinearLayout.class);
    target.llSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    target.cvMusic = Utils.findRequiredViewAsType(source, R.id.cv_music, "field 'cvMusic'", CardView.class);
    target.cvWishBook = Utils.findRequiredViewAsType(source, R.id.cv_wish_book, "field 'cvWishBook'", CardView.class);
    target.cvSarjapoe = Utils.findRequiredViewAsType(source, R.id.cv_sarjapoe, "field 'cvSarjapoe'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws instead of silently nulling the fields of a fragment that may have
    // bound new views since.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view reference is released, so none of the fragment's fields still point at
    // views of the layout after this call.
    target.genreRc = null;
    target.swipeRefreshLayout = null;
    target.collectionRc = null;
    target.newAndTrendingRc = null;
    target.comingSoonRc = null;
    target.topChartsRc = null;
    target.rcSpecialOffers = null;
    target.llNewAndTrendingSeeAll = null;
    target.llTopChartSeeAll = null;
    target.llCommingSoonSeeAll = null;
    target.llSpecialOfferSeeAll = null;
    target.llAllGenres = null;
    target.llAllGenreLayout = null;
    target.llComingSoon = null;
    target.llSpecial = null;
    target.cvMusic = null;
    target.cvWishBook = null;
    target.cvSarjapoe = null;
  }
}
