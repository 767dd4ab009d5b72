/*
 * Lists the books of one genre in a two-column grid, ten per request, with the genre id and title
 * taken from the starting intent. getData loads the first page behind a loading footer and, on
 * failure, puts a retry footer in its place. The scroll listener's callback appends later pages
 * under a progress dialog. Both paths share pageNumber, genreId and the call field.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.AllNewAndTrendingAdapter;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.common.ItemOffsetDecoration;
import com.symezo.inyabookapp.common.SmartScrollListener;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.model.BookRequestModel;
import com.symezo.inyabookapp.model.BookResultModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllBooksByGenres extends BaseActivity {

    AllNewAndTrendingAdapter adapter;
    /**
     * genreId is read once in init; a missing extra gives 0.
     */
    private int pageNumber, genreId;
    /**
     * Page size sent with every request.
     */
    private int PAGE_LIMIT = 10;
    private static String IE_GENRE_ID = "Genre_ID";
    private static String IE_GENRE_TYPE = "Genre_Type";
    MyanProgressDialog myanProgressDialog;
    private ServiceHelper.ApiService service;
    /**
     * Holds the latest request from either path; each new request overwrites it.
     */
    private Call<BookRequestModel> call;


    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Id and type travel as extras; type becomes the toolbar title.
     */
    public static Intent getAllBooksByGenreIntent(Context context, int id, String type) {
        Intent intent = new Intent(context, AllBooksByGenres.class);
        // NEW_TASK and CLEAR_TOP both stay, so the screen can also be started from a non-activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(IE_GENRE_ID, id);
        intent.putExtra(IE_GENRE_TYPE, type);
        return intent;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        // The toolbar title comes from the type extra; a missing extra gives null.
        String type = getIntent().getStringExtra(IE_GENRE_TYPE);
        setupToolbarText(type);
        init();
    }

    private void init() {
        service = ServiceHelper.getClient(this);
        adapter = new AllNewAndTrendingAdapter();
        myanProgressDialog = new MyanProgressDialog(this);
        pageNumber = AppConstant.INITITAL_PAGE_NUMBER;
        genreId = getIntent().getIntExtra(IE_GENRE_ID, 0);
        SmartScrollListener mainScrollListener = new SmartScrollListener(
                () -> {
                    // The page counter rises before the request and is rolled back when it fails,
                    // so the next scroll load asks for the same page again.
                    pageNumber += 1;
                    myanProgressDialog.showDialog();
                    // The same query as getData, differing only in the page asked for.
                    call = service.getBookListByCategoryId(genreId, 0, PAGE_LIMIT, pageNumber);
                    call.enqueue(new Callback<BookRequestModel>() {
                        @Override
                        public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                            // The dialog closes on every response before the status is checked.
                            myanProgressDialog.hideDialog();
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    for (BookResultModel bookResultModel : response.body().getResults()) {
                                        adapter.add(bookResultModel);
                                    }
                                }
                            } else {
                                // A non-success status rolls the page back, as onFailure does,
                                // with no message.
                                pageNumber--;
                            }
                        }

                        @Override
                        public void onFailure(Call<BookRequestModel> call, Throwable t) {
                            myanProgressDialog.hideDialog();
                            // Failures are silent here; only the counter goes back.
                            pageNumber--;
                        }
                    });
                });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(2));
        recyclerView.addOnScrollListener(mainScrollListener);
        recyclerView.setAdapter(adapter);
        getData();
    }

    /**
     * Sends pageNumber as it stands, which init has set to the initial page before calling it.
     */
    private void getData() {
        // The list is emptied and shows only the loading footer until the response.
        adapter.clear();
        adapter.showLoading();
        call = service.getBookListByCategoryId(genreId, 0, PAGE_LIMIT, pageNumber);
        call.enqueue(new Callback<BookRequestModel>() {
            @Override
            public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                // The loading footer comes off before the results are added.
                adapter.clearFooter();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        for (BookResultModel bookResultModel : response.body().getResults()) {
                            adapter.add(bookResultModel);
                        }
                    }
                } else {
                    // A non-success status gets the same retry footer as a network failure.
                    handleFailure();
                }
            }

            @Override
            public void onFailure(Call<BookRequestModel> call, Throwable t) {
                handleFailure();
            }

            private void handleFailure() {
                adapter.clearFooter();
                // Swaps in a retry footer whose action runs getData again, which clears the list
                // and asks for the page afresh.
                adapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container, () -> getData());
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_all_books;
    }
}
