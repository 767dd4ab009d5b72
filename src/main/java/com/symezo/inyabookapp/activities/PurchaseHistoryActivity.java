/*
 * Lists the member's purchase history from the service in pages of ten. The first load goes
 * through getData, which shows a loading footer; a failed or unsuccessful call replaces it with a
 * retry footer that runs getData again. Later pages come from the scroll listener behind a
 * progress dialog. Both paths share pageNumber and the member key from preferences, and
 * callPurchaseHistory holds whichever request was made last. init must run before getData because
 * it creates the service, adapter and helper that getData uses.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.PurchaseHistoryAdapter;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.common.ItemOffsetDecoration;
import com.symezo.inyabookapp.common.SmartScrollListener;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.PurchaseHistoryListModel;
import com.symezo.inyabookapp.model.PurchasedHistoryReturnModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseHistoryActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.no_history)
    LinearLayout noHistory;

    /**
     * Page last requested. It starts at AppConstant.INITITAL_PAGE_NUMBER, moves up one per scroll
     * load and back down when that load fails.
     */
    private int pageNumber;
    /**
     * Rows asked for per request, passed with the page number to the service.
     */
    private int PAGE_LIMIT = 10;

    private ServiceHelper.ApiService service;

    private static final String TAG = "PurchaseHistoryActivity";

    MyanProgressDialog myanProgressDialog;
    private Call<PurchasedHistoryReturnModel> callPurchaseHistory;

    PurchaseHistoryAdapter adapter;
    private SharePreferenceHelper sharePreferenceHelper;

    public static Intent getPurchaseHistoryIntent(Context context) {
        Intent i = new Intent(context, PurchaseHistoryActivity.class);
        // NEW_TASK and CLEAR_TOP both stay, so the screen can also be started from a non-activity
        // context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return i;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_purchase_history;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(getString(R.string.purchase_history));

        init();
    }

    private void init() {
        service = ServiceHelper.getClient(this);
        adapter = new PurchaseHistoryAdapter();
        myanProgressDialog = new MyanProgressDialog(this);
        // Set before the listener and getData are created, since both read it.
        pageNumber = AppConstant.INITITAL_PAGE_NUMBER;
        sharePreferenceHelper = new SharePreferenceHelper(this);

        Log.e(TAG, "init");

        // loads the next page when the list end is reached
        SmartScrollListener smartScrollListener = new SmartScrollListener(() -> {
            // The page number is bumped before the request and rolled back on failure, so the next
            // scroll asks for the failed page again.
            pageNumber++;
            myanProgressDialog.showDialog();
            callPurchaseHistory = service.getPurchaseHistory(sharePreferenceHelper.getMemberAppIdKey(), PAGE_LIMIT, pageNumber);
            callPurchaseHistory.enqueue(new Callback<PurchasedHistoryReturnModel>() {
                @Override
                public void onResponse(Call<PurchasedHistoryReturnModel> call, Response<PurchasedHistoryReturnModel> response) {
                    // The dialog is hidden before the result is checked, so it closes on every
                    // outcome.
                    myanProgressDialog.hideDialog();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Later pages are appended below the existing rows; an empty page adds
                            // nothing and leaves the no-history view as it was.
                            for (PurchaseHistoryListModel model : response.body().getResults()) {
                                adapter.add(model);
                            }
                        }
                    } else {
                        pageNumber--;
                    }
                }

                @Override
                public void onFailure(Call<PurchasedHistoryReturnModel> call, Throwable t) {
                    myanProgressDialog.hideDialog();
                    pageNumber--;
                }
            });
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(16));
        // The first page still comes from the direct getData call below; the listener only adds
        // later pages.
        recyclerView.addOnScrollListener(smartScrollListener);
        recyclerView.setAdapter(adapter);
        getData();
    }

    /**
     * Loads the current page afresh; clearing first means a retry replaces what was shown rather
     * than appending to it.
     */
    private void getData() {
        adapter.clear();
        adapter.showLoading();
        noHistory.setVisibility(View.GONE);

        callPurchaseHistory = service.getPurchaseHistory(sharePreferenceHelper.getMemberAppIdKey(), PAGE_LIMIT, pageNumber);
        callPurchaseHistory.enqueue(new Callback<PurchasedHistoryReturnModel>() {
            @Override
            public void onResponse(Call<PurchasedHistoryReturnModel> call, Response<PurchasedHistoryReturnModel> response) {
                // The loading footer is removed on every response before the outcome is checked.
                adapter.clearFooter();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ArrayList<PurchaseHistoryListModel> history = response.body().getResults();
                        // Only an empty successful first page shows the no-history view; errors
                        // show the retry footer instead.
                        if (history.size() > 0) {
                            for (PurchaseHistoryListModel purchaseHistory : history) {
                                adapter.add(purchaseHistory);
                            }
                        } else {
                            noHistory.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    handleFailure();
                }
            }

            // Shared by the error-code and network-failure paths, so both end with the same retry
            // footer.
            private void handleFailure() {
                adapter.clearFooter();
                adapter.showRetry(R.layout.recycler_footer_retry,
                        R.id.retry_container,
                        () -> {
                            getData();
                        });
            }

            @Override
            public void onFailure(Call<PurchasedHistoryReturnModel> call, Throwable t) {
                handleFailure();
            }
        });
    }
}
