/*
 * Binds nine views of a SarjapoeMemberActivity layout to its fields: the stepper, the
 * swipe-refresh container, the two cards and the five text views. The constructor finds each view
 * by id under the source view, falling back to the window's decor view when only the activity is
 * given, and throws with the field name when a view is missing or has another type. unbind nulls
 * the same nine fields and then lets the base binding clear its own; a second call throws.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;
import com.rakshakhegde.stepperindicator.StepperIndicator;

public class SarjapoeMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SarjapoeMemberActivity target;

    public SarjapoeMemberActivity_ViewBinding(SarjapoeMemberActivity target) {
        // The decor view is used as the root, so setContentView must already have happened.
        this(target, target.getWindow().getDecorView());
    }

    public SarjapoeMemberActivity_ViewBinding(SarjapoeMemberActivity target, View source) {
        // The base binding binds its views first, and this class adds the member screen's views.
        super(target, source);

        // The target is stored so that unbind can null exactly these fields later.
        this.target = target;

        target.stepperIndicator = Utils.findRequiredViewAsType(source, R.id.sarjapoe_stepper_indicator, "field 'stepperIndicator'", StepperIndicator.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiprefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.cvMemberData = Utils.findRequiredViewAsType(source, R.id.cv_memberdata, "field 'cvMemberData'", CardView.class);
        target.txtID = Utils.findRequiredViewAsType(source, R.id.txt_ID, "field 'txtID'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_Name, "field 'txtName'", TextView.class);
        target.txtNRC = Utils.findRequiredViewAsType(source, R.id.txt_NRC, "field 'txtNRC'", TextView.class);
        target.txtDOB = Utils.findRequiredViewAsType(source, R.id.txt_dob, "field 'txtDOB'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        // cvMember is bound last, but every view is in place before the activity's init hides it.
        target.cvMember = Utils.findRequiredViewAsType(source, R.id.cv_member, "field 'cvMember'", CardView.class);
    }

    @Override
    public void unbind() {
        SarjapoeMemberActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields on an activity that
        // was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even a failure later in unbind leaves this
        // binding unusable.
        this.target = null;

        target.stepperIndicator = null;
        target.swipeRefreshLayout = null;
        target.cvMemberData = null;
        target.txtID = null;
        target.txtName = null;
        target.txtNRC = null;
        target.txtDOB = null;
        target.txtAddress = null;
        target.cvMember = null;

        // The base views are released after this class's own fields.
        super.unbind();
    }
}
