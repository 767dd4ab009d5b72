/*
 * Searches books by name as the user types in the toolbar SearchView or submits it. Each non-blank
 * change schedules a search one second later on the main handler and replaces any search still
 * waiting, so only the text left after a pause reaches the server. The scheduled run goes back to
 * the first page, empties the grid and asks for PAGE_LIMIT results; when SmartScrollListener
 * fires, the next page is requested and SearchResultCallback appends it. callSearch always holds
 * the latest call, so a new query or a cleared box can cancel a page still in flight. searchView
 * is set only in onCreateOptionsMenu, and three tiles open the author, book and genre lists.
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

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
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

/*
 * This Search Activity is for searching books by name
 * */
public class SearchActivity extends BaseActivity implements
        View.OnClickListener {
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;

    @BindView(R.id.rl_no_author)
    RelativeLayout rlNoBookorAuthor;
    @BindView(R.id.cl_all_authors)
    ConstraintLayout clAllAuthors;

    @BindView(R.id.cl_all_books)
    ConstraintLayout clAllBooks;

    @BindView(R.id.cl_all_genres)
    ConstraintLayout clAllGenres;

    @BindView(R.id.ll_sample)
    LinearLayout llSample;
    /**
     * Package-visible so that SearchResultCallback can append later pages to the same adapter.
     */
    AllNewAndTrendingAdapter mAdapter;
    private ServiceHelper.ApiService service;
    private SearchView searchView;
    /**
     * The latest request, either a first page or a later one; it is kept so that the next search
     * can cancel it.
     */
    private Call<BookRequestModel> callSearch;
    /**
     * The latest query text; paging reuses it, so later pages always belong to whatever the box
     * holds now.
     */
    private String name;
    private static final String TAG = "SearchActivity";
    MyanProgressDialog myanProgressDialog;
    /**
     * pageNumber is raised before a page is requested and lowered again by SearchResultCallback
     * when that page fails; PAGE_LIMIT is the page size sent with every request.
     */
    int pageNumber, PAGE_LIMIT = 10;
    /**
     * Bound to the main looper, so the delayed search runs on the UI thread and can update the
     * views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while the box holds any text, even only spaces; onBackPressed uses it to decide between
     * collapsing the box and leaving the screen.
     */
    private boolean isSearchActive = false;
    /**
     * The search still waiting on the handler, kept so that the next keystroke can remove it
     * before it runs.
     */
    private Runnable workRunnable;

    public static Intent getSearchIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText("Search");
        init();
    }

    private void init() {
        // The same adapter serves both first pages and appended pages.
        mAdapter = new AllNewAndTrendingAdapter();
        service = ServiceHelper.getClient(this);
        rlNoBookorAuthor.setVisibility(View.GONE);
        myanProgressDialog = new MyanProgressDialog(this);
        // Paging starts from the initial page; each new query resets pageNumber to it.
        pageNumber = AppConstant.INITITAL_PAGE_NUMBER;

        // Each load-more signal moves one page forward. For example, after the first page the next
        // request asks for INITITAL_PAGE_NUMBER + 1 with the current name.
        SmartScrollListener scrollListener = new SmartScrollListener(() -> {
            pageNumber++;
            myanProgressDialog.showDialog();
            rlNoBookorAuthor.setVisibility(View.GONE);
            // The keyboard is hidden so it does not cover the grid while the next page loads.
            SoftkeyHelper.hideKeyboardFromActivity(this);
            // search without author/genre param
            callSearch = service.getBooksByType("", 0, "", name, this.PAGE_LIMIT, this.pageNumber);
            // Overwriting callSearch lets a later query cancel this page request too.
            callSearch.enqueue(new SearchResultCallback(this));
        });
        rvSearch.setHasFixedSize(true);
        // Results are laid out in two columns, and the offset decoration spaces the items.
        rvSearch.setLayoutManager(new GridLayoutManager(this, 2));
        rvSearch.addItemDecoration(new ItemOffsetDecoration(2));
        rvSearch.addOnScrollListener(scrollListener);
        rvSearch.setAdapter(mAdapter);
        // Any change in scroll state clears the SearchView's focus, which keeps the keyboard from
        // coming back.
        rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                searchView.clearFocus();
            }
        });

        // All three tiles share onClick, which tells them apart by view id.
        clAllAuthors.setOnClickListener(this);
        clAllBooks.setOnClickListener(this);
        clAllGenres.setOnClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // The inflated menu must contain the search_action item, whose action view is the
        // SearchView used below.
        getMenuInflater().inflate(R.menu.main_profile_menu, menu);

        // Only a MenuBuilder can be told to show icons for items in the overflow.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // searchView is first assigned here; the scroll listener and onBackPressed use it later.
        searchView = (SearchView) menu.findItem(R.id.search_action).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Without an unlimited max width, the expanded view would not fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        final EditText searchEdit = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEdit.setBackgroundColor(Color.TRANSPARENT);
        final LinearLayout searchEditFrame = searchView.findViewById(androidx.appcompat.R.id.search_edit_frame);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchEditFrame.getLayoutParams();
        // The edit frame's existing layout params are changed in place, giving the text a left
        // margin of 18 pixels.
        params.leftMargin = 18;

        // The SearchView opens already expanded, so the user can type straight away.
        searchView.setIconified(false);
        // setting search view params
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                110);
        // The SearchView gets a fixed height of 110 pixels and the full width of its parent.
        searchView.setLayoutParams(lp);
        searchView.setQueryHint(getResources().getString(R.string.msearch_hint));
        searchView.setBackground(getResources().getDrawable(R.drawable.search_grey));
        /*
         * This SearchView will collapse only when
         * back button or cross mark is pressed
         * */
        searchView.setOnCloseListener(() -> false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // On submit, a blank query shows the sample tiles and empties the grid instead of
                // searching.
                name = query;
                Log.d(TAG, "onQueryTextSubmit: " + name);
                if (!name.trim().equals("")) {
                    llSample.setVisibility(View.GONE);
                    /*
                     * By clearing keyboard and search view focus
                     * keyboard form searchView is not occurred again
                     * when we used back button and cross button click
                     * which were situated in Toolbar layout
                     * So managed by using onScrollListener(RecyclerView)
                     * which listens and clear searchView's focus
                     * while recyclerView is being scrolled
                     * */
                    searchEdit.clearFocus();
                    getBookList();

                } else {
                    llSample.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                }
                // Returning false lets the SearchView carry out its default submit action as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                name = newText;
                // The flag follows the raw text while the search test trims it; "  " sets the flag
                // but still shows the sample tiles.
                isSearchActive = !newText.isEmpty();
                Log.d(TAG, "onQueryTextChange: " + name);
                if (!name.trim().equals("")) {
                    /*The search will be executed automatically after one second*/
                    llSample.setVisibility(View.GONE);
                    // Typing "a", "ab", "abc" within one second sends only a single request, for
                    // "abc".
                    getBookList();
                } else {
                    // A cleared box drops the search still waiting or under way.
                    handler.removeCallbacks(workRunnable);
                    // Cancelling here stops a late response from filling the grid after the box
                    // has been cleared.
                    if (callSearch != null) callSearch.cancel();
                    llSample.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                }
                return false;
            }
        });
        return true;
    }

    /*it is used to get book list with search parameter*/
    private void getBookList() {
        if (workRunnable != null) {
            /*
             * if previous work request already exists
             * and is waiting one second before execution
             * then remove that work request from handler's queue
             * */
            handler.removeCallbacks(workRunnable);
        }
        // new work request
        workRunnable = new Runnable() {
            @Override
            public void run() {
                // A new query always starts again from page 1 and drops the results shown before,
                // cancelling a search or page still under way.
                pageNumber = AppConstant.INITITAL_PAGE_NUMBER;
                // The grid is emptied and a loading footer is added; the response callback removes
                // that footer.
                mAdapter.clear();
                mAdapter.showLoading();
                rlNoBookorAuthor.setVisibility(View.GONE);
                // The previous call is cancelled so that its late response cannot append to the
                // new results.
                if (callSearch != null) callSearch.cancel();
                // search without author/genre param
                callSearch = service.getBooksByType("", 0, "", name, PAGE_LIMIT, AppConstant.INITITAL_PAGE_NUMBER);
                callSearch.enqueue(new Callback<BookRequestModel>() {
                    @Override
                    public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                        // The footer is removed first, so it goes away whether the results are
                        // empty, full or an error.
                        mAdapter.clearFooter();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // An empty first page swaps the grid for the no-result view.
                                if (response.body().getResults().size() == 0) {
                                    rlNoBookorAuthor.setVisibility(View.VISIBLE);
                                    rvSearch.setVisibility(View.GONE);
                                    mAdapter.clear();
                                } else if (response.body().getResults().size() > 0) {
                                    rlNoBookorAuthor.setVisibility(View.GONE);
                                    // The grid is shown again here, because an earlier empty or
                                    // failed search may have hidden it.
                                    rvSearch.setVisibility(View.VISIBLE);
                                    for (BookResultModel mResultModel : response.body().getResults()) {
                                        mAdapter.add(mResultModel);
                                    }
                                }
                            }
                        } else {
                            // A non-2xx status is handled like a network failure.
                            handleFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<BookRequestModel> call, Throwable t) {
                        // A call cancelled by a newer search or by a cleared box stays silent, so
                        // no error toast appears.
                        if (call.isCanceled()) return;
                        handleFailure();
                    }

                    /*when error occur from retrofit callback*/
                    private void handleFailure() {
                        // After a failure both the grid and the no-result view are hidden, so only
                        // the toast tells the user what happened.
                        mAdapter.clearFooter();
                        rlNoBookorAuthor.setVisibility(View.GONE);
                        rvSearch.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Error retrieving data", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        // The search runs one second after the last change that scheduled it.
        handler.postDelayed(workRunnable, 1000);
    }

    @Override
    public void onBackPressed() {
        /*
         * collapses the searchView when it is active,
         * otherwise finishes the activity
         * */
        rvSearch.removeOnScrollListener(null);
        // With text typed in the search view, back collapses it first.
        if (isSearchActive) {
            // The box is collapsed instead of the activity being finished, so it takes two presses
            // to leave while text is present.
            searchView.setIconified(true);
            searchView.onActionViewCollapsed();
            // The flag is reset so that the next back press finishes the activity.
            isSearchActive = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids that belong to none of the three tiles fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.cl_all_authors:
                startActivity(AllAuthorListActivity.getAllAuthorListIntent(this));
                break;
            case R.id.cl_all_books:
                startActivity(AllBookListWithSearchActivity.getAllBookListWithSearchIntent(this));
                break;
            case R.id.cl_all_genres:
                startActivity(GenreActivity.getGenreIntent(this));
                break;
        }
    }


}
