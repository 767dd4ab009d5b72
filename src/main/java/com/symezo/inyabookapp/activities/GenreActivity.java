/*
 * Shows genres in a single list. getData clears the adapter, shows its loading footer and requests
 * categories of the TYPE_GENRE string resource. It then adds each result whose type is "BOOK". A
 * failed or error-status request replaces the loading footer with a retry footer that reruns
 * getData. No scroll paging is set up, so everything shown comes from that one request.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.GenreAdapterSearch;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.model.CategoryModel;
import com.symezo.inyabookapp.model.CategoryRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * List of every book genre, loaded in one call as the home screen loads them; a tap opens the
 * books of that genre.
 */
public class GenreActivity extends BaseActivity {
    GenreAdapterSearch adapter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private ServiceHelper.ApiService service;

    public static Intent getGenreIntent(Context context) {
        return new Intent(context, GenreActivity.class);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_all_books;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(getString(R.string.all_genres));
        service = ServiceHelper.getClient(this);
        adapter = new GenreAdapterSearch();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        adapter.clear();
        adapter.showLoading();
        // Asks for the initial page with a page size of 1000, in ascending order; genres beyond
        // the first 1000 would not appear.
        service.getCategoryByType(getString(R.string.TYPE_GENRE), AppConstant.INITITAL_PAGE_NUMBER, 1000, "Ascending").enqueue(new Callback<CategoryRequestModel>() {
            @Override
            public void onResponse(Call<CategoryRequestModel> call, Response<CategoryRequestModel> response) {
                adapter.clearFooter();
                if (response.isSuccessful()) {
                    // A successful response with no body leaves the list empty, with no footer.
                    if (response.body() != null) {
                        // Only book genres, as on the home screen.
                        for (CategoryModel categoryModel : response.body().getResults()) {
                            // The constant comes first, so a category with a null type is skipped
                            // instead of throwing.
                            if ("BOOK".equals(categoryModel.getType()))
                                adapter.add(categoryModel);
                        }
                    }
                } else
                    handleFailure();
            }

            @Override
            public void onFailure(Call<CategoryRequestModel> call, Throwable t) {
                handleFailure();
            }

            private void handleFailure() {
                adapter.clearFooter();
                // Each retry clears the list and starts a fresh request, so a retry cannot
                // duplicate rows.
                adapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container, () -> getData());
            }
        });
    }
}
