/*
 * Author list screen with name search and paging in steps of 20. `setUpContents` calls `init`,
 * which builds the API client, adapter, progress dialog and scroll listener, then loads the first
 * page through `getData`. The search view, created later in `onCreateOptionsMenu`, writes the
 * query into `name` and calls `getData` on every text change, submit and close. The first-page
 * load and the next-page load share `name`, `pageNumber` and the single `callAuthor` slot, so
 * cancelling that slot stops whichever request was started last. `onDestroy` hides the dialog and
 * cancels that request.
 */
package com.symezo.inyabookapp.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.AllAuthorListAdapter;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.common.ItemOffsetDecoration;
import com.symezo.inyabookapp.common.SmartScrollListener;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.model.AuthorModel;
import com.symezo.inyabookapp.model.AuthorReturnModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllAuthorListActivity extends BaseActivity {

    @BindView(R.id.rvSearch)
    RecyclerView recyclerView;

    @BindView(R.id.rl_no_author)
    RelativeLayout rlNoBookorAuthor;

    AllAuthorListAdapter authorAdapter;

    /**
     * Search text sent with every request; null until the search view reports text, so the first
     * load goes out with a null name.
     */
    private String name;
    MyanProgressDialog myanProgressDialog;
    private ServiceHelper.ApiService service;
    private int pageNumber;
    /**
     * Latest request of either kind, first page or next page; `getData` and `onDestroy` cancel
     * through it.
     */
    private Call<AuthorReturnModel> callAuthor;
    private SearchView searchView;

    /**
     * True while the query text is non-empty; set only in `onQueryTextChange` and read by
     * `onBackPressed`.
     */
    private boolean isSearchActive = false;

    /**
     * Carries both NEW_TASK and CLEAR_TOP, so it can also be started from a non-activity context.
     */
    public static Intent getAllAuthorListIntent(Context context) {
        Intent intent = new Intent(context, AllAuthorListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(getString(R.string.all_authors));
        init();
    }

    private void init() {
        // The client, adapter and dialog must exist before the scroll listener and `getData` below
        // use them.
        service = ServiceHelper.getClient(this);
        authorAdapter = new AllAuthorListAdapter();
        myanProgressDialog = new MyanProgressDialog(this);
        pageNumber = AppConstant.INITITAL_PAGE_NUMBER;
        rlNoBookorAuthor.setVisibility(View.GONE);
        // Runs when the scroll listener asks for more and appends the next page of 20 to the list
        // already shown.
        SmartScrollListener smartScrollListener = new SmartScrollListener(() -> {
            // Later pages have the first load's size of 20, so page 2 starts at item 21.
            pageNumber++;
            myanProgressDialog.showDialog();
            // `name` is read when the scroll happens, so further pages follow whatever search is
            // current at that moment.
            callAuthor = service.getAuthorList(20, pageNumber, name);
            callAuthor.enqueue(new Callback<AuthorReturnModel>() {
                @Override
                public void onResponse(Call<AuthorReturnModel> call, Response<AuthorReturnModel> response) {
                    myanProgressDialog.hideDialog();
                    // When a later page fails or has no body, the list stays as it is and the page
                    // number is rolled back, so the next scroll asks for the same page again.
                    if (response.isSuccessful() && response.body() != null) {
                        for (AuthorModel authorModel : response.body().getResults()) {
                            authorAdapter.add(authorModel);
                        }
                    } else {
                        pageNumber--;
                    }
                }

                @Override
                public void onFailure(Call<AuthorReturnModel> call, Throwable t) {
                    myanProgressDialog.hideDialog();
                    // A cancelled call came from a newer `getData` or from `onDestroy`; rolling
                    // back here would undo the page reset `getData` just made.
                    if (call.isCanceled()) return;
                    pageNumber--;
                }
            });
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(2));
        recyclerView.addOnScrollListener(smartScrollListener);
        recyclerView.setAdapter(authorAdapter);
        // Any scroll state change takes focus off the search field; this relies on `searchView`
        // having been set by `onCreateOptionsMenu`.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                searchView.clearFocus();
            }
        });
        getData();
    }

    /**
     * Always reloads from page 1 for the current name and resets pageNumber, so later scrolling
     * goes on from page 2.
     */
    private void getData() {
        // Clears the list first so each new search result replaces the old one instead of adding
        // to it; an earlier request still under way is cancelled, so its reply adds nothing.
        pageNumber = AppConstant.INITITAL_PAGE_NUMBER;
        authorAdapter.clear();
        // Shows a loading footer that each callback removes with `clearFooter` before it shows
        // results or a retry footer.
        authorAdapter.showLoading();
        if (callAuthor != null) callAuthor.cancel();
        callAuthor = service.getAuthorList(20, AppConstant.INITITAL_PAGE_NUMBER, name);
        callAuthor.enqueue(new Callback<AuthorReturnModel>() {
            @Override
            public void onResponse(Call<AuthorReturnModel> call, Response<AuthorReturnModel> response) {
                authorAdapter.clearFooter();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ArrayList<AuthorModel> authorModels = response.body().getResults();
                        // A reply that arrives while the activity is finishing leaves the views
                        // untouched.
                        if (!isFinishing()) {
                            // Zero results swap the list for the no-author view; a non-empty reply
                            // swaps back, so an empty view left from an earlier search is hidden
                            // again.
                            if (authorModels.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                rlNoBookorAuthor.setVisibility(View.GONE);
                                for (AuthorModel authorModel : authorModels) {
                                    authorAdapter.add(authorModel);
                                }
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                rlNoBookorAuthor.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    handleFailure();

                }
            }

            @Override
            public void onFailure(Call<AuthorReturnModel> call, Throwable t) {
                // Cancellation by a newer search must not put a retry footer over that newer load.
                if (call.isCanceled()) return;
                handleFailure();
            }

            private void handleFailure() {
                authorAdapter.clearFooter();
                // The retry action runs `getData` again, which restarts from the first page.
                authorAdapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container,
                        () -> getData());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_profile_menu, menu);

        // `MenuBuilder` is AppCompat's concrete menu; with this flag set, icons are shown for
        // items in the overflow menu too.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.search_action).getActionView();

        // Connects the view to the searchable configuration declared for this activity's
        // component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // `search_src_text` and `search_edit_frame` are AppCompat's internal SearchView ids, used
        // here only to restyle its inner parts.
        final EditText searchEdit = searchView.findViewById(R.id.search_src_text);
        searchEdit.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout layout = searchView.findViewById(R.id.search_edit_frame);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // Layout-params margins are in pixels, so this is 18px whatever the screen density; the
        // same applies to the 110px height below.
        lp.leftMargin = 18;
        // Opens the search field expanded at once instead of as an icon.
        searchView.setIconified(false);

        LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 110);
        searchView.setLayoutParams(llparams);

        searchView.setQueryHint(getResources().getString(R.string.search_author));
        searchView.setBackground(getResources().getDrawable(R.drawable.search_grey));
        // Reloads with whatever `name` holds; returning false keeps SearchView's default close
        // handling, which clears the text and collapses the view.
        searchView.setOnCloseListener(() -> {
            getData();
            return false;
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                name = s;
                // Blank or whitespace-only input only empties the list: "  " trims to "", so no
                // request is sent.
                if (!name.trim().equals("")) {
                    searchEdit.clearFocus();
                    getData();
                } else {
                    authorAdapter.clear();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke starts a new full reload, which cancels the earlier request.
                name = s;
                // Uses `isEmpty` and not `trim`, so a single space still counts as an active
                // search for back handling.
                isSearchActive = !s.isEmpty();
                getData();
                return false;
            }
        });
        return true;
    }
    @Override
    public void onBackPressed() {
        recyclerView.removeOnScrollListener(null);
        // With text typed in the search view, back collapses it first; otherwise it finishes the
        // activity.
        if (isSearchActive) {
            searchView.setIconified(true);
            searchView.onActionViewCollapsed();
            isSearchActive = false;
        } else {
            super.onBackPressed(); // finish this activity
        }
    }

    @Override
    protected void onDestroy() {
        // Hiding the dialog first keeps it from outliving the window; a cancelled request then
        // ends in `onFailure`, which returns on `isCanceled`.
        myanProgressDialog.hideDialog();
        if (callAuthor != null) callAuthor.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        // Layout that must contain `rvSearch` and `rl_no_author`, the ids the binding requires.
        return R.layout.activity_author_list;
    }
}
