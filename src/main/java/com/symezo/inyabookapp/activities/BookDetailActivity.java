/*
 * Shows the detail screen for one book, identified by the book and category IDs in its launching
 * intent. Setup wires the views, adapters and listeners and sends a detail request. Its success
 * callback fills in the cover, price, description, wish-list state and matched genres. It stores
 * the book model, share link and matched category list in fields, and only then requests the
 * author and category book rows. Clicks, the wish-list request and sharing all read those fields,
 * so nothing acts before a detail arrives. A pull-to-refresh or a successful wish-list request
 * repeats the whole load, and picking another book replaces this screen with a fresh one.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.GenreBookDetailAdapter;
import com.symezo.inyabookapp.adapter.MoreBooksByAuthorAdapter;
import com.symezo.inyabookapp.adapter.delegates.BookDetailDelegate;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.custom_control.EngNumberToMyanNumber;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.BookDetailModel;
import com.symezo.inyabookapp.model.BookModel;
import com.symezo.inyabookapp.model.BookRequestModel;
import com.symezo.inyabookapp.model.BookResultModel;
import com.symezo.inyabookapp.model.CategoryModel;
import com.symezo.inyabookapp.model.FavoriteModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BookDetailDelegate {

    /**
     * Intent extra keys. Both are read with a default of 0 in setUpContents, so a missing extra
     * requests book ID 0 or category 0.
     */
    public static final String IE_BOOK_ID = "book_id";
    public static final String IE_CATEGORY_ID="category_id";

    @BindView(R.id.moreBooksByAuthorRc) RecyclerView moreBooksByAuthorRc;
    @BindView(R.id.moreBooksByCategoryRc) RecyclerView moreBooksByCategoryRc;
    @BindView(R.id.tvDescription) MyanTextView tvDescription;
    @BindView(R.id.swipe) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvAuthorName) MyanTextView tvAuthorName;
    @BindView(R.id.tvBookName) MyanTextView tvBookName;
    @BindView(R.id.tvMoreBooksByAuthor) MyanBoldTextView tvMoreBooksByAuthor;
    @BindView(R.id.tvDetailPrice) MyanBoldTextView tvDetailPrice;
    @BindView(R.id.llBookByAuthorSeeAll) LinearLayout llBookByAuthorSeeAll;
    @BindView(R.id.llBookByGenreSeeAll) LinearLayout llBookByGenreSeeAll;
    @BindView(R.id.genreRc) RecyclerView genreRc;
    @BindView(R.id.llToWishList) LinearLayout llToWishList;
    @BindView(R.id.ll_discount) LinearLayout llDiscount;
    @BindView(R.id.tv_discount_amount) MyanTextView tvDiscountAmount;
    @BindView(R.id.ivImage) ImageView ivImage;
    @BindView(R.id.book_name) MyanTextView tvBookNameCover;
    @BindView(R.id.author_name) MyanTextView tvAuthorNameCover;
    @BindView(R.id.favourite) ImageView favourite;
    @BindView(R.id.llBuyNow) LinearLayout llBuyNow;
    @BindView(R.id.iv_addtowish) ImageView ivAddToWish;
    @BindView(R.id.tv_add_or_remove) MyanBoldTextView tvAddOrRemove;
    @BindView(R.id.ll_share) RelativeLayout llShare;
    @BindView(R.id.rl_no_author)RelativeLayout rlNoAuthor;
    @BindView(R.id.rl_no_book_genere)RelativeLayout rlNoBookGeneres;
    @BindView(R.id.llDescription)LinearLayout llDescription;

    /**
     * The author and category rows use the same adapter class. Each adapter is cleared, given a
     * loading footer and refilled on every load.
     */
    private MoreBooksByAuthorAdapter moreBooksByAuthorAdapter;
    private MoreBooksByAuthorAdapter moreBooksByCategoryAdapter;
    private GenreBookDetailAdapter genreAdapter;
    private SharePreferenceHelper sharePreferenceHelper;
    /**
     * Categories matched from the book's tags. The field is null until the first detail arrives
     * and is replaced on each load; the genre see-all action reads its first entry.
     */
    private ArrayList<CategoryModel> categoryList;
    /**
     * Book from the latest detail response. It is null until then, which is what onClick checks
     * before acting.
     */
    private BookModel bookModel;
    /**
     * IDs from the launching intent. bookId goes to the detail and category requests; categoryId
     * goes to the category request and the genre see-all screen.
     */
    private int bookId;
    private int categoryId;
    /**
     * Web URL from the latest detail response, sent as the text of the share intent.
     */
    private String shareLink;
    /**
     * Sales price minus discount. It is set only when the discount is non-zero and is read only
     * right after it is computed.
     */
    private int discountedAmount;
    private MyanProgressDialog myanProgressDialog;
    private static final String TAG = "BookDetailActivity";

    private ServiceHelper.ApiService service;

    /**
     * Builds the launch intent for this screen; onClickDetail also uses it to open another book.
     */
    public static Intent getBookDetailIntent(Context context, int bookId,int categoryId) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra(IE_BOOK_ID, bookId);
        intent.putExtra(IE_CATEGORY_ID,categoryId);
        return intent;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(getResources().getString(R.string.book_detail));

        // A missing extra yields 0, which is sent unchanged to the detail and category requests.
        bookId = getIntent().getIntExtra(IE_BOOK_ID, 0);
        categoryId=getIntent().getIntExtra(IE_CATEGORY_ID,0);
        init();

    }

    /**
     * Helpers and adapters must exist before getData, because the detail callback and the
     * follow-up requests write into them.
     */
    private void init() {
        service = ServiceHelper.getClient(this);
        sharePreferenceHelper = new SharePreferenceHelper(this);
        myanProgressDialog = new MyanProgressDialog(this);
        moreBooksByAuthorAdapter = new MoreBooksByAuthorAdapter(this);
        moreBooksByCategoryAdapter = new MoreBooksByAuthorAdapter(this);
        genreAdapter = new GenreBookDetailAdapter();

        moreBooksByAuthorRc.setHasFixedSize(true);
        // The author and category rows scroll horizontally. The genre list starts vertical and may
        // be swapped for a grid once genres are known.
        moreBooksByAuthorRc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        moreBooksByAuthorRc.setAdapter(moreBooksByAuthorAdapter);

        moreBooksByCategoryRc.setHasFixedSize(true);
        moreBooksByCategoryRc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        moreBooksByCategoryRc.setAdapter(moreBooksByCategoryAdapter);

        genreRc.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        genreRc.setLayoutManager(linearLayoutManager);
        genreRc.setAdapter(genreAdapter);


        // Clicks from these six views all land in onClick, which switches on the view ID; the
        // description text gets its own listener later.
        swipeRefreshLayout.setOnRefreshListener(this);
        llToWishList.setOnClickListener(this);
        llBuyNow.setOnClickListener(this);
        tvAuthorName.setOnClickListener(this);
        llBookByAuthorSeeAll.setOnClickListener(this);
        llBookByGenreSeeAll.setOnClickListener(this);
        llShare.setOnClickListener(this);

        getData();
    }

    /**
     * Each call shows the progress dialog and hides it in both callbacks. An unsuccessful response
     * or null body leaves the screen as it was with no message, while a network failure shows a
     * toast.
     */
    private void getBookDetail() {
        myanProgressDialog.showDialog();
        service.getBookDetail(bookId, sharePreferenceHelper.getMemberAppIdKey()).enqueue(new Callback<BookDetailModel>() {
            @Override
            public void onResponse(Call<BookDetailModel> call, Response<BookDetailModel> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful() && response.body()!=null) {
                    BookDetailModel bookDetailModel = response.body();
                    shareLink = bookDetailModel.getWeburl();
                    bookModel = bookDetailModel.getBook();

                    // The cover heart and the wish-list button icon both follow the server's
                    // isFavorite flag, and the button label switches between the add and remove
                    // strings.
                    if (bookDetailModel.isFavorite()){
                        Glide.with(favourite).load(R.drawable.heart_outlinefilled_selected).into(favourite);
                        Glide.with(ivAddToWish).load(R.drawable.heart_filled).into(ivAddToWish);
                        tvAddOrRemove.setMyanmarText(getString(R.string.remove_from_wish_list));
                    }else{
                        Glide.with(favourite).load(R.drawable.heart_outlinefilled).into(favourite);
                        Glide.with(ivAddToWish).load(R.drawable.heartfilled).into(ivAddToWish);
                        tvAddOrRemove.setMyanmarText(getString(R.string.add_to_wish_list));
                    }

                    // Translated books show a placeholder cover with the title and author drawn
                    // over it. Other books load their photo URL and hide those overlay texts.
                    if(bookModel.isTranslated()){
                        tvBookNameCover.setVisibility(View.VISIBLE);
                        tvAuthorNameCover.setVisibility(View.VISIBLE);
                        tvBookNameCover.setMyanmarText(bookModel.getTitle());
                        tvAuthorNameCover.setMyanmarText(bookModel.getAuthor());
                        Glide.with(ivImage)
                                .asBitmap()
                                .load(R.drawable.placeholder_book) .into(ivImage);
                    }else{
                        tvBookNameCover.setVisibility(View.GONE);
                        tvAuthorNameCover.setVisibility(View.GONE);
                        Glide.with(ivImage)
                                .asBitmap()
                                .load(bookModel.getPhotoUrl())
                                .into(ivImage);
                    }
                    tvAuthorName.setMyanmarText(bookModel.getAuthor());
                    tvBookName.setMyanmarText(bookModel.getTitle());
                    // A null description hides the whole block. Otherwise a click toggles between
                    // five lines and unlimited.
                    if(bookModel.getDescription()!=null){
                        llDescription.setVisibility(View.VISIBLE);
                        tvDescription.setMyanmarText(bookModel.getDescription());
                        tvDescription.setOnClickListener(view -> {
                            // The toggle keys on the rendered line count: text currently showing
                            // exactly 5 lines expands, and any other count collapses to 5. A
                            // 3-line description stays at 3 lines either way, since a five-line
                            // limit does not clip it.
                            if (tvDescription.getLineCount() == 5) {
                                tvDescription.setMyanmarText(bookModel.getDescription());
                                tvDescription.setMaxLines(Integer.MAX_VALUE);
                            } else {
                                tvDescription.setMyanmarText(bookModel.getDescription());
                                tvDescription.setMaxLines(5);
                            }
                        });
                    } else {
                        llDescription.setVisibility(View.GONE);
                    }

                    // Both branches compute the same figures and differ only in digit conversion
                    // through EngNumberToMyanNumber and in the currency suffix. Example: a sales
                    // price of 5000 with a discount of 1000 shows 4000 as the price and 5000
                    // struck through in the discount view. A zero discount shows 5000 and hides
                    // the discount row.
                    if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                        // Price and Discount Price
                        tvDetailPrice.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int) bookModel.getSalesPrice()) + " ကျပ်");
                        if (bookModel.getDiscountAmount() != 0) {
                            discountedAmount = (int) (bookModel.getSalesPrice() - bookModel.getDiscountAmount());
                            tvDetailPrice.setMyanmarText((EngNumberToMyanNumber.getMyanmarNumber(discountedAmount)) + " ကျပ်");
                            tvDiscountAmount.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int) bookModel.getSalesPrice()) + " ကျပ်");
                            tvDiscountAmount.setPaintFlags(tvDiscountAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }else{
                            llDiscount.setVisibility(View.GONE);
                        }
                    } else {
                        tvDetailPrice.setMyanmarText(((int) bookModel.getSalesPrice()) + " MMK");
                        if (bookModel.getDiscountAmount() != 0) {
                            discountedAmount = (int) (bookModel.getSalesPrice() - bookModel.getDiscountAmount());
                            tvDetailPrice.setMyanmarText(discountedAmount + " MMK");
                            tvDiscountAmount.setMyanmarText(((int) bookModel.getSalesPrice()) + " MMK");
                            tvDiscountAmount.setPaintFlags(tvDiscountAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }else{
                            llDiscount.setVisibility(View.GONE);
                        }
                    }

                    // The heading's word order depends on locale: the author name comes before the
                    // label in the Myanmar locale and after it otherwise.
                    if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                        tvMoreBooksByAuthor.setMyanmarText(bookModel.getAuthor() + " " + getResources().getString(R.string.more_book_by));
                    } else
                        tvMoreBooksByAuthor.setMyanmarText(getResources().getString(R.string.more_book_by) + " " + bookModel.getAuthor());

                    // Tags arrive as one underscore-joined string; for example, "Novel_History"
                    // yields two tags to match against category names.
                    String[] tags = bookModel.getTags().split("_");

                    // Only stored categories whose name exactly equals a tag are kept, so a tag
                    // with no matching category is dropped. The list follows the stored category
                    // order, not the tag order; with no stored categories (Home has not loaded its
                    // genres) it stays empty.
                    ArrayList<CategoryModel> mainCategoryList = sharePreferenceHelper.getCategoryList();
                    if (mainCategoryList == null) mainCategoryList = new ArrayList<>();
                    categoryList = new ArrayList<>();
                    for (CategoryModel category:mainCategoryList) {
                        for (String tag:tags) {
                            if(category.getName().equals(tag)){
                                categoryList.add(category);
                            }
                        }
                    }
                    genreAdapter.clear();
                    for (CategoryModel category : categoryList) {
                        // More than three matches switch the genre list to a two-column staggered
                        // grid, so four genres fill two rows of two. Because the check sits inside
                        // the loop, a new grid manager is set once per category when it passes.
                        // Three or fewer matches keep whatever layout manager the list currently
                        // has.
                        if(categoryList.size()>3) {
                            StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            genreRc.setLayoutManager(mStaggeredLayoutManager);
                        }
                        genreAdapter.add(category);
                    }
                    genreRc.setVisibility(View.GONE);
                    genreRc.setVisibility(View.VISIBLE);
                    // The author and category lists are requested only after a detail arrived,
                    // because the author request reads the author GUID and book ID from the
                    // loaded book model.
                    getMoreBooksByAuthor();
                    getMoreBooksByCategory();
                }
            }
            @Override
            public void onFailure(Call<BookDetailModel> call, Throwable t) {
                myanProgressDialog.hideDialog();
                Toast.makeText(getApplicationContext(),"Loading Fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getData() {
        getBookDetail();
    }

    /**
     * Resets the row to its visible, loading state before the request, so a refresh that now finds
     * books undoes an earlier empty state.
     */
    private void getMoreBooksByAuthor() {
        moreBooksByAuthorAdapter.clear();
        moreBooksByAuthorAdapter.showLoading();
        rlNoAuthor.setVisibility(View.GONE);
        moreBooksByAuthorRc.setVisibility(View.VISIBLE);
        llBookByAuthorSeeAll.setVisibility(View.VISIBLE);
        // Reads the author GUID and book ID from bookModel, so this must run only after a detail
        // response has set it. The literal 5 and the initial page number are passed as the last
        // two arguments.
        service.getBookListByAuthorId(bookModel.getAuthorGUID(), bookModel.getID(), 5, AppConstant.INITITAL_PAGE_NUMBER).enqueue(new Callback<BookRequestModel>() {
            @Override
            public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                // The loading footer is removed before any branch, so it disappears on success, on
                // an empty result and on error alike.
                moreBooksByAuthorAdapter.clearFooter();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // An empty result swaps the row and its see-all link for the no-author
                        // panel. A successful response with a null body only removes the footer.
                        if(response.body().getResults().size()>0) {
                            for (BookResultModel bookResultModel : response.body().getResults()) {
                                moreBooksByAuthorAdapter.add(bookResultModel);
                            }
                        }else{
                           rlNoAuthor.setVisibility(View.VISIBLE);
                           moreBooksByAuthorRc.setVisibility(View.GONE);
                           llBookByAuthorSeeAll.setVisibility(View.GONE);
                        }
                    }
                } else {
                    handleFailure();
                }
            }

            @Override
            public void onFailure(Call<BookRequestModel> call, Throwable t) {
                handleFailure();
            }

            // Shared by the unsuccessful-response and network-failure paths. It removes the footer
            // and shows a toast, leaving the row visible but empty.
            private void handleFailure() {
                moreBooksByAuthorAdapter.clearFooter();
                Toast.makeText(BookDetailActivity.this, "Error retrieving Books By Author",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike the author row, this request takes its IDs from the launching intent rather than from
     * the loaded book model.
     */
    private void getMoreBooksByCategory() {
        moreBooksByCategoryAdapter.clear();
        moreBooksByCategoryAdapter.showLoading();
        rlNoBookGeneres.setVisibility(View.GONE);
        llBookByGenreSeeAll.setVisibility(View.VISIBLE);
        moreBooksByCategoryRc.setVisibility(View.VISIBLE);
        service.getBookListByCategoryId(categoryId, bookId , 5, AppConstant.INITITAL_PAGE_NUMBER).enqueue(new Callback<BookRequestModel>() {
            @Override
            public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                moreBooksByCategoryAdapter.clearFooter();
                // An unsuccessful response or null body only removes the footer. The toast in
                // handleFailure appears only when the call itself fails.
                if (response.isSuccessful() && response.body() != null) {
                    if(response.body().getResults().size()>0) {
                        for (BookResultModel bookResultModel : response.body().getResults()) {
                            moreBooksByCategoryAdapter.add(bookResultModel);
                        }
                    }else{
                        // An empty result shows the no-genre panel and hides both the list and its
                        // see-all link.
                        rlNoBookGeneres.setVisibility(View.VISIBLE);
                        llBookByGenreSeeAll.setVisibility(View.GONE);
                        moreBooksByCategoryRc.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<BookRequestModel> call, Throwable t) {
                handleFailure();
            }

            private void handleFailure() {
                moreBooksByCategoryAdapter.clearFooter();
                Toast.makeText(BookDetailActivity.this, "Error retrieving Books",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_book_detail;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the progress dialog shown by getBookDetail signals
        // the reload instead.
        swipeRefreshLayout.setRefreshing(false);
        getData();
    }

    @Override
    public void onClick(View view) {
        // Until a detail has loaded there is no book to act on.
        if (bookModel == null) return;

        // Reaching here also means categoryList is set, since it is assigned in the same callback
        // as bookModel.
        switch (view.getId()) {
            // The author see-all link and the author name open the same screen with the author's
            // GUID and name.
            case R.id.llBookByAuthorSeeAll:
                startActivity(AllBookByAuthor.getAllBookByAuthorIntent(this, bookModel.getAuthorGUID(), bookModel.getAuthor()));
                break;

            case R.id.tvAuthorName:
                startActivity(AllBookByAuthor.getAllBookByAuthorIntent(this, bookModel.getAuthorGUID(), bookModel.getAuthor()));
                break;

            case R.id.llBookByGenreSeeAll:
                // The genre screen is opened with the category ID from the intent, titled with the
                // first matched genre: the Name_UN field in the Myanmar locale, Name otherwise.
                // With no matched genre it is not opened.
                if (categoryList.isEmpty()) break;
                if(sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode))
                    startActivity(AllBooksByGenres.getAllBooksByGenreIntent(this,categoryId,categoryList.get(0).getName_UN()));
                else
                    startActivity(AllBooksByGenres.getAllBooksByGenreIntent(this,categoryId,categoryList.get(0).getName()));
                break;

            case R.id.llToWishList:
                addToWishList();
                break;

            // Opens seller selection with the book title and the type string "BOOK", the same type
            // string sent with a wish-list entry.
            case R.id.llBuyNow:
                startActivity(ChooseSellerActivity.getSellerIntent(this, bookModel.getTitle(), "BOOK"));
                break;

            case R.id.ll_share:
                openShareOption();
                break;
        }

    }

    /**
     * Offers the book's web URL as plain text through the system chooser to any app that handles
     * ACTION_SEND.
     */
    private void openShareOption() {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String sharedBody = shareLink;
        String sharedSub = "We Book Stroe";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, sharedSub);
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharedBody);
        startActivity(Intent.createChooser(shareIntent, "Share using"));
    }


    /**
     * Sends one favorite record for this book with the stored member ID. The request is the same
     * whether the button reads add or remove. On success the detail is fetched again, so the icons
     * and label follow the server's new isFavorite flag and both book rows reload too.
     */
    private void addToWishList() {

        String userId = sharePreferenceHelper.getMemberAppIdKey();

        FavoriteModel favoriteModel = new FavoriteModel();
        Log.e(TAG, "addToWishList: "+bookModel.getID() );
        Log.e(TAG, "addToWishList: "+bookModel.getTitle() );
        favoriteModel.setBookID(bookModel.getID());
        favoriteModel.setBookName(bookModel.getTitle());
        favoriteModel.setUserID(userId);
        favoriteModel.setType("BOOK");

        myanProgressDialog.showDialog();
        service.setFavorite(favoriteModel).enqueue(new Callback<FavoriteModel>() {
            @Override
            public void onResponse(Call<FavoriteModel> call, Response<FavoriteModel> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful()){
                    getBookDetail();
                    // The success toast always uses the add-success string, even when the button
                    // read remove.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.add_to_wish_list_success), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.add_to_wish_list_fail), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FavoriteModel> call, Throwable t) {
                myanProgressDialog.hideDialog();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.add_to_wish_list_fail), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Called when a book is picked in a row. It opens a new detail screen with that book ID and
     * the passed ID as its category, then finishes this one so Back skips it.
     */
    @Override
    public void onClickDetail(int bookId, int id) {
        startActivity(getBookDetailIntent(this,bookId,id));
        finish();
    }
}
