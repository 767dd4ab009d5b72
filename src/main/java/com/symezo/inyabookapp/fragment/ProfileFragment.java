package com.symezo.inyabookapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.DefaultWebView;
import com.symezo.inyabookapp.activities.EditProfileActivity;
import com.symezo.inyabookapp.activities.LoginActivity;
import com.symezo.inyabookapp.activities.MenuDeliveryAddressListActivity;
import com.symezo.inyabookapp.activities.NotificationListActivity;
import com.symezo.inyabookapp.activities.PurchaseHistoryActivity;
import com.symezo.inyabookapp.custom_control.CustomDialog;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.events.AppEvent;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.LocaleHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.DeliveryAddressModel;
import com.symezo.inyabookapp.model.MsgModel;
import com.symezo.inyabookapp.persistance.AppDB;
import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.nightonke.jellytogglebutton.State;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile tab. It shows the member photo and name and the unread message count, opens a screen for
 * each card, switches the app language and signs the member out.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener {


    @BindView(R.id.iv_profile_picture)
    ImageView ivProfilePicture;
    @BindView(R.id.tvName)
    MyanBoldTextView tvName;
    @BindView(R.id.cvEditProfile)
    CardView cvEditProfile;
    @BindView(R.id.cvInbox)
    CardView cvInbox;
    @BindView(R.id.cvPurchaseHistory)
    CardView cvPurchaseHistory;
    @BindView(R.id.cvMyReview)
    CardView cvMyReview;
    @BindView(R.id.cvDeliveryAddress)
    CardView cvDeliveryAddress;
    @BindView(R.id.cvTermsOfServices)
    CardView cvTermsOfServices;
    @BindView(R.id.cvPrivacyPolicy)
    CardView cvPrivacyPolicy;
    @BindView(R.id.cvHelp)
    CardView cvHelp;
    @BindView(R.id.cvSignOut)
    CardView cvSignOut;
    @BindView(R.id.tvInboxCount)
    MyanTextView tvInboxCount;

    private Context context;
    private SharePreferenceHelper sharePreferenceHelper;
    private AppDB appDB;

    private String enLanguageCode;
    private String myLanguageCode;
    @BindView(R.id.language_switch)
    JellyToggleButton languageSwitch;
    DeliveryAddressModel model;


    /**
     * Views are bound before init() because init() reads them. The context comes from the inflated
     * view, so it is only valid while this view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        context = view.getContext();
        init();
        return view;
    }

    /**
     * setupGadget() queries appDB, so the database instance must be fetched before it runs.
     */
    private void init() {
        sharePreferenceHelper = new SharePreferenceHelper(context);
        appDB = AppDB.getInstance(context);
        setupGadget();
        myLanguageCode = AppConstant.myanmarLanguageCode;
        enLanguageCode = AppConstant.englishLanguageCode;
        cvEditProfile.setOnClickListener(this);
        cvInbox.setOnClickListener(this);
        cvPurchaseHistory.setOnClickListener(this);
        cvMyReview.setOnClickListener(this);
        cvDeliveryAddress.setOnClickListener(this);
        cvTermsOfServices.setOnClickListener(this);
        cvPrivacyPolicy.setOnClickListener(this);
        cvHelp.setOnClickListener(this);
        cvSignOut.setOnClickListener(this);


        // The switch starts on the left (English) unless the saved locale is the Myanmar code. The
        // saved state is applied before the listener is attached, so restoring it does not fire a
        // language change.
        if (sharePreferenceHelper.getLocaleLanguage().equals(myLanguageCode)) {
            languageSwitch.setCheckedImmediately(true, false);
        }
        languageSwitch.setDuration(5);
        // LEFT means English and RIGHT means Myanmar. The locale is applied to the activity and
        // saved. Then the fragment is detached and reattached so its views are inflated again with
        // strings in the new language.
        languageSwitch.setOnStateChangeListener((progress, state, jtb) -> {
            if (state.equals(State.LEFT)) {
                Toast.makeText(context, "English", Toast.LENGTH_SHORT).show();
                LocaleHelper.setLocale(getActivity(), enLanguageCode);
                sharePreferenceHelper.setLocaleLanguage(enLanguageCode);
                // Without a fragment manager the reload is skipped, but the new locale is still
                // saved.
                if (getFragmentManager() != null) {
                    getFragmentManager().beginTransaction().detach(ProfileFragment.this).attach(ProfileFragment.this).commit();
                }
            }
            if (state.equals(State.RIGHT)) {
                Toast.makeText(context, "Myanmar", Toast.LENGTH_SHORT).show();
                LocaleHelper.setLocale(getActivity(), myLanguageCode);
                sharePreferenceHelper.setLocaleLanguage(myLanguageCode);
                if (getFragmentManager() != null) {
                    getFragmentManager().beginTransaction().detach(ProfileFragment.this).attach(ProfileFragment.this).commit();
                }
            }
        });
    }

    private void setupGadget() {
        // The badge counts unread messages in the local database only. Zero hides the badge
        // instead of showing "0"; three unread messages show "3".
        List<MsgModel> msgModelList = appDB.MsgDao().getAllUnreadMsgs();
        if (msgModelList.size() == 0) {
            tvInboxCount.setVisibility(View.GONE);

        } else {
            tvInboxCount.setVisibility(View.VISIBLE);
            tvInboxCount.setMyanmarText(String.valueOf(msgModelList.size()));
        }
    }


    @Override
    public void onClick(View v) {
        // Each card registered in init() is dispatched here by its view id.
        switch (v.getId()) {
            case R.id.cvEditProfile:
                startActivity(EditProfileActivity.getEditProfileIntent(context));
                break;
            case R.id.cvInbox:
                startActivity(NotificationListActivity.getNotificationDetailActivityIntent(context));
                break;
            case R.id.cvPurchaseHistory:
                startActivity(PurchaseHistoryActivity.getPurchaseHistoryIntent(context));
                break;
            case R.id.cvMyReview:
                break;
            case R.id.cvDeliveryAddress:
                startActivity(MenuDeliveryAddressListActivity.getMenuDeliverAddressListIntent(context, model));
                break;
            case R.id.cvTermsOfServices:
                startActivity(DefaultWebView.getIntent(context, "https://books-portal.example/Help/TermandUse"));
                break;
            case R.id.cvPrivacyPolicy:
                startActivity(DefaultWebView.getIntent(context, "https://books-portal.example/Home/PrivacyPolicy"));
                break;
            case R.id.cvHelp:
                startActivity(DefaultWebView.getIntent(context, "https://books-portal.example/Help/Help"));
                break;
            case R.id.cvSignOut:
                signOut();
                break;
        }
    }

    /**
     * Nothing is cleared unless the member confirms with the positive button.
     */
    private void signOut() {
        final CustomDialog customAlertDialog = new CustomDialog(context);
        customAlertDialog.setAlertTitle(getResources().getString(R.string.sign_out_cofirm));
        customAlertDialog.setIcon(context.getResources().getDrawable(R.drawable.order_cancel_256));

        customAlertDialog.setPositiveButton(getResources().getString(R.string.yes), view -> {
            customAlertDialog.dismiss();
            // Saved preferences, the Firebase session, the Facebook session and stored members are
            // all cleared before the login screen opens.
            sharePreferenceHelper.logoutSharePreference();
            performFirebaseSignout();
            performFacebookSignOut();
            appDB.MemberDao().deleteMembers();

            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back cannot
            // return to screens of the signed-out member.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        customAlertDialog.setNegativeButton(context.getResources().getString(R.string.cancel), view -> customAlertDialog.dismiss());
        customAlertDialog.show();


    }

    private void performFirebaseSignout() {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        mAuth.signOut();
    }

    private void performFacebookSignOut() {
        // The Facebook SDK is initialised here so LoginManager can be used in this process.
        FacebookSdk.sdkInitialize(context);
        LoginManager.getInstance().logOut();
    }

    /**
     * Runs on every resume so changes made on the screens opened from here show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserData();
        setupGadget();
    }

    private void getUserData() {
        // An empty string means nothing is saved, and the current photo or name is left as it is.
        // The getters must not return null, because equals is called on their result.
        if (!sharePreferenceHelper.getMemberPhoto().equals("")) {
            Glide.with(context).asBitmap().load(sharePreferenceHelper.getMemberPhoto()).into(ivProfilePicture);
        }
        if (!sharePreferenceHelper.getMemberName().equals("")) {
            tvName.setMyanmarText(sharePreferenceHelper.getMemberName());
        }
    }

    /**
     * The event is sticky, so one posted while this fragment was not registered is delivered at
     * register() in onStart. It runs on the main thread because it updates views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void consumeNotification(AppEvent.NotiEvent event) {
        setupGadget();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events are only received between start and stop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        AppEvent.NotiEvent appEvent = EventBus.getDefault().getStickyEvent(AppEvent.NotiEvent.class);
        // Remove the sticky event before unregistering.
        if (appEvent != null) {
            EventBus.getDefault().removeStickyEvent(appEvent);
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
