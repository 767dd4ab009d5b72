/*
 * Asks the user to confirm resubmitting an earlier order with a chosen quantity, then reports the
 * result. getOrderConfirmationIntent packs the order id, notification id and message as extras;
 * setUpContents reads them back before init shows the message and wires both buttons. Continue
 * sends orderSubmit with orderID and the picker's quantity. Only a successful response deletes the
 * notification from the local database, and every outcome ends in an alert whose buttons both
 * close the screen.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.custom_control.CustomDialog;
import com.symezo.inyabookapp.custom_control.CustomQuantityPicker;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.persistance.AppDB;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderConfirmationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Keys for the intent extras, shared by getOrderConfirmationIntent and setUpContents.
     */
    private static String IE_ORDERID = "IE_ORDERID";
    private static String IE_NOTIID = "IE_NOTIID";
    private static String IE_MESSAGE = "IE_MESSAGE";

    private ServiceHelper.ApiService service;
    MyanProgressDialog myanProgressDialog;

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.llContinue)
    LinearLayout llContinue;
    @BindView(R.id.bookQuantity)
    CustomQuantityPicker bookQuantity;
    @BindView(R.id.tvMessage)
    MyanTextView tvMessage;

    private int orderID;
    private int notiID;
    private String message;

    public static Intent getOrderConfirmationIntent(Context context, int orderID, int notiID, String message) {
        Intent intent = new Intent(context, OrderConfirmationActivity.class);
        intent.putExtra(IE_ORDERID, orderID);
        intent.putExtra(IE_NOTIID, notiID);
        intent.putExtra(IE_MESSAGE, message);
        return intent;

    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(" ");
        Intent intent = getIntent();
        // Missing extras read as 0 for both ids, and as null for the message.
        orderID = intent.getIntExtra(IE_ORDERID, 0);
        notiID = intent.getIntExtra(IE_NOTIID, 0);
        message = intent.getStringExtra(IE_MESSAGE);
        init();

    }

    private void init() {
        service = ServiceHelper.getClient(this);
        myanProgressDialog = new MyanProgressDialog(this);
        tvMessage.setMyanmarText(message);
        llBack.setOnClickListener(this);
        llContinue.setOnClickListener(this);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_wish_order_confirm;
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen without submitting; Continue submits the order.
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;

            case R.id.llContinue:
                submitOrder();
                break;

        }
    }

    private void submitOrder() {
        myanProgressDialog.showDialog();
        // The quantity is read from the picker at tap time, so the user's latest choice is sent.
        service.orderSubmit(orderID, bookQuantity.getQuantity()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful()) {
                    showAlert(getString(R.string.resubmit_success));
                    // The notification is removed only after a successful resubmission, so after a
                    // failure it stays in the inbox and can be tried again.
                    AppDB.getInstance(OrderConfirmationActivity.this).MsgDao().deleteNotiById(notiID);
                } else {
                    showAlert(getString(R.string.resubmit_fail));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                myanProgressDialog.hideDialog();
                showAlert(getString(R.string.resubmit_fail));
            }
        });
    }

    /**
     * Both the OK and cancel buttons dismiss the dialog and finish the activity, so the result
     * alert always ends this screen.
     */
    private void showAlert(String msg) {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setAlertTitle(msg);
        customDialog.setPositiveButton(getResources().getString(R.string.ok_wish), view -> {
            customDialog.dismiss();
            finish();
        });
        customDialog.setNegativeButton(getResources().getString(R.string.cancel_wish), view -> {
            customDialog.dismiss();
            finish();
        });
        customDialog.show();
    }
}
