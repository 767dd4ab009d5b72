/*
 * Generated-style ButterKnife binding for the delivery address form: the constructor looks up each
 * required view in `source` by id and stores it, cast to the expected type, in the activity's
 * fields. `unbind` later clears them. The base binding runs first on construction and last on
 * unbind, so base fields are set before these and cleared after them. A lookup whose id is missing
 * from the layout throws, so layout ids and this list must change together.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;
import com.symezo.inyabookapp.countrycodepicker.CountryCodePicker;
import com.symezo.inyabookapp.custom_control.MyanEditText;

public class AddDeliveryAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until `unbind`; null afterwards, which is how a second `unbind` call
   * is detected.
   */
  private AddDeliveryAddressActivity target;

  /**
   * Searches the whole window through the decor view, so the activity's content view must already
   * be set before this runs.
   */
  public AddDeliveryAddressActivity_ViewBinding(AddDeliveryAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDeliveryAddressActivity_ViewBinding(AddDeliveryAddressActivity target, View source) {
    // The base class binds its own fields before any of the lookups below.
    super(target, source);

    this.target = target;

    // The string is only the description ButterKnife puts in its error when the id is absent; the
    // class is the type the found view is cast to.
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.country_spinner, "field 'countrySpinner'", Spinner.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.state_spinner, "field 'stateSpinner'", Spinner.class);
    target.townshipSpinner = Utils.findRequiredViewAsType(source, R.id.township_spinner, "field 'townshipSpinner'", Spinner.class);
    target.postOfficeSpinner = Utils.findRequiredViewAsType(source, R.id.postoffice_spinner, "field 'postOfficeSpinner'", Spinner.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MyanEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyanEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", MyanEditText.class);
    target.etStreetAddress = Utils.findRequiredViewAsType(source, R.id.et_street_address, "field 'etStreetAddress'", MyanEditText.class);
    target.etApartment = Utils.findRequiredViewAsType(source, R.id.et_apartment, "field 'etApartment'", MyanEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", MyanEditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", MyanEditText.class);
    target.etZipPostal = Utils.findRequiredViewAsType(source, R.id.et_zip_postal, "field 'etZipPostal'", MyanEditText.class);
    target.llForeignCity = Utils.findRequiredViewAsType(source, R.id.ll_foreign_city, "field 'llForeignCity'", LinearLayout.class);
    // Field names do not always mirror ids: `llForeignApartment` reads `R.id.ll_apartment`, so
    // renaming either side must be matched here.
    target.llForeignApartment = Utils.findRequiredViewAsType(source, R.id.ll_apartment, "field 'llForeignApartment'", LinearLayout.class);
    target.llForeignState = Utils.findRequiredViewAsType(source, R.id.ll_foreign_state, "field 'llForeignState'", LinearLayout.class);
    target.llMmState = Utils.findRequiredViewAsType(source, R.id.ll_mm_state, "field 'llMmState'", LinearLayout.class);
    target.llMmTownship = Utils.findRequiredViewAsType(source, R.id.ll_mm_township, "field 'llMmTownship'", LinearLayout.class);
    target.llMmPostOffice = Utils.findRequiredViewAsType(source, R.id.ll_mm_postOffice, "field 'llMmPostOffice'", LinearLayout.class);
    target.llForeignZip = Utils.findRequiredViewAsType(source, R.id.ll_foreign_zip, "field 'llForeignZip'", LinearLayout.class);
    // `llBack` and `llSave` are bound only as fields; no click listeners are attached in this
    // binding.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'llSave'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddDeliveryAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later `unbind` call hits the guard above instead of
    // nulling twice.
    this.target = null;

    // Nulling each field drops the activity's references to the views once they are unbound.
    target.ccp = null;
    target.countrySpinner = null;
    target.stateSpinner = null;
    target.townshipSpinner = null;
    target.postOfficeSpinner = null;
    target.etName = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etStreetAddress = null;
    target.etApartment = null;
    target.etCity = null;
    target.etState = null;
    target.etZipPostal = null;
    target.llForeignCity = null;
    target.llForeignApartment = null;
    target.llForeignState = null;
    target.llMmState = null;
    target.llMmTownship = null;
    target.llMmPostOffice = null;
    target.llForeignZip = null;
    target.llBack = null;
    target.llSave = null;

    // Base fields are cleared last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
