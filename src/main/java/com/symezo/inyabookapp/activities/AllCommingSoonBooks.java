/*
 * Shows coming-soon books in a two-column grid. It loads the first page on start and appends later
 * pages as the user scrolls. init builds the client, adapter and dialog, wires the scroll listener
 * and then calls getData. The first page comes from getBooksByType with the coming-soon type
 * string, while scroll pages come from getCommingSoonBooks. Both paths share pageNumber: the
 * scroll callback changes it, and getData passes its current value. The call field holds whichever
 * request started last and is overwritten without cancelling the earlier one.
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

public class AllCommingSoonBooks extends BaseActivity {
    /**
     * Page size sent with every request on this screen, both the first page and the scroll pages.
     */
    private int PAGE_LIMIT = 10;
    /**
     * Page index of the last page requested. init sets it to AppConstant.INITITAL_PAGE_NUMBER, and
     * after that only the scroll callback moves it.
     */
    private int pageNumber;
    AllNewAndTrendingAdapter adapter;
    MyanProgressDialog myanProgressDialog;
    private Call<BookRequestModel> call;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private ServiceHelper.ApiService service;
    /**
     * Builds the intent that opens this screen. It carries no extras, because the screen sets its
     * own type and page values.
     */
    public static Intent getAllComingSoonIntent(Context context){
        Intent intent = new Intent(context, AllCommingSoonBooks.class);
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
        setupToolbarText(" ");
        init();
    }

    private void init() {
        service= ServiceHelper.getClient(this);
        adapter = new AllNewAndTrendingAdapter();
        // Replaces the blank title set in setUpContents, so the toolbar shows the coming-soon text
        // once init runs.
        setupToolbarText(getResources().getString(R.string.coming_soon));
        myanProgressDialog = new MyanProgressDialog(this);
        pageNumber=AppConstant.INITITAL_PAGE_NUMBER;
        // Each scroll trigger advances the page before the request and rolls it back on failure,
        // so the next trigger asks for the same page again.
        SmartScrollListener smartScrollListener = new SmartScrollListener(()->{
            pageNumber++;
            // Both callbacks hide the dialog, so it covers one scroll request at a time.
            myanProgressDialog.showDialog();
            // Example: with the initial page as N, the first scroll asks for page N+1. A failure
            // puts pageNumber back to N, and the next scroll asks for N+1 again. Here the page
            // number comes before the page size, the reverse of the order in getData.
            call = service.getCommingSoonBooks(pageNumber,PAGE_LIMIT);
            call.enqueue(new Callback<BookRequestModel>() {
                @Override
                public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                    myanProgressDialog.hideDialog();
                    // An unsuccessful reply or a null body adds nothing, shows no message and rolls
                    // the page back.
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
        // Clearing first makes a retry start from an empty list. showLoading adds a loading
        // footer, which every callback path removes with clearFooter.
        adapter.clear();
        adapter.showLoading();
        // Sends two empty strings, zero, the coming-soon type string, the page size and the
        // current pageNumber, in the order getBooksByType takes them.
        call = service.getBooksByType("",0,getResources().getString(R.string.TYPE_COMING),"",PAGE_LIMIT,pageNumber);
        call.enqueue(new Callback<BookRequestModel>() {
            @Override
            public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                adapter.clearFooter();
                if(response.isSuccessful()) {
                    // A successful reply with a null body leaves the list empty and offers no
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

            // Shared by error replies and network failures. It swaps the loading footer for a
            // retry footer. Tapping that footer runs getData again, which clears the list and asks
            // for whatever page pageNumber holds at that moment.
            private void handleFailure() {
                adapter.clearFooter();
                adapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container,
                        () -> getData());
            }
        });
    }
}
