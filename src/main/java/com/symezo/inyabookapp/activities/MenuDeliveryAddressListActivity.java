/*
 * Shows the signed-in member's delivery addresses in a vertical list and lets the user add, edit,
 * delete or mark an address as default. The list is fetched again in onResume, so it refreshes
 * every time the screen comes back to the front, including after the add or edit screen closes.
 * The adapter is given this activity as its delegate, and delete and set-as-default each send one
 * request and, on success, reload the whole list through getAddressList. A progress dialog is
 * shown before each request and hidden in both its success and failure callbacks.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.MenuDeliveryAddressListAdapter;
import com.symezo.inyabookapp.adapter.delegates.DeliveryAddressListAdapterDelegate;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.DeliveryAddressModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuDeliveryAddressListActivity extends BaseActivity implements View.OnClickListener,DeliveryAddressListAdapterDelegate{

    @BindView(R.id.rcAddress)
    RecyclerView rcAddress;

    @BindView(R.id.llAddAddress)
    LinearLayout llAddress;

    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;

    private MenuDeliveryAddressListAdapter orderAddressAdapter;

    private ServiceHelper.ApiService service;

    private MyanProgressDialog myanProgressDialog;

    public DeliveryAddressModel deliveryAddressModel;

    private SharePreferenceHelper sharePreferenceHelper;

    public static final String IE_MODEL = "model";

    /**
     * Puts the model under the IE_MODEL key; putExtra only accepts it because DeliveryAddressModel
     * is Serializable or Parcelable.
     */
    public static Intent getMenuDeliverAddressListIntent(Context context,DeliveryAddressModel model){
        Intent intent = new Intent(context, MenuDeliveryAddressListActivity.class);
        intent.putExtra(IE_MODEL,model);
        return intent;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_delivery_address_list;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText("Delivery Address List");
        init();
    }

    /**
     * Creates the helpers that every request below relies on, and hands this activity to the
     * adapter as its DeliveryAddressListAdapterDelegate.
     */
    private void init() {
        myanProgressDialog = new MyanProgressDialog(MenuDeliveryAddressListActivity.this);
        service = ServiceHelper.getClient(this);
        orderAddressAdapter = new MenuDeliveryAddressListAdapter(this);
        sharePreferenceHelper = new SharePreferenceHelper(this);
        rcAddress.setHasFixedSize(true);
        rcAddress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcAddress.setAdapter(orderAddressAdapter);

        // llAddress is the only view wired to onClick, which is why onClick does not check the
        // view id.
        llAddress.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in init means addresses added or edited on
        // AddDeliveryAddressActivity appear as soon as the user returns.
        getAddressList();
    }

    private void getAddressList(){
        // Clearing first stops a reload from appending copies of the rows already shown.
        orderAddressAdapter.clear();
        myanProgressDialog.showDialog();
        service.getDeliveryAddressList(sharePreferenceHelper.getMemberAppIdKey()).enqueue(new Callback<ArrayList<DeliveryAddressModel>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<DeliveryAddressModel>> call, @NonNull Response<ArrayList<DeliveryAddressModel>> response) {
                myanProgressDialog.hideDialog();
                if(response.isSuccessful()){
                    if(response.body() != null && response.body().size() > 0){
                        for(DeliveryAddressModel model: response.body()){
                            // Once the response holds at least one address, the empty-state panel
                            // is hidden; the check repeats for each item, but only the first pass
                            // changes anything.
                            if(llNoAddress.getVisibility() == View.VISIBLE){
                                llNoAddress.setVisibility(View.GONE);
                            }
                            orderAddressAdapter.add(model);
                        }
                    }else{
                        // A null or empty body shows the empty-state panel; the adapter was
                        // cleared above, so the list is empty as well.
                        llNoAddress.setVisibility(View.VISIBLE);
                    }
                }else {
                    showToastMsg("Error Loading Addresses");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<DeliveryAddressModel>> call, @NonNull Throwable t) {
                myanProgressDialog.hideDialog();
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        startActivity(AddDeliveryAddressActivity.getAddDeliveryAddressIntent(this,null,false));
    }

    @Override
    public void onSelectAddress(DeliveryAddressModel model) {

    }

    @Override
    public void onDeleteAddress(int addressId) {
        myanProgressDialog.showDialog();
        service.deleteAddress(addressId).enqueue(new Callback<DeliveryAddressModel>() {
            @Override
            public void onResponse(Call<DeliveryAddressModel> call, Response<DeliveryAddressModel> response) {
                myanProgressDialog.hideDialog();
                if(response.isSuccessful()){
                    getAddressList();
                }else {
                    showToastMsg("Error Deleting Address");
                }
            }

            @Override
            public void onFailure(Call<DeliveryAddressModel> call, Throwable t) {
                myanProgressDialog.hideDialog();
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onSetAsDefault(DeliveryAddressModel model) {
        myanProgressDialog.showDialog();
        // Sets the default flag on the passed model and sends the whole model through
        // addDeliveryAddress; the flag is not reset if the request fails.
        model.setDefault(true);
        service.addDeliveryAddress(model).enqueue(new Callback<DeliveryAddressModel>() {
            @Override
            public void onResponse(Call<DeliveryAddressModel> call, Response<DeliveryAddressModel> response) {
                myanProgressDialog.hideDialog();
                if(response.isSuccessful()){
                    getAddressList();
                }else {
                    showToastMsg("Error Updating Address");
                }
            }

            @Override
            public void onFailure(Call<DeliveryAddressModel> call, Throwable t) {
                myanProgressDialog.hideDialog();
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onEditAddress(DeliveryAddressModel model) {
        // Passes the chosen model, where onClick passes null, so the same screen opens filled with
        // this address.
        startActivity(AddDeliveryAddressActivity.getAddDeliveryAddressIntent(this,model,false));
    }
}
