/*
 * Lists the books of one collection type in a two-column grid, ten per request, with the type and
 * toolbar title taken from the starting intent. getData loads the first page behind a loading
 * footer and falls back to a retry footer on failure. The scroll listener's callback appends later
 * pages under a progress dialog. Both paths send the same type-filtered query and share pageNumber
 * and the call field.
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

public class AllCollectionActivity extends BaseActivity {

    AllNewAndTrendingAdapter adapter;
    private int pageNumber;
    /**
     * Page size sent with every request.
     */
    private int PAGE_LIMIT = 10;
    private static String IE_TYPE = "IE_TYPE";
    private static String IE_TITLE = "IE_TITLE";
    MyanProgressDialog myanProgressDialog;
    private ServiceHelper.ApiService service;
    /**
     * Latest request from either path; each new request overwrites it.
     */
    private Call<BookRequestModel> call;
    /**
     * The collection type sent with every request, read once in init.
     */
    private String type;
    /**
     * The starting intent, stored by setUpContents and read by init for the type and title.
     */
    private Intent intent;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Carries both NEW_TASK and CLEAR_TOP, so it can also be started from a non-activity context.
     */
    public static Intent getAllCollectionIntent(Context context, String type, String title){
        Intent intent = new Intent(context, AllCollectionActivity.class);
        intent.putExtra(IE_TYPE, type);
        intent.putExtra(IE_TITLE, title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        // Must be assigned before init runs, since init reads the extras from this field.
        intent = getIntent();
        init();
    }

    private void init(){
        service = ServiceHelper.getClient(this);
        adapter = new AllNewAndTrendingAdapter();
        type = intent.getStringExtra(IE_TYPE);
        setupToolbarText(intent.getStringExtra(IE_TITLE));
        myanProgressDialog = new MyanProgressDialog(this);
        pageNumber = AppConstant.INITITAL_PAGE_NUMBER;
        SmartScrollListener mainScrollListener = new SmartScrollListener(
                () -> {
                    // pageNumber advances before the request and is rolled back if it fails, so
                    // the next scroll asks for the same page again.
                    pageNumber+=1;
                    myanProgressDialog.showDialog();
                    // Same query as getData, with empty strings and 0 in the other slots; only the
                    // page changes between requests.
                    call = service.getBooksByType("", 0, type, "", PAGE_LIMIT, pageNumber);
                    call.enqueue(new Callback<BookRequestModel>() {
                        @Override
                        public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                            // The dialog closes on every response before the status is checked.
                            myanProgressDialog.hideDialog();
                            if (response.isSuccessful()){
                                if (response.body() != null){
                                    for (BookResultModel bookResultModel : response.body().getResults()){
                                        adapter.add(bookResultModel);
                                    }
                                }
                            } else {
                                // A non-success status rolls the page back like a failure, with no
                                // message.
                                pageNumber--;
                            }
                        }

                        @Override
                        public void onFailure(Call<BookRequestModel> call, Throwable t) {
                            myanProgressDialog.hideDialog();
                            // Failures stay silent; only the counter goes back.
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
     * Uses pageNumber as init left it, the initial page, when called from init.
     */
    private void getData(){
        // Empties the list and shows only the loading footer until the response.
        adapter.clear();
        adapter.showLoading();
        call = service.getBooksByType("", 0, type, "", PAGE_LIMIT, pageNumber);
        call.enqueue(new Callback<BookRequestModel>() {
            @Override
            public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                adapter.clearFooter();
                if (response.isSuccessful()){
                    if (response.body() != null){
                        for (BookResultModel bookResultModel : response.body().getResults()){
                            adapter.add(bookResultModel);
                        }
                    }
                }else {
                    // Non-success statuses fall through to the same retry footer as network
                    // failures.
                    handleFailure();
                }
            }

            @Override
            public void onFailure(Call<BookRequestModel> call, Throwable t) {
                handleFailure();
            }

            private void handleFailure(){
                adapter.clearFooter();
                // The retry footer's action calls getData again, which clears the list and repeats
                // the request.
                adapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container, () -> getData());
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_all_books;
    }
}
