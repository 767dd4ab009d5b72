/*
 * Builds a home screen of six horizontally or vertically scrolling book and category rows, plus
 * shortcut cards that open other screens. onCreateView binds the views and calls init, which sets
 * up the adapters and layout managers, sizes the cards to the screen width and starts getData.
 * Each row's loader clears its adapter, shows a loading footer, cancels that row's earlier request
 * and enqueues a new one. On a response, the loader fills the adapter and calls the row's refresh
 * method; on failure, it shows a retry footer. Swipe-to-refresh and every retry footer reload all
 * six rows through getData.
 */
package com.symezo.inyabookapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.AllCommingSoonBooks;
import com.symezo.inyabookapp.activities.AllNewsAndTrendingActivity;
import com.symezo.inyabookapp.activities.AllSpecialOfferActivity;
import com.symezo.inyabookapp.activities.AllTopChartsActivity;
import com.symezo.inyabookapp.activities.GenreActivity;
import com.symezo.inyabookapp.activities.MusicListActivity;
import com.symezo.inyabookapp.activities.SarjapoeActivity;
import com.symezo.inyabookapp.activities.SarjapoeMemberActivity;
import com.symezo.inyabookapp.activities.WishBookActivity;
import com.symezo.inyabookapp.adapter.CollectinAdapter;
import com.symezo.inyabookapp.adapter.GenreAdapter;
import com.symezo.inyabookapp.adapter.NewAndTrendingAdapter;
import com.symezo.inyabookapp.adapter.SpecialOfferAdapter;
import com.symezo.inyabookapp.adapter.TopChartsAdapter;
import com.symezo.inyabookapp.common.ItemOffsetDecoration;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.BookRequestModel;
import com.symezo.inyabookapp.model.BookResultModel;
import com.symezo.inyabookapp.model.CategoryModel;
import com.symezo.inyabookapp.model.CategoryRequestModel;
import com.symezo.inyabookapp.persistance.AppDB;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "HomeFragment";
    /**
     * Every field annotated with BindView is null until ButterKnife.bind runs in onCreateView, so
     * none of them may be used before init.
     */
    @BindView(R.id.genreRc)
    RecyclerView genreRc;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.collectionRc)
    MultiSnapRecyclerView collectionRc;
    @BindView(R.id.newAndTrendingRc)
    MultiSnapRecyclerView newAndTrendingRc;
    @BindView(R.id.comingSoon)
    MultiSnapRecyclerView comingSoonRc;
    @BindView(R.id.topChartsRc)
    MultiSnapRecyclerView topChartsRc;
    @BindView(R.id.rc_special_offers)
    MultiSnapRecyclerView rcSpecialOffers;
    @BindView(R.id.llNewAndTrendingSeeAll)
    LinearLayout llNewAndTrendingSeeAll;
    @BindView(R.id.llTopChartSeeAll)
    LinearLayout llTopChartSeeAll;
    @BindView(R.id.llComingSoonSeeAll)
    LinearLayout llCommingSoonSeeAll;
    @BindView(R.id.llSpecialOfferSeeAll)
    LinearLayout llSpecialOfferSeeAll;
    @BindView(R.id.llAllGenres)
    LinearLayout llAllGenres;
    @BindView(R.id.llAllGenreLayout)
    LinearLayout llAllGenreLayout;
    @BindView(R.id.llComingSoon)
    LinearLayout llComingSoon;
    @BindView(R.id.ll_special)
    LinearLayout llSpecial;
    @BindView(R.id.cv_music)
    CardView cvMusic;
    @BindView(R.id.cv_wish_book)
    CardView cvWishBook;
    @BindView(R.id.cv_sarjapoe)
    CardView cvSarjapoe;
    /**
     * The inflated view's context, which is used for the network client, the preferences, the
     * display lookup and starting every activity from onClick.
     */
    private Context context;
    private GenreAdapter genreAdapter;
    private CollectinAdapter collectinAdapter;
    private NewAndTrendingAdapter newAndTrendingAdapter;
    private NewAndTrendingAdapter comingSoonAdapter;
    private TopChartsAdapter topChartsAdapter;
    private SpecialOfferAdapter specialOfferAdapter;
    private ServiceHelper.ApiService service;
    private SharePreferenceHelper sharePreferenceHelper;
    /**
     * This value is read once in init, so a member id stored later is not seen by the card click
     * until the view is created again.
     */
    private String memberAppID;
    private boolean flag;
    /**
     * These fields hold the latest request of each row so that the next load of that row can
     * cancel it; one field per row keeps an old reply from adding items after a newer load cleared
     * the adapter.
     */
    private Call<BookRequestModel> specialOfferCall, topChartsCall, newAndTrendingCall, comingSoonCall;
    private Call<CategoryRequestModel> collectionCall, genresCall;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The binding must come before init, because init touches every bound view.
        ButterKnife.bind(this, view);
        context = view.getContext();
        init();
        return view;
    }

    private void init() {
        // All loaders share this one client, so it must be set before getData runs at the end of
        // init.
        service = ServiceHelper.getClient(context);
        genreAdapter = new GenreAdapter();
        collectinAdapter = new CollectinAdapter();
        newAndTrendingAdapter = new NewAndTrendingAdapter();
        comingSoonAdapter = new NewAndTrendingAdapter();
        specialOfferAdapter = new SpecialOfferAdapter();
        topChartsAdapter = new TopChartsAdapter();
        sharePreferenceHelper = new SharePreferenceHelper(context);
        // The stored member id is read here once, and onClick passes it to the membership lookup.
        memberAppID = sharePreferenceHelper.getMemberAppIdKey();
        rcSpecialOffers.setHasFixedSize(true);
        // Special offers are laid out two rows tall and scroll sideways; GridLayoutManager's span
        // count becomes the number of rows when the orientation is HORIZONTAL.
        rcSpecialOffers.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false));
        rcSpecialOffers.setAdapter(specialOfferAdapter);
        @SuppressLint("WrongConstant") LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        genreRc.setHasFixedSize(true);
        genreRc.setLayoutManager(layoutManager);
        genreRc.setAdapter(genreAdapter);
        @SuppressLint("WrongConstant") LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        collectionRc.setHasFixedSize(true);
        collectionRc.setLayoutManager(layoutManager1);
        collectionRc.setAdapter(collectinAdapter);
        newAndTrendingRc.setHasFixedSize(true);
        // An ItemOffsetDecoration is added each time init runs. Because init runs once per created
        // view, these offsets do not stack within one view.
        newAndTrendingRc.addItemDecoration(new ItemOffsetDecoration(20));
        newAndTrendingRc.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.HORIZONTAL, false));
        newAndTrendingRc.setAdapter(newAndTrendingAdapter);
        topChartsRc.setHasFixedSize(true);
        topChartsRc.addItemDecoration(new ItemOffsetDecoration(20));
        // Top charts use three rows in a sideways-scrolling grid, and new-and-trending uses two.
        topChartsRc.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.HORIZONTAL, false));
        topChartsRc.setAdapter(topChartsAdapter);
        comingSoonRc.setHasFixedSize(true);
        comingSoonRc.addItemDecoration(new ItemOffsetDecoration(20));
        comingSoonRc.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        comingSoonRc.setAdapter(comingSoonAdapter);
        // The cast requires the inflated view's context to be an Activity; another context type
        // would throw ClassCastException here.
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        try {
            // getRealSize counts the full display, including system bars. Where the method is
            // missing, the NoSuchMethodError falls back to getSize, which can report a smaller
            // area.
            display.getRealSize(size);
        } catch (NoSuchMethodError err) {
            display.getSize(size);
        }
        int width = size.x;
        // Each card is two thirds of the screen width. For example, a width of 1080 px gives
        // 1080*2/3 = 720 px; the integer division comes after the multiplication, so only the
        // fraction is truncated.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( width*2/3,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins (left, top, right, bottom)
        params.setMargins(45, 60, 0, 60);
        // The wish book and sarjapoe cards share one params object with no right margin, so both
        // cards get the same size and margins.
        cvWishBook.setLayoutParams(params);
        cvSarjapoe.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams( width*2/3,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins (left, top, right, bottom)
        params1.setMargins(45, 60, 45, 60);
        // The music card gets its own params object because it also has a 45 px right margin.
        cvMusic.setLayoutParams(params1);
        // Every clickable view routes to the same onClick, which switches on the view id.
        llAllGenres.setOnClickListener(this);
        llNewAndTrendingSeeAll.setOnClickListener(this);
        llTopChartSeeAll.setOnClickListener(this);
        llCommingSoonSeeAll.setOnClickListener(this);
        llSpecialOfferSeeAll.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        cvMusic.setOnClickListener(this);
        cvSarjapoe.setOnClickListener(this);
        cvWishBook.setOnClickListener(this);
        // The first load runs only once all adapters, layout managers and listeners are in place,
        // because the callbacks call the refresh methods that touch those views.
        getData();
    }


    /**
     * Starts all six requests at once; they can finish in any order. Each row's retry callback
     * calls this, so one failed row reloads every row. A row's request still under way is
     * cancelled first, so each row gets only the newest response.
     */
    private void getData() {
        getCollection();
        getNewAndTrending();
        getTopCharts();
        getComingSoon();
        getSpecialOffer();
        getGenres();
    }

    private void getSpecialOffer() {
        // The adapter is cleared and given a loading footer before the request starts. A reload
        // therefore first empties the row and then refills it, and items are never appended to old
        // ones.
        specialOfferAdapter.clear();
        specialOfferAdapter.showLoading();
        if (specialOfferCall != null) specialOfferCall.cancel();
        specialOfferCall = service.getSpecialOffer(AppConstant.INITITAL_PAGE_NUMBER);
        specialOfferCall.enqueue(new Callback<BookRequestModel>() {
            @Override
            public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                // The loading footer is removed in every response case. A successful response with
                // a null body leaves the row empty, with no retry footer.
                specialOfferAdapter.clearFooter();
                if (response.isSuccessful()) {
                    if(response.body()!=null){
                        // When the response has no results, the whole special offer section is
                        // hidden instead of showing an empty row; results show it again.
                        if(response.body().getResults().size()>0){
                            llSpecial.setVisibility(View.VISIBLE);
                            for (BookResultModel bookResultModel : response.body().getResults()) {
                                specialOfferAdapter.add(bookResultModel);
                            }
                            refreshSpecialOfferRC();
                        }else{
                            llSpecial.setVisibility(View.GONE);
                        }

                    }
                } else {
                    handleFailure();
                }
            }

            @Override
            public void onFailure(Call<BookRequestModel> call, Throwable t) {
                // A cancelled call ends here without a retry footer. Otherwise, the cancel done by
                // the next load would leave a retry footer in a row that is already reloading.
                if (call.isCanceled()) return;
                handleFailure();
            }

            private void handleFailure() {
                // The row is refreshed before the retry footer is set. The retry action calls
                // getData, so one tap reloads all six rows and not only this one.
                refreshSpecialOfferRC();
                specialOfferAdapter.clearFooter();
                specialOfferAdapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container, () -> getData());
            }
        });
    }

    private void getTopCharts() {
        topChartsAdapter.clear();
        topChartsAdapter.showLoading();
        if (topChartsCall != null) topChartsCall.cancel();
        // The type of this row is a literal string, while new-and-trending and coming-soon read
        // theirs from string resources; each asks for up to 20 items of the initial page.
        topChartsCall = service.getBooksByType("", 0, "Best Seller", "", 20, AppConstant.INITITAL_PAGE_NUMBER);
        topChartsCall.enqueue(new Callback<BookRequestModel>() {
            @Override
            public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                topChartsAdapter.clearFooter();
                if (response.isSuccessful()) {
                    if(response.body()!=null){
                        // Results are added one at a time in server order, and the row is
                        // refreshed once after the loop.
                        for (BookResultModel bookResultModel : response.body().getResults()) {
                            topChartsAdapter.add(bookResultModel);
                        }
                        refreshTopChartRC();
                    }
                } else handleFailure();
            }

            @Override
            public void onFailure(Call<BookRequestModel> call, Throwable t) {
                if (call.isCanceled()) return;
                handleFailure();
            }

            private void handleFailure() {
                refreshTopChartRC();
                topChartsAdapter.clearFooter();
                topChartsAdapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container, () -> getData());
            }
        });
    }

    private void getNewAndTrending() {
        newAndTrendingAdapter.clear();
        newAndTrendingAdapter.showLoading();
        if (newAndTrendingCall != null) newAndTrendingCall.cancel();
        // getResources here needs the fragment to be attached at the time of the call, which holds
        // during init and during refresh.
        newAndTrendingCall = service.getBooksByType("", 0, getResources().getString(R.string.TYPE_NEW_AND_TRENDING), "", 20, AppConstant.INITITAL_PAGE_NUMBER);
        newAndTrendingCall.enqueue(new Callback<BookRequestModel>() {
            @Override
            public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                newAndTrendingAdapter.clearFooter();
                if (response.isSuccessful()) {
                    if(response.body()!=null){
                        for (BookResultModel bookResultModel : response.body().getResults()) {
                            newAndTrendingAdapter.add(bookResultModel);
                        }
                        refreshTrendingRC();
                    }
                } else handleFailure();
            }

            @Override
            public void onFailure(Call<BookRequestModel> call, Throwable t) {
                if (call.isCanceled()) return;
                handleFailure();
            }

            private void handleFailure() {
                refreshTrendingRC();
                newAndTrendingAdapter.clearFooter();
                newAndTrendingAdapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container, () -> getData());
            }
        });
    }

    private void getComingSoon() {
        comingSoonAdapter.clear();
        comingSoonAdapter.showLoading();
        if (comingSoonCall != null) comingSoonCall.cancel();
        comingSoonCall = service.getBooksByType("", 0, getResources().getString(R.string.TYPE_COMING), "", 20, AppConstant.INITITAL_PAGE_NUMBER);
        comingSoonCall.enqueue(new Callback<BookRequestModel>() {
            @Override
            public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                comingSoonAdapter.clearFooter();
                if (response.isSuccessful()) {
                    if(response.body()!=null){
                        // Like special offers, an empty result hides the whole coming-soon
                        // section. The adapter then keeps no items, and refreshCommingRC is not
                        // called.
                        if(response.body().getResults().size()>0){
                            llComingSoon.setVisibility(View.VISIBLE);
                            for (BookResultModel bookResultModel : response.body().getResults()) {
                                comingSoonAdapter.add(bookResultModel);
                            }
                            refreshCommingRC();
                        }else{
                            llComingSoon.setVisibility(View.GONE);
                        }
                    }
                } else handleFailure();
            }

            @Override
            public void onFailure(Call<BookRequestModel> call, Throwable t) {
                if (call.isCanceled()) return;
                handleFailure();
            }

            private void handleFailure() {
                refreshCommingRC();
                comingSoonAdapter.clearFooter();
                comingSoonAdapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container, () -> getData());
            }
        });
    }

    private void getCollection() {
        collectinAdapter.clear();
        collectinAdapter.showLoading();
        if (collectionCall != null) collectionCall.cancel();
        // Collections are requested with a page size of 100 and genres with 1000. Both are single
        // requests, with no further paging here.
        collectionCall = service.getCategoryByType(context.getResources().getString(R.string.TYPE_COLLECTION), AppConstant.INITITAL_PAGE_NUMBER, 100, "");
        collectionCall.enqueue(new Callback<CategoryRequestModel>() {
            @Override
            public void onResponse(Call<CategoryRequestModel> call, Response<CategoryRequestModel> response) {
                collectinAdapter.clearFooter();
                if (response.isSuccessful()) {
                    if(response.body()!=null){
                        for (CategoryModel categoryModel : response.body().getResults()) {
                            collectinAdapter.add(categoryModel);
                        }
                        refreshCollectionRC();
                    }
                } else handleFailure();
            }

            @Override
            public void onFailure(Call<CategoryRequestModel> call, Throwable t) {
                if (call.isCanceled()) return;
                handleFailure();
            }

            private void handleFailure() {
                refreshCollectionRC();
                collectinAdapter.clearFooter();
                collectinAdapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container, () -> getData());
            }
        });
    }

    private void getGenres() {
        genreAdapter.clear();
        genreAdapter.showLoading();
        if (genresCall != null) genresCall.cancel();
        genresCall = service.getCategoryByType(context.getResources().getString(R.string.TYPE_GENRE), AppConstant.INITITAL_PAGE_NUMBER, 1000, "Ascending");
        genresCall.enqueue(new Callback<CategoryRequestModel>() {
            @Override
            public void onResponse(Call<CategoryRequestModel> call, Response<CategoryRequestModel> response) {
                genreAdapter.clearFooter();
                if (response.isSuccessful()) {
                    if(response.body()!=null){
                        // The full genre list is saved to preferences before any filtering, so
                        // other screens can read every category and not only the few shown here.
                        ArrayList<CategoryModel> categoryModels = response.body().getResults();
                        sharePreferenceHelper.saveCategoryList(categoryModels);
                        int index = 0;
                        // The counter advances for every entry and not only for matches, so only
                        // the first five entries are checked. For example, if three of those five
                        // have type BOOK, three genres are shown, even when later entries are BOOK
                        // too.
                        for (CategoryModel categoryModel : categoryModels) {
                            if (index >= 5) {
                                break;
                            }
                            // Only entries whose type is exactly "BOOK" are added to the row; the
                            // comparison is case-sensitive.
                            if (categoryModel.getType().equals("BOOK")) {
                                genreAdapter.add(categoryModel);
                            }
                            index++;
                        }
                        refreshGenreRC();
                    }
                } else handleFailure();
            }

            @Override
            public void onFailure(Call<CategoryRequestModel> call, Throwable t) {
                if (call.isCanceled()) return;
                // Of the six rows, only this one logs the failure message before showing the retry
                // footer.
                Log.e(TAG, "onFailure: "+t.getMessage() );
                handleFailure();
            }

            private void handleFailure() {
                refreshGenreRC();
                genreAdapter.clearFooter();
                genreAdapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container, () -> getData());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case starts the target screen through that activity's static intent factory. Ids
        // not listed here are ignored.
        switch (v.getId()) {
            case R.id.llAllGenres:
                context.startActivity(GenreActivity.getGenreIntent(context));
                break;
            case R.id.llNewAndTrendingSeeAll:
                context.startActivity(AllNewsAndTrendingActivity.getAllNewAndTrendingIntent(context));
                break;
            case R.id.llTopChartSeeAll:
                context.startActivity(AllTopChartsActivity.getAllTopChartsIntent(context));
                break;
            case R.id.llComingSoonSeeAll:
                context.startActivity(AllCommingSoonBooks.getAllComingSoonIntent(context));
                break;
            case R.id.llSpecialOfferSeeAll:
                context.startActivity(AllSpecialOfferActivity.getAllSpecialOfferIntent(context));
                break;
            case R.id.cv_music:
                context.startActivity(MusicListActivity.getMusicIntent(context));
                break;
            case R.id.cv_sarjapoe:
                // The membership check runs on the main thread at click time, against the member
                // id read in init.
                if(isSarjapoeMember(memberAppID)){
                    context.startActivity(SarjapoeMemberActivity.getSarjapoeMemberIntent(context));
                }else{
                    context.startActivity(SarjapoeActivity.getSarjapoeIntent(context));
                }
                break;
            case R.id.cv_wish_book:
                context.startActivity(WishBookActivity.getWishBookIntent(context));
                break;
        }
    }

    private boolean isSarjapoeMember(String memberAppId){
        // The check looks up the local database for a user row with this id. A non-null result
        // means the user is a member and opens the member screen; otherwise the join screen opens.
        if (AppDB.getInstance(getContext()).SarjapoeDao().selectUserData(memberAppId) != null) {
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    private void refreshTrendingRC() {
        // The see-all link shows only while the adapter reports at least one item. Whether that
        // count includes the footer depends on the adapter.
        if (newAndTrendingAdapter.getItemCount() > 0) {
            llNewAndTrendingSeeAll.setVisibility(View.VISIBLE);
        } else {
            llNewAndTrendingSeeAll.setVisibility(View.GONE);
        }
        // Switching to GONE and back to VISIBLE makes the list request a new layout, so it is
        // measured again with the adapter's current items.
        newAndTrendingRc.setVisibility(View.GONE);
        newAndTrendingRc.setVisibility(View.VISIBLE);
    }

    private void refreshTopChartRC() {
        if (topChartsAdapter.getItemCount() > 0) {
            llTopChartSeeAll.setVisibility(View.VISIBLE);
        } else {
            llTopChartSeeAll.setVisibility(View.GONE);
        }
        topChartsRc.setVisibility(View.GONE);
        topChartsRc.setVisibility(View.VISIBLE);
    }

    private void refreshCommingRC() {
        if (comingSoonAdapter.getItemCount() > 0) {
            llCommingSoonSeeAll.setVisibility(View.VISIBLE);
        } else {
            llCommingSoonSeeAll.setVisibility(View.GONE);
        }
        comingSoonRc.setVisibility(View.GONE);
        comingSoonRc.setVisibility(View.VISIBLE);
    }

    private void refreshCollectionRC() {
        collectionRc.setVisibility(View.GONE);
        collectionRc.setVisibility(View.VISIBLE);
    }

    private void refreshSpecialOfferRC() {
        rcSpecialOffers.setVisibility(View.GONE);
        rcSpecialOffers.setVisibility(View.VISIBLE);
    }

    private void refreshGenreRC() {
        // The all-genres layout hides only when the adapter count is exactly 1. A count of 0, 2 or
        // more shows it.
        if (genreAdapter.getItemCount() != 1) {
            llAllGenreLayout.setVisibility(View.VISIBLE);
        } else {
            llAllGenreLayout.setVisibility(View.GONE);
        }
        genreRc.setVisibility(View.GONE);
        genreRc.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped right away; the per-row loading footers show progress
        // instead.
        swipeRefreshLayout.setRefreshing(false);
        getData();
    }
}
