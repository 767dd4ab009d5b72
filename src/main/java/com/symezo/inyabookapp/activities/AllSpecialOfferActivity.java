/*
 * Shows special-offer books in a two-column grid, loading the first page once in init and further
 * pages as the user scrolls. Both paths call getSpecialOffer with only a page number and append
 * results to the same adapter. pageNumber starts at the initial page, and only the scroll callback
 * advances it. Error replies and failures show a toast. This screen shows no loading indicator.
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
import com.symezo.inyabookapp.common.SmartScrollListener;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.model.BookRequestModel;
import com.symezo.inyabookapp.model.BookResultModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllSpecialOfferActivity extends BaseActivity {
    /**
     * Initialised at its declaration, because getData uses the constant directly and never changes
     * this field.
     */
    private int pageNumber = AppConstant.INITITAL_PAGE_NUMBER;
    AllNewAndTrendingAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private Call<BookRequestModel> call;
    private ServiceHelper.ApiService service;
    /**
     * A plain intent with no flags or extras.
     */
    public static Intent getAllSpecialOfferIntent(Context context){
        Intent intent = new Intent(context, AllSpecialOfferActivity.class);
        return intent;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_all_books;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(getString(R.string.special_offers_and_free));
        init();
    }

    private void init() {
        service = ServiceHelper.getClient(this);
        adapter = new AllNewAndTrendingAdapter();
        SmartScrollListener smartScrollListener = new SmartScrollListener(()->{
            // pageNumber is rolled back when the request fails, so a later scroll asks for it again.
            pageNumber++;
           // Example: from the initial page N, a scroll asks for N+1. An error reply or failure
           // sets it back to N. An empty result list keeps N+1, so the next scroll asks for N+2.
           call = service.getSpecialOffer(pageNumber);
           call.enqueue(new Callback<BookRequestModel>() {
               @Override
               public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                   if(response.isSuccessful()) {
                       if (response.body() != null) {
                           // An empty result list adds nothing and shows no message.
                           if (response.body().getResults().size() > 0) {
                               for (BookResultModel resultModel : response.body().getResults()) {
                                   adapter.add(resultModel);
                               }
                           }
                       }
                   }
                   else {
                       pageNumber--;
                       showToastMsg("Error Retrieving Data");
                   }
               }

               @Override
               public void onFailure(Call<BookRequestModel> call, Throwable t) {
                  pageNumber--;
                  showToastMsg(t.getLocalizedMessage());
               }
           });
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(smartScrollListener);
        // init is the only caller of getData in this class, so the first page is requested once
        // per launch.
        getData();
    }

    private void getData() {
        adapter.clear();
        // Always asks for the initial page, whatever pageNumber holds.
        call = service.getSpecialOffer(AppConstant.INITITAL_PAGE_NUMBER);
        call.enqueue(new Callback<BookRequestModel>() {
            @Override
            public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                // A successful reply with a null body or an empty list shows nothing and no
                // message.
                if(response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getResults().size() > 0) {
                            for (BookResultModel resultModel : response.body().getResults()) {
                                adapter.add(resultModel);
                            }
                        }
                    }
                }
                else
                    showToastMsg("Error Retrieving Data");
            }

            @Override
            public void onFailure(Call<BookRequestModel> call, Throwable t) {
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }


}
