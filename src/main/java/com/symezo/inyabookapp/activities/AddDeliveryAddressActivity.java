/*
 * Lets a member create or edit a delivery address and send it to the server. The form has two
 * shapes: a foreign one with free-text apartment, city, state and zip fields, and a Myanmar one
 * with state, township and post-office spinners filled by chained requests. States load first,
 * each state selection fetches that state's townships, and each township outside the Yangon and
 * Mandalay labels fetches its post offices. The English names at each level are cached in
 * preferences and looked up by spinner position when saving. For an existing address, the saved
 * values are copied into the form once, when townships or post offices arrive. Save checks the
 * form into the model and posts it, and on success returns the server's copy as the activity
 * result.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.countrycodepicker.CountryCodePicker;
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CountryModel;
import com.symezo.inyabookapp.model.DeliveryAddressModel;
import com.symezo.inyabookapp.model.StateModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for back and save and as the item-selected listener for the
 * country, state and township spinners, telling them apart by view id.
 */
public class AddDeliveryAddressActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = "AddDeliveryAddressActiv";
    /**
     * Extra keys read in init: IE_MODEL holds the address to edit, or null for a new one, and
     * IE_FIRST says whether this is the member's first address.
     */
    public static final String IE_MODEL = "model";
    public static final String IE_FIRST = "isfirst";
    @BindView(R.id.et_name)
    MyanEditText etName;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.et_phone)
    MyanEditText etPhone;
    @BindView(R.id.et_street_address)
    MyanEditText etStreetAddress;
    @BindView(R.id.et_apartment)
    MyanEditText etApartment;
    @BindView(R.id.et_city)
    MyanEditText etCity;
    @BindView(R.id.et_state)
    MyanEditText etState;
    @BindView(R.id.et_email)
    MyanEditText etEmail;
    @BindView(R.id.et_zip_postal)
    MyanEditText etZipPostal;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.llSave)
    LinearLayout llSave;
    @BindView(R.id.country_spinner)
    Spinner countrySpinner;
    @BindView(R.id.state_spinner)
    Spinner stateSpinner;
    @BindView(R.id.township_spinner)
    Spinner townshipSpinner;
    @BindView(R.id.postoffice_spinner)
    Spinner postOfficeSpinner;
    @BindView(R.id.ll_apartment)
    LinearLayout llForeignApartment;
    @BindView(R.id.ll_foreign_city)
    LinearLayout llForeignCity;
    @BindView(R.id.ll_foreign_state)
    LinearLayout llForeignState;
    @BindView(R.id.ll_foreign_zip)
    LinearLayout llForeignZip;
    @BindView(R.id.ll_mm_state)
    LinearLayout llMmState;
    @BindView(R.id.ll_mm_township)
    LinearLayout llMmTownship;
    @BindView(R.id.ll_mm_postOffice)
    LinearLayout llMmPostOffice;

    /**
     * The address being edited, or null for a new address until validateData creates one. While it
     * is non-null, the list callbacks preselect its values and refill the fields from it.
     */
    private DeliveryAddressModel deliveryAddressModel;
    private MyanProgressDialog myanProgressDialog;
    private ServiceHelper.ApiService service;
    /**
     * The township request in flight, kept so that a newer state selection can cancel it.
     */
    private Call<ArrayList<StateModel>> callTownship;
    private SharePreferenceHelper sharePreferenceHelper;
    /**
     * English names cached in preferences. Item i of each list matches item i of its spinner,
     * whose labels may be Myanmar text.
     */
    private ArrayList<String> stateList;
    private ArrayList<String> townshipList;
    private ArrayList<String> postOfficeList;
    /**
     * Country names and the models they came from, appended from one response so that their
     * indexes line up.
     */
    private List<String> countryList;
    private ArrayList<StateModel> postOfficeModelList;
    private ArrayList<CountryModel> countryModelArrayList;
    private String countryName = "Myanmar";
    private final String TYPE_MYNAMR = "Myanmar";
    /**
     * isFirstAddress decides the default flag of a new address; isOldDataSet turns true once
     * setupOldData has copied the model into the fields.
     */
    private boolean isFirstAddress;
    private boolean isOldDataSet;

    public AddDeliveryAddressActivity() {
    }

    /**
     * Builds the launch intent; pass null as the model to create an address. The model travels as
     * a Serializable extra, which init reads back.
     */
    public static Intent getAddDeliveryAddressIntent(Context context, DeliveryAddressModel deliveryAddressModel, boolean isFirst) {
        Intent intent = new Intent(context, AddDeliveryAddressActivity.class);
        intent.putExtra(IE_MODEL, deliveryAddressModel);
        intent.putExtra(IE_FIRST, isFirst);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_delivery_address;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText("Delivery Address");
        init();
    }

    /**
     * IE_FIRST falls back to true when the extra is absent. The country lists are created before
     * any request starts, so the callbacks can append to them.
     */
    private void init() {
        service = ServiceHelper.getClient(this);
        myanProgressDialog = new MyanProgressDialog(this);
        sharePreferenceHelper = new SharePreferenceHelper(this);

        deliveryAddressModel = (DeliveryAddressModel) getIntent().getSerializableExtra(IE_MODEL);
        isFirstAddress = getIntent().getBooleanExtra(IE_FIRST, true);
        countryList = new ArrayList<>();
        countryModelArrayList = new ArrayList<>();
        initListForSpinners();
    }

    /**
     * Starts from the English names cached by an earlier visit, then starts the country request
     * and sets up the views, which starts the state request. Both requests run at the same time,
     * so either may answer first.
     */
    private void initListForSpinners() {
        stateList = sharePreferenceHelper.getStateList();
        townshipList = sharePreferenceHelper.getTownshipList();
        postOfficeList = sharePreferenceHelper.getPostOfficeList();
        getCountryList();
        initViews();
    }

    /**
     * On success, appends each name and then the whole body, which keeps both lists in one order.
     * An empty body leaves the country spinner empty, and validateData then refuses to save.
     */
    private void getCountryList() {
        service.getCountryList().enqueue(new Callback<ArrayList<CountryModel>>() {
            @Override
            public void onResponse(Call<ArrayList<CountryModel>> call, Response<ArrayList<CountryModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().size() > 0) {
                        for (CountryModel countryModel : response.body()) {
                            countryList.add(countryModel.getCountryName());
                        }
                        countryModelArrayList.addAll(response.body());
                        setCountrySpinnerItem(countryList);
                    }
                } else {
                    showToast("Error loading countries");
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CountryModel>> call, Throwable t) {
                showToast(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Picks the form from the edited address's country, or Myanmar for a new address, then selects
     * that country. The country listener, attached in initViews before this callback can run, also
     * switches the form when the selection lands.
     */
    private void setCountrySpinnerItem(List<String> countryList) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items, countryList);
        countrySpinner.setAdapter(spinnerArrayAdapter);

        if (deliveryAddressModel != null) {
            if (deliveryAddressModel.getCountry().equals(TYPE_MYNAMR)) {
                switchToMyanmar();
            } else {
                switchToForeign();
            }
            int position = countryList.indexOf(deliveryAddressModel.getCountry());
            countrySpinner.setSelection(position);

        } else {
            countrySpinner.setSelection(countryList.indexOf(TYPE_MYNAMR));
            switchToMyanmar();
        }
    }

    /**
     * Shows the foreign form until the countries load. Phone, name and email are prefilled from
     * the member's stored profile, and setupOldData later overwrites them for an existing address.
     * The listeners are attached before getData, so the first state selection can trigger a
     * township load.
     */
    private void initViews() {
        switchToForeign();
        if (!sharePreferenceHelper.getLoginMemberPhone().equals("")) {
            etPhone.setMyanmarText(sharePreferenceHelper.getLoginMemberPhone());
        }
        if (!sharePreferenceHelper.getMemberName().equals("")) {
            etName.setMyanmarText(sharePreferenceHelper.getMemberName());
        }
        if (!sharePreferenceHelper.getMemberEmail().equals("")) {
            etEmail.setMyanmarText(sharePreferenceHelper.getMemberEmail());
        }
        llBack.setOnClickListener(this);
        llSave.setOnClickListener(this);

        stateSpinner.setOnItemSelectedListener(this);
        townshipSpinner.setOnItemSelectedListener(this);
        countrySpinner.setOnItemSelectedListener(this);
        getData();
    }

    /**
     * Keeps the progress dialog up while the states load. Two lists are built in the same order:
     * English names for the cache, and labels in the user's language for the spinner.
     */
    private void getData() {
        myanProgressDialog.showDialog();
        service.getStates().enqueue(new Callback<ArrayList<StateModel>>() {
            @Override
            public void onResponse(Call<ArrayList<StateModel>> call, Response<ArrayList<StateModel>> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful() && response.body() != null) {

                    ArrayList<StateModel> modelArrayList = response.body();
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    List<String> list = new ArrayList<>();
                    for (StateModel model : modelArrayList) {
                        stringArrayList.add(model.getStateDivision());
                        if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                            list.add(model.getStateDivisionMyan());
                        } else {
                            list.add(model.getStateDivision());
                        }
                        // The cache is saved on each pass, so once the loop ends it holds every
                        // English name in the response.
                        sharePreferenceHelper.saveSateList(stringArrayList);
                    }
                    setStateSpinnerItem(list);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<StateModel>> call, Throwable t) {
                myanProgressDialog.hideDialog();
                showToast(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Preselects the edited address's state when the address is in Myanmar, and otherwise keeps
     * position 0, then loads the townships for the chosen state by its English name.
     */
    private void setStateSpinnerItem(List<String> modelArrayList) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items, modelArrayList);
        stateSpinner.setAdapter(spinnerArrayAdapter);
        int position = 0;
        // Reads the English state names just saved by getData into the field, which
        // setTownshipSpinnerItem reads too (the one loaded in initListForSpinners is null before
        // the first save).
        stateList = sharePreferenceHelper.getStateList();
        if (deliveryAddressModel != null) {
            if (deliveryAddressModel.getState() != null && deliveryAddressModel.getCountry().equals(TYPE_MYNAMR)) {
                if (stateList.indexOf(deliveryAddressModel.getState()) > -1) {
                    position = stateList.indexOf(deliveryAddressModel.getState());
                } else {
                    position = sharePreferenceHelper.getStateList().indexOf(deliveryAddressModel.getState());
                }

                // A saved state found in neither list falls back to the first state, so the
                // township load below still has a valid index.
                if (position < 0) {
                    position = 0;
                    stateSpinner.setSelection(0);
                } else {
                    stateSpinner.setSelection(position);
                }
            }
        }
        // The spinner's own selection event may request townships too; getTownship cancels
        // whichever of the two requests came first.
        getTownship(stateList.get(position));
    }

    /**
     * Called by both setStateSpinnerItem and the state listener with an English state name.
     */
    private void getTownship(String name) {
        myanProgressDialog.showDialog();
        // Emptied until this state's townships arrive, and an earlier state's request is
        // cancelled, so no township of another state is saved.
        townshipSpinner.setAdapter(null);
        if (callTownship != null) callTownship.cancel();
        callTownship = service.getTownship(name);
        callTownship.enqueue(new Callback<ArrayList<StateModel>>() {
            @Override
            public void onResponse(Call<ArrayList<StateModel>> call, Response<ArrayList<StateModel>> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<StateModel> modelArrayList = response.body();
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    List<String> list = new ArrayList<>();
                    // English names go to the cache and to the field, so saving and the
                    // post-office lookups index them by position, while the shown labels follow
                    // the locale.
                    for (StateModel model : modelArrayList) {
                        stringArrayList.add(model.getTownship());
                        if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                            list.add(model.getTownshipMyan());
                        } else {
                            list.add(model.getTownship());
                        }
                    }
                    sharePreferenceHelper.saveTownshipList(stringArrayList);
                    townshipList = stringArrayList;

                    setTownshipSpinnerItem(list);

                }
            }

            @Override
            public void onFailure(Call<ArrayList<StateModel>> call, Throwable t) {
                // A cancelled call has been replaced by a newer request, whose own callback hides
                // the dialog.
                if (call.isCanceled()) return;
                myanProgressDialog.hideDialog();
            }
        });
    }

    /**
     * Preselects the saved township only while the selected state is the address's own state,
     * comparing English names. If the user has picked another state, the spinner keeps its first
     * township.
     */
    private void setTownshipSpinnerItem(List<String> modelArrayList) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items, modelArrayList);
        townshipSpinner.setAdapter(spinnerArrayAdapter);
        if (deliveryAddressModel != null) {
            if (deliveryAddressModel.getTownship() != null
                    && deliveryAddressModel.getState() != null
                    && deliveryAddressModel.getCountry().equals(TYPE_MYNAMR)) {
                if (stateList.get(stateSpinner.getSelectedItemPosition()).equals(deliveryAddressModel.getState())) {

                    int position;
                    // Looks in the field list first, then in the cached list; getTownship has just
                    // set both to the current state's townships.
                    if (townshipList.indexOf(deliveryAddressModel.getTownship()) > -1) {
                        position = townshipList.indexOf(deliveryAddressModel.getTownship());
                    } else {
                        position = sharePreferenceHelper.getTownshipList().indexOf(deliveryAddressModel.getTownship());
                    }

                    if (position < 0) {
                        townshipSpinner.setSelection(0);
                    } else {
                        townshipSpinner.setSelection(position);
                    }
                }
            }
        }
        // Old field values are applied here only for these four state labels, in either
        // language. For other states they are applied only when post offices load.
        if (stateSpinner.getSelectedItem().equals("Yangon") || stateSpinner.getSelectedItem().equals("ရန်ကုန်မြို့တွင်း") ||
                stateSpinner.getSelectedItem().equals("Mandalay") || stateSpinner.getSelectedItem().equals("မန္တလေးမြို့တွင်း")) {
            if (deliveryAddressModel != null) {
                setupOldData();
            }
        }
    }

    /**
     * Called from the township listener with an English township name. The spinner is emptied
     * first, so a post office of the previous township can't be picked while the request runs.
     */
    private void getPostOffice(String townshipName) {
        myanProgressDialog.showDialog();
        postOfficeSpinner.setAdapter(null);
        service.getPostOffice(townshipName).enqueue(new Callback<ArrayList<StateModel>>() {
            @Override
            public void onResponse(Call<ArrayList<StateModel>> call, Response<ArrayList<StateModel>> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful() && response.body() != null) {
                    postOfficeModelList = response.body();
                    ArrayList<String> stringList = new ArrayList<>();
                    List<String> postOfficeList = new ArrayList<>();
                    for (StateModel stateModel : postOfficeModelList) {
                        stringList.add(stateModel.getPostOffice());
                        if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                            postOfficeList.add(stateModel.getPostOfficeMyan());
                        } else {
                            postOfficeList.add(stateModel.getPostOffice());
                        }
                    }
                    sharePreferenceHelper.savePostOfficeList(stringList);
                    // Qualified because the local list of shown labels has the same name as the
                    // field.
                    AddDeliveryAddressActivity.this.postOfficeList = stringList;
                    setPostOfficeSpinnerItem(postOfficeList);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<StateModel>> call, Throwable t) {
                myanProgressDialog.hideDialog();
            }
        });
    }

    private void setPostOfficeSpinnerItem(List<String> modelArrayList) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items, modelArrayList);
        postOfficeSpinner.setAdapter(spinnerArrayAdapter);
        // Applies saved field values when post offices load for an existing address, for either
        // country (setupOldData does so only once).
        if (deliveryAddressModel != null) {
            setupOldData();
            // Only a Myanmar address preselects a post office; a saved one found in neither list
            // leaves the first item selected.
            if (deliveryAddressModel.getCountry().equals(TYPE_MYNAMR)) {

                int position;
                if (postOfficeList.indexOf(deliveryAddressModel.getPostOffice()) > -1) {
                    position = postOfficeList.indexOf(deliveryAddressModel.getPostOffice());
                } else {
                    position = sharePreferenceHelper.getPostOfficeList().indexOf(deliveryAddressModel.getPostOffice());
                }

                if (position < 0) {
                    postOfficeSpinner.setSelection(0);
                } else {
                    postOfficeSpinner.setSelection(position);
                }
            }
        }
    }

    /**
     * Fills every text field from the saved model, once: later list loads keep the user's edits.
     * Phone, name, address, township and state must be non-null; the optional fields are checked.
     */
    private void setupOldData() {
        // Both townships and post offices call this, so without the flag every later load would
        // wipe the user's edits.
        if (isOldDataSet) {
            return;
        }
        isOldDataSet = true;
        etName.setMyanmarText(deliveryAddressModel.getCustomerName());
        // The phone is stored as country code, a space, then the number (see validateData). The
        // code goes back into the picker and the rest into the field, e.g. "+95 9123456" gives
        // "+95" and "9123456"; a phone without a space is shown whole.
        String[] phone = deliveryAddressModel.getPhone().split(" ", 2);
        if (phone.length > 1 && phone[0].matches("\\+\\d+")) {
            ccp.setCountryForPhoneCode(Integer.parseInt(phone[0].substring(1)));
        }
        etPhone.setMyanmarText(phone[phone.length - 1]);
        if (deliveryAddressModel.getCustomerEmail() != null) {
            etEmail.setMyanmarText(deliveryAddressModel.getCustomerEmail());
        }
        etStreetAddress.setMyanmarText(deliveryAddressModel.getAddress());
        if (deliveryAddressModel.getApartmentUnit() != null) {
            etApartment.setMyanmarText(deliveryAddressModel.getApartmentUnit());
        }

        // For a foreign address, township and state hold the city and state typed earlier, so they
        // refill those free-text fields.
        etCity.setMyanmarText(deliveryAddressModel.getTownship());
        etState.setMyanmarText(deliveryAddressModel.getState());
        if (deliveryAddressModel.getZip() != null) {
            etZipPostal.setMyanmarText(deliveryAddressModel.getZip());
        }
    }

    /**
     * Hides the Myanmar state and township rows and shows the four free-text rows. The post-office
     * row's visibility is set only by the township listener.
     */
    private void switchToForeign() {
        llMmState.setVisibility(View.GONE);
        llMmTownship.setVisibility(View.GONE);

        llForeignApartment.setVisibility(View.VISIBLE);
        llForeignZip.setVisibility(View.VISIBLE);
        llForeignCity.setVisibility(View.VISIBLE);
        llForeignState.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the four free-text rows and shows the Myanmar state and township spinners.
     */
    private void switchToMyanmar() {
        llForeignApartment.setVisibility(View.GONE);
        llForeignZip.setVisibility(View.GONE);
        llForeignCity.setVisibility(View.GONE);
        llForeignState.setVisibility(View.GONE);

        llMmState.setVisibility(View.VISIBLE);
        llMmTownship.setVisibility(View.VISIBLE);
    }

    private void saveAddress() {
        DeliveryAddressModel passedModel = deliveryAddressModel;
        // For an address being edited, the fields set before a failing check stay changed in the
        // model; only a newly created model is dropped.
        if (validateData()) {
            addDeliveryAddress();
        } else {
            // A refused new address drops the model validateData created, so the list loads
            // don't take it for a saved address to restore.
            deliveryAddressModel = passedModel;
        }
    }

    /**
     * Posts the filled model. A failure only shows a toast and leaves the form open for another
     * try.
     */
    private void addDeliveryAddress() {
        service.addDeliveryAddress(deliveryAddressModel).enqueue(new Callback<DeliveryAddressModel>() {
            @Override
            public void onResponse(Call<DeliveryAddressModel> call, Response<DeliveryAddressModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        DeliveryAddressModel result = response.body();
                        handleSuccess(result);
                    } else {
                        showToast("Error adding address");
                    }
                } else {
                    showToast("Error adding address");
                }
            }

            @Override
            public void onFailure(Call<DeliveryAddressModel> call, Throwable t) {
                showToast(t.getLocalizedMessage());
            }

            // Hands the server's copy back to the caller under the "result" extra with RESULT_OK,
            // then closes.
            private void handleSuccess(DeliveryAddressModel model) {
                Log.e(TAG, "handleSuccess: success adding address");
                Intent intent = new Intent();
                intent.putExtra("result", model);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes without setting a result, so the caller receives RESULT_CANCELED.
        switch (v.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.llSave:
                saveAddress();
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, focusing it with an
     * error message. Each value is copied into the model as its check passes. Returns true only
     * when the model is ready to post.
     */
    private boolean validateData() {
        if (deliveryAddressModel == null) {
            deliveryAddressModel = new DeliveryAddressModel();
        }
        // Only a model without an app ID, one not yet saved, takes its default flag from IE_FIRST;
        // an edited address keeps its own flag.
        if (deliveryAddressModel.getAppID() == null) {
            deliveryAddressModel.setDefault(isFirstAddress);
        }
        // The member's app ID is written on every save, for new and edited addresses alike.
        deliveryAddressModel.setAppID(sharePreferenceHelper.getMemberAppIdKey());

        if (etName.getMyanmarText().equals("")) {
            etName.setError(getResources().getString(R.string.username_error_msg));
            etName.requestFocus();
            myanProgressDialog.hideDialog();
            return false;
        }
        deliveryAddressModel.setCustomerName(etName.getMyanmarText());

        if (etPhone.getMyanmarText().equals("")) {
            etPhone.setError(getResources().getString(R.string.phone_number_error));
            etPhone.requestFocus();
            myanProgressDialog.hideDialog();
            return false;
        }
        // Stored as "<code> <number>"; setupOldData splits at the first space to recover both.
        deliveryAddressModel.setPhone(ccp.getSelectedCountryCodeWithPlus() + " " + etPhone.getMyanmarText());

        if (etStreetAddress.getMyanmarText().equals("")) {
            etStreetAddress.setError(getResources().getString(R.string.delivery_address_error_msg));
            etStreetAddress.requestFocus();
            myanProgressDialog.hideDialog();
            return false;
        }
        deliveryAddressModel.setAddress(etStreetAddress.getMyanmarText());

        // Email is optional for Myanmar but stored either way, even when empty.
        deliveryAddressModel.setCustomerEmail(etEmail.getMyanmarText());

        // countryList and countryModelArrayList are filled from one response in the same order, so
        // one spinner position picks both the name and its zone. Nothing is saved without them.
        if (countrySpinner.getSelectedItemPosition() < 0) {
            showToast("Error loading countries");
            return false;
        }
        deliveryAddressModel.setCountry(countryList.get(countrySpinner.getSelectedItemPosition()));
        deliveryAddressModel.setZoneName(countryModelArrayList.get(countrySpinner.getSelectedItemPosition()).getZoneName());

        // Foreign addresses must have an email, apartment, city, state and zip, checked in that
        // order.
        if (!countryList.get(countrySpinner.getSelectedItemPosition()).equals(TYPE_MYNAMR)) {
            if (etEmail.getMyanmarText().equals("")) {
                etEmail.setError(getResources().getString(R.string.email_error));
                etEmail.requestFocus();
                myanProgressDialog.hideDialog();
                return false;
            }

            if (etApartment.getMyanmarText().equals("")) {
                etApartment.setError(getResources().getString(R.string.apartment_error));
                etApartment.requestFocus();
                myanProgressDialog.hideDialog();
                return false;
            }
            deliveryAddressModel.setApartmentUnit(etApartment.getMyanmarText());

            if (etCity.getMyanmarText().equals("")) {
                etCity.setError(getResources().getString(R.string.city_error));
                etCity.requestFocus();
                myanProgressDialog.hideDialog();
                return false;
            }
            deliveryAddressModel.setTownship(etCity.getMyanmarText());

            if (etState.getMyanmarText().equals("")) {
                etState.setError(getResources().getString(R.string.city_error));
                etState.requestFocus();
                myanProgressDialog.hideDialog();
                return false;
            }
            deliveryAddressModel.setState(etState.getMyanmarText());

            if (etZipPostal.getMyanmarText().equals("")) {
                etZipPostal.setError(getResources().getString(R.string.zip_error));
                etZipPostal.requestFocus();
                myanProgressDialog.hideDialog();
                return false;
            }
            deliveryAddressModel.setZip(etZipPostal.getMyanmarText());

        } else {
            // The state and township are stored by their English names, taken from the cached
            // lists at the spinner positions. This relies on those lists being in the same order
            // as the displayed labels; an empty spinner means its list has not loaded.
            if (townshipSpinner.getSelectedItemPosition() < 0) {
                showToast(getString(R.string.township_error));
                return false;
            }
            deliveryAddressModel.setState(sharePreferenceHelper.getStateList().get(stateSpinner.getSelectedItemPosition()));
            deliveryAddressModel.setTownship(sharePreferenceHelper.getTownshipList().get(townshipSpinner.getSelectedItemPosition()));
            // The Yangon and Mandalay labels skip the post office, matching the township listener,
            // which hides that row for them. An edited model then keeps whatever post office it
            // already had.
            if (!(stateSpinner.getSelectedItem().equals("Yangon") || stateSpinner.getSelectedItem().equals("ရန်ကုန်မြို့တွင်း") ||
                    stateSpinner.getSelectedItem().equals("Mandalay") || stateSpinner.getSelectedItem().equals("မန္တလေးမြို့တွင်း"))) {
                if (postOfficeSpinner.getSelectedItemPosition() < 0) {
                    showToast(getString(R.string.postoffice_error));
                    return false;
                }
                deliveryAddressModel.setPostOffice(sharePreferenceHelper.getPostOfficeList().get(postOfficeSpinner.getSelectedItemPosition()));
            }
        }
        return true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Positions index the cached English lists, which line up with the labels shown in each
     * spinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.country_spinner:
                // Switches the form on every country change, including the selection made when the
                // adapter is set.
                countryName = countryList.get(position);
                if (!countryName.equals(TYPE_MYNAMR)) {
                    switchToForeign();
                } else {
                    switchToMyanmar();
                }
                break;
            case R.id.state_spinner:
                // The English name is needed because the township request is keyed by it, whatever
                // language the spinner shows.
                String stateName = sharePreferenceHelper.getStateList().get(position);
                getTownship(stateName);
                break;
            case R.id.township_spinner:
                // The check reads the shown label, so it lists both the English and the Myanmar
                // spelling of each city.
                if (!(stateSpinner.getSelectedItem().equals("Yangon") || stateSpinner.getSelectedItem().equals("ရန်ကုန်မြို့တွင်း") ||
                        stateSpinner.getSelectedItem().equals("Mandalay") || stateSpinner.getSelectedItem().equals("မန္တလေးမြို့တွင်း"))) {
                    llMmPostOffice.setVisibility(View.VISIBLE);
                    getPostOffice(sharePreferenceHelper.getTownshipList().get(position));
                } else {
                    llMmPostOffice.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Short toast used for all network and validation messages in this screen.
     */
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
