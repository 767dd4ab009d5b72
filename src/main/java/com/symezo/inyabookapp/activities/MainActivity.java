/*
 * Hosts one fragment at a time in R.id.main_container, chosen by four tab views that share
 * onClick. setUpContents also calls onClick directly to pick the first tab. The activity listens
 * on EventBus only between onStart and onStop. While listening, it sends each new FCM token event
 * to the server with the member id from sharePreferenceHelper. The search item in the options menu
 * opens SearchActivity.
 */
package com.symezo.inyabookapp.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.events.AppEvent;
import com.symezo.inyabookapp.fragment.CartFragment;
import com.symezo.inyabookapp.fragment.HomeFragment;
import com.symezo.inyabookapp.fragment.ProfileFragment;
import com.symezo.inyabookapp.fragment.WishListFragment;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.model.MemberModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen: the Home, Cart, Wish List and Profile tabs, and the search action. Opened with
 * shortcut_key "cart" it starts on the Cart tab. A new push token is sent to the server here.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    /**
     * Intent extra; only the exact value "cart" changes which tab opens first.
     */
    public static final String SHORTCUT_KEY = "shortcut_key";

    @BindView(R.id.tab_home)
    MyanBoldTextView tabHome;

    @BindView(R.id.tab_cart)
    MyanBoldTextView tabCart;

    @BindView(R.id.tab_wish_list)
    MyanBoldTextView tabWishList;

    @BindView(R.id.tab_profile)
    MyanBoldTextView tabProfile;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(false);
        setupToolbarText(getString(R.string.app_name));
        tabHome.setOnClickListener(this);
        tabCart.setOnClickListener(this);
        tabWishList.setOnClickListener(this);
        tabProfile.setOnClickListener(this);
        // The literal comes first, so a missing extra (null) simply falls through to Home.
        if ("cart".equals(getIntent().getStringExtra(SHORTCUT_KEY))) {
            onClick(tabCart);
        } else {
            onClick(tabHome);
        }
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        // Any view other than the cart, wish list and profile tabs, tab_home included, gets
        // HomeFragment.
        switch (v.getId()) {
            case R.id.tab_cart:
                // A new fragment is built on every tap, even for the tab already shown, so a tab's
                // state is not kept across switches.
                fragment = new CartFragment();
                break;
            case R.id.tab_wish_list:
                fragment = new WishListFragment();
                break;
            case R.id.tab_profile:
                fragment = new ProfileFragment();
                break;
            default:
                fragment = new HomeFragment();
        }
        // The tapped tab is fully opaque and the other three are dimmed to 0.6.
        for (View tab : new View[]{tabHome, tabCart, tabWishList, tabProfile})
            tab.setAlpha(tab == v ? 1f : 0.6f);
        // replace removes whatever fragment the container held before adding the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_profile_menu, menu);
        // Here the search action only opens the search screen, which has the search field.
        menu.findItem(R.id.search_action).setActionView(null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search_action) {
            startActivity(SearchActivity.getSearchIntent(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because of this registration and the unregister in onStop, token events posted while the
        // activity is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregisters before super.onStop, the reverse of the order in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * MAIN mode runs this handler on the main thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewFcmToken(AppEvent.NewFcmTokenEvent event) {
        MemberModel memberModel = new MemberModel();
        // The messenger id comes from getMemberAppIdKey, the same value
        // DeliveryAddressListActivity sends to fetch addresses.
        memberModel.setMessengerId(sharePreferenceHelper.getMemberAppIdKey());
        memberModel.FcmToken = event.getNewFcmToken();
        // The server's reply is ignored; a failure is only logged under TAG, and the token is not
        // sent again.
        ServiceHelper.getClient(this).updateFcmToken(memberModel).enqueue(new Callback<MemberModel>() {
            @Override
            public void onResponse(Call<MemberModel> call, Response<MemberModel> response) {
            }

            @Override
            public void onFailure(Call<MemberModel> call, Throwable t) {
                Log.e(TAG, "updateFcmToken: " + t.getLocalizedMessage());
            }
        });
    }
}
