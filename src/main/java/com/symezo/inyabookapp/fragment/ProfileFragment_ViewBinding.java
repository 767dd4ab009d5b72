package com.symezo.inyabookapp.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.nightonke.jellytogglebutton.JellyToggleButton;

/**
 * Binding for ProfileFragment. It looks up every bound view once in the inflated layout and clears
 * them all on unbind.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Each lookup throws if the id is missing or the view has a different type, so the layout and
   * the field types must match. The quoted string names the field in that error.
   */
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.ivProfilePicture = Utils.findRequiredViewAsType(source, R.id.iv_profile_picture, "field 'ivProfilePicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyanBoldTextView.class);
    target.cvEditProfile = Utils.findRequiredViewAsType(source, R.id.cvEditProfile, "field 'cvEditProfile'", CardView.class);
    target.cvInbox = Utils.findRequiredViewAsType(source, R.id.cvInbox, "field 'cvInbox'", CardView.class);
    target.cvPurchaseHistory = Utils.findRequiredViewAsType(source, R.id.cvPurchaseHistory, "field 'cvPurchaseHistory'", CardView.class);
    target.cvMyReview = Utils.findRequiredViewAsType(source, R.id.cvMyReview, "field 'cvMyReview'", CardView.class);
    target.cvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.cvDeliveryAddress, "field 'cvDeliveryAddress'", CardView.class);
    target.cvTermsOfServices = Utils.findRequiredViewAsType(source, R.id.cvTermsOfServices, "field 'cvTermsOfServices'", CardView.class);
    target.cvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.cvPrivacyPolicy, "field 'cvPrivacyPolicy'", CardView.class);
    target.cvHelp = Utils.findRequiredViewAsType(source, R.id.cvHelp, "field 'cvHelp'", CardView.class);
    target.cvSignOut = Utils.findRequiredViewAsType(source, R.id.cvSignOut, "field 'cvSignOut'", CardView.class);
    target.tvInboxCount = Utils.findRequiredViewAsType(source, R.id.tvInboxCount, "field 'tvInboxCount'", MyanTextView.class);
    target.languageSwitch = Utils.findRequiredViewAsType(source, R.id.language_switch, "field 'languageSwitch'", JellyToggleButton.class);
  }

  /**
   * Valid only once. A second call throws because target is already null. The fields are nulled so
   * the fragment no longer holds its destroyed views.
   */
  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePicture = null;
    target.tvName = null;
    target.cvEditProfile = null;
    target.cvInbox = null;
    target.cvPurchaseHistory = null;
    target.cvMyReview = null;
    target.cvDeliveryAddress = null;
    target.cvTermsOfServices = null;
    target.cvPrivacyPolicy = null;
    target.cvHelp = null;
    target.cvSignOut = null;
    target.tvInboxCount = null;
    target.languageSwitch = null;
  }
}
