/*
 * Shows music albums from the API service in a two-column grid, one page at a time. Pulling down
 * restarts the list from the first page, and scrolling to the end loads the next page.
 * setUpContents sets the toolbar and then calls init, which creates the service client, adapter
 * and progress dialog, wires up the grid and scroll listener, and starts the first load through
 * getMusicList. Both loads share pageNumber and musicCall. A refresh cancels whatever call
 * musicCall holds, so the scroll load's cancellation path must leave the page counter alone.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.MusicListAdapter;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.common.SmartScrollListener;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.model.MusicListModel;
import com.symezo.inyabookapp.model.MusicResultModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as its own pull-to-refresh listener, so a swipe lands in onRefresh.
 */
public class MusicListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the album items and a loading footer: showLoading adds the footer and clearFooter
     * removes it once a response or failure arrives.
     */
    MusicListAdapter adapter;

    private ServiceHelper.ApiService service;
    /**
     * Last page requested; reset to 1 by getMusicList, incremented before each scroll load and
     * decremented when that load fails.
     */
    private int pageNumber = AppConstant.INITITAL_PAGE_NUMBER;

    MyanProgressDialog myanProgressDialog;

    /**
     * Holds the latest request from either load path, so getMusicList can cancel it before
     * starting over.
     */
    private Call<MusicListModel> musicCall;

    /**
     * Builds a plain launch intent; the screen takes no extras.
     */
    public static Intent getMusicIntent(Context context) {
        return new Intent(context, MusicListActivity.class);
    }


    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(getResources().getString(R.string.music_album));
        init();

    }

    private void init() {
        service = ServiceHelper.getClient(this);
        adapter = new MusicListAdapter();
        myanProgressDialog = new MyanProgressDialog(this);
        // Loads the next page when the list is scrolled to the end
        SmartScrollListener smartScrollListener = new SmartScrollListener(() -> {
            // The page number advances before the request and goes back if it fails, so the next
            // scroll asks for the same page again.
            pageNumber = pageNumber + 1;
            // Only scroll loads show the progress dialog; the first load and refreshes show the
            // adapter's loading footer instead.
            myanProgressDialog.showDialog();
            musicCall = service.getMusicList(pageNumber);
            musicCall.enqueue(new Callback<MusicListModel>() {
                @Override
                public void onResponse(Call<MusicListModel> call, Response<MusicListModel> response) {
                    swipeRefreshLayout.setRefreshing(false);
                    myanProgressDialog.hideDialog();
                    adapter.clearFooter();
                    // A null body or an empty page adds nothing but keeps the advanced number. For
                    // example, if page 3 comes back empty, pageNumber stays 3 and the next scroll
                    // asks for page 4.
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getResults().size() > 0) {
                            for (MusicResultModel musicResultModel : response.body().getResults()) {
                                adapter.add(musicResultModel);
                            }
                        }
                    } else {
                        // An error response rolls the counter back just like a failure. For
                        // example, if page 2 fails, pageNumber returns to 1 and the next scroll
                        // asks for page 2 again.
                        pageNumber--;
                        showToastMsg("Error Connecting Server");
                    }
                }

                @Override
                public void onFailure(Call<MusicListModel> call, Throwable t) {
                    // Cancelled by a refresh, which has already cleared the list.
                    if (call.isCanceled()) {
                        myanProgressDialog.hideDialog();
                        return;
                    }
                    // The decrement is skipped on cancellation because getMusicList has already
                    // reset the counter to the first page. Decrementing here would then push it
                    // below the first page.
                    pageNumber--;
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.clearFooter();
                    myanProgressDialog.hideDialog();
                    showToastMsg(t.getLocalizedMessage());
                }
            });
        });

        recyclerView.setHasFixedSize(true);
        // Lays out two albums per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(smartScrollListener);
        // Swipe gestures reach onRefresh, which restarts from the first page.
        swipeRefreshLayout.setOnRefreshListener(this);
        // Fills the grid right away with the first page.
        getMusicList();
    }

    /**
     * Restarts from page 1: cancels a request still under way, clears the list and shows the
     * loading footer before the request, so stale items never mix with the new page.
     */
    private void getMusicList() {
        adapter.clear();
        adapter.showLoading();
        pageNumber = AppConstant.INITITAL_PAGE_NUMBER;
        // Without this cancel, an older page's response could still add its items to the list that
        // has just been cleared.
        if (musicCall != null) musicCall.cancel();
        musicCall = service.getMusicList(pageNumber);
        musicCall.enqueue(new Callback<MusicListModel>() {
            @Override
            public void onResponse(Call<MusicListModel> call, Response<MusicListModel> response) {
                swipeRefreshLayout.setRefreshing(false);
                adapter.clearFooter();
                if (response.isSuccessful()) {
                    // A null body or empty results leaves the list empty, with the footer already
                    // removed and no message shown.
                    if (response.body() != null && response.body().getResults().size() > 0) {
                        for (MusicResultModel musciResultModel : response.body().getResults()) {
                            adapter.add(musciResultModel);
                        }
                    }
                } else {
                    showToastMsg("Error Connecting Server");
                }
            }

            @Override
            public void onFailure(Call<MusicListModel> call, Throwable t) {
                // A cancelled call was replaced by a newer getMusicList, which now owns the
                // refresh state and the footer, so nothing is touched.
                if (call.isCanceled()) return;
                swipeRefreshLayout.setRefreshing(false);
                adapter.clearFooter();
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_music_list;
    }

    @Override
    public void onRefresh() {
        // Every swipe discards the loaded pages and reloads from the start.
        getMusicList();
    }
}
