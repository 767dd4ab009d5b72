/*
 * Shows new and trending books in a two-column grid. The first page loads in init and later pages
 * load as the user scrolls. Both paths call getBooksByType with the new-and-trending type string
 * and the shared pageNumber, and they append to the same adapter. The scroll path moves pageNumber
 * forward and back around each request and shows a progress dialog. The first-page path uses the
 * adapter's loading and retry footers instead. The call field is overwritten by each new request
 * without cancelling the earlier one.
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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllNewsAndTrendingActivity extends BaseActivity {
    AllNewAndTrendingAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    MyanProgressDialog myanProgressDialog;
    /**
     * Page size sent with both the first-page and the scroll requests.
     */
    private int PAGE_LIMIT = 10;
    private Call<BookRequestModel> call;
    private ServiceHelper.ApiService service;
    /**
     * Set to AppConstant.INITITAL_PAGE_NUMBER in init; only the scroll callback changes it
     * afterwards.
     */
    private int pageNumber;
    /**
     * Builds the intent that opens this screen, with no extras.
     */
    public static Intent getAllNewAndTrendingIntent(Context context){
        Intent intent = new Intent(context, AllNewsAndTrendingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Added to the NEW_TASK flag above, so the screen can also be started from a non-activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_all_books;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        // Sets the final title directly, so init does not set the toolbar text again.
        setupToolbarText(getResources().getString(R.string.new_and_trending));
        init();
    }

    private void init() {
        service= ServiceHelper.getClient(this);
        adapter = new AllNewAndTrendingAdapter();
        myanProgressDialog = new MyanProgressDialog(this);
        pageNumber=AppConstant.INITITAL_PAGE_NUMBER;
        SmartScrollListener smartScrollListener = new SmartScrollListener(()->{
            pageNumber++;
            // Both callbacks hide the dialog, so it covers one scroll request at a time.
            myanProgressDialog.showDialog();
            // Example: from the initial page N, a scroll asks for N+1. A failure returns
            // pageNumber to N, so the next scroll tries N+1 again. An empty result keeps N+1, so
            // the next scroll asks for N+2.
            call = service.getBooksByType("",0,getResources().getString(R.string.TYPE_NEW_AND_TRENDING),"",PAGE_LIMIT,pageNumber);
            call.enqueue(new Callback<BookRequestModel>() {
                @Override
                public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                    myanProgressDialog.hideDialog();
                    // An error reply or null body adds nothing and rolls pageNumber back, so the
                    // next scroll asks for the same page again.
                    if(response.isSuccessful() && response.body() != null) {
                        List<BookResultModel> models = response.body().getResults();
                        for (BookResultModel model : models)
                            adapter.add(model);
                    } else
                        pageNumber--;
                }

                @Override
                public void onFailure(Call<BookRequestModel> call, Throwable t) {
                   myanProgressDialog.hideDialog();
                   pageNumber--;
                }
            });
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(2));
        recyclerView.addOnScrollListener(smartScrollListener);
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // Empties the adapter so a retry does not add the page twice. showLoading adds a footer
        // that every callback path removes with clearFooter.
        adapter.clear();
        adapter.showLoading();
        // Uses the current pageNumber, which is the initial page on first load but may have moved
        // if a retry runs after scrolling.
        call = service.getBooksByType("",0,getResources().getString(R.string.TYPE_NEW_AND_TRENDING),"",PAGE_LIMIT,pageNumber);
        call.enqueue(new Callback<BookRequestModel>() {
            @Override
            public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                adapter.clearFooter();
                if(response.isSuccessful()) {
                    // A successful reply with a null body leaves the list as it is and offers no
                    // retry.
                    if(response.body() != null) {
                            List<BookResultModel> modelList = response.body().getResults();
                            for (BookResultModel model : modelList) {
                                adapter.add(model);
                            }
                    }
                }
                else
                    handleFailure();
            }

            @Override
            public void onFailure(Call<BookRequestModel> call, Throwable t) {
                handleFailure();
            }

            // Used for error replies and network failures alike. The retry footer's tap calls
            // getData again, which clears the list and requests the page once more.
            private void handleFailure() {
                adapter.clearFooter();
                adapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container,
                        () -> getData());
            }
        });
    }
}
