/*
 * Shows the messages stored in the local database as an inbox, reloading them each time a sticky
 * NotiEvent arrives while the screen is started. showNoti reads every stored message into the
 * adapter, or shows the empty view when there are none. onStart registers with EventBus, and
 * onStop drops the sticky event before unregistering. When the adapter reports an order item,
 * onOrderItem fetches its wish detail and builds a BookResultModel with the shop taken from the
 * order detail. addToCard then appends a CartModel to the cart list kept through
 * sharePreferenceHelper and opens the order summary.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.NotificationAdapter;
import com.symezo.inyabookapp.adapter.delegates.NotificationDelegate;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.events.AppEvent;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.model.BookModel;
import com.symezo.inyabookapp.model.BookResultModel;
import com.symezo.inyabookapp.model.CartModel;
import com.symezo.inyabookapp.model.MsgModel;
import com.symezo.inyabookapp.model.OrderDetailModel;
import com.symezo.inyabookapp.model.ShopCategoryBookModel;
import com.symezo.inyabookapp.model.WishDetailModel;
import com.symezo.inyabookapp.persistance.AppDB;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements NotificationDelegate so the adapter can hand order-item taps back through
 * onOrderItem.
 */
public class NotificationListActivity extends BaseActivity implements NotificationDelegate {
    private static final String TAG = "NotificationListActivit";
    private NotificationAdapter notificationAdapter;

    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;

    /**
     * Empty-state view, shown only when the database holds no messages.
     */
    @BindView(R.id.no_message)
    LinearLayout noMessage;

    private ServiceHelper.ApiService service;

    private MyanProgressDialog myanProgressDialog;

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, an inbox already on top of its task is reused rather than
     * stacked again.
     */
    public static Intent getNotificationDetailActivityIntent(Context context) {
        Intent intent = new Intent(context, NotificationListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(getResources().getString(R.string.inbox_list));
        init();

    }

    private void init() {
        notificationAdapter = new NotificationAdapter(this);
        myanProgressDialog = new MyanProgressDialog(this);
        service = ServiceHelper.getClient(this);

        notificationAdapter = new NotificationAdapter(this);
        myanProgressDialog = new MyanProgressDialog(this);
        rvNotification.setHasFixedSize(true);
        rvNotification.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvNotification.setAdapter(notificationAdapter);
        // Fills the list from the database right away, before any event arrives.
        showNoti();
    }

    /**
     * Sticky delivery means registering in onStart at once replays the last NotiEvent, so a
     * message stored while the screen was stopped still triggers a reload. MAIN is needed because
     * showNoti touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void consumeNotification(AppEvent.NotiEvent event) {
        showNoti();
    }

    private void showNoti() {
        // Clearing first keeps repeated reloads from duplicating rows, and the empty view starts
        // hidden until the count is known.
        notificationAdapter.clear();
        noMessage.setVisibility(View.GONE);
        // Reads every stored message and adds them in the order the DAO returns.
        List<MsgModel> tblMsg = AppDB.getInstance(this).MsgDao().getAllMsgs();
        Log.e(TAG, "showNoti: " + tblMsg.size());
        if (tblMsg.size() > 0) {
            for (MsgModel msg : tblMsg) {
                notificationAdapter.add(msg);
            }
        } else {
            noMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here triggers the sticky replay described on consumeNotification.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Removes the last sticky NotiEvent so it is not replayed the next time the inbox starts.
        AppEvent.NotiEvent stickyEvent = EventBus.getDefault().getStickyEvent(AppEvent.NotiEvent.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        // Unregistered only after the sticky event is removed, so events posted while stopped are
        // not delivered here.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * notiID is sent as the wish id, together with the member's app id key, to fetch the book and
     * order detail for that message.
     */
    @Override
    public void onOrderItem(int notiID) {
        myanProgressDialog.showDialog();
        Log.d(TAG, "onOrderItem: " + notiID);
        service.getWishDetail(sharePreferenceHelper.getMemberAppIdKey(), notiID).enqueue(new Callback<WishDetailModel>() {
            @Override
            public void onResponse(Call<WishDetailModel> call, Response<WishDetailModel> response) {
                if (response.isSuccessful()) {
                    // The dialog is hidden here, and addToCard shows it again for the cart step.
                    myanProgressDialog.hideDialog();
                    if (response.body() != null) {
                        OrderDetailModel orderDetailModel = response.body().getOrderdetail();
                        BookModel book = response.body().getBook();
                        BookResultModel bookResultModel = new BookResultModel();
                        bookResultModel.setBook(book);
                        // The wish detail carries the shop only in its order detail, so a fresh
                        // ShopCategoryBookModel is filled from there for addToCard to read.
                        bookResultModel.setShopcategorybook(new ShopCategoryBookModel());
                        bookResultModel.getShopcategorybook().setShopName(orderDetailModel.getShopName());
                        bookResultModel.getShopcategorybook().setShopID(orderDetailModel.getShopID());
                        // The quantity and voucher come from the earlier order, and the book's
                        // sales price is passed as the total price.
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

            // Shared by error responses and network failures: hides the dialog and shows a long
            // toast.
            private void handleFailure(String msg) {
                myanProgressDialog.hideDialog();
                Toast.makeText(NotificationListActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns true when any entry matches both the item ID and the name, and false for an empty
     * list. For example, an entry with ID 7 and the same title matches, but ID 7 with a different
     * title does not.
     */
    private boolean isAlreadyInCart(ArrayList<CartModel> cartModels, int itemID, String itemName) {
        boolean isAlreadyInCart = false;
        for (CartModel cartModel : cartModels
        ) {
            if (cartModel.getItemID() == itemID && cartModel.getItemName().equals(itemName)) {
                isAlreadyInCart = true;
            }
        }
        return isAlreadyInCart;
    }

    /**
     * A quantity of zero or less adds nothing and hides the progress dialog again.
     */
    private void addToCard(BookResultModel bookResultModel, int orderqty, double totalPrice, String voucherCode) {
        myanProgressDialog.showDialog();
        CartModel cartModel = new CartModel();
        if (orderqty > 0) {
            // A null list means no cart is saved yet, so a new list is started below.
            ArrayList<CartModel> cartModels = sharePreferenceHelper.getCartList();
            if (cartModels != null) {
                boolean isAlreadyInCart = isAlreadyInCart(cartModels, bookResultModel.getBook().getID(), bookResultModel.getBook().getTitle());
                // A duplicate stops here with a toast, leaving the saved cart unchanged and the
                // summary unopened.
                if (isAlreadyInCart) {
                    myanProgressDialog.hideDialog();
                    Toast.makeText(this, getResources().getString(R.string.already_in_cart), Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                cartModels = new ArrayList<>();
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
            // The item is always a book here.
            cartModel.setItemType("BOOK");
            // The voucher from the earlier order is kept as the old voucher code.
            cartModel.setOldVoucherCode(voucherCode);
            cartModel.setTotalPrice(totalPrice);
            cartModel.setUserName(sharePreferenceHelper.getMemberName());
            cartModel.setMessengerID(sharePreferenceHelper.getMemberAppIdKey());
            cartModel.setQty(orderqty);
            cartModel.setDiscountAmount(bookResultModel.getBook().getDiscountAmount());
            cartModels.add(cartModel);
            // The whole list, with the new entry appended, is saved back before the order summary
            // opens.
            sharePreferenceHelper.saveCartList(cartModels);
            myanProgressDialog.hideDialog();
            startActivity(OrderSummaryActivity.getOrderSumaryIntent(this));
        } else {
            myanProgressDialog.hideDialog();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_notification_detail;
    }


}
