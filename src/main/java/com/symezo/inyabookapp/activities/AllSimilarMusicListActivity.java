/*
 * Lists music similar to an album in a two-column grid, with pull to refresh and page-by-page
 * loading on scroll. init reads the album id from the intent and wires the adapter, scroll
 * listener and swipe layout. It loads the first page only when the id is not 0. getMoreMusic and
 * the scroll callback share pageNumber and the musicCall field. getMoreMusic cancels whatever
 * musicCall holds before starting a new first-page request, and both failure handlers return early
 * for a cancelled call. Replies append to the adapter; error replies and failures show a toast.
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
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.model.MusicListModel;
import com.symezo.inyabookapp.model.MusicResultModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllSimilarMusicListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Intent extra key under which the album id travels from getAllSimilarMusicListIntent to init.
     */
    public static final String IE_ID = "albumid";
    /**
     * An albumId of 0 means no album was passed. getMoreMusic sets pageNumber again on every load.
     */
    private int albumId = 0,pageNumber=AppConstant.INITITAL_PAGE_NUMBER;
    @BindView(R.id.tv_title)
    MyanBoldTextView tvTitle;
    private ServiceHelper.ApiService service;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    MyanProgressDialog myanProgressDialog;
    MusicListAdapter adapter;
    /**
     * Holds the latest request from either path, so getMoreMusic can cancel it.
     */
    private Call<MusicListModel> musicCall;

    public static Intent getAllSimilarMusicListIntent(Context context, int albumId){
        Intent intent = new Intent(context, AllSimilarMusicListActivity.class);
        intent.putExtra(IE_ID,albumId);
        return intent;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_all_music;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(" ");
        init();
    }

    private void init() {
        // A missing extra gives 0, which skips the first load below.
        albumId = getIntent().getIntExtra(IE_ID,0);
        service = ServiceHelper.getClient(this);
        myanProgressDialog = new MyanProgressDialog(this);
        adapter = new MusicListAdapter();
        SmartScrollListener smartScrollListener = new SmartScrollListener(()->{
           // Advanced before the request and rolled back if it fails, so the next scroll asks for
           // the same page again.
           pageNumber++;
           musicCall = service.getMoreMusicList(albumId,pageNumber);
           musicCall.enqueue(new Callback<MusicListModel>() {
               @Override
               public void onResponse(Call<MusicListModel> call, Response<MusicListModel> response) {
                   myanProgressDialog.hideDialog();
                   swipeRefreshLayout.setRefreshing(false);
                   if(response.isSuccessful()) {
                       if(response.body() != null) {
                           // An empty result list adds nothing and keeps the advanced page, so the
                           // next scroll moves past it.
                           if (response.body().getResults().size() > 0) {
                               for (MusicResultModel model : response.body().getResults()) {
                                   adapter.add(model);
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
               public void onFailure(Call<MusicListModel> call, Throwable t) {
                    // A call cancelled by getMoreMusic returns here without rolling pageNumber
                    // back. getMoreMusic has already reset pageNumber before cancelling.
                    if (call.isCanceled()) return;
                    pageNumber--;
                    myanProgressDialog.hideDialog();
                    swipeRefreshLayout.setRefreshing(false);
                    showToastMsg(t.getLocalizedMessage());
               }
           });
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(smartScrollListener);
        // The activity itself is the refresh listener, and onRefresh reloads from the first page.
        swipeRefreshLayout.setOnRefreshListener(this);
        tvTitle.setMyanmarText(getResources().getString(R.string.similar_music));
        // With no album id, neither the dialog nor a request starts, and the list stays empty.
        if(albumId != 0)
            getMoreMusic();
    }

    /**
     * Serves both the first load and pull to refresh. It cancels a request still under way,
     * empties the list and sets pageNumber back to 1, so the next scroll asks for page 2.
     */
    private void getMoreMusic() {
        adapter.clear();
        // Each callback that is not cancelled hides both the dialog and the swipe spinner, so a
        // pull to refresh ends with both hidden.
        myanProgressDialog.showDialog();
        pageNumber=AppConstant.INITITAL_PAGE_NUMBER;
        // Cancelling keeps a pending scroll page from an earlier list from being added after the
        // clear above. That call's onFailure sees isCanceled and returns.
        if (musicCall != null) musicCall.cancel();
        musicCall = service.getMoreMusicList(albumId,AppConstant.INITITAL_PAGE_NUMBER);
        musicCall.enqueue(new Callback<MusicListModel>() {
            @Override
            public void onResponse(Call<MusicListModel> call, Response<MusicListModel> response) {
                myanProgressDialog.hideDialog();
                swipeRefreshLayout.setRefreshing(false);
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        if (response.body().getResults().size() > 0) {
                            for (MusicResultModel model : response.body().getResults()) {
                                adapter.add(model);
                            }
                        }
                    }
                }
                else
                    showToastMsg("Error Retrieving Data");
            }

            @Override
            public void onFailure(Call<MusicListModel> call, Throwable t) {
                // Returns early for a request that a newer getMoreMusic call cancelled, leaving
                // the dialog and spinner to that newer request.
                if (call.isCanceled()) return;
                myanProgressDialog.hideDialog();
                swipeRefreshLayout.setRefreshing(false);
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
         getMoreMusic();
    }
}
