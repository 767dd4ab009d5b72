/*
 * Lists the member's delivery addresses and handles the row actions reported through
 * DeliveryAddressListAdapterDelegate. getAddressList fetches the list by the member id from
 * sharePreferenceHelper and refills the adapter. It runs on each onResume, and after any delete or
 * set-default the server accepts, through the shared reloadOnSuccess callback. Adding and editing
 * hand off to AddDeliveryAddressActivity, and its changes appear when this screen resumes.
 * Selecting a row ends the screen with RESULT_OK.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.DeliveryAddressListAdapter;
import com.symezo.inyabookapp.adapter.delegates.DeliveryAddressListAdapterDelegate;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.model.DeliveryAddressModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checkout's address picker: the member's addresses with the current one marked. Tapping a row
 * returns it under "result"; the other row actions work as on MenuDeliveryAddressListActivity.
 */
public class DeliveryAddressListActivity extends BaseActivity implements View.OnClickListener, DeliveryAddressListAdapterDelegate {
    @BindView(R.id.rcAddress)
    RecyclerView rcAddress;
    @BindView(R.id.llAddAddress)
    LinearLayout llAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    private DeliveryAddressListAdapter adapter;
    private ServiceHelper.ApiService service;
    private MyanProgressDialog myanProgressDialog;
    /**
     * Extra holding the current address; it may be absent.
     */
    public static final String IE_MODEL = "model";

    public static Intent getDeliverAddressListIntent(Context context, DeliveryAddressModel model) {
        Intent intent = new Intent(context, DeliveryAddressListActivity.class);
        intent.putExtra(IE_MODEL, model);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_delivery_address_list;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(getString(R.string.choose_delivery_address));
        DeliveryAddressModel current = (DeliveryAddressModel) getIntent().getSerializableExtra(IE_MODEL);
        myanProgressDialog = new MyanProgressDialog(this);
        service = ServiceHelper.getClient(this);
        // With no address in the extra, the adapter gets 0 as the id to mark.
        adapter = new DeliveryAddressListAdapter(this, current == null ? 0 : current.getID());
        rcAddress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcAddress.setAdapter(adapter);
        // llAddress is the only view given this listener, so onClick needs no id check.
        llAddress.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also refreshes the list after returning from the add or edit screen.
        getAddressList();
    }

    private void getAddressList() {
        // Cleared before each request so rows don't pile up across resumes; the list stays empty
        // while the request is in flight.
        adapter.clear();
        myanProgressDialog.showDialog();
        service.getDeliveryAddressList(sharePreferenceHelper.getMemberAppIdKey()).enqueue(new Callback<ArrayList<DeliveryAddressModel>>() {
            @Override
            public void onResponse(Call<ArrayList<DeliveryAddressModel>> call, Response<ArrayList<DeliveryAddressModel>> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful()) {
                    // A null body counts as an empty list, which shows the no-address panel
                    // instead of rows.
                    boolean empty = response.body() == null || response.body().isEmpty();
                    // The panel is only updated on a successful response; after an error status or
                    // a failure it keeps its last state.
                    llNoAddress.setVisibility(empty ? View.VISIBLE : View.GONE);
                    if (!empty)
                        for (DeliveryAddressModel model : response.body())
                            adapter.add(model);
                } else {
                    // An error status only shows a toast, and the cleared list stays empty.
                    showToastMsg(getString(R.string.error_loading_addresses));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DeliveryAddressModel>> call, Throwable t) {
                myanProgressDialog.hideDialog();
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Reloads the list when the server accepts a change to an address.
     */
    private Callback<DeliveryAddressModel> reloadOnSuccess(String errorMsg) {
        // Each call builds a new callback tied to its own message. It hides the dialog the caller
        // showed, and on success getAddressList shows it again while reloading.
        return new Callback<DeliveryAddressModel>() {
            @Override
            public void onResponse(Call<DeliveryAddressModel> call, Response<DeliveryAddressModel> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful())
                    getAddressList();
                else
                    showToastMsg(errorMsg);
            }

            @Override
            public void onFailure(Call<DeliveryAddressModel> call, Throwable t) {
                myanProgressDialog.hideDialog();
                showToastMsg(t.getLocalizedMessage());
            }
        };
    }

    @Override
    public void onClick(View v) {
        startActivity(AddDeliveryAddressActivity.getAddDeliveryAddressIntent(this, null, false));
    }

    @Override
    public void onSelectAddress(DeliveryAddressModel model) {
        // The caller reads the picked address from the "result" extra of its activity result; the
        // model is Serializable, as its use with getSerializableExtra already requires.
        setResult(RESULT_OK, new Intent().putExtra("result", model));
        finish();
    }

    @Override
    public void onDeleteAddress(int addressId) {
        myanProgressDialog.showDialog();
        // The delete is sent by id only; the list reloads after the server accepts it.
        service.deleteAddress(addressId).enqueue(reloadOnSuccess("Error Deleting Address"));
    }

    @Override
    public void onSetAsDefault(DeliveryAddressModel model) {
        myanProgressDialog.showDialog();
        // The flag is set on the given object itself, then the whole model is sent through
        // addDeliveryAddress. The reload after success replaces every row with the server's list.
        model.setDefault(true);
        service.addDeliveryAddress(model).enqueue(reloadOnSuccess("Error Updating Address"));
    }

    @Override
    public void onEditAddress(DeliveryAddressModel model) {
        // Unlike onClick, this passes the row's model, so the add screen opens with that address.
        startActivity(AddDeliveryAddressActivity.getAddDeliveryAddressIntent(this, model, false));
    }
}
