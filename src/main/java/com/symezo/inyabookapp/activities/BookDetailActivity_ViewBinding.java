/*
 * Looks up each view of the book detail screen by id inside a root view, casts it to the expected
 * type and stores it in the activity's field, and `unbind` clears those fields again. The
 * one-argument constructor searches the activity window's decor view. The base binding binds its
 * own fields first and is unbound last, in reverse order. A binding can be unbound only once.
 * After that, the activity's fields read null.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;

public class BookDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until `unbind`, which nulls it so that a second call can be detected.
   */
  private BookDetailActivity target;

  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    // Searches the whole window's decor view, so the content layout must already be set, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public BookDetailActivity_ViewBinding(BookDetailActivity target, View source) {
    // The base class binds its own views before this class binds any.
    super(target, source);

    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing from `source` or the view cannot be
    // cast to the given class. The quoted field name is used in that error message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", MyanTextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", MyanTextView.class);
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.llDescription, "field 'llDescription'", LinearLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", MyanTextView.class);
    target.tvMoreBooksByAuthor = Utils.findRequiredViewAsType(source, R.id.tvMoreBooksByAuthor, "field 'tvMoreBooksByAuthor'", MyanBoldTextView.class);
    target.moreBooksByAuthorRc = Utils.findRequiredViewAsType(source, R.id.moreBooksByAuthorRc, "field 'moreBooksByAuthorRc'", RecyclerView.class);
    target.moreBooksByCategoryRc = Utils.findRequiredViewAsType(source, R.id.moreBooksByCategoryRc, "field 'moreBooksByCategoryRc'", RecyclerView.class);
    target.genreRc = Utils.findRequiredViewAsType(source, R.id.genreRc, "field 'genreRc'", RecyclerView.class);
    // The id and the field name differ here: the layout's `swipe` view fills `swipeRefreshLayout`.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llToWishList = Utils.findRequiredViewAsType(source, R.id.llToWishList, "field 'llToWishList'", LinearLayout.class);
    target.llBuyNow = Utils.findRequiredViewAsType(source, R.id.llBuyNow, "field 'llBuyNow'", LinearLayout.class);
    target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tvDetailPrice, "field 'tvDetailPrice'", MyanBoldTextView.class);
    target.llBookByAuthorSeeAll = Utils.findRequiredViewAsType(source, R.id.llBookByAuthorSeeAll, "field 'llBookByAuthorSeeAll'", LinearLayout.class);
    target.llBookByGenreSeeAll = Utils.findRequiredViewAsType(source, R.id.llBookByGenreSeeAll, "field 'llBookByGenreSeeAll'", LinearLayout.class);
    // Snake-case layout ids from here on are mapped to camel-case fields, so a renamed id must be
    // changed in this string and in the `R.id` reference.
    target.rlNoAuthor = Utils.findRequiredViewAsType(source, R.id.rl_no_author, "field 'rlNoAuthor'", RelativeLayout.class);
    target.favourite = Utils.findRequiredViewAsType(source, R.id.favourite, "field 'favourite'", ImageView.class);
    // Bound as a `RelativeLayout`, so the activity's `llShare` field must be declared as that type
    // or as a supertype of it.
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", RelativeLayout.class);
    target.tvAddOrRemove = Utils.findRequiredViewAsType(source, R.id.tv_add_or_remove, "field 'tvAddOrRemove'", MyanBoldTextView.class);
    target.rlNoBookGeneres = Utils.findRequiredViewAsType(source, R.id.rl_no_book_genere, "field 'rlNoBookGeneres'", RelativeLayout.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", MyanTextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.ivAddToWish = Utils.findRequiredViewAsType(source, R.id.iv_addtowish, "field 'ivAddToWish'", ImageView.class);
    // The `book_name` and `author_name` ids fill the separate Cover fields. These are different
    // views from `tvBookName` and `tvAuthorName` above.
    target.tvBookNameCover = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'tvBookNameCover'", MyanTextView.class);
    target.tvAuthorNameCover = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'tvAuthorNameCover'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    BookDetailActivity target = this.target;
    // A second `unbind` fails fast instead of silently nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer refers to the activity.
    this.target = null;

    // From here on the activity no longer holds these views. Any activity code that reads these
    // fields after `unbind` sees null.
    target.ivImage = null;
    target.tvBookName = null;
    target.tvAuthorName = null;
    target.llDescription = null;
    target.tvDescription = null;
    target.tvMoreBooksByAuthor = null;
    target.moreBooksByAuthorRc = null;
    target.moreBooksByCategoryRc = null;
    target.genreRc = null;
    target.swipeRefreshLayout = null;
    target.llToWishList = null;
    target.llBuyNow = null;
    target.tvDetailPrice = null;
    target.llBookByAuthorSeeAll = null;
    target.llBookByGenreSeeAll = null;
    target.rlNoAuthor = null;
    target.favourite = null;
    target.llShare = null;
    target.tvAddOrRemove = null;
    target.rlNoBookGeneres = null;
    target.tvDiscountAmount = null;
    target.llDiscount = null;
    target.ivAddToWish = null;
    target.tvBookNameCover = null;
    target.tvAuthorNameCover = null;

    // The base fields are cleared last, in reverse of the constructor's order.
    super.unbind();
  }
}
