/*
 * Handles the responses for pages after the first in SearchActivity's search, the ones requested
 * when the grid scrolls for more. It works directly on the activity's package-visible fields: it
 * hides the progress dialog that the paging listener opened, appends each returned book to the
 * shared adapter, and on an error status or a failure lowers pageNumber so the same page is asked
 * for again.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.Toast;

import com.symezo.inyabookapp.model.BookRequestModel;
import com.symezo.inyabookapp.model.BookResultModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchResultCallback implements Callback<BookRequestModel> {

    /**
     * The activity is held for the whole call, and every callback writes its fields directly.
     */
    final SearchActivity searchActivity;

    SearchResultCallback(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
        // The dialog is hidden first, so it closes whatever the outcome.
        searchActivity.myanProgressDialog.hideDialog();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // A page that returns no books appends nothing and keeps the no-result view
                // hidden, leaving the results already shown in place.
                if (response.body().getResults().size() >= 0) {
                    searchActivity.rlNoBookorAuthor.setVisibility(View.GONE);
                    for (BookResultModel bookResultModel : response.body().getResults()) {
                        searchActivity.mAdapter.add(bookResultModel);
                    }
                } else {
                    searchActivity.rlNoBookorAuthor.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Error statuses show no message; the page number simply drops back, so if page 3
            // fails, the next scroll asks for page 3 again.
            searchActivity.pageNumber--;
        }
    }

    /**
     * A failed page leaves the results shown with a message and rolls the page number back, so
     * the next scroll asks for it again; a page cancelled by a new search changes nothing.
     */
    @Override
    public void onFailure(Call<BookRequestModel> call, Throwable t) {
        // The no-result view and the dialog are cleared before the cancel check, so a cancelled
        // page also closes the dialog.
        searchActivity.rlNoBookorAuthor.setVisibility(View.GONE);
        searchActivity.myanProgressDialog.hideDialog();
        if (call.isCanceled()) return;
        searchActivity.pageNumber--;
        Toast.makeText(searchActivity.getApplicationContext(), "Error retrieving data", Toast.LENGTH_SHORT).show();
    }
}
