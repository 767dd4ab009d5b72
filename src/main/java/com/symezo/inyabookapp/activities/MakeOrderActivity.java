/*
 * Runs the checkout screen for the cart kept in shared preferences: it loads the member's delivery
 * addresses, picks the default one, lists the cart items and works out book, discount, delivery
 * and service fees before placing the order. Startup runs init, initViews and getDeliveryAddress;
 * the address reply feeds getData, which totals the cart and calls calculateDeliveryFee. For
 * Myanmar addresses that step waits on an asynchronous agent lookup before
 * calculateDeliveryFeeForOtherCity and calculateServiceFees update the totals. The fee fields are
 * shared state written by these steps and read by processCheckOutModel when orderBook sends the
 * order. Card payments then open a web payment screen with a hashed request, while cash on
 * delivery shows a result dialog that leads back to the main screen.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.OrderBookAdapter;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.common.ItemOffsetDecoration;
import com.symezo.inyabookapp.custom_control.CashOnDeliveryCardView;
import com.symezo.inyabookapp.custom_control.CheckableCardView;
import com.symezo.inyabookapp.custom_control.CustomDialog;
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.HashKeyGeneratorHelper;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.AgentModel;
import com.symezo.inyabookapp.model.CartModel;
import com.symezo.inyabookapp.model.CheckOutModel;
import com.symezo.inyabookapp.model.DeliveryAddressModel;
import com.symezo.inyabookapp.model.OrderReturnModel;
import com.symezo.inyabookapp.model.WebOrderModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MakeOrderActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MakeOrderActivity";
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.cv_address)
    CardView cvAddress;
    @BindView(R.id.cv_add_address)
    CardView cvAddAddress;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.orderedBookRc)
    RecyclerView orderedBookRc;
    @BindView(R.id.tvSubTotal)
    MyanTextView tvBookFee;
    @BindView(R.id.tvDeliveryFee)
    MyanTextView tvDeliveryFee;
    @BindView(R.id.tvServiceFee)
    MyanTextView tvServiceFee;
    @BindView(R.id.item_visa)
    CheckableCardView itemVisa;
    @BindView(R.id.item_mpu)
    CheckableCardView itemMpu;
    @BindView(R.id.item_wave)
    CheckableCardView itemWave;
    @BindView(R.id.item_deliver)
    CashOnDeliveryCardView itemDeliver;
    @BindView(R.id.txt_important_note)
    MyanTextView txtImportantNote;
    @BindView(R.id.tvTotalFee)
    MyanTextView tvTotalFee;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_discount)
    MyanTextView tvDiscount;
    /**
     * Delivery fee shown and sent with the order; set by calculateDeliveryFee for foreign
     * addresses and by calculateDeliveryFeeForOtherCity for Myanmar ones.
     */
    private int deliveryFee = 0;
    /**
     * Sum of each cart item's total price, before discount; getData rebuilds it from zero on every
     * call.
     */
    private int totalFee = 0;
    /**
     * Quantity count that drives the agent delivery fee; for Myanmar addresses only items with a
     * local fee above zero are counted, for foreign addresses every item is.
     */
    private int totalQtyOfItemsWithoutZeroDeliveryFee = 0;
    private int freeDeliveryQty = 0;
    private int serviceFee = 0;
    /**
     * Foreign addresses: sum of foreign fee times quantity. Myanmar addresses: the highest single
     * local fee. Only the foreign branch of calculateDeliveryFee reads it.
     */
    private int defaultDeliveryFee = 0;
    /**
     * Sum of quantity times per-item discount over promo items; subtracted from the total in
     * calculateServiceFees and in the checkout model.
     */
    private double discountAmount = 0;
    @BindView(R.id.ll_delivery_fees)
    LinearLayout llDeliveryFees;
    @BindView(R.id.et_additional_information)
    MyanEditText etAdditionalInformation;
    @BindView(R.id.tv_name)
    MyanTextView tvName;
    @BindView(R.id.tv_phone)
    MyanTextView tvPhone;
    @BindView(R.id.tv_address)
    MyanTextView tvAddress;
    private ServiceHelper.ApiService service;
    private ArrayList<CartModel> cartModels;
    private OrderBookAdapter orderBookAdapter;
    private DeliveryAddressModel deliveryAddressModel;
    private MyanProgressDialog myanProgressDialog;
    private boolean promoBook;
    private AgentModel agentModel;
    private OrderReturnModel orderReturnModel = new OrderReturnModel();
    /**
     * Payment type codes sent in the checkout model; the lowercase forms of the three card codes
     * also end the payment web address.
     */
    private final String TYPE_MPU = "MPU";
    private final String TYPE_WAVE = "WAVE";
    private final String TYPE_VISA = "VISA";
    private final String TYPE_COD = "COD";
    /**
     * Compared with the address country to choose between the local agent fee and the foreign zone
     * fee.
     */
    private final String TYPE_MYNAMR = "Myanmar";
    private final String TYPE_FOREIGN = "Foreign";
    /**
     * Keep the last non-null country and state from the address, starting as a single space so the
     * equals checks in processCheckOutModel never see null.
     */
    private String country = " ";
    private String state = " ";
    /**
     * Request codes for the address list and add-address screens; onActivityResult handles both
     * the same way.
     */
    public static final int DELIVERY_ADDRESS_REQUEST_CODE = 1002;
    public static final int ADD_DELIVERY_REQUEST_CODE = 1001;
    private int numberOfThickBooks;
    private String extraNote = "";
    private String importantNote = "";
    private SharePreferenceHelper sharePreferenceHelper;
    private Boolean isTownshipHasAgent = false;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if an instance of this screen is already in the task, the
     * activities above it are closed and that instance is brought forward.
     */
    public static Intent getMakeOrderIntent(Context context) {
        Intent intent = new Intent(context, MakeOrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Entry point called by the base activity; init must run after the views are bound because
     * initViews uses them.
     */
    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText("Order Form");
        init();
    }

    /**
     * The service, dialog and preference helpers are created before initViews because initViews
     * ends by starting the address request, which needs all three.
     */
    private void init() {
        service = ServiceHelper.getClient(this);
        myanProgressDialog = new MyanProgressDialog(this);
        sharePreferenceHelper = new SharePreferenceHelper(this);
        orderBookAdapter = new OrderBookAdapter();
        initViews();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_make_order;
    }

    /**
     * Clicks on the address card, add-address row, order button and back row all arrive here;
     * payment cards have their own listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_address:
                initDeliveryList();
                break;
            case R.id.ll_add_address:
                initAddDeliveryAddress();
                break;
            case R.id.llOrder:
                orderBook();
                break;
            case R.id.llBack:
                finish();
                break;
        }
    }

    /**
     * Opens the add-address screen with no existing address; its result comes back through
     * onActivityResult with ADD_DELIVERY_REQUEST_CODE.
     */
    private void initAddDeliveryAddress() {
        startActivityForResult(
                AddDeliveryAddressActivity.getAddDeliveryAddressIntent(
                        MakeOrderActivity.this, null, true),
                ADD_DELIVERY_REQUEST_CODE);
    }

    /**
     * Passes the current address so the list screen can show it; the chosen address returns as the
     * "result" extra.
     */
    private void initDeliveryList() {
        //pass deliveryAddressModel
        startActivityForResult(
                DeliveryAddressListActivity.getDeliverAddressListIntent(this, deliveryAddressModel),
                DELIVERY_ADDRESS_REQUEST_CODE);
    }

    /**
     * The item list scrolls sideways with a 16-unit offset between items.
     */
    private void initViews() {
        orderedBookRc.setHasFixedSize(true);
        orderedBookRc.addItemDecoration(new ItemOffsetDecoration(16));
        orderedBookRc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        orderedBookRc.setAdapter(orderBookAdapter);
        llBack.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        llAddAddress.setOnClickListener(this);
        cvAddress.setOnClickListener(this);
        // The four payment cards act like radio buttons: the tapped card toggles and any other
        // checked card is unchecked, so at most one stays checked. Tapping the checked card again
        // leaves none checked, and processCheckOutModel then sets no payment type. Each tap
        // recomputes the service fee.
        itemDeliver.setOnClickListener(view -> {
            itemDeliver.toggle(itemDeliver);
            if (itemMpu.isChecked()) {
                itemMpu.toggle(itemMpu);
            }
            if (itemVisa.isChecked()) {
                itemVisa.toggle(itemVisa);
            }
            if (itemWave.isChecked()) {
                itemWave.toggle(itemWave);
            }
            calculateServiceFees();

        });
        itemMpu.setOnClickListener(view -> {
            itemMpu.toggle(itemMpu);
            if (itemWave.isChecked()) {
                itemWave.toggle(itemWave);
            }
            if (itemVisa.isChecked()) {
                itemVisa.toggle(itemVisa);
            }
            if (itemDeliver.isChecked()) {
                itemDeliver.toggle(itemDeliver);
            }
            calculateServiceFees();
        });
        itemWave.setOnClickListener(view -> {
            itemWave.toggle(itemWave);
            if (itemMpu.isChecked()) {
                itemMpu.toggle(itemMpu);
            }
            if (itemVisa.isChecked()) {
                itemVisa.toggle(itemVisa);
            }
            if (itemDeliver.isChecked()) {
                itemDeliver.toggle(itemDeliver);
            }
            calculateServiceFees();
        });
        itemVisa.setOnClickListener(view -> {
            itemVisa.toggle(itemVisa);
            if (itemMpu.isChecked()) {
                itemMpu.toggle(itemMpu);
            }
            if (itemWave.isChecked()) {
                itemWave.toggle(itemWave);
            }
            if (itemDeliver.isChecked()) {
                itemDeliver.toggle(itemDeliver);
            }
            calculateServiceFees();
        });
        getDeliveryAddress();
    }

    /**
     * Rebuilds the cart totals from scratch; called after the address list loads and after a new
     * address is chosen, because delivery counters depend on the address country.
     */
    private void getData() {
        defaultDeliveryFee = 0;
        totalQtyOfItemsWithoutZeroDeliveryFee = 0;
        totalFee = 0;
        discountAmount = 0;
        numberOfThickBooks = 0;
        orderBookAdapter.clear();
        // If the stored cart is null nothing below runs, so the list stays empty and no delivery
        // fee is worked out.
        cartModels = sharePreferenceHelper.getCartList();
        if (cartModels != null) {
            orderBookAdapter.clearFooter();
            for (CartModel model : cartModels) {
                // Any item whose collection contains "Preorder" adds the preorder text to the note
                // shown beside the delivery fee.
                if (model.getCollection() != null && model.getCollection().contains("Preorder")) {
                    extraNote = getResources().getString(R.string.preorder_note);
                }
                // With no address chosen yet, delivery counters stay at zero but the item list and
                // book totals are still filled.
                if (deliveryAddressModel != null) {
                    if (!deliveryAddressModel.getCountry().equals(TYPE_MYNAMR)) {
                        Log.e(TAG, "getData: Foreign " + model.getForeignDeliveryFees() + " " + model.getItemName());

                        // Example: two items with foreign fees 3000 (qty 1) and 2000 (qty 2) give
                        // 3000 + 4000 = 7000.
                        defaultDeliveryFee += (model.getForeignDeliveryFees() * model.getQty());
                        totalQtyOfItemsWithoutZeroDeliveryFee += model.getQty();
                        if (model.getForeignDeliveryFees() == 0) {
                            freeDeliveryQty += model.getQty();
                        }
                    } else if (deliveryAddressModel.getCountry().equals(TYPE_MYNAMR)) {
                        Log.e(TAG, "getData: Myanmar" + model.getLocalDeliveryFees() + " " + model.getItemName());

                        // Keeps the largest local fee: items with fees 1000 and 1500 leave 1500.
                        if (defaultDeliveryFee < model.getLocalDeliveryFees()) {
                            defaultDeliveryFee = (int) model.getLocalDeliveryFees();
                        }
                        // Items with a zero local fee do not add to the quantity used for the
                        // agent fee.
                        if (model.getLocalDeliveryFees() > 0) {
                            totalQtyOfItemsWithoutZeroDeliveryFee += model.getQty();
                        }
                        if (model.getLocalDeliveryFees() >= 1500) {
                            numberOfThickBooks++;
                        }

                    }
                }

                orderBookAdapter.add(model);
                // getTotalPrice is taken per cart line, so quantity is assumed to be counted
                // already.
                totalFee += model.getTotalPrice();
                if (model.isPromoBook()) {
                    discountAmount += model.getQty() * model.getDiscountAmount();
                }
                tvBookFee.setMyanmarText(String.valueOf(totalFee));
                // The discount row shows only when some promo item carries a discount; the text
                // uses the double form, for example "- 500.0".
                if (discountAmount > 0) {
                    llDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setMyanmarText("- " + String.valueOf(discountAmount));
                } else {
                    llDiscount.setVisibility(View.GONE);
                }
            }

            // Runs once after the loop so the fee uses the full counters.
            calculateDeliveryFee();
        }
    }


    /**
     * Shows the address card in place of the add-address card and fills in name, phone and address
     * when an address is set.
     */
    private void setDeliveryAddress() {
        cvAddress.setVisibility(View.VISIBLE);
        cvAddAddress.setVisibility(View.GONE);
        if (deliveryAddressModel != null) {
            tvName.setMyanmarText(deliveryAddressModel.getCustomerName());
            tvPhone.setMyanmarText(deliveryAddressModel.getPhone());
            tvAddress.setMyanmarText(deliveryAddressModel.getAddress());
        }

    }

    //get delivery address
    private void getDeliveryAddress() {
        // The progress dialog is hidden in both callbacks. A successful, non-empty list shows the
        // address card; the last entry flagged as default becomes the current address. getData
        // runs even when none is flagged, in which case the items show but no delivery fee is
        // computed.
        myanProgressDialog.showDialog();
        Log.e(TAG, "getDeliveryAddress: appid " + sharePreferenceHelper.getMemberAppIdKey());
        service.getDeliveryAddressList(sharePreferenceHelper.getMemberAppIdKey()).enqueue(new Callback<ArrayList<DeliveryAddressModel>>() {
            @Override
            public void onResponse(Call<ArrayList<DeliveryAddressModel>> call, Response<ArrayList<DeliveryAddressModel>> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().size() > 0) {
                            cvAddress.setVisibility(View.VISIBLE);
                            cvAddAddress.setVisibility(View.GONE);
                            for (DeliveryAddressModel model : response.body()) {
                                if (model.isDefault()) {
                                    deliveryAddressModel = model;
                                    setDeliveryAddress();
                                }
                            }

                            getData();
                        } else {
                            // An empty list leaves the add-address card as the only way forward; a
                            // successful reply with a null body changes neither card.
                            cvAddress.setVisibility(View.GONE);
                            cvAddAddress.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    //unsuccessful response
                    cvAddress.setVisibility(View.GONE);
                    cvAddAddress.setVisibility(View.VISIBLE);
                    showAlert(getString(R.string.error_loading_addresses));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DeliveryAddressModel>> call, Throwable t) {
                myanProgressDialog.hideDialog();
                cvAddress.setVisibility(View.GONE);
                cvAddAddress.setVisibility(View.VISIBLE);
                showAlert(getString(R.string.error_loading_addresses));
            }
        });
    }

    /**
     * Looks up the agent for the address township; the fee and note are only set when the reply or
     * failure arrives, so until then the screen shows the zero fee set by calculateDeliveryFee.
     */
    private void getAgent() {
        myanProgressDialog.showDialog();
        if (deliveryAddressModel != null) {
            service.getAgent(deliveryAddressModel.getTownship()).enqueue(new Callback<AgentModel>() {
                @Override
                public void onResponse(Call<AgentModel> call, Response<AgentModel> response) {
                    myanProgressDialog.hideDialog();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // A successful reply with a body means the township has an agent; a
                            // null body means it has none.
                            isTownshipHasAgent = true;
                            agentModel = response.body();
                        } else {
                            agentModel = null;
                            isTownshipHasAgent = false;
                        }
                    } else {
                        // An error status also counts as no agent, so the fee falls to 0 and the
                        // no-agent note is shown.
                        agentModel = null;
                    }
                    calculateDeliveryFeeForOtherCity();
                }

                @Override
                public void onFailure(Call<AgentModel> call, Throwable t) {
                    myanProgressDialog.hideDialog();
                    // As for an error reply: no agent, and the fee and note follow.
                    agentModel = null;
                    calculateDeliveryFeeForOtherCity();
                    showToast("Loading township fail.");
                }
            });
        }

    }

    /**
     * Sets the Myanmar delivery fee and note from the agent result, then refreshes service fee and
     * total, which depend on deliveryFee.
     */
    private void calculateDeliveryFeeForOtherCity() {
        if (agentModel != null) {
            importantNote = getResources().getString(R.string.agent_township_note) + extraNote;
            txtImportantNote.setMyanmarText(importantNote);
            // fee depends on the number of items that carry a delivery fee
            if (totalQtyOfItemsWithoutZeroDeliveryFee == 1) {
                // Example: 1 item gives 1200, 3 items give 1200 + 2 × 200 = 1600, 10 or more give
                // 2000. With zero counted items no branch matches and deliveryFee keeps the 0 that
                // calculateDeliveryFee set.
                deliveryFee = 1200;
            } else if (1 < totalQtyOfItemsWithoutZeroDeliveryFee && 10 > totalQtyOfItemsWithoutZeroDeliveryFee) {
                deliveryFee = 1200 + ((totalQtyOfItemsWithoutZeroDeliveryFee - 1) * 200);
            } else if (totalQtyOfItemsWithoutZeroDeliveryFee >= 10) {
                deliveryFee = 2000;
            }
        } else {
            importantNote = getResources().getString(R.string.not_agent_township_note) + extraNote;
            txtImportantNote.setMyanmarText(importantNote);
            // Without an agent no delivery fee is charged here; the note text replaces it.
            deliveryFee = 0;
        }
        tvDeliveryFee.setMyanmarText(String.valueOf(deliveryFee));
        calculateServiceFees();
    }

    /**
     * A picked or newly added address replaces the current one and the cart totals and fees are
     * rebuilt for it; a cancelled result leaves everything unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DELIVERY_ADDRESS_REQUEST_CODE ||
                requestCode == ADD_DELIVERY_REQUEST_CODE) {
            Log.e(TAG, "onActivityResult: resultcode " + resultCode + "  -1");

            if (resultCode == RESULT_OK) {
                //set on change delivery
                deliveryAddressModel = (DeliveryAddressModel) data.getExtras().getSerializable("result");
                getData();
                setDeliveryAddress();
                calculateDeliveryFee();
            }
        }
    }

    /**
     * Cash on delivery or no selection gives a zero service fee; card methods charge 200 plus a
     * rounded percentage of books plus delivery.
     */
    private void calculateServiceFees() {
        serviceFee = 0;
        if (itemDeliver.isChecked()) {
            serviceFee = 0;
        } else if (itemMpu.isChecked()) {
            // Example: books 10000 and delivery 1200 with MPU give 200 + round(11200 × 0.015) =
            // 200 + 168 = 368.
            serviceFee = (int) (200 + Math.round((totalFee + (double) deliveryFee) * 0.015d));
        } else if (itemVisa.isChecked()) {
            serviceFee = (int) (200 + Math.round((totalFee + (double) deliveryFee) * 0.034d));
        } else if (itemWave.isChecked()) {
            serviceFee = (int) (200 + Math.round((totalFee + (double) deliveryFee) * 0.02d));
        }
        tvServiceFee.setText(String.valueOf(serviceFee));
        // The total is books minus discount plus service and delivery, cast to int; initWebLink
        // later parses this text as the payment amount.
        tvTotalFee.setText(String.valueOf((int) (totalFee - discountAmount + serviceFee + deliveryFee)));
    }

    /**
     * Does nothing until an address is set. The fee is cleared first so a Myanmar address shows 0
     * until the agent reply arrives.
     */
    private void calculateDeliveryFee() {

        if (deliveryAddressModel != null) {
            tvDeliveryFee.setMyanmarText(" ");
            deliveryFee = 0;
            // Myanmar addresses get their fee from the agent lookup; the fee written below is the
            // 0 set above, replaced once the reply comes back.
            if (deliveryAddressModel.getCountry().equals(TYPE_MYNAMR)) {
                getAgent();
            } else {
                // No township agent delivers abroad.
                agentModel = null;
                importantNote = getResources().getString(R.string.foreign_note) + extraNote;
                txtImportantNote.setMyanmarText(importantNote);
                // Zone "C" pays the summed foreign fee; any other zone pays double, so 7000
                // becomes 14000.
                if (deliveryAddressModel.getZoneName().equals("C")) {
                    deliveryFee = defaultDeliveryFee;
                } else {
                    deliveryFee = (defaultDeliveryFee) * 2;
                }
            }
            tvDeliveryFee.setMyanmarText(String.valueOf(deliveryFee));

            calculateServiceFees();
        }
    }

    /**
     * Builds the order request from the stored cart, the current address, the fee fields and the
     * checked payment card. Callers must check that an address is set, since every address getter
     * below dereferences it.
     */
    private CheckOutModel processCheckOutModel() {
        CheckOutModel checkOutModel = new CheckOutModel();
        // Reads the cart again so the request matches the stored cart, not only the list on
        // screen.
        cartModels = sharePreferenceHelper.getCartList();

        // items as "id:qty:type" entries joined by "|"
        StringBuilder itemNQty = new StringBuilder();
        StringBuilder oldVoucherCode = new StringBuilder();
        int index = 1;
        // Example: items 12 (qty 2) and 7 (qty 1) give "12:2:<type>|7:1:<type>". Old voucher codes
        // are collected only from items where they are not null.
        for (CartModel cartModel : cartModels) {
            if (index == 1) {
                itemNQty.append(cartModel.getItemID());
                itemNQty.append(":");
                itemNQty.append(cartModel.getQty());
                itemNQty.append(":");
                itemNQty.append(cartModel.getItemType());
                if (cartModel.getOldVoucherCode() != null) {
                    oldVoucherCode.append(cartModel.getOldVoucherCode());
                }
            } else {
                itemNQty.append("|");
                itemNQty.append(cartModel.getItemID());
                itemNQty.append(":");
                itemNQty.append(cartModel.getQty());
                itemNQty.append(":");
                itemNQty.append(cartModel.getItemType());
                if (cartModel.getOldVoucherCode() != null) {
                    oldVoucherCode.append("|");
                    oldVoucherCode.append(cartModel.getOldVoucherCode());
                }
            }
            index++;
        }
        // The old voucher field stays unset when no item carries one.
        if (oldVoucherCode.length() > 0) {
            checkOutModel.setOldVoucherCode(oldVoucherCode.toString());
        }
        checkOutModel.setItemNQty(itemNQty.toString());

        checkOutModel.setCustomerName(deliveryAddressModel.getCustomerName());
        checkOutModel.setPhone(deliveryAddressModel.getPhone());
        checkOutModel.setCustomerMessengerId(sharePreferenceHelper.getMemberAppIdKey());
        checkOutModel.setOperationType("BOOKSTORE");
        checkOutModel.setAppId("ANDROID");
        checkOutModel.setShippingCountry(deliveryAddressModel.getCountry());
        // Email is sent only when it has at least one non-whitespace character.
        if (deliveryAddressModel.getCustomerEmail() != null &&
                !(deliveryAddressModel.getCustomerEmail().replaceAll("\\s+", "").length() == 0))
            checkOutModel.setEmail(deliveryAddressModel.CustomerEmail);
        checkOutModel.setTotalDiscounts(discountAmount);
        checkOutModel.setTotalItemPrice(totalFee);
        // Same formula as the displayed total, but with the discount kept as a double.
        checkOutModel.setTotalPrice(totalFee + deliveryFee + serviceFee - discountAmount);
        checkOutModel.setDeliveryFees(deliveryFee);
        checkOutModel.setServiceFees(serviceFee);
        checkOutModel.setShippingAddress(deliveryAddressModel.getAddress());
        checkOutModel.setShippingState(deliveryAddressModel.getState());
        checkOutModel.setZip(deliveryAddressModel.getZip());
        checkOutModel.setApartmentUnit(deliveryAddressModel.getApartmentUnit());
        // A null country keeps the previous value, and the initial single space is not "Myanmar",
        // so the order is then marked foreign.
        if (deliveryAddressModel.getCountry() != null) {
            country = deliveryAddressModel.getCountry();
        }
        if (country.equals(TYPE_MYNAMR)) {
            checkOutModel.setMyanmarOrForeign("Myanmar");
        } else {
            checkOutModel.setMyanmarOrForeign("Foreign");
        }

        // Only one card can be checked, so the order of these checks does not matter; with none
        // checked the payment type stays null and orderBook stops.
        if (itemMpu.isChecked()) {
            checkOutModel.setPaymentType(TYPE_MPU);
        } else if (itemWave.isChecked()) {
            checkOutModel.setPaymentType(TYPE_WAVE);
        } else if (itemVisa.isChecked()) {
            checkOutModel.setPaymentType(TYPE_VISA);
        } else if (itemDeliver.isChecked()) {
            checkOutModel.setPaymentType(TYPE_COD);
        }

        checkOutModel.setShippingTownship(deliveryAddressModel.getTownship());
        if (deliveryAddressModel.getState() != null) {
            state = deliveryAddressModel.getState();
        }

        // The post office is sent for every state except Yangon, Mandalay and the two
        // Myanmar-script names compared here.
        if (!state.equals("Yangon")
                && !state.equals("\u101b\u1014\u103a\u1000\u102f\u1014\u103a\u1019\u103c\u102d\u102f\u1037\u1010\u103d\u1004\u103a\u1038")
                && !state.equals("Mandalay")
                && !state.equals("\u1019\u1014\u1039\u1010\u101c\u1031\u1038\u1019\u103c\u102d\u102f\u1037\u1010\u103d\u1004\u103a\u1038")) {
            checkOutModel.setPostOffice(deliveryAddressModel.getPostOffice());
        }
        // The remark is left unset when the extra-information box is empty.
        if (!etAdditionalInformation.getMyanmarText().equals("")) {
            checkOutModel.setRemark(etAdditionalInformation.getMyanmarText());
        }
        // The agent id is sent only when the last agent lookup found one; foreign addresses clear
        // the agent first.
        if (agentModel != null) {
            checkOutModel.setAgentid(agentModel.getID());
        }

        return checkOutModel;
    }

    //place the order
    private void orderBook() {
        // Stops with a message when no address is chosen or no payment card is checked; each path
        // hides the progress dialog it opened.
        myanProgressDialog.showDialog();
        if (deliveryAddressModel != null) {
            CheckOutModel checkOutModel = processCheckOutModel();
            if (checkOutModel.getPaymentType() == null || checkOutModel.getShippingAddress() == null) {
                showToast(getResources().getString(R.string.choose_payment_method));
                myanProgressDialog.hideDialog();
                return;
            }
            Log.e(TAG, "orderBook: " + checkOutModel.getBookName() + "\n" +
                    checkOutModel.getAuthorName() + "\n" + checkOutModel.getItemNQty() + "\n" + checkOutModel.getOldVoucherCode() + "\n" +
                    checkOutModel.getCustomerName() + "\n" + checkOutModel.getPhone() + "\n" + checkOutModel.getEmail() + "\n" +
                    checkOutModel.getShippingAddress() + "\n" + checkOutModel.getShippingState() + "\n" + checkOutModel.getRemark() + "\n" +
                    checkOutModel.getShippingTownship() + "\n" + checkOutModel.getPostOffice() + "\n" + checkOutModel.getCustomerMessengerId() + "\n" +
                    checkOutModel.getOperationType() + "\n" + checkOutModel.getAppId() + "\n");
            service.setOrder(checkOutModel).enqueue(new Callback<OrderReturnModel>() {
                @Override
                public void onResponse(Call<OrderReturnModel> call, Response<OrderReturnModel> response) {
                    myanProgressDialog.hideDialog();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            orderReturnModel = response.body();
                            // Card payments close this screen and open the web payment flow, which
                            // needs the voucher code from this reply.
                            if (itemMpu.isChecked() || itemVisa.isChecked() || itemWave.isChecked()) {
                                finish();
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                initWebLink();
                            } else {
                                // Cash on delivery ends with the success dialog, which also clears
                                // the cart.
                                showAlert(getResources().getString(R.string.order_success));
                            }

                        }
                    } else {
                        // A null body on a successful status shows nothing; only an error status
                        // shows the failure dialog.
                        showAlert(getResources().getString(R.string.order_fail));
                    }
                }

                @Override
                public void onFailure(Call<OrderReturnModel> call, Throwable t) {
                    myanProgressDialog.hideDialog();
                    showAlert(t.getLocalizedMessage());
                }
            });
        } else {
            showToastMsg("Select delivery address");
            myanProgressDialog.hideDialog();
        }

    }

    // create weblink order
    private void initWebLink() {
        // The hashed string is the displayed total, the member id and the merchant code "WE"
        // joined with no separators.
        String str = tvTotalFee.getText().toString() + sharePreferenceHelper.getMemberAppIdKey() + "WE";
        WebOrderModel webOrderModel = new WebOrderModel();
        webOrderModel.setUserid(sharePreferenceHelper.getMemberAppIdKey());
        // Item ids are joined with a trailing comma, for example "12,7,".
        if (cartModels != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (CartModel cartModel : cartModels) {
                stringBuilder.append("");
                stringBuilder.append(cartModel.getItemID());
                stringBuilder.append(",");
            }
            webOrderModel.setItemids(stringBuilder.toString());
        }
        webOrderModel.setVouchercode(orderReturnModel.getOrder().getVoucherCode());
        // The amount comes from the total text set in calculateServiceFees, so it matches what the
        // user saw.
        webOrderModel.setAmount(Double.parseDouble(tvTotalFee.getText().toString()));
        webOrderModel.setInfoData("");
        webOrderModel.setSummaryData("");
        webOrderModel.setCategory("WE");
        webOrderModel.setCatCode("005");
        webOrderModel.setMerchant("WE");
        webOrderModel.setHash(HashKeyGeneratorHelper.generateHashWithHmac1(str, "YOUR_HMAC_KEY"));
        Log.e(TAG, "initWebLink: " + webOrderModel.getItemids() + " " + HashKeyGeneratorHelper.generateHashWithHmac1(str, "YOUR_HMAC_KEY"));
        try {
            if (itemMpu.isChecked()) {
                startActivity(MakeOrderWebActivity.getIntent(this, "https://paymentgateway.example/paymentclient/" + TYPE_MPU.toLowerCase(), getJsonString(webOrderModel)));
            } else if (itemWave.isChecked()) {
                startActivity(MakeOrderWebActivity.getIntent(this, "https://paymentgateway.example/paymentclient/" + TYPE_WAVE.toLowerCase(), getJsonString(webOrderModel)));
            } else if (itemVisa.isChecked()) {
                startActivity(MakeOrderWebActivity.getIntent(this, "https://paymentgateway.example/paymentclient/" + TYPE_VISA.toLowerCase(), getJsonString(webOrderModel)));
            }
            // The cart is cleared only after the payment screen is started; a JSONException while
            // building the payload skips both steps and keeps the cart.
            sharePreferenceHelper.clearCart();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises with Gson and re-reads the result as a JSONObject, which throws JSONException
     * when the output is not a JSON object; a null argument gives an empty string.
     */
    private static String getJsonString(Object obj) throws JSONException {
        Gson gson = new Gson();
        String objStr = "";
        if (obj != null) {
            objStr = gson.toJson(obj);
            JSONObject objJson = new JSONObject(objStr);
            return objJson.toString();
        } else {
            return objStr;
        }
    }

    /**
     * Every alert ends on the main screen whichever button is pressed.
     */
    private void showAlert(String msg) {
        // Only the order-success message clears the cart; error alerts keep it so the user can try
        // again.
        if (getResources().getString(R.string.order_success).equals(msg)) {
            sharePreferenceHelper.clearCart();
        }
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setAlertTitle(msg);
        customDialog.setPositiveButton(getResources().getString(R.string.ok_wish), view -> {
            customDialog.dismiss();
            finishOrder();
        });
        customDialog.setNegativeButton(getResources().getString(R.string.cancel_wish), view -> {
            customDialog.dismiss();
            finishOrder();
        });
        customDialog.show();
    }

    /**
     * Opens the main screen with the "cart" shortcut extra in a fresh task, so this screen and the
     * rest of the back stack are cleared.
     */
    private void finishOrder() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("shortcut_key", "cart");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
