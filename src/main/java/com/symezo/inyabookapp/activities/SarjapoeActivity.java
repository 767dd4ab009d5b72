/*
 * Registration form for name, NRC, birth date, address, card id, a PIN of at least four digits,
 * and a state and township picked from lists fetched from the service. Each list is built twice:
 * the spinner shows names chosen by the saved locale, while the plain names go to preferences and
 * are read back by spinner position. Loading runs as a chain: states, then the first state's
 * townships, then new townships on each state choice. Save validates the form, posts it, stores
 * the returned record locally and opens the member screen.
 */
package com.symezo.inyabookapp.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;

import com.goodiebag.pinview.Pinview;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.model.SarjapoeModel;
import com.symezo.inyabookapp.model.StateModel;
import com.symezo.inyabookapp.persistance.AppDB;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SarjapoeActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    @BindView(R.id.et_name)
    MyanEditText etName;

    @BindView(R.id.et_nrc)
    MyanEditText etNrc;

    @BindView(R.id.et_dob)
    MyanEditText etDob;

    @BindView(R.id.et_address)
    MyanEditText etAddress;

    @BindView(R.id.et_card_id)
    MyanEditText etCardId;

    @BindView(R.id.pinview)
    Pinview pinview;

    @BindView(R.id.state_spinner)
    Spinner stateSpinner;

    @BindView(R.id.township_spinner)
    Spinner townshipSpinner;

    @BindView(R.id.ll_save)
    LinearLayout llSave;

    /**
     * Last picked birth date as MM/dd/yy text; it is also shown in etDob, which is what validation
     * reads.
     */
    private String dob;
    /**
     * Rebuilt by each validateData call and sent by onClick when validation passes.
     */
    private SarjapoeModel sarjapoeModel;
    private ServiceHelper.ApiService service;
    private MyanProgressDialog myanProgressDialog;
    /**
     * Latest township request, kept so that choosing another state can cancel it.
     */
    private Call<ArrayList<StateModel>> callTownship;

    private static final String TAG = "Sarjapoe";

    public static Intent getSarjapoeIntent(Context context) {
        return new Intent(context, SarjapoeActivity.class);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_sar_ja_poe;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(getResources().getString(R.string.sarjapoe));

        init();
    }

    private void init() {
        myanProgressDialog = new MyanProgressDialog(this);
        service = ServiceHelper.getClient(this);

        llSave.setOnClickListener(this);
        getData();
    }

    /**
     * Wires the birth-date field to a date picker. The calendar is captured by both lambdas, so
     * the picker reopens on the last chosen date instead of today.
     */
    private void getDOB() {
        final Calendar myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = (view, year, month, dayOfMonth) -> {

            // DatePicker months are zero-based like Calendar.MONTH, so the value is set as given.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Example: 5 March 1990 becomes "03/05/90"; Locale.US keeps the digits Western
            // whatever the device locale is.
            String myFormat = "MM/dd/yy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

            if (myCalendar.getTime() != null) {
                dob = sdf.format(myCalendar.getTime());
            }
            etDob.setMyanmarText(dob);
        };

        etDob.setOnClickListener(view -> {
            new DatePickerDialog(SarjapoeActivity.this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    /**
     * Shows the dialog and requests the states; the callback hides it on both success and failure.
     * A successful response with no body leaves the spinners unfilled.
     */
    private void getData() {
        myanProgressDialog.showDialog();
        getDOB();
        service.getStates().enqueue(new Callback<ArrayList<StateModel>>() {
            @Override
            public void onResponse(Call<ArrayList<StateModel>> call, Response<ArrayList<StateModel>> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ArrayList<StateModel> states = response.body();
                        ArrayList<String> stateList = new ArrayList<>();
                        List<String> showList = new ArrayList<>();
                        for (StateModel stateModel : states) {
                            // stateList holds the plain names in the same order as showList, so a
                            // spinner position picks the matching plain name.
                            stateList.add(stateModel.getStateDivision());

                            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                                showList.add(stateModel.getStateDivisionMyan());
                            } else {
                                showList.add(stateModel.getStateDivision());
                            }
                            // Saved on every pass, so after the last pass preferences hold every
                            // plain state name.
                            sharePreferenceHelper.saveSateList(stateList);
                        }
                        setStateSpinnerItem(showList);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<StateModel>> call, Throwable t) {
                myanProgressDialog.hideDialog();
            }
        });
    }

    /**
     * Fills the state spinner, then loads townships for index 0 of the saved plain list, matching
     * the spinner's starting position.
     */
    private void setStateSpinnerItem(List<String> stateList) {
        ArrayAdapter<String> stateListArrayAdapter = new ArrayAdapter<>(SarjapoeActivity.this, R.layout.spinner_items, stateList);
        stateSpinner.setAdapter(stateListArrayAdapter);
        // If the spinner also reports its first selection, that second request for the same state
        // cancels the first through getTownship.
        stateSpinner.setOnItemSelectedListener(this);
        getTownship(sharePreferenceHelper.getStateList().get(0));
    }

    private void getTownship(String state) {
        myanProgressDialog.showDialog();
        // Emptied until this state's townships arrive, and an earlier state's request is
        // cancelled, so no township of another state is sent.
        setTownshipSpinnerItem(new ArrayList<>());
        if (callTownship != null) callTownship.cancel();
        callTownship = service.getTownship(state);
        callTownship.enqueue(new Callback<ArrayList<StateModel>>() {
            @Override
            public void onResponse(Call<ArrayList<StateModel>> call, Response<ArrayList<StateModel>> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ArrayList<StateModel> townShipList = response.body();
                        ArrayList<String> townshipNameList = new ArrayList<>();
                        List<String> showList = new ArrayList<>();

                        // As with states, plain and shown township names are built in the same
                        // order, so positions line up.
                        for (StateModel townShip : townShipList) {
                            townshipNameList.add(townShip.getTownship());
                            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                                showList.add(townShip.getTownshipMyan());
                            } else {
                                showList.add(townShip.getTownship());
                            }
                        }
                        // Saved before the spinner is filled, so every selectable position already
                        // has its plain name stored.
                        sharePreferenceHelper.saveTownshipList(townshipNameList);
                        setTownshipSpinnerItem(showList);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<StateModel>> call, Throwable t) {
                // A cancelled call returns early, so it does not hide the dialog shown for the
                // newer request.
                if (call.isCanceled()) return;
                myanProgressDialog.hideDialog();
            }
        });
    }

    private void setTownshipSpinnerItem(List<String> townshipList) {
        ArrayAdapter<String> townshipListArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_items, townshipList);
        townshipSpinner.setAdapter(townshipListArrayAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.state_spinner:
                getTownship(sharePreferenceHelper.getStateList().get(i));
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Checks fields in screen order and stops at the first problem, focusing that field and hiding
     * the dialog; only on success does sarjapoeModel hold every value. Example: with name and NRC
     * filled but the birth date empty, it returns false with etDob focused, and the model keeps
     * only the name and NRC.
     */
    private boolean validateData() {
        sarjapoeModel = new SarjapoeModel();
        if (etName.getMyanmarText().equals("")) {
            etName.setError(getResources().getString(R.string.username_error_msg));
            etName.requestFocus();
            myanProgressDialog.hideDialog();
            return false;
        }
        sarjapoeModel.setName(etName.getMyanmarText());

        if (etNrc.getMyanmarText().equals("")) {
            etNrc.setError(getResources().getString(R.string.nrc_error));
            etNrc.requestFocus();
            myanProgressDialog.hideDialog();
            return false;
        }
        sarjapoeModel.setNRC(etNrc.getMyanmarText());

        if (etDob.getMyanmarText().equals("")) {
            etDob.setError(getResources().getString(R.string.dob_error));
            etDob.requestFocus();
            myanProgressDialog.hideDialog();
            return false;
        }
        sarjapoeModel.setDOB(etDob.getMyanmarText());

        if (etAddress.getMyanmarText().equals("")) {
            etAddress.setError(getResources().getString(R.string.address_error));
            etAddress.requestFocus();
            myanProgressDialog.hideDialog();
            return false;
        }
        sarjapoeModel.setAddress(etAddress.getMyanmarText());

        if (etCardId.getMyanmarText().equals("")) {
            etCardId.setError(getResources().getString(R.string.card_error));
            etCardId.requestFocus();
            myanProgressDialog.hideDialog();
            return false;
        }
        sarjapoeModel.setCardID(etCardId.getMyanmarText());

        // A PIN of "123" fails the length check, which also covers an empty value.
        if (pinview.getValue().equals("") || pinview.getValue().length() < 4) {
            pinview.requestPinEntryFocus();
            myanProgressDialog.hideDialog();
            return false;
        }
        sarjapoeModel.setPIN(pinview.getValue());

        // The spinner positions index the stored lists; the township spinner is empty until the
        // chosen state's townships arrive.
        if (townshipSpinner.getSelectedItemPosition() < 0) {
            showToastMsg(getString(R.string.township_error));
            return false;
        }
        // Plain names from preferences are sent rather than the shown, possibly Myanmar, text.
        sarjapoeModel.setStateDivison(sharePreferenceHelper.getStateList().get(stateSpinner.getSelectedItemPosition()));
        sarjapoeModel.setTownship(sharePreferenceHelper.getTownshipList().get(townshipSpinner.getSelectedItemPosition()));
        // The member key from preferences ties the registration to this member.
        sarjapoeModel.setMessengerID(sharePreferenceHelper.getMemberAppIdKey());
        return true;
    }

    @Override
    public void onClick(View v) {
        if (validateData()) {
            service.sendSarjapoeData(sarjapoeModel).enqueue(new Callback<SarjapoeModel>() {
                @Override
                public void onResponse(Call<SarjapoeModel> call, Response<SarjapoeModel> response) {
                    if (response.isSuccessful()) {
                        // A successful response with no body shows nothing and keeps the form
                        // open.
                        if (response.body() != null) {
                            // The old local record is deleted before the returned one is inserted,
                            // leaving the server's copy as the stored registration.
                            AppDB.getInstance(SarjapoeActivity.this).SarjapoeDao().deleteUserData();
                            AppDB.getInstance(SarjapoeActivity.this).SarjapoeDao().insertUserData(response.body());
                            showToastMsg("Registered");
                            // Opens the member screen only once the registration is stored.
                            startActivity(SarjapoeMemberActivity.getSarjapoeMemberIntent(SarjapoeActivity.this));
                            finish();
                        }
                    } else {
                        showToastMsg("Error Registering Data");
                    }
                }

                @Override
                public void onFailure(Call<SarjapoeModel> call, Throwable t) {
                    // A network failure shows the throwable's message and keeps the form open for
                    // another try.
                    showToastMsg(t.getLocalizedMessage());
                }

            });
        }
    }
}
