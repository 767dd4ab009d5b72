/*
 * Looks up the seller and the price of one book or music album by title, lets the user pick a
 * quantity, and appends a cart entry to the cart list kept in shared preferences before opening
 * the order summary. The title and a type of "BOOK" or "MUSIC" arrive as intent extras.
 * `setUpContents` reads them, and `init` starts the matching network request, whose callback fills
 * `bookResultModel` or `musicSellerResultModel` and `totalPrice`. The quantity listener and
 * `addToCard` both read the loaded model, so neither has any effect before the response arrives.
 * Before saving, `addToCard` refuses duplicates and certain mixes of pre-order and ordinary items.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.custom_control.CustomQuantityPicker;
import com.symezo.inyabookapp.custom_control.EngNumberToMyanNumber;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.BookResultModel;
import com.symezo.inyabookapp.model.CartModel;
import com.symezo.inyabookapp.model.MusicSellerResultModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseSellerActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ChooseSellerActivity";
    /**
     * Intent extra keys. `getSellerIntent` writes them and `setUpContents` reads them.
     */
    private static String IE_BOOK_TITLE = "Book_Title";
    private static String IE_PRODUCT_TYPE = "type";

    private MyanProgressDialog myanProgressDialog;
    private ServiceHelper.ApiService service;

    @BindView(R.id.tvShopName)
    MyanBoldTextView tvShopName;
    @BindView(R.id.tv_total_price)
    MyanBoldTextView tvTotalPrice;
    @BindView(R.id.bookQuantity)
    CustomQuantityPicker bookQuantity;

    @BindView(R.id.llContinue)
    LinearLayout llContinue;
    @BindView(R.id.llBack)
    LinearLayout llBack;

    /**
     * `bookTitle` is the key sent to the seller service. `productType` must be exactly "BOOK" or
     * "MUSIC" for any branch below to run.
     */
    private String bookTitle, productType;
    /**
     * Stays null until the book request succeeds with a non-empty list.
     */
    private BookResultModel bookResultModel;
    private MusicSellerResultModel musicSellerResultModel;

    private SharePreferenceHelper sharePreferenceHelper;
    /**
     * `totalPrice` holds quantity times unit price, cut to int, and is what `addToCard` stores as
     * the entry's total.
     */
    private int totalPrice, total_Price;
    private String strTotalPrice;

    /**
     * Builds the only intent shape this screen reads: the title and the product type as string
     * extras.
     */
    public static Intent getSellerIntent(Context mContext, String bookTitle, String productType) {
        Intent intent = new Intent(mContext, ChooseSellerActivity.class);
        intent.putExtra(IE_BOOK_TITLE, bookTitle);
        intent.putExtra(IE_PRODUCT_TYPE, productType);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_choose_seller;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(" ");
        Intent intent = getIntent();
        // `productType` must be non-null, because `init` calls `equals` on it.
        bookTitle = intent.getStringExtra(IE_BOOK_TITLE);
        productType = intent.getStringExtra(IE_PRODUCT_TYPE);
        init();
    }

    private void init() {
        // The service must exist before either lookup below is started.
        service = ServiceHelper.getClient(this);
        myanProgressDialog = new MyanProgressDialog(this);
        sharePreferenceHelper = new SharePreferenceHelper(this);
        // Matching is exact and case-sensitive. With any other type, no request starts, both
        // models stay null, and Continue only shows and hides the dialog.
        if (productType.equals("BOOK"))
            getBookSeller();
        else if (productType.equals("MUSIC"))
            getMusicSeller();


        // Reads the model loaded by the network call; a quantity change made before it loaded is
        // undone. The total is cut to int after multiplying, so 2 × 1500.75 gives 3001.
        bookQuantity.setOnQuantityChangeListener(quantity -> {
            if (bookResultModel == null && musicSellerResultModel == null) {
                bookQuantity.setQuantity(1);
                return;
            }

            // The unit price comes from the model that matches `productType`. For example,
            // quantity 3 and a price of 2500.0 give 7500.
            if (productType.equals("BOOK"))
                totalPrice = (int) (quantity * bookResultModel.getBook().getSalesPrice());
            else if (productType.equals("MUSIC"))
                totalPrice = (int) (quantity * musicSellerResultModel.getAlbum().getSalesPrice());

            // `Locale.US` grouping turns 7500 into "7,500".
            strTotalPrice = NumberFormat.getNumberInstance(Locale.US).format(totalPrice);
            // The English text is always set first. It is then replaced below according to the
            // stored language, so the final text depends only on that check.
            tvTotalPrice.setMyanmarText(strTotalPrice + " MMK");

            // For the Myanmar locale, the digits are converted by `EngNumberToMyanNumber` and a
            // Myanmar-script currency suffix is added.
            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode))
                tvTotalPrice.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber(totalPrice) + " ကျပ်");
            else
                tvTotalPrice.setMyanmarText(strTotalPrice + " MMK");


        });

        // Both buttons are routed to `onClick`, which dispatches on the view id.
        llBack.setOnClickListener(this);
        llContinue.setOnClickListener(this);

    }

    /**
     * The dialog stays up until one of the two callbacks hides it. Retrofit delivers these
     * callbacks on Android's main thread, so touching views there is allowed.
     */
    private void getMusicSeller() {
        myanProgressDialog.showDialog();
        service.getMusicSeller(bookTitle).enqueue(new Callback<ArrayList<MusicSellerResultModel>>() {
            @Override
            public void onResponse(Call<ArrayList<MusicSellerResultModel>> call, Response<ArrayList<MusicSellerResultModel>> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful()) {
                    if (response.body() != null && !response.body().isEmpty()) {
                        // Each element overwrites the field, so only the last seller in the list
                        // is kept. For the list [A, B], B is used.
                        for (MusicSellerResultModel resultModel : response.body())
                            musicSellerResultModel = resultModel;

                        Log.e(TAG, "onResponse: " + musicSellerResultModel.getAlbum().getAlbumName());

                        // The shop name is set the same way in both languages.
                        tvShopName.setMyanmarText(musicSellerResultModel.getShopcategoryalbum().getShopName());
                        // In the Myanmar branch, the displayed number is the sales price cut to
                        // int, converted straight to Myanmar digits without grouping.
                        if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                            tvTotalPrice.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int) musicSellerResultModel.getAlbum().getSalesPrice()) + " ကျပ်");
                        } else {
                            totalPrice = (int) musicSellerResultModel.getAlbum().getSalesPrice();
                            strTotalPrice = NumberFormat.getNumberInstance(Locale.US).format(totalPrice);
                            tvTotalPrice.setMyanmarText(strTotalPrice + " MMK");
                        }

                        // Whatever the language, the total becomes a single unit's price cut to
                        // int, for example 1500.75 gives 1500. It changes again only when the
                        // quantity listener fires.
                        totalPrice = (int) musicSellerResultModel.getAlbum().getSalesPrice();
                    } else {
                        // An empty body leaves the model null, so later clicks on Continue do
                        // nothing.
                        showToastMsg("Book not found");
                    }
                } else {
                    // A non-success HTTP status shows a fixed message and leaves the model unset.
                    showToastMsg("Error loading seller");
                }
            }

            @Override
            public void onFailure(Call<ArrayList<MusicSellerResultModel>> call, Throwable t) {
                // A transport failure hides the dialog and shows the throwable's own message.
                myanProgressDialog.hideDialog();
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Mirrors `getMusicSeller` for books: the last element wins, the shop comes from
     * `getShopcategorybook`, and `totalPrice` is reset to one unit's price.
     */
    private void getBookSeller() {
        myanProgressDialog.showDialog();
        Log.e(TAG, "getBookSeller: " + bookTitle);
        service.getBookSeller(bookTitle).enqueue(new Callback<ArrayList<BookResultModel>>() {
            @Override
            public void onResponse(Call<ArrayList<BookResultModel>> call, Response<ArrayList<BookResultModel>> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful()) {
                    if (response.body() != null && !response.body().isEmpty()) {
                        for (BookResultModel resultModel : response.body())
                            bookResultModel = resultModel;
                        tvShopName.setMyanmarText(bookResultModel.getShopcategorybook().getShopName());
                        if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                            tvTotalPrice.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int) bookResultModel.getBook().getSalesPrice()) + " ကျပ်");
                        } else {
                            totalPrice = (int) bookResultModel.getBook().getSalesPrice();
                            strTotalPrice = NumberFormat.getNumberInstance(Locale.US).format(totalPrice);
                            tvTotalPrice.setMyanmarText(strTotalPrice + " MMK");
                        }

                        totalPrice = (int) bookResultModel.getBook().getSalesPrice();
                    } else {
                        showToastMsg("Book not Found");
                    }
                } else {
                    showToastMsg("Error loading seller");
                }
            }

            @Override
            public void onFailure(Call<ArrayList<BookResultModel>> call, Throwable t) {
                myanProgressDialog.hideDialog();
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the two ids registered in `init` are handled. Other views fall through without
        // effect.
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.llContinue:
                // Builds and saves the cart entry, then leaves this screen.
                addToCard();
                break;
        }

    }

    private void addToCard() {
        myanProgressDialog.showDialog();
        // Nothing is added before the seller has loaded.
        if (bookResultModel == null && musicSellerResultModel == null) {
            myanProgressDialog.hideDialog();
            return;
        }
        // Created up front but filled only after every check below has passed.
        CartModel cartModel = new CartModel();
        // The quantity must be positive. Zero or less shows a prompt and saves nothing.
        if (bookQuantity.getQuantity() > 0) {
            // A null result means no cart has been saved yet. All duplicate and pre-order checks
            // are then skipped and a fresh list is started.
            ArrayList<CartModel> cartModelArrayList = sharePreferenceHelper.getCartList();
            if (cartModelArrayList != null) {
                if (productType.equals("BOOK")) {
                    // An item counts as a duplicate only when both the id and the name match an
                    // existing entry.
                    if (isAlreadyInCart(cartModelArrayList, bookResultModel.getBook().getID(),
                            bookResultModel.getBook().getTitle())) {
                        myanProgressDialog.hideDialog();
                        showToastMsg(getResources().getString(R.string.already_in_cart));
                        return;
                    }

                    // If the cart holds any pre-order entry, no book can be added. A pre-order
                    // book gets the "one pre-order per order" message, and an ordinary book gets
                    // the "only pre-order allowed" message.
                    if (isPreOrder(cartModelArrayList)) {
                        if (isPreOrder(bookResultModel.getBook().getCollection())) {
                            myanProgressDialog.hideDialog();
                            showToastMsg(getResources().getString(R.string.only_one_pre_order_item_is_allowed_per_order));
                            return;
                        } else {
                            myanProgressDialog.hideDialog();
                            showToastMsg(getResources().getString(R.string.only_preorder_allow));
                            return;
                        }
                    }
                    // When a stored list exists without pre-order entries, a book whose collection
                    // contains "Preorder" is refused.
                    if (isPreOrder(bookResultModel.getBook().getCollection())) {
                        myanProgressDialog.hideDialog();
                        showToastMsg(getResources().getString(R.string.only_no_preorder_allow));
                        return;
                    }
                } else if (productType.equals("MUSIC")) {
                    // Music is checked for duplicates by album id and album name, and is refused
                    // only when the cart already holds a pre-order entry.
                    if (isAlreadyInCart(cartModelArrayList, musicSellerResultModel.getAlbum().getID(),
                            musicSellerResultModel.getAlbum().getAlbumName())) {
                        myanProgressDialog.hideDialog();
                        showToastMsg(getResources().getString(R.string.already_in_cart));
                        return;
                    }
                    if (isPreOrder(cartModelArrayList)) {
                        myanProgressDialog.hideDialog();
                        showToastMsg(getResources().getString(R.string.only_preorder_allow));
                        return;
                    }
                }
            } else {
                cartModelArrayList = new ArrayList<>();
            }
            // Copies the loaded book's details into the entry. Only books carry translation, promo
            // and discount values.
            if (productType.equals("BOOK")) {
                cartModel.setItemID(bookResultModel.getBook().getID());
                cartModel.setItemTag(bookResultModel.getBook().getTags());
                cartModel.setShopName(bookResultModel.getShopcategorybook().getShopName());
                cartModel.setShopID(bookResultModel.getShopcategorybook().getShopID());
                cartModel.setItemPrice(bookResultModel.getBook().getSalesPrice());
                cartModel.setItemName(bookResultModel.getBook().getTitle());
                cartModel.setAuthorName(bookResultModel.getBook().getAuthor());
                cartModel.setTranslated(bookResultModel.getBook().isTranslated());
                cartModel.setItemPhoto(bookResultModel.getBook().getPhotoUrl());
                cartModel.setPromoBook(bookResultModel.getBook().isPromoBook());
                cartModel.setCollection(bookResultModel.getBook().getCollection());
                cartModel.setLocalDeliveryFees(bookResultModel.getBook().getLocalDeliveryFees());
                cartModel.setForeignDeliveryFees(bookResultModel.getBook().getForeignDeliveryFees());
                cartModel.setItemType("BOOK");
                cartModel.setDiscountAmount(bookResultModel.getBook().getDiscountAmount());
                Log.e(TAG, "addToCard: Dis Amt" + bookResultModel.getBook().getDiscountAmount());
            } else if (productType.equals("MUSIC")) {
                cartModel.setItemID(musicSellerResultModel.getAlbum().getID());
                cartModel.setItemTag(musicSellerResultModel.getAlbum().getGenres());
                cartModel.setShopName(musicSellerResultModel.getShopcategoryalbum().getShopName());
                cartModel.setShopID(musicSellerResultModel.getShopcategoryalbum().getShopID());
                cartModel.setItemPrice(musicSellerResultModel.getAlbum().getSalesPrice());
                cartModel.setItemName(musicSellerResultModel.getAlbum().getAlbumName());
                cartModel.setAuthorName(musicSellerResultModel.getAlbum().getArtistName());
                cartModel.setItemPhoto(musicSellerResultModel.getAlbum().getPhotoUrl());
                // Music entries are never promo items. Their empty collection never contains
                // "Preorder", so later pre-order checks never flag them.
                cartModel.setPromoBook(false);
                cartModel.setCollection("");
                cartModel.setLocalDeliveryFees(musicSellerResultModel.getAlbum().getLocalDeliveryFees());
                cartModel.setForeignDeliveryFees(musicSellerResultModel.getAlbum().getForeignDeliveryFees());
                cartModel.setItemType("MUSIC");
            }


            // Uses the last total set by the quantity listener or by the load. Without a quantity
            // change, that is one unit's price.
            cartModel.setTotalPrice(totalPrice);
            cartModel.setUserName(sharePreferenceHelper.getMemberName());
            cartModel.setMessengerID(sharePreferenceHelper.getMemberAppIdKey());
            // The quantity is read again here, so it is stored alongside the total.
            cartModel.setQty(bookQuantity.getQuantity());

            // The entry is appended and the whole list is written back, replacing the stored cart.
            cartModelArrayList.add(cartModel);

            sharePreferenceHelper.saveCartList(cartModelArrayList);
            myanProgressDialog.hideDialog();
            // Finishing means Back from the summary does not return to this screen.
            startActivity(OrderSummaryActivity.getOrderSumaryIntent(this));
            finish();
        } else {
            myanProgressDialog.hideDialog();
            showToastMsg("Please choose quantity");
        }
    }

    /**
     * Scans every entry without stopping early. For example, an entry with id 7 and name "X"
     * matches only the pair (7, "X").
     */
    private boolean isAlreadyInCart(ArrayList<CartModel> modelArrayList, int id, String bookName) {
        boolean status = false;
        for (CartModel model : modelArrayList) {
            if (model.getItemID() == id && model.getItemName().equals(bookName)) {
                status = true;
            }
        }
        return status;
    }

    /**
     * True when any entry's collection contains "Preorder", a case-sensitive substring. For
     * example, "Preorder Fiction" matches but "preorder" does not. Null collections are skipped.
     */
    private boolean isPreOrder(ArrayList<CartModel> cartModelArrayList) {
        boolean status = false;
        for (CartModel cartModel : cartModelArrayList) {
            if (cartModel.getCollection() != null && cartModel.getCollection().contains("Preorder")) {
                status = true;
            }
        }
        return status;
    }

    /**
     * True when any entry in the list is marked as a promo book.
     */
    private boolean isPromotion(ArrayList<CartModel> cartModelArrayList) {
        boolean status = false;
        for (CartModel cartModel : cartModelArrayList) {
            if (cartModel.isPromoBook()) {
                status = true;
            }
        }
        return status;
    }

    /**
     * Applies the same null-safe, case-sensitive "Preorder" substring test to a single collection
     * name.
     */
    private boolean isPreOrder(String CollectionName) {
        if (CollectionName != null && CollectionName.contains("Preorder")) {
            return true;
        } else {
            return false;
        }
    }


}
