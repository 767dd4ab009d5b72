/*
 * Shows books fetched by name in a two-column grid, and reloads the grid as the user types in a
 * toolbar search view. Typing, submitting and closing the search all go through getBookList. It
 * waits 1000 ms on the main handler, drops any pending reload, cancels the request in flight,
 * resets paging and asks for the first page with the current name. The scroll listener's callback
 * appends later pages for the same name. Both paths keep their request in callSearch and share
 * pageNumber and the adapter, so a new search supersedes a page load that is still running.
 */
package com.symezo.inyabookapp.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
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
import com.symezo.inyabookapp.helper.SoftkeyHelper;
import com.symezo.inyabookapp.model.BookRequestModel;
import com.symezo.inyabookapp.model.BookResultModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllBookListWithSearchActivity extends BaseActivity {

    AllNewAndTrendingAdapter mAdapter;
    private ServiceHelper.ApiService service;
    /**
     * The query text sent as the book-name filter with every request, first page and later pages
     * alike; it starts empty, so the first load asks with an empty name.
     */
    private String name = "";
    /**
     * True while the search view holds text; onBackPressed reads it to decide whether back
     * collapses the search or leaves the screen.
     */
    private boolean isSearchActive = false;
    private SearchView searchView;
    /**
     * The last page asked for; the page callback raises it before a request and lowers it again
     * when that request fails.
     */
    private int pageNumber;
    MyanProgressDialog myanProgressDialog;
    /**
     * The latest request from either path; getBookList cancels whatever it holds before sending a
     * new first-page request.
     */
    private Call<BookRequestModel> callSearch;
    /**
     * Tied to the main looper so the delayed search runs on the UI thread, where it may touch
     * views.
     */
    private Handler handler;
    private Runnable workRunnable;
    private static final String TAG = "SearchActivity";

    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;

    @BindView(R.id.rl_no_author)
    RelativeLayout rlNoBookorAuthor;

    public AllBookListWithSearchActivity() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static Intent getAllBookListWithSearchIntent(Context context) {
        return new Intent(context, AllBookListWithSearchActivity.class);
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText("All Books");
        init();
    }

    /**
     * Sets up the adapter, client, dialog and page listener before attaching them to the list,
     * then calls getBookList, so the first page arrives after the 1000 ms delay.
     */
    private void init() {
        mAdapter = new AllNewAndTrendingAdapter();

        service = ServiceHelper.getClient(this);

        rlNoBookorAuthor.setVisibility(View.GONE);

        myanProgressDialog = new MyanProgressDialog(this);
        pageNumber = AppConstant.INITITAL_PAGE_NUMBER;

        SmartScrollListener mainScrollListener = new SmartScrollListener(
                () -> {
                    // Asks for the page after the last one, with whatever name holds; if
                    // pageNumber is 3, this sends page 4.
                    pageNumber += 1;
                    myanProgressDialog.showDialog();
                    SoftkeyHelper.hideKeyboardFromActivity(AllBookListWithSearchActivity.this);
                    Log.e(TAG, "init: page "+ pageNumber);
                    // A new search started while this page is under way cancels it.
                    callSearch = service.getAllBookByBookName(pageNumber, name);
                    callSearch.enqueue(new Callback<BookRequestModel>() {
                        @Override
                        public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                            myanProgressDialog.hideDialog();
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    if (!isFinishing()) {
                                        for (BookResultModel book : response.body().getResults()) {
                                            mAdapter.add(book);
                                        }
                                    }
                                }
                            } else {
                                // A non-success status only lowers pageNumber back; no message is
                                // shown, unlike onFailure.
                                pageNumber--;
                            }
                        }

                        @Override
                        public void onFailure(Call<BookRequestModel> call, Throwable t) {
                            // On failure the loaded books stay shown with a message, and the page
                            // number is rolled back so the next scroll asks for this page again.
                            rlNoBookorAuthor.setVisibility(View.GONE);
                            myanProgressDialog.hideDialog();
                            // A call cancelled by getBookList leaves pageNumber alone: the new
                            // search has already reset it to the first page, and lowering it would
                            // put it below that.
                            if (call.isCanceled()) return;
                            pageNumber--;
                            Toast.makeText(getApplicationContext(), "Error retrieving data", Toast.LENGTH_SHORT).show();
                        }
                    });

                });
        rvSearch.setHasFixedSize(true);
        rvSearch.setLayoutManager(new GridLayoutManager(this, 2));
        rvSearch.addItemDecoration(new ItemOffsetDecoration(2));
        rvSearch.addOnScrollListener(mainScrollListener);
        rvSearch.setAdapter(mAdapter);
        // Any change of scroll state takes focus off the search view; searchView is assigned in
        // onCreateOptionsMenu.
        rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                searchView.clearFocus();
            }
        });
        getBookList();
    }

    /**
     * Inflates the menu, styles the search view and wires its listeners; each listener routes
     * through getBookList, so typing, submitting and closing share the same debounce.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_profile_menu, menu);

        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.search_action).getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        EditText searchEdit = searchView.findViewById(R.id.search_src_text);
        searchEdit.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout ll = searchView.findViewById(R.id.search_edit_frame);
        LinearLayout.LayoutParams ll_params = (LinearLayout.LayoutParams) ll.getLayoutParams();
        // These layout params take raw pixels: an 18 px margin here and a 110 px height below,
        // neither scaled for screen density.
        ll_params.leftMargin = 18;
        searchView.setIconified(false);

        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 110);
        searchView.setLayoutParams(layoutparams);
        searchView.setQueryHint(getResources().getString(R.string.search_book));
        searchView.setBackground(getResources().getDrawable(R.drawable.search_grey));

        // Reloads with whatever name holds; returning false lets the search view carry on with its
        // default close handling.
        searchView.setOnCloseListener(() -> {
            getBookList();
            return false;
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String text) {
                name = text;
                Log.d(TAG, "onQueryTextSubmit: " + name);
                // Text that trims to empty, such as three spaces, clears the list with no request;
                // other text reloads, replacing the run that onQueryTextChange already posted for
                // it, so one request goes out.
                if (!name.trim().equals("")) {
                    searchEdit.clearFocus();
                    getBookList();
                } else {
                    mAdapter.clear();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                // Every keystroke stores the text and reschedules the search; clearing the text
                // also reloads, now with an empty name, and marks the search inactive.
                name = newText;
                isSearchActive = !newText.isEmpty();
                getBookList();
                return false;
            }
        });

        return true;
    }

    /**
     * Debounces searches: each call removes the pending run and posts a fresh one 1000 ms ahead,
     * so only the last call in a burst runs; typing "ab" with keys 300 ms apart sends one request
     * for "ab", 1000 ms after the "b".
     */
    private void getBookList() {
        if (workRunnable != null) {
            handler.removeCallbacks(workRunnable);
        }
        workRunnable = new Runnable() {
            @Override
            public void run() {

                // Page 1 is both reset here and passed below, so the scroll listener's
                // next request is page 2. A search or page still under way is cancelled first.
                pageNumber = AppConstant.INITITAL_PAGE_NUMBER;
                // The list is emptied and given a loading footer, so old rows never sit beside the
                // new search's results.
                mAdapter.clear();
                mAdapter.showLoading();
                rlNoBookorAuthor.setVisibility(View.GONE);
                // Cancelling before the field is replaced makes the old call's onFailure see
                // isCanceled and return early.
                if (callSearch != null) callSearch.cancel();
                callSearch = service.getAllBookByBookName(AppConstant.INITITAL_PAGE_NUMBER, name);

                callSearch.enqueue(new Callback<BookRequestModel>() {
                    @Override
                    public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                        mAdapter.clearFooter();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (!isFinishing()) {
                                    // An empty result swaps the list for the no-results layout; a
                                    // non-empty one shows the list again and hides that layout.
                                    if (response.body().getResults().size() == 0) {
                                        rlNoBookorAuthor.setVisibility(View.VISIBLE);
                                        rvSearch.setVisibility(View.GONE);
                                        mAdapter.clear();
                                    } else if (response.body().getResults().size() > 0) {
                                        rlNoBookorAuthor.setVisibility(View.GONE);
                                        rvSearch.setVisibility(View.VISIBLE);
                                        for (BookResultModel book : response.body().getResults()) {
                                            mAdapter.add(book);
                                        }
                                    }
                                }
                            }
                        } else {
                            handleFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<BookRequestModel> call, Throwable t) {
                        // A search superseded by a newer one ends here silently, so it neither
                        // hides the list nor shows a message.
                        if (call.isCanceled()) return;
                        handleFailure();
                    }

                    // Hides both the list and the no-results layout, leaving a blank screen with a
                    // toast; the list shows again only when a later search returns rows.
                    private void handleFailure() {
                        mAdapter.clearFooter();
                        rlNoBookorAuthor.setVisibility(View.GONE);
                        rvSearch.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Error retrieving data", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        };
        handler.postDelayed(workRunnable, 1000);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_all_book_list_with_search;
    }

    @Override
    public void onBackPressed() {
        rvSearch.removeOnScrollListener(null);
        // With text typed in the search view, back collapses it first; otherwise it falls through
        // to the default handling.
        if (isSearchActive) {
            // Collapses the search view and clears the flag, so the next back press leaves the
            // screen.
            searchView.setIconified(true);
            searchView.onActionViewCollapsed();
            isSearchActive = false;
        } else {
            super.onBackPressed();
        }
    }
}
