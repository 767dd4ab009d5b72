/*
 * Shows the member's orders as a paged list, together with a cart count, and turns a chosen order
 * back into a cart entry. The order list is fetched page by page through the API service. Resume,
 * pull-to-refresh and a successful cancel all reset to the initial page; reaching the list end
 * advances the page, and a failed page rolls it back. The adapter and scroll listener call back
 * into this fragment, which keeps the current page and the last request in fields shared by those
 * paths. Picking an order loads its detail, copies it into a new cart item saved in shared
 * preferences, and opens the order summary screen.
 */
package com.symezo.inyabookapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.OrderSummaryActivity;
import com.symezo.inyabookapp.adapter.OrderListAdapter;
import com.symezo.inyabookapp.adapter.delegates.OrderListDelegate;
import com.symezo.inyabookapp.common.ItemOffsetDecoration;
import com.symezo.inyabookapp.common.SmartScrollListener;
import com.symezo.inyabookapp.custom_control.EngNumberToMyanNumber;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.BookModel;
import com.symezo.inyabookapp.model.BookResultModel;
import com.symezo.inyabookapp.model.CartModel;
import com.symezo.inyabookapp.model.OrderDetailModel;
import com.symezo.inyabookapp.model.OrderListModel;
import com.symezo.inyabookapp.model.OrderListResultModel;
import com.symezo.inyabookapp.model.ShopCategoryBookModel;
import com.symezo.inyabookapp.model.WishDetailModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OrderListDelegate,SmartScrollListener.OnSmartScrollListener {

    private static final String TAG = "CartFragment";
    @BindView(R.id.tvCartCount)
    MyanTextView tvCartCount;
    @BindView(R.id.cart_card)
    CardView cartCard;
    @BindView(R.id.orderRc)
    RecyclerView orderRc;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.no_order)
    LinearLayout ivNoOrder;

    private Context context;
    private SharePreferenceHelper sharePreferenceHelper;
    private ServiceHelper.ApiService service;
    private MyanProgressDialog myanProgressDialog;
    private OrderListAdapter orderListAdapter;

    /**
     * Page that the next getOrderList call requests; every caller sets or moves it first.
     */
    int page = AppConstant.INITITAL_PAGE_NUMBER;
    private SmartScrollListener smartScrollListener;
    /**
     * Holds only the most recent list request, so a reload from the initial page can cancel it.
     */
    private Call<OrderListModel> orderCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // Views are bound before init runs, because init configures them.
        ButterKnife.bind(this, view);
        context = view.getContext();
        init();
        return view;
    }

    private void init() {
        sharePreferenceHelper = new SharePreferenceHelper(context);
        service = ServiceHelper.getClient(context);
        myanProgressDialog = new MyanProgressDialog(context);
        // The adapter and the scroll listener both get this fragment as their callback target, for
        // order actions and for loading at the list end.
        orderListAdapter = new OrderListAdapter(this);
        smartScrollListener = new SmartScrollListener(this);
        orderRc.setHasFixedSize(true);
        orderRc.addItemDecoration(new ItemOffsetDecoration(16));
        orderRc.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        orderRc.addOnScrollListener(smartScrollListener);
        orderRc.setAdapter(orderListAdapter);

        cartCard.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Page 1 cancels a request still under way and clears the list first. Later pages append to
     * it, so page must be set before this call.
     */
    private void getOrderList() {
        if (page == AppConstant.INITITAL_PAGE_NUMBER) {
            if (orderCall != null) orderCall.cancel();
            orderListAdapter.clear();
        }
        // A loading footer stands in until the response arrives. The empty-state view is hidden in
        // case an earlier first-page response showed it.
        orderListAdapter.showLoading();
        ivNoOrder.setVisibility(View.GONE);
        orderCall = service.getOrderList(sharePreferenceHelper.getMemberAppIdKey(), page);
        orderCall.enqueue(new Callback<OrderListModel>() {
            @Override
            public void onResponse(Call<OrderListModel> call, Response<OrderListModel> response) {
                // The loading footer is removed before any rows are appended.
                orderListAdapter.clearFooter();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // An empty page shows the empty-state view only when it is the initial
                        // page. On a later page nothing is shown and page stays advanced, so each
                        // further list-end call asks for the next number. A successful response
                        // with no body leaves the list as it is.
                        if (!response.body().getResults().isEmpty()) {
                            for (OrderListResultModel orderListResultModel : response.body().getResults()) {
                                orderListAdapter.add(orderListResultModel);
                            }
                        }else {

                            if (page == AppConstant.INITITAL_PAGE_NUMBER){
                                ivNoOrder.setVisibility(View.VISIBLE);
                            }

                        }

                    }
                } else {
                    handleFailure();
                }
            }

            @Override
            public void onFailure(Call<OrderListModel> call, Throwable t) {
                // A request cancelled by a reload from the initial page ends here quietly. It
                // neither moves page back nor puts a retry footer under the fresh list.
                if (call.isCanceled()) return;
                handleFailure();
            }

            private void handleFailure() {
                orderListAdapter.clearFooter();
                // The page is rolled back, so a retry or the next scroll to the end asks for the
                // same page again.
                page--;
                // Example: page 2 fails, so page drops to 1, and the retry's onListEndReach raises
                // it to 2 again. If the initial page fails, page drops below it, and the retry
                // brings it back to the initial page, which clears and cancels as usual.
                orderListAdapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container, () -> onListEndReach());
            }
        });
    }

    /**
     * Shows the stored cart size, in Myanmar digits when the saved locale equals the Myanmar code
     * and in plain digits otherwise. With no stored list it shows a fixed zero literal, using the
     * same locale choice.
     */
    private void getCartCount() {
        ArrayList<CartModel> cartModelArrayList = sharePreferenceHelper.getCartList();
        if (cartModelArrayList != null) {
            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                tvCartCount.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber(cartModelArrayList.size()));
            } else {
                tvCartCount.setMyanmarText(String.valueOf(cartModelArrayList.size()));
            }
        }else {
            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                tvCartCount.setMyanmarText("၀");
            } else {
                tvCartCount.setMyanmarText("0");
            }
        }
    }

    /**
     * The cart count and order list are reloaded from page 1 on every resume, so changes made in
     * OrderSummaryActivity show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCartCount();
        page = AppConstant.INITITAL_PAGE_NUMBER;
        getOrderList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cart_card:
                // The cart card opens the order summary screen; no other view is registered with
                // this listener.
                startActivity(OrderSummaryActivity.getOrderSumaryIntent(context));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the adapter's loading footer shows progress
        // instead.
        swipeRefreshLayout.setRefreshing(false);
        getCartCount();
        page = AppConstant.INITITAL_PAGE_NUMBER;
        getOrderList();
    }

    /**
     * Cancels the given order item. On success the list reloads from the initial page to show the
     * change; the response body is not read.
     */
    @Override
    public void performCancel(int orderItemId) {
        myanProgressDialog.showDialog();
        service.cancelOrder(orderItemId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful()) {
                    Toast.makeText(context, getResources().getString(R.string.order_cancle_success), Toast.LENGTH_SHORT).show();
                    page = AppConstant.INITITAL_PAGE_NUMBER;
                    getOrderList();
                }else {
                    Toast.makeText(context, getResources().getString(R.string.order_cancle_fail), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                myanProgressDialog.hideDialog();
                Toast.makeText(context, getResources().getString(R.string.order_cancle_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the detail of the chosen order and rebuilds a BookResultModel from it, because
     * addToCard reads the book and shop fields from that shape.
     */
    @Override
    public void onOrderItem(int orderId) {
        myanProgressDialog.showDialog();
        Log.d(TAG, "onOrderItem: " + orderId);
        service.getWishDetail(sharePreferenceHelper.getMemberAppIdKey(), orderId).enqueue(new Callback<WishDetailModel>() {
            @Override
            public void onResponse(Call<WishDetailModel> call, Response<WishDetailModel> response) {
                if (response.isSuccessful()) {
                    // The dialog is hidden here, and addToCard shows it again at its start. A null
                    // body leaves the dialog hidden and does nothing else.
                    myanProgressDialog.hideDialog();
                    if (response.body() != null) {
                        OrderDetailModel orderDetailModel = response.body().getOrderdetail();

                        BookModel bookModel = response.body().getBook();
                        BookResultModel bookResultModel = new BookResultModel();
                        bookResultModel.setBook(bookModel);

                        Log.e(TAG, "onResponse: " + response.body().getOrderdetail().getOrderID());

                        // The shop model is created fresh and filled from the order detail, so the
                        // cart item carries the order's shop name and id.
                        bookResultModel.setShopcategorybook(new ShopCategoryBookModel());
                        bookResultModel.getShopcategorybook().setShopName(orderDetailModel.getShopName());
                        bookResultModel.getShopcategorybook().setShopID(orderDetailModel.getShopID());
                        // The order's item quantity and voucher code are reused. grandTotal is
                        // passed the book's sales price as it is, not multiplied by the quantity.
                        addToCard(bookResultModel, orderDetailModel.getItemQty(), bookResultModel.getBook().getSalesPrice(), orderDetailModel.getVoucherCode());

                    }

                } else {
                    handleFailure("Something went wrong!! Pls try again later...");
                }
            }

            @Override
            public void onFailure(Call<WishDetailModel> call, Throwable t) {
                handleFailure(t.getLocalizedMessage());
            }

            private void handleFailure(String msg) {
                myanProgressDialog.hideDialog();
                Toast.makeText(context, msg, Toast.LENGTH_LONG)
                        .show();
            }
        });
    }

    /**
     * An entry counts as a duplicate only when both its item id and its name equal the book's; for
     * example, a stored id 5 with a different title is not a duplicate. The loop checks every
     * entry without stopping early, which gives the same answer.
     */
    private boolean isAlreadyInCart(ArrayList<CartModel> cartModelArrayList, int bookId, String bookName) {
        boolean isExist = false;
        for (CartModel cartModel : cartModelArrayList) {
            if (cartModel.getItemID() == bookId) {
                if (cartModel.getItemName().equals(bookName)) {
                    isExist = true;
                }
            }
        }
        return isExist;
    }

    /**
     * Only a positive quantity adds an item; otherwise the dialog is hidden again. A duplicate
     * stops with a toast before anything is saved.
     */
    private void addToCard(BookResultModel bookModel, int orderQty, double grandTotal, String voucherCode) {
        myanProgressDialog.showDialog();
        CartModel cartModel = new CartModel();
        if (orderQty > 0) {
            // A null list means no cart has been saved yet, so a new one is started and no
            // duplicate check is needed.
            ArrayList<CartModel> cartModelArrayList = sharePreferenceHelper.getCartList();
            if (cartModelArrayList != null) {
                if (isAlreadyInCart(cartModelArrayList, bookModel.getBook().getID(), bookModel.getBook().getTitle())) {
                    myanProgressDialog.hideDialog();
                    Toast.makeText(context, getResources().getString(R.string.already_in_cart), Toast.LENGTH_LONG)
                            .show();
                    return;
                }
            } else {
                cartModelArrayList = new ArrayList<>();
            }

            cartModel.setItemID(bookModel.getBook().getID());
            cartModel.setItemTag(bookModel.getBook().getTags());
            cartModel.setItemPrice(bookModel.getBook().getSalesPrice());
            cartModel.setItemName(bookModel.getBook().getTitle());
            cartModel.setAuthorName(bookModel.getBook().getAuthor());
            cartModel.setItemPhoto(bookModel.getBook().getPhotoUrl());
            cartModel.setPromoBook(bookModel.getBook().isPromoBook());
            cartModel.setCollection(bookModel.getBook().getCollection());
            cartModel.setLocalDeliveryFees(bookModel.getBook().getLocalDeliveryFees());
            cartModel.setForeignDeliveryFees(bookModel.getBook().getForeignDeliveryFees());
            cartModel.setShopName(bookModel.getShopcategorybook().getShopName());
            cartModel.setShopID(bookModel.getShopcategorybook().getShopID());
            // Each item added from here is typed as a book and keeps the old order's voucher code.
            cartModel.setItemType("BOOK");
            cartModel.setOldVoucherCode(voucherCode);
            cartModel.setTotalPrice(grandTotal);
            cartModel.setUserName(sharePreferenceHelper.getMemberName());
            cartModel.setMessengerID(sharePreferenceHelper.getMemberAppIdKey());
            cartModel.setQty(orderQty);
            cartModel.setDiscountAmount(bookModel.getBook().getDiscountAmount());
            cartModelArrayList.add(cartModel);

            // The whole list, with the new item last, is written back over the stored one before
            // the summary screen opens.
            sharePreferenceHelper.saveCartList(cartModelArrayList);
            myanProgressDialog.hideDialog();
            startActivity(OrderSummaryActivity.getOrderSumaryIntent(context));
        } else {
            myanProgressDialog.hideDialog();
        }
    }

    @Override
    public void onListEndReach() {
        // Moves to the next page and fetches it. handleFailure moves the page back when a fetch
        // fails, so this increment asks for the failed page again.
        page++;
        getOrderList();
    }
}
