/*
 * Lists the items of one order, or one wish entry, in a RecyclerView and handles the order actions
 * the adapter sends back through OrderListDelegate. init reads the order ID, address and tag from
 * the intent and picks wish mode when a tag is present; otherwise getBookList loads the order
 * details and pairs each one with its book or album by item ID. performCancel cancels an order and
 * closes the screen on success. onOrderItem fetches a wish detail and hands the book to addToCard,
 * which stores it in the cart kept by SharePreferenceHelper and opens the order summary. The
 * service, adapter, dialog and preference helper are created in init and shared by every request.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.OrderDetailListAdapter;
import com.symezo.inyabookapp.adapter.delegates.OrderListDelegate;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.common.ItemOffsetDecoration;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.BookModel;
import com.symezo.inyabookapp.model.BookResultModel;
import com.symezo.inyabookapp.model.CartModel;
import com.symezo.inyabookapp.model.CustomOrderListModel;
import com.symezo.inyabookapp.model.MusicResultModel;
import com.symezo.inyabookapp.model.OrderDetailListModel;
import com.symezo.inyabookapp.model.OrderDetailModel;
import com.symezo.inyabookapp.model.ShopCategoryBookModel;
import com.symezo.inyabookapp.model.WishDetailModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailListActivity extends BaseActivity implements OrderListDelegate {
    private static final String TAG = "OrderDetailListActivity";
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private ServiceHelper.ApiService service;
    private OrderDetailListAdapter adapter;
    /**
     * Extra keys written by getOrderDetailListIntent and read back in init.
     */
    private static String IE_ORDERID = "IE_ORDERID";
    private static String IE_ADDRESS = "IE_ADDRESS";
    private static String IE_TAG = "IE_TAG";
    /**
     * Read from the intent, with 0 as the default when the extra is missing.
     */
    private int orderid;
    /**
     * Copied into every entry that getBookList builds; wish entries get a fixed string instead.
     */
    private String address;
    private MyanProgressDialog myanProgressDialog;
    private SharePreferenceHelper sharePreferenceHelper;
    /**
     * Null selects order mode; any other value selects wish mode, and only "WISHED" also changes
     * the toolbar title.
     */
    private String itemTag;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_all_books;
    }

    /**
     * Builds the only intent this screen reads; itemTag may be null to open the order list instead
     * of a wish entry.
     */
    public static Intent getOrderDetailListIntent(Context context, int orderid, String address, String itemTag) {
        Intent intent = new Intent(context, OrderDetailListActivity.class);
        intent.putExtra(IE_ORDERID, orderid);
        intent.putExtra(IE_ADDRESS, address);
        intent.putExtra(IE_TAG, itemTag);
        // NEW_TASK and CLEAR_TOP both stay, so the screen can also be started from a non-activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(getResources().getString(R.string.ordered_books));
        init();
    }

    private void init() {
        // init must run before either loader or any delegate callback, because each of them uses
        // these fields.
        service = ServiceHelper.getClient(this);
        adapter = new OrderDetailListAdapter(this);
        myanProgressDialog = new MyanProgressDialog(this);
        sharePreferenceHelper = new SharePreferenceHelper(this);
        Intent intent = getIntent();
        orderid = intent.getIntExtra(IE_ORDERID, 0);
        address = intent.getStringExtra(IE_ADDRESS);
        itemTag = intent.getStringExtra(IE_TAG);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(16));
        recyclerView.setAdapter(adapter);
        if (itemTag != null) {
            if (itemTag.equals("WISHED")) {
                setupToolbarText("Wished Book List");
            }
            getWishList();
        } else {
            getBookList();
        }
    }

    /**
     * Loads one wish detail, passing the member key first and the order ID second, the reverse
     * order of getOrderDetailList. It adds at most one entry and, unlike getBookList, uses no
     * loading footer or retry row; failures only show a toast.
     */
    private void getWishList() {
        Call<WishDetailModel> call = service.getWishDetail(sharePreferenceHelper.getMemberAppIdKey(), orderid);
        Log.e(TAG, "getWishList: " + orderid);
        call.enqueue(new Callback<WishDetailModel>() {
            @Override
            public void onResponse(Call<WishDetailModel> call, Response<WishDetailModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        CustomOrderListModel customOrderListModel = new CustomOrderListModel();
                        // The wish entry gets this fixed address string rather than the address
                        // extra.
                        customOrderListModel.setAddress("null,null,null");
                        customOrderListModel.setOrderDetailModel(response.body().getOrderdetail());
                        customOrderListModel.setBookModel(response.body().getBook());
                        customOrderListModel.setOrderModel(response.body().getOrder());
                        adapter.add(customOrderListModel);
                    }
                } else {
                    showToastMsg("Error getting wish data");
                }
            }

            @Override
            public void onFailure(Call<WishDetailModel> call, Throwable t) {
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Clearing the adapter before showing the loading footer means each retry rebuilds the list
     * from empty instead of appending to it.
     */
    private void getBookList() {
        adapter.clear();
        adapter.showLoading();
        Log.e(TAG, "getBookList: " + orderid + " " + sharePreferenceHelper.getMemberAppIdKey());
        Call<OrderDetailListModel> call = service.getOrderDetailList(orderid, sharePreferenceHelper.getMemberAppIdKey());
        call.enqueue(new Callback<OrderDetailListModel>() {
            @Override
            public void onResponse(Call<OrderDetailListModel> call, Response<OrderDetailListModel> response) {
                // The loading footer is removed on every response, before either the entries or
                // the retry row are added.
                adapter.clearFooter();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ArrayList<MusicResultModel> albumList = response.body().getAlbum();
                        // Albums and books arrive in separate lists, and the order details point
                        // into them by item ID.
                        ArrayList<BookModel> bookList = response.body().getBook();
                        ArrayList<OrderDetailModel> orderDetailList = response.body().getOrderdetails();
                        // Each order detail becomes one entry, and its item type must be non-null
                        // because equals is called on it. For example, a BOOK detail with item ID
                        // 7 is paired with the book whose getID is 7; if none matches, the entry's
                        // book model stays unset.
                        for (int i = 0; i < orderDetailList.size(); i++) {
                            CustomOrderListModel customOrderListModel = new CustomOrderListModel();
                            customOrderListModel.setAddress(address);
                            if (orderDetailList.get(i).getItemType().equals("BOOK")) {
                                // The whole list is scanned, so when several books share the ID,
                                // the last one wins.
                                for (BookModel book : bookList) {
                                    if (book.getID() == orderDetailList.get(i).getItemID()) {
                                        customOrderListModel.setBookModel(book);
                                    }
                                }
                            } else if (orderDetailList.get(i).getItemType().equals("MUSIC")) {
                                for (MusicResultModel album : albumList) {
                                    if (album.getID() == orderDetailList.get(i).getItemID()) {
                                        customOrderListModel.setMusicResultModel(album);
                                    }
                                }
                            }
                            // Set for every detail, including types other than BOOK and MUSIC,
                            // which carry neither a book nor an album.
                            customOrderListModel.setOrderDetailModel(orderDetailList.get(i));
                            adapter.add(customOrderListModel);
                        }
                    }
                } else {
                    adapter.clearFooter();
                    // The retry row calls getBookList again, which clears and reloads the whole
                    // list.
                    adapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container,
                            () -> getBookList());
                }
            }

            @Override
            public void onFailure(Call<OrderDetailListModel> call, Throwable t) {
                adapter.clearFooter();
                adapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container,
                        () -> getBookList());
            }
        });
    }

    /**
     * Called by the adapter through OrderListDelegate with the order to cancel; the progress
     * dialog is hidden on every outcome, and success closes this screen with finish.
     */
    @Override
    public void performCancel(int orderId) {
        myanProgressDialog.showDialog();
        Call<String> call = service.cancelOrder(orderId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful()) {
                    Toast.makeText(OrderDetailListActivity.this, getResources().getString(R.string.order_cancle_success), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(OrderDetailListActivity.this, getResources().getString(R.string.order_cancle_fail), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                myanProgressDialog.hideDialog();
                Toast.makeText(OrderDetailListActivity.this, getResources().getString(R.string.order_cancle_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Re-orders a wished book: it fetches the wish detail, wraps the book with a new
     * ShopCategoryBookModel that holds the shop name and ID from the order detail, and passes the
     * quantity, the book's current sales price and the old voucher code to addToCard.
     */
    @Override
    public void onOrderItem(int orderID) {
        myanProgressDialog.showDialog();
        Log.d(TAG, "onOrderItem: " + orderID);
        Call<WishDetailModel> call = service.getWishDetail(sharePreferenceHelper.getMemberAppIdKey(), orderID);
        call.enqueue(new Callback<WishDetailModel>() {
            @Override
            public void onResponse(Call<WishDetailModel> call, Response<WishDetailModel> response) {
                if (response.isSuccessful()) {
                    // Hidden before the body check, so the dialog also closes when the body is
                    // empty; addToCard shows it again.
                    myanProgressDialog.hideDialog();
                    if (response.body() != null) {
                        OrderDetailModel orderDetails = response.body().getOrderdetail();
                        BookModel book = response.body().getBook();
                        BookResultModel bookResultModel = new BookResultModel();
                        bookResultModel.setBook(book);
                        Log.e(TAG, "onResponse: " + response.body().getOrderdetail().getOrderID());
                        bookResultModel.setShopcategorybook(new ShopCategoryBookModel());
                        bookResultModel.getShopcategorybook().setShopName(orderDetails.getShopName());
                        bookResultModel.getShopcategorybook().setShopID(orderDetails.getShopID());
                        addToCard(bookResultModel, orderDetails.getItemQty(), bookResultModel.getBook().getSalesPrice(), orderDetails.getVoucherCode());
                    }
                } else {
                    myanProgressDialog.hideDialog();
                    Toast.makeText(OrderDetailListActivity.this, "Something went wrong!! Pls try again later...", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WishDetailModel> call, Throwable t) {
                myanProgressDialog.hideDialog();
                Toast.makeText(OrderDetailListActivity.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Adds one BOOK entry to the saved cart and opens the order summary. A quantity of 0 or less
     * adds nothing and hides the dialog shown here again.
     */
    private void addToCard(BookResultModel bookResultModel, int qty, double total, String voucherCode) {
        myanProgressDialog.showDialog();
        CartModel cartModel = new CartModel();
        if (qty > 0) {
            ArrayList<CartModel> cartList = sharePreferenceHelper.getCartList();
            // A null list means no cart has been saved yet, so a new one is started.
            if (cartList != null) {
                // The same book with the same title is already present, so nothing is saved and
                // the summary screen is not opened.
                if (isAlreadyInCart(cartList, bookResultModel.getBook().getID(), bookResultModel.getBook().getTitle())) {
                    myanProgressDialog.hideDialog();
                    Toast.makeText(OrderDetailListActivity.this, getResources().getString(R.string.already_in_cart), Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                cartList = new ArrayList<>();
            }
            cartModel.setItemID(bookResultModel.getBook().getID());
            cartModel.setItemTag(bookResultModel.getBook().getTags());
            cartModel.setItemPrice(bookResultModel.getBook().getSalesPrice());
            cartModel.setItemName(bookResultModel.getBook().getTitle());
            cartModel.setAuthorName(bookResultModel.getBook().getAuthor());
            cartModel.setItemPhoto(bookResultModel.getBook().getPhotoUrl());
            cartModel.setPromoBook(bookResultModel.getBook().isPromoBook());
            cartModel.setCollection(bookResultModel.getBook().getCollection());
            cartModel.setLocalDeliveryFees(bookResultModel.getBook().getLocalDeliveryFees());
            cartModel.setForeignDeliveryFees(bookResultModel.getBook().getForeignDeliveryFees());
            cartModel.setShopName(bookResultModel.getShopcategorybook().getShopName());
            cartModel.setShopID(bookResultModel.getShopcategorybook().getShopID());
            cartModel.setItemType("BOOK");
            cartModel.setOldVoucherCode(voucherCode);
            // Stores whatever total the caller passes; onOrderItem passes the book's sales price.
            cartModel.setTotalPrice(total);
            cartModel.setUserName(sharePreferenceHelper.getMemberName());
            cartModel.setMessengerID(sharePreferenceHelper.getMemberAppIdKey());
            cartModel.setQty(qty);
            cartModel.setDiscountAmount(bookResultModel.getBook().getDiscountAmount());
            cartList.add(cartModel);
            // The whole list, with the new entry at the end, is written back, and the summary
            // screen opens only after this save.
            sharePreferenceHelper.saveCartList(cartList);
            myanProgressDialog.hideDialog();
            startActivity(OrderSummaryActivity.getOrderSumaryIntent(OrderDetailListActivity.this));
        } else {
            myanProgressDialog.hideDialog();
        }
    }

    /**
     * Returns true when any cart entry matches both the ID and the name, and the loop scans to the
     * end either way. For example, an entry with ID 12 named "A" matches ID 12 with "A" but not ID
     * 12 with "B". Cart entries must have non-null names, because equals is called on them.
     */
    private boolean isAlreadyInCart(ArrayList<CartModel> cartList, int id, String itemName) {
        boolean isAlreadyAdded = false;
        for (CartModel item : cartList
        ) {
            if (item.getItemID() == id && item.getItemName().equals(itemName)) {
                isAlreadyAdded = true;
            }
        }
        return isAlreadyAdded;
    }

}
