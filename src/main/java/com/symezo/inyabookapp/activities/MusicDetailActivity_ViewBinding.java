/*
 * Looks up the sixteen views MusicDetailActivity uses, by id under a root view, and assigns them
 * to its fields; unbind sets those fields back to null. The one-argument constructor takes the
 * activity window's decor view as the root, so it only finds views once the layout has been set.
 * findRequiredViewAsType throws when an id is absent or the view is not of the requested class,
 * and its message names the field.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class MusicDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MusicDetailActivity target;

  @UiThread
  public MusicDetailActivity_ViewBinding(MusicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicDetailActivity_ViewBinding(MusicDetailActivity target, View source) {
    // The base binding runs before this class binds its own fields.
    super(target, source);

    this.target = target;

    // Each field's class must match the layout: tvDescription, tvSongName and tvSingerName are
    // MyanTextView, while tvDetailPrice and tvAddorRemove are MyanBoldTextView. A mismatch fails
    // here, at bind time, rather than later on first use.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", MyanTextView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'tvSongName'", MyanTextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tv_singer_name, "field 'tvSingerName'", MyanTextView.class);
    target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", MyanBoldTextView.class);
    target.rrShare = Utils.findRequiredViewAsType(source, R.id.rr_share, "field 'rrShare'", RelativeLayout.class);
    target.llMoreSongsSeeAll = Utils.findRequiredViewAsType(source, R.id.ll_more_songs_see_all, "field 'llMoreSongsSeeAll'", LinearLayout.class);
    target.llToWishList = Utils.findRequiredViewAsType(source, R.id.ll_to_wish_list, "field 'llToWishList'", LinearLayout.class);
    target.llBuyNow = Utils.findRequiredViewAsType(source, R.id.ll_buy_now, "field 'llBuyNow'", LinearLayout.class);
    target.llMoreSongs = Utils.findRequiredViewAsType(source, R.id.ll_more_songs, "field 'llMoreSongs'", LinearLayout.class);
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'llDescription'", LinearLayout.class);
    target.rcGenre = Utils.findRequiredViewAsType(source, R.id.rc_genre, "field 'rcGenre'", RecyclerView.class);
    target.rcMoreSongs = Utils.findRequiredViewAsType(source, R.id.rc_more_songs, "field 'rcMoreSongs'", RecyclerView.class);
    target.tvAddorRemove = Utils.findRequiredViewAsType(source, R.id.tv_add_or_remove, "field 'tvAddorRemove'", MyanBoldTextView.class);
    target.favourite = Utils.findRequiredViewAsType(source, R.id.favourite, "field 'favourite'", ImageView.class);
    target.ivAddtoWish = Utils.findRequiredViewAsType(source, R.id.iv_addtowish, "field 'ivAddtoWish'", ImageView.class);
  }

  @Override
  public void unbind() {
    MusicDetailActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind is caught here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer holds views from its torn-down
    // window.
    target.ivImage = null;
    target.tvDescription = null;
    target.tvSongName = null;
    target.tvSingerName = null;
    target.tvDetailPrice = null;
    target.rrShare = null;
    target.llMoreSongsSeeAll = null;
    target.llToWishList = null;
    target.llBuyNow = null;
    target.llMoreSongs = null;
    target.llDescription = null;
    target.rcGenre = null;
    target.rcMoreSongs = null;
    target.tvAddorRemove = null;
    target.favourite = null;
    target.ivAddtoWish = null;

    // The base binding is cleared last, after every field of this class.
    super.unbind();
  }
}
