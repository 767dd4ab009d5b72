/*
 * Lets a signed-in member edit their profile. Fields are prefilled from values kept by
 * SharePreferenceHelper, then the API service loads the country and state lists, and choosing a
 * state fetches that state's townships. Choosing Myanmar in the country spinner shows the state,
 * township and delivery-address rows; any other country shows free-text apartment, state and city
 * rows instead. The state and township lists saved in preferences hold the English names in the
 * same order as the spinner items, so spinner positions are mapped back through them. saveData()
 * sends everything in a MemberModel and, on success, writes the returned values back to
 * preferences and closes the screen.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CountryModel;
import com.symezo.inyabookapp.model.MemberModel;
import com.symezo.inyabookapp.model.StateModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own click listener for back, save and add-image, and as the item-selected listener
 * for the state spinner. The country spinner gets a separate anonymous listener in init().
 */
public class EditProfileActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private static final String TAG = "EditProfile";
    @BindView(R.id.state_spinner)
    Spinner stateSpinner;
    @BindView(R.id.township_spinner)
    Spinner townshipSpinner;
    @BindView(R.id.country_spinner)
    Spinner countrySpinner;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.llSave)
    LinearLayout llSave;
    @BindView(R.id.btnAddNewImage)
    TextView btnAddNewImage;
    @BindView(R.id.ivEmptyImage)
    ImageView ivEmptyImage;
    @BindView(R.id.et_name)
    MyanEditText etName;
    @BindView(R.id.et_phone)
    MyanEditText etPhone;
    @BindView(R.id.et_email)
    MyanEditText etEmail;
    @BindView(R.id.et_delivery_address)
    MyanEditText etDeliveryAddress;
    @BindView(R.id.ll_mm_stateordivision)
    LinearLayout llMMStateorDivision;
    @BindView(R.id.ll_mm_township)
    LinearLayout llMMtownship;
    @BindView(R.id.ll_apartment)
    LinearLayout llForeignApartment;
    @BindView(R.id.ll_foreign_state)
    LinearLayout llForeignState;
    @BindView(R.id.ll_delivery_address)
    LinearLayout llDeliveryAddress;
    @BindView(R.id.ll_foreign_city)
    LinearLayout llForeignCity;
    @BindView(R.id.et_apartment)
    MyanEditText etApartment;
    @BindView(R.id.et_city)
    MyanEditText etCity;
    @BindView(R.id.et_state)
    MyanEditText etState;

    private ServiceHelper.ApiService service;
    /**
     * Kept so that a newer township request can cancel the one still in flight, leaving only the
     * latest state's reply to fill the township spinner.
     */
    private Call<ArrayList<StateModel>> callTownship;
    private SharePreferenceHelper sharePreferenceHelper;
    private MyanProgressDialog myanProgressDialog;
    /**
     * Country names in server order and the backing list of the country spinner's adapter, so a
     * spinner position indexes it directly in saveData().
     */
    private List<String> countryList;
    private ArrayList<CountryModel> countryModelArrayList;
    /**
     * countryName starts as Myanmar before any selection. OldCountryName takes the stored country,
     * so that picking that country again keeps the typed foreign state and city.
     */
    private String countryName = "Myanmar",OldCountryName = "";

    public static Intent getEditProfileIntent(Context context){
        Intent intent = new Intent(context,EditProfileActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(" ");
        init();
    }

    /**
     * getData() starts getCountryList(), whose callback adds to countryList, yet countryList is
     * only assigned after getData() returns. This works because Retrofit's enqueue delivers
     * replies later, on the Android main thread by default. Any reordering must still create the
     * list before a reply can arrive.
     */
    private void init(){
        service = ServiceHelper.getClient(this);
        myanProgressDialog = new MyanProgressDialog(this);
        sharePreferenceHelper = new SharePreferenceHelper(this);
        // The phone is set here even when it is empty. getData() sets it again only when it is
        // non-empty.
        etPhone.setMyanmarText(sharePreferenceHelper.getLoginMemberPhone());

        getData();
        countryList = new ArrayList<>();
        countryModelArrayList = new ArrayList<>();

        llBack.setOnClickListener(this);
        llSave.setOnClickListener(this);
        btnAddNewImage.setOnClickListener(this);

        // Runs on every country selection, including the one made by setCountrySpinnerItem(). A
        // foreign country that differs from the stored one clears the free-text state and city, so
        // text prefilled for one country isn't carried to another. For example, with Thailand
        // stored, picking Japan clears both fields and picking Thailand again leaves them as they
        // are. When no country is stored, OldCountryName stays empty, so any foreign pick clears
        // them.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(!sharePreferenceHelper.getMemberCountry().equals("")){
                    OldCountryName = sharePreferenceHelper.getMemberCountry();
                }
                countryName = countryList.get(position);
                // The check is on the exact name, so the server must spell the country "Myanmar"
                // for the Myanmar rows to appear.
                if(!countryName.equals("Myanmar")) {
                    if(!countryName.equals(OldCountryName)){
                        etState.setMyanmarText("");
                        etCity.setMyanmarText("");
                    }
                    switchToForeign();
                }else{
                    switchToMyanmar();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Prefills each field only when its stored value is non-empty. It then shows the progress
     * dialog and starts the country and state requests side by side. Only the state reply hides
     * the dialog, so the dialog can close before the countries arrive.
     */
    private void getData(){
        if(!sharePreferenceHelper.getMemberName().equals("")){
            etName.setMyanmarText(sharePreferenceHelper.getMemberName());
        }
        if(!sharePreferenceHelper.getLoginMemberPhone().equals("")){
            etPhone.setMyanmarText(sharePreferenceHelper.getLoginMemberPhone());
        }

        Log.e(TAG, "getData: "+sharePreferenceHelper.getLoginMemberPhone() );
        if(!sharePreferenceHelper.getMemberPhoto().equals("")){
            // The stored photo value is handed to Glide as is. A newly picked image replaces this
            // preview in onActivityResult().
            Glide.with(this)
                    .asBitmap()
                    .load(sharePreferenceHelper.getMemberPhoto())
                    .into(ivEmptyImage);
        }
        if(!sharePreferenceHelper.getMemberEmail().equals("")) {
            etEmail.setMyanmarText(sharePreferenceHelper.getMemberEmail());
        }
        if(!sharePreferenceHelper.getMemberApartment().equals("")) {
            etApartment.setMyanmarText(sharePreferenceHelper.getMemberApartment());
        }
        if(!sharePreferenceHelper.getMemberAddress().equals("")) {
            etDeliveryAddress.setMyanmarText(sharePreferenceHelper.getMemberAddress());
        }
        if(!sharePreferenceHelper.getMemberState().equals("")) {
            etState.setMyanmarText(sharePreferenceHelper.getMemberState());
        }
        if(!sharePreferenceHelper.getMemberTownship().equals("")) {
            etCity.setMyanmarText(sharePreferenceHelper.getMemberTownship());
        }

        myanProgressDialog.showDialog();
        getCountryList();

        Call<ArrayList<StateModel>> callState = service.getStates();
        callState.enqueue(new Callback<ArrayList<StateModel>>() {
            @Override
            public void onResponse(Call<ArrayList<StateModel>> call, Response<ArrayList<StateModel>> response) {
                // The dialog is hidden before the reply is checked, so an unsuccessful or empty
                // reply also closes it.
                myanProgressDialog.hideDialog();
                if (response.isSuccessful() && response.body() != null) {

                    ArrayList<StateModel> stateModels = response.body();
                    ArrayList<String> stateList = new ArrayList<>();
                    List<String> stateShowList = new ArrayList<>();

                    // Builds two parallel lists. stateList keeps the English names that are sent
                    // to the server and saved; stateShowList keeps the names shown, which are the
                    // Myan names when the locale equals AppConstant.myanmarLanguageCode. The same
                    // index means the same state: spinner position 3 maps to stateList.get(3).
                    for (StateModel model : stateModels) {
                        stateList.add(model.getStateDivision());
                        if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                            stateShowList.add(model.getStateDivisionMyan());
                        } else {
                            stateShowList.add(model.getStateDivision());
                        }
                    }
                    // Saved before the spinner is filled, because setStateSpinnerItem() and
                    // onItemSelected() map positions back through this stored list.
                    sharePreferenceHelper.saveSateList(stateList);

                    setStateSpinnerItem(stateShowList);

                }
            }

            @Override
            public void onFailure(Call<ArrayList<StateModel>> call, Throwable t) {
                // On failure the state spinner never gets items, so no township request is made.
                myanProgressDialog.hideDialog();
            }
        });
    }

    /**
     * Setting the adapter and listener makes the spinner report its initial selection, position 0,
     * which reaches getTownship() through onItemSelected(). The stored member state is then found
     * by English name in the saved list. If the stored state "Yangon" sits at index 5, position 5
     * is selected and its townships are requested, cancelling the earlier request. A name not in
     * the list gives -1, so position 0 is selected.
     */
    private void setStateSpinnerItem(List<String> stateList) {
        ArrayAdapter adapter = new ArrayAdapter<>(this,
                R.layout.spinner_items, stateList);
        stateSpinner.setAdapter(adapter);
        stateSpinner.setOnItemSelectedListener(this);

        ArrayList<String> stateArrayList = sharePreferenceHelper.getStateList();
        if (!sharePreferenceHelper.getMemberState().equals("")) {
            int statePosition;
            if (stateArrayList.indexOf(sharePreferenceHelper.getMemberState()) > -1) {
                statePosition = stateArrayList.indexOf(sharePreferenceHelper.getMemberState());
            } else {
                statePosition = sharePreferenceHelper.getStateList().indexOf(sharePreferenceHelper.getMemberState());
            }
            if (statePosition < 0) {
                stateSpinner.setSelection(0);

            } else {
                stateSpinner.setSelection(statePosition);
            }
        }
    }


    /**
     * Shows the dialog, requests the townships for an English state name, and fills the township
     * spinner from the reply.
     */
    private void getTownship(String stateName) {
        myanProgressDialog.showDialog();
        // Emptied until this state's townships arrive, and an earlier state's request is
        // cancelled, so no township of another state is sent.
        townshipSpinner.setAdapter(null);
        if (callTownship != null) callTownship.cancel();
        callTownship = service.getTownship(stateName);
        callTownship.enqueue(new Callback<ArrayList<StateModel>>() {
            @Override
            public void onResponse(Call<ArrayList<StateModel>> call, Response<ArrayList<StateModel>> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<StateModel> townshipModel = response.body();
                    ArrayList<String> townShipList = new ArrayList<>();

                    List<String> townshipShowList = new ArrayList<>();
                    // The same parallel lists as for states: English names to save and send, and
                    // display names that follow the locale.
                    for (StateModel model : townshipModel) {
                        townShipList.add(model.getTownship());
                        if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                            townshipShowList.add(model.getTownshipMyan());
                        } else {
                            townshipShowList.add(model.getTownship());
                        }

                    }
                    // Overwrites the previous state's saved townships. saveData() indexes this
                    // list by the township spinner position.
                    sharePreferenceHelper.saveTownshipList(townShipList);

                    setTownshipSpinnerItem(townshipShowList);

                }
            }

            @Override
            public void onFailure(Call<ArrayList<StateModel>> call, Throwable t) {
                // A cancelled call reports here as a failure. Returning early keeps the dialog
                // open for the newer request, which hides it when its own reply arrives.
                if (call.isCanceled()) return;
                myanProgressDialog.hideDialog();
            }
        });
    }

    /**
     * Restores the stored township only when the selected state, read by English name from the
     * saved state list, is the stored state. For any other state, the new adapter's first township
     * stays selected.
     */
    private void setTownshipSpinnerItem(List<String> townshipList) {
        ArrayAdapter adapter = new ArrayAdapter<>(this,
                R.layout.spinner_items, townshipList);
        townshipSpinner.setAdapter(adapter);

        ArrayList<String> townshipArrayList = sharePreferenceHelper.getTownshipList();
        String stateName = sharePreferenceHelper.getStateList().get(stateSpinner.getSelectedItemPosition());
        if (stateName.equals(sharePreferenceHelper.getMemberState())) {
            if (!sharePreferenceHelper.getMemberTownship().equals("")) {
                int townshipPosition;
                if (townshipArrayList.indexOf(sharePreferenceHelper.getMemberTownship()) > -1) {
                    townshipPosition = townshipArrayList.indexOf(sharePreferenceHelper.getMemberTownship());
                } else {
                    townshipPosition = sharePreferenceHelper.getTownshipList().indexOf(sharePreferenceHelper.getMemberTownship());
                }
                // indexOf gives -1 when the stored township isn't in this state's list, so the
                // first township is selected instead.
                if (townshipPosition < 0) {
                    townshipSpinner.setSelection(0);

                } else {
                    townshipSpinner.setSelection(townshipPosition);
                }
            }
        }
    }

    /**
     * Appends to countryList rather than replacing it; it is called once, from getData(). An
     * unsuccessful HTTP reply or a network failure only shows a toast. The country spinner then
     * stays empty, and saveData() refuses to send.
     */
    private void getCountryList() {
        Call<ArrayList<CountryModel>> call = service.getCountryList();
        call.enqueue(new Callback<ArrayList<CountryModel>>() {
            @Override
            public void onResponse(Call<ArrayList<CountryModel>> call, Response<ArrayList<CountryModel>> response) {
                if(response.isSuccessful()) {
                    // An empty or null successful body leaves countryList empty and the spinner
                    // without an adapter. saveData() then sends nothing.
                    if (response.body() != null && response.body().size() > 0) {
                        for (CountryModel countryModel:response.body()){
                            countryList.add(countryModel.getCountryName());
                        }
                        countryModelArrayList.addAll(response.body());
                        setCountrySpinnerItem(countryList);
                    }
                } else{
                    showToastMsg("Error receiving countrylist");
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CountryModel>> call, Throwable t) {
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Selects the stored country, or Myanmar when none is stored, and sets the row visibility at
     * once instead of waiting for the listener. The country listener still fires afterwards with
     * the same selection.
     */
    private void setCountrySpinnerItem(List<String> countryList) {
        ArrayAdapter adapter = new ArrayAdapter<>(this,
                R.layout.spinner_items, countryList);
        countrySpinner.setAdapter(adapter);

        if (!sharePreferenceHelper.getMemberCountry().equals("")) {
            countrySpinner.setSelection(countryList.indexOf(sharePreferenceHelper.getMemberCountry()));

            if(sharePreferenceHelper.getMemberCountry().equals("Myanmar")){
                switchToMyanmar();
            } else{
                switchToForeign();
            }
        } else{
            countrySpinner.setSelection(countryList.indexOf("Myanmar"));
            switchToMyanmar();
        }
    }

    /**
     * Hides the Myanmar rows and shows the free-text rows. Hidden fields keep their text, and
     * saveData() reads the set that matches the selected country.
     */
    private void switchToForeign(){
        llMMStateorDivision.setVisibility(View.GONE);
        llMMtownship.setVisibility(View.GONE);
        llDeliveryAddress.setVisibility(View.GONE);
        llForeignApartment.setVisibility(View.VISIBLE);
        llForeignState.setVisibility(View.VISIBLE);
        llForeignCity.setVisibility(View.VISIBLE);
    }
    private void switchToMyanmar(){
        llForeignState.setVisibility(View.GONE);
        llForeignApartment.setVisibility(View.GONE);
        llForeignCity.setVisibility(View.GONE);

        llMMtownship.setVisibility(View.VISIBLE);
        llMMStateorDivision.setVisibility(View.VISIBLE);
        llDeliveryAddress.setVisibility(View.VISIBLE);
    }

    /**
     * The id check limits this to the state spinner. The position indexes the saved English state
     * list, so the server gets the English name whatever the locale.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int viewID = parent.getId();
        ArrayList<String> stateArrayList = sharePreferenceHelper.getStateList();
        if (viewID == R.id.state_spinner) {
            getTownship(stateArrayList.get(position));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.btnAddNewImage:
                showFileChooser();
                break;
            case R.id.llSave:
                saveData();
                break;
        }
    }

    /**
     * Request code that links the chooser's result to onActivityResult(). Results with any other
     * code are ignored there.
     */
    private int galleryCode = 100;

    /**
     * Offers the generic content picker and the media-store picker in one chooser.
     * onActivityResult() handles the chosen item.
     */
    private void showFileChooser() {
        // Intent to pick any image content
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");

        // Intent to pick from the media store images
        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");

        // Create a chooser dialog
        Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Image");

        // Add the pick image action intent to chooser
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { pickIntent });

        // Start the intent
        startActivityForResult(chooserIntent, galleryCode);
    }

    /**
     * Base64 JPEG of the last picked image. It stays null until an image is decoded, and
     * saveData() attaches a photo only when it is set.
     */
    private String encodedImage = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == galleryCode) {
            if (data != null) {
                Uri contentURI = data.getData();
                if (contentURI != null) {
                    // try-with-resources closes the stream whether decoding succeeds or throws.
                    try (InputStream inputStream = getContentResolver().openInputStream(contentURI)) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A sample size of 4 keeps every fourth pixel in each dimension. A
                        // 4000x3000 photo decodes to about 1000x750, one sixteenth of the pixels.
                        options.inSampleSize = 4;
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                        // decodeStream returns null for data it can't decode, and encodedImage is
                        // then left unchanged.
                        if (bitmap != null){
                            encodedImage = imageToString(bitmap);
                        }
                    } catch (IOException e) {
                        // The preview keeps the earlier image, matching what will be uploaded.
                        showToastMsg(e.getLocalizedMessage());
                        return;
                    }

                    // The preview loads the URI itself through Glide, separately from the
                    // downsampled bitmap that is uploaded.
                    Glide.with(this)
                            .asBitmap()
                            .load(contentURI)
                            .centerCrop()
                            .into(ivEmptyImage);
                }
            }
        }
    }

    /**
     * JPEG quality 25 keeps the upload small. Base64.DEFAULT wraps the output at 76 characters per
     * line. saveData() adds the data-URI prefix.
     */
    private String imageToString(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, outputStream);
        byte[] imageBytes = outputStream.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }
    /**
     * Builds a MemberModel from the fields and sends it with editMember. For a foreign country it
     * takes the free-text state and city; for Myanmar it takes the English state and township from
     * the saved lists. On a successful non-null reply, the server's returned values, not the typed
     * ones, are stored in preferences before the screen finishes. Any other HTTP reply only hides
     * the dialog and leaves the screen open.
     */
    private void saveData(){
        // Nothing is sent before the country list has loaded.
        if (countrySpinner.getSelectedItemPosition() < 0) {
            showToastMsg("Error receiving countrylist");
            return;
        }
        // The dialog is shown only after the country check, so that early return needs no
        // hideDialog(). Any later early return must hide it, as the township check does.
        myanProgressDialog.showDialog();
        MemberModel memberModel = new MemberModel();
        memberModel.setFirstName(etName.getMyanmarText());
        memberModel.setPhone(etPhone.getMyanmarText());
        memberModel.setEmail(etEmail.getMyanmarText());
        memberModel.setAddress(etDeliveryAddress.getMyanmarText());
        memberModel.setCountry(countryList.get(countrySpinner.getSelectedItemPosition()));

        // The delivery address was already set above, so it is sent for a foreign country too,
        // along with the apartment, state and city.
        if(!countryList.get(countrySpinner.getSelectedItemPosition()).equals("Myanmar")){
            memberModel.setApartmentUnit(etApartment.getMyanmarText());
            memberModel.setState(etState.getMyanmarText());
            memberModel.setTownship(etCity.getMyanmarText());
        }else{
            // Relies on the saved state and township lists matching the spinners' current
            // adapters; the township spinner is empty until the chosen state's townships arrive.
            if (townshipSpinner.getSelectedItemPosition() < 0) {
                myanProgressDialog.hideDialog();
                showToastMsg(getString(R.string.township_error));
                return;
            }
            memberModel.setState(sharePreferenceHelper.getStateList().get(stateSpinner.getSelectedItemPosition()));
            memberModel.setTownship(sharePreferenceHelper.getTownshipList().get(townshipSpinner.getSelectedItemPosition()));
        }
        memberModel.setMessengerId(sharePreferenceHelper.getMemberAppIdKey());

        if(encodedImage != null) {
            // The prefix labels the Base64 payload as JPEG, the format imageToString() compresses
            // to.
            memberModel.setPhoto("data:image/jpeg;base64,"+encodedImage);
        }

        Call<MemberModel> memberModelCall = service.editMember(memberModel);
        memberModelCall.enqueue(new Callback<MemberModel>() {
            @Override
            public void onResponse(Call<MemberModel> call, Response<MemberModel> response) {
                myanProgressDialog.hideDialog();
                if(response.isSuccessful() && response.body() != null){
                    MemberModel model = response.body();

                    // The server's returned profile replaces the stored one, so the next time this
                    // screen opens it prefills from these values.
                    sharePreferenceHelper.setExtraData(model.getFirstName(),
                            model.getAddress(),
                            model.getEmail(),
                            model.getPhotoUrl(),
                            model.getState(),
                            model.getTownship()
                    );
                    sharePreferenceHelper.setMemberCountry(model.getCountry());
                    sharePreferenceHelper.setMemberApartment(model.getApartmentUnit());
                    sharePreferenceHelper.setMemberPhoneKey(model.getPhone());

                    Toast.makeText(getApplicationContext(),"Update Successful",Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MemberModel> call, Throwable t) {
                myanProgressDialog.hideDialog();

                Toast.makeText(getApplicationContext(),t.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
}
