/*
 * Shows the best-seller list in pages. init wires the recycler, adapter, progress dialog and a
 * scroll listener, then calls getData to load the first page. The first page and its retries go
 * through the adapter's loading and retry footers. Later pages are fetched when
 * SmartScrollListener fires its callback, show a progress dialog while loading and are appended.
 * Both paths request through getBooksByType with the "Best Seller" type and share the pageNumber
 * and call fields.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.AllTopChartAdapter;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.common.ItemOffsetDecoration;
import com.symezo.inyabookapp.common.SmartScrollListener;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.model.BookRequestModel;
import com.symezo.inyabookapp.model.BookResultModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ranked list of the best sellers that Home shows as top charts, paged with getBooksByType like
 * the new and trending screen.
 */
public class AllTopChartsActivity extends BaseActivity {
    /**
     * Type name sent with every request, so the first page and later pages come from the same
     * list.
     */
    private static final String TYPE_BEST_SELLER = "Best Seller";
    AllTopChartAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    MyanProgressDialog myanProgressDialog;
    /**
     * Page size passed on every request; the first page and each scroll load ask for 10 books.
     */
    private int PAGE_LIMIT = 10;
    private Call<BookRequestModel> call;
    private ServiceHelper.ApiService service;
    /**
     * Page last requested; starts at AppConstant.INITITAL_PAGE_NUMBER and only grows, by one each
     * time the scroll callback runs.
     */
    private int pageNumber;

    public static Intent getAllTopChartsIntent(Context context) {
        return new Intent(context, AllTopChartsActivity.class);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_all_books;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(getString(R.string.top_charts));
        init();
    }

    private void init() {
        // service must be set here, because getData, called at the end of init, uses it at once.
        service = ServiceHelper.getClient(this);
        adapter = new AllTopChartAdapter();
        myanProgressDialog = new MyanProgressDialog(this);
        // Reset before the first load so that getData asks for the initial page.
        pageNumber = AppConstant.INITITAL_PAGE_NUMBER;
        // The callback advances the page before requesting it: if the initial page number were 1,
        // the first scroll load would ask for page 2 and the next for page 3.
        SmartScrollListener smartScrollListener = new SmartScrollListener(() -> {
            pageNumber++;
            myanProgressDialog.showDialog();
            call = service.getBooksByType("", 0, TYPE_BEST_SELLER, "", PAGE_LIMIT, pageNumber);
            call.enqueue(new Callback<BookRequestModel>() {
                @Override
                public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                    // The dialog is hidden on every outcome; an error status or failure adds no
                    // rows and leaves pageNumber advanced, so the next scroll load asks for the
                    // page after it.
                    myanProgressDialog.hideDialog();
                    if (response.isSuccessful() && response.body() != null) {
                        List<BookResultModel> models = response.body().getResults();
                        // Rows are appended one by one after those already shown, in the order the
                        // server returned them.
                        for (BookResultModel model : models)
                            adapter.add(model);
                    }
                }

                @Override
                public void onFailure(Call<BookRequestModel> call, Throwable t) {
                    myanProgressDialog.hideDialog();
                }
            });
        });
        // setHasFixedSize tells RecyclerView that adding or removing items does not change the
        // list view's own size, so it need not re-measure itself on each page.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(2));
        recyclerView.addOnScrollListener(smartScrollListener);
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // Starts from an empty list with a loading footer, so a retry replaces earlier rows rather
        // than duplicating them.
        adapter.clear();
        adapter.showLoading();
        call = service.getBooksByType("", 0, TYPE_BEST_SELLER, "", PAGE_LIMIT, pageNumber);
        call.enqueue(new Callback<BookRequestModel>() {
            @Override
            public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                // The loading footer is removed before any rows are added.
                adapter.clearFooter();
                // Only a successful status fills the list; any other status ends in the retry
                // footer, as a network failure does. A successful response with no body leaves the
                // list empty, with no footer.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        for (BookResultModel model : response.body().getResults()) {
                            adapter.add(model);
                        }
                    }
                } else
                    handleFailure();
            }

            @Override
            public void onFailure(Call<BookRequestModel> call, Throwable t) {
                handleFailure();
            }

            // Swaps any footer for the retry layout; tapping R.id.retry_container runs getData
            // again, which clears the list and reloads the page held in pageNumber.
            private void handleFailure() {
                adapter.clearFooter();
                adapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container,
                        () -> getData());
            }
        });
    }
}
