/*
 * Form screen that turns a book wish into an order request: onClick checks the book name, builds a
 * CheckOutModel from the two fields and the member details kept in sharePreferenceHelper, and
 * sends it through ServiceHelper's setOrder call. A progress dialog covers the request and is
 * hidden in both callbacks. On success the screen closes; otherwise it stays open with a toast so
 * the user can try again.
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
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.model.CheckOutModel;
import com.symezo.inyabookapp.model.OrderReturnModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the shop for a book it does not list: sends an order tagged WISHED that carries only the
 * book and author names and the member's contact.
 */
public class WishBookActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_book_name)
    MyanEditText etBookName;
    @BindView(R.id.et_author_name)
    MyanEditText etAuthorName;
    @BindView(R.id.llSend)
    LinearLayout llSend;
    /**
     * Created once in setUpContents and reused for every send.
     */
    private MyanProgressDialog myanProgressDialog;

    public static Intent getWishBookIntent(Context context) {
        return new Intent(context, WishBookActivity.class);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_wish_book;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(getString(R.string.wish_book));
        myanProgressDialog = new MyanProgressDialog(this);
        llSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the book name is checked; an empty author name is not checked and is sent as
        // entered.
        if (etBookName.getMyanmarText().equals("")) {
            etBookName.setError(getString(R.string.wish_book_error));
            etBookName.requestFocus();
            return;
        }
        CheckOutModel checkOutModel = new CheckOutModel();
        checkOutModel.setBookName(etBookName.getMyanmarText());
        checkOutModel.setAuthorName(etAuthorName.getMyanmarText());
        // Customer name, phone and messenger id come from the signed-in member's preferences, not
        // from the form.
        checkOutModel.setCustomerName(sharePreferenceHelper.getMemberName());
        checkOutModel.setPhone(sharePreferenceHelper.getLoginMemberPhone());
        checkOutModel.setCustomerMessengerId(sharePreferenceHelper.getMemberAppIdKey());
        // AppConstant.TAG_WISH marks the request as a wish; no cart items are set on the model.
        checkOutModel.setOperationType(AppConstant.TAG_WISH);
        checkOutModel.setAppId("ANDROID");
        // Shown before enqueue and hidden in both onResponse and onFailure, so every outcome
        // dismisses it.
        myanProgressDialog.showDialog();
        ServiceHelper.getClient(this).setOrder(checkOutModel).enqueue(new Callback<OrderReturnModel>() {
            @Override
            public void onResponse(Call<OrderReturnModel> call, Response<OrderReturnModel> response) {
                myanProgressDialog.hideDialog();
                // isSuccessful is true only for HTTP 2xx; the body is not read, so any 2xx counts
                // as a placed wish.
                if (response.isSuccessful()) {
                    showToastMsg(getString(R.string.order_success));
                    // Closing only on success keeps the typed names in the form for another try
                    // after a failure.
                    finish();
                } else {
                    showToastMsg(getString(R.string.order_fail));
                }
            }

            @Override
            public void onFailure(Call<OrderReturnModel> call, Throwable t) {
                myanProgressDialog.hideDialog();
                // getLocalizedMessage can be null; showToastMsg then shows its general error text.
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }
}
