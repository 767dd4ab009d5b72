package com.symezo.inyabookapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.WishListAdapter;
import com.symezo.inyabookapp.adapter.delegates.WishListDelegate;
import com.symezo.inyabookapp.common.ItemOffsetDecoration;
import com.symezo.inyabookapp.common.SmartScrollListener;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.FavoriteListModel;
import com.symezo.inyabookapp.model.FavoriteResultModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two-column grid of the member's favourite books. It loads one page of PAGE_LIMIT items at a
 * time, supports pull-to-refresh and fetches more when scrolling reaches the list end.
 */
public class WishListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, WishListDelegate, SmartScrollListener.OnSmartScrollListener {
    private static final String TAG = "WishListFragment";
    @BindView(R.id.wishListRc)
    RecyclerView wishListRc;
    @BindView(R.id.no_wish)
    LinearLayout noWish;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    private MyanProgressDialog myanProgressDialog;
    private Context context;
    private ServiceHelper.ApiService service;
    private WishListAdapter wishListAdapter;
    private String messengerID;
    private Call<FavoriteListModel> favoriteCall;
    /**
     * PAGE_LIMIT is the page size sent to the server. pageNumber is 1-based and is reset by
     * getData().
     */
    private int pageNumber, PAGE_LIMIT = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wish_list, container, false);
        ButterKnife.bind(this, view);
        context = view.getContext();
        init();
        return view;
    }

    private void init() {

        service = ServiceHelper.getClient(context);
        wishListAdapter = new WishListAdapter(this);
        SharePreferenceHelper sharePreferenceHelper = new SharePreferenceHelper(context);
        myanProgressDialog = new MyanProgressDialog(context);
        pageNumber = AppConstant.INITITAL_PAGE_NUMBER;
        // This member key is sent with every favourites request.
        messengerID = sharePreferenceHelper.getMemberAppIdKey();

        Log.e(TAG, "init:customerid " + messengerID);

        SmartScrollListener smartScrollListener = new SmartScrollListener(this);

        wishListRc.setHasFixedSize(true);
        wishListRc.setLayoutManager(new GridLayoutManager(context, 2));

        wishListRc.addItemDecoration(new ItemOffsetDecoration(2));
        wishListRc.addOnScrollListener(smartScrollListener);
        wishListRc.setAdapter(wishListAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        getData();

    }

    private void refreshWishListRC() {
        wishListRc.setVisibility(View.GONE);
        wishListRc.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; the adapter's loading footer shows progress instead.
        swipeRefreshLayout.setRefreshing(false);
        getData();
    }


    /**
     * Reloads from page 1. It cancels a request still under way, clears the list, shows the
     * loading footer and resets pageNumber before the request. An empty first page shows no_wish.
     * A successful response with a null body only removes the footer.
     */
    @Override
    public void getData() {
        wishListAdapter.clear();
        wishListAdapter.showLoading();
        noWish.setVisibility(View.GONE);
        pageNumber = AppConstant.INITITAL_PAGE_NUMBER;
        if (favoriteCall != null) favoriteCall.cancel();
        favoriteCall = service.getFavoriteBooks(messengerID, PAGE_LIMIT, pageNumber);
        favoriteCall.enqueue(new Callback<FavoriteListModel>() {
            @Override
            public void onResponse(Call<FavoriteListModel> call, retrofit2.Response<FavoriteListModel> response) {
                wishListAdapter.clearFooter();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        FavoriteListModel result = response.body();
                        ArrayList<FavoriteResultModel> favoriteResultModels = result.getResults();

                        if (favoriteResultModels.size() > 0) {

                            for (FavoriteResultModel obj : favoriteResultModels) {
                                noWish.setVisibility(View.GONE);
                                wishListAdapter.add(obj);
                            }
                        } else {
                            noWish.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    handleFailure();
                }
            }

            @Override
            public void onFailure(Call<FavoriteListModel> call, Throwable t) {
                if (call.isCanceled()) return;
                handleFailure();
            }

            // Shared by the HTTP error path and the network failure path. Retry runs the whole
            // reload again from page 1.
            private void handleFailure() {
                wishListAdapter.clearFooter();
                wishListAdapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container, () -> {
                    getData();
                });
            }
        });


    }

    /**
     * Appends the next page. pageNumber is incremented before the request. A failure removes the
     * loading footer and rolls pageNumber back, so the next scroll to the end asks for the same
     * page again.
     */
    @Override
    public void onListEndReach() {
        pageNumber += 1;
        wishListAdapter.showLoading();
        noWish.setVisibility(View.GONE);

        favoriteCall = service.getFavoriteBooks(messengerID, PAGE_LIMIT, pageNumber);

        favoriteCall.enqueue(new Callback<FavoriteListModel>() {
            @Override
            public void onResponse(Call<FavoriteListModel> call, Response<FavoriteListModel> response) {
                wishListAdapter.clearFooter();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        FavoriteListModel result = response.body();
                        ArrayList<FavoriteResultModel> favoriteResultModels = result.getResults();

                        if (favoriteResultModels.size() >= 0) {
                            noWish.setVisibility(View.GONE);
                            for (FavoriteResultModel obj : favoriteResultModels) {
                                wishListAdapter.add(obj);
                            }
                        } else {
                            noWish.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    pageNumber--;
                }
            }

            @Override
            public void onFailure(Call<FavoriteListModel> call, Throwable t) {
                if (call.isCanceled()) return;
                wishListAdapter.clearFooter();
                pageNumber--;
            }
        });
    }


}
