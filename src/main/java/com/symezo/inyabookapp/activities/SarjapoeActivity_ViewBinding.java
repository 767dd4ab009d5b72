/*
 * Binds the nine input views of a SarjapoeActivity layout (name, NRC, date of birth, address and
 * card id fields, the pin view, the state and township spinners and the save row) to the
 * activity's fields, and clears them again. The constructor finds each view by id under the source
 * view, or under the window's decor view when only the activity is given, and throws with the
 * field name if a view is missing or has another type. unbind nulls the same fields and then hands
 * over to the base binding, and it may run only once per binding.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.goodiebag.pinview.Pinview;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;
import com.symezo.inyabookapp.custom_control.MyanEditText;

public class SarjapoeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SarjapoeActivity target;

    public SarjapoeActivity_ViewBinding(SarjapoeActivity target) {
        // Lookup starts from the window's decor view, so the activity's content view must already
        // be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SarjapoeActivity_ViewBinding(SarjapoeActivity target, View source) {
        // The base binding binds its own views before this class assigns the activity's fields.
        super(target, source);

        // The target is kept so that unbind can reach the fields; once it is cleared, this binding
        // can no longer be used.
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MyanEditText.class);
        target.etNrc = Utils.findRequiredViewAsType(source, R.id.et_nrc, "field 'etNrc'", MyanEditText.class);
        target.etDob = Utils.findRequiredViewAsType(source, R.id.et_dob, "field 'etDob'", MyanEditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", MyanEditText.class);
        target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", MyanEditText.class);
        target.pinview = Utils.findRequiredViewAsType(source, R.id.pinview, "field 'pinview'", Pinview.class);
        target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.state_spinner, "field 'stateSpinner'", Spinner.class);
        target.townshipSpinner = Utils.findRequiredViewAsType(source, R.id.township_spinner, "field 'townshipSpinner'", Spinner.class);
        target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SarjapoeActivity target = this.target;
        // A second unbind finds the target already null and fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the activity is released even though the
        // base unbind runs afterwards.
        this.target = null;

        target.etName = null;
        target.etNrc = null;
        target.etDob = null;
        target.etAddress = null;
        target.etCardId = null;
        target.pinview = null;
        target.stateSpinner = null;
        target.townshipSpinner = null;
        target.llSave = null;

        // The base fields are cleared last, in reverse order of the constructor.
        super.unbind();
    }
}
