/*
 * Checks that the phone field is not empty, then sends the phone in a MemberModel through
 * sendLoginData. On a successful response with a body, it saves the member's login and profile
 * fields in sharePreferenceHelper and then opens MainActivity.
 */
package com.symezo.inyabookapp.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.model.MemberModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in with the member's phone number: the server's member record is stored as the signed-in
 * member, then the main screen opens.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    MyanEditText etPhone;

    @BindView(R.id.btn_login)
    MyanBoldTextView btnLogin;

    private MyanProgressDialog myanProgressDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(false);
        setupToolbarText(getString(R.string.login));
        myanProgressDialog = new MyanProgressDialog(this);
        btnLogin.setOnClickListener(view -> login());
    }

    private void login() {
        String phone = etPhone.getMyanmarText();
        // Only an exactly empty string is rejected; a phone made of spaces is sent as it is.
        if (phone.equals("")) {
            etPhone.setError(getString(R.string.phone_number_error));
            etPhone.requestFocus();
            return;
        }
        // The request carries only the phone number; every other field keeps its default.
        MemberModel memberModel = new MemberModel();
        memberModel.setPhone(phone);
        myanProgressDialog.showDialog();
        ServiceHelper.getClient(this).sendLoginData(memberModel).enqueue(new Callback<MemberModel>() {
            @Override
            public void onResponse(Call<MemberModel> call, Response<MemberModel> response) {
                myanProgressDialog.hideDialog();
                MemberModel member = response.body();
                // A successful status with an empty body counts as a failed login.
                if (response.isSuccessful() && member != null) {
                    // Login data is stored first and the profile fields next, both before
                    // MainActivity starts.
                    sharePreferenceHelper.setLogin(member.getPhone(), member.ID, member.Token, member.MessengerId);
                    sharePreferenceHelper.setExtraData(member.getFirstName(), member.getAddress(), member.getEmail(),
                            member.getPhotoUrl(), member.getState(), member.getTownship());
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish removes the login screen, so Back from the main screen does not
                    // return to it.
                    finish();
                } else {
                    showToastMsg(getString(R.string.login_fail));
                }
            }

            @Override
            public void onFailure(Call<MemberModel> call, Throwable t) {
                myanProgressDialog.hideDialog();
                // A network failure shows the exception's message instead of login_fail.
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }
}
