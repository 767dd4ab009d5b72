/*
 * Binds the views of EditProfileActivity's layout to its fields and clears them again. The
 * two-argument constructor first lets the base class bind its views. It then looks up each id
 * under the given root view through Butter Knife's Utils, which throws IllegalStateException
 * naming the field when a view is missing or has another type. The one-argument form searches the
 * activity window's decor view. unbind() nulls every field and then lets the base class unbind.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;
import com.symezo.inyabookapp.custom_control.MyanEditText;

public class EditProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditProfileActivity target;

  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Searching the whole decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted text names the field in the error message when a view is missing or has the wrong
    // type.
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.state_spinner, "field 'stateSpinner'", Spinner.class);
    target.townshipSpinner = Utils.findRequiredViewAsType(source, R.id.township_spinner, "field 'townshipSpinner'", Spinner.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.country_spinner, "field 'countrySpinner'", Spinner.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'llSave'", LinearLayout.class);
    target.btnAddNewImage = Utils.findRequiredViewAsType(source, R.id.btnAddNewImage, "field 'btnAddNewImage'", TextView.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MyanEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyanEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", MyanEditText.class);
    target.etDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.et_delivery_address, "field 'etDeliveryAddress'", MyanEditText.class);
    target.llMMStateorDivision = Utils.findRequiredViewAsType(source, R.id.ll_mm_stateordivision, "field 'llMMStateorDivision'", LinearLayout.class);
    target.llMMtownship = Utils.findRequiredViewAsType(source, R.id.ll_mm_township, "field 'llMMtownship'", LinearLayout.class);
    target.llForeignApartment = Utils.findRequiredViewAsType(source, R.id.ll_apartment, "field 'llForeignApartment'", LinearLayout.class);
    target.llForeignState = Utils.findRequiredViewAsType(source, R.id.ll_foreign_state, "field 'llForeignState'", LinearLayout.class);
    target.llDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address, "field 'llDeliveryAddress'", LinearLayout.class);
    target.llForeignCity = Utils.findRequiredViewAsType(source, R.id.ll_foreign_city, "field 'llForeignCity'", LinearLayout.class);
    target.etApartment = Utils.findRequiredViewAsType(source, R.id.et_apartment, "field 'etApartment'", MyanEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", MyanEditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", MyanEditText.class);
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind() trips the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.stateSpinner = null;
    target.townshipSpinner = null;
    target.countrySpinner = null;
    target.llBack = null;
    target.llSave = null;
    target.btnAddNewImage = null;
    target.ivEmptyImage = null;
    target.etName = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etDeliveryAddress = null;
    target.llMMStateorDivision = null;
    target.llMMtownship = null;
    target.llForeignApartment = null;
    target.llForeignState = null;
    target.llDeliveryAddress = null;
    target.llForeignCity = null;
    target.etApartment = null;
    target.etCity = null;
    target.etState = null;

    // The base class clears its own bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
