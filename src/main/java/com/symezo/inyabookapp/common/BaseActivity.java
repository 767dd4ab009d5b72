package com.symezo.inyabookapp.common;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;

/**
 * Base of every screen: sets the layout, binds the views, sets up the preferences helper, then
 * lets the subclass build its contents. A layout of 0 means the screen has no layout.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    protected SharePreferenceHelper sharePreferenceHelper;
    private Unbinder unbinder;

    @LayoutRes
    protected abstract int getLayoutResource();

    protected abstract void setUpContents(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass returning 0 sets no content view, so only the optional toolbar binding
        // applies and it stays null.
        if (getLayoutResource() != 0)
            setContentView(getLayoutResource());
        // Binding must follow setContentView, because ButterKnife looks views up in the window as
        // it is now.
        unbinder = ButterKnife.bind(this);
        // Created before setUpContents, so subclasses can read login and member data there.
        sharePreferenceHelper = new SharePreferenceHelper(this);
        setUpContents(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unbinds before the superclass tears down, nulling the bound views.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Makes the toolbar the action bar; a child screen gets the up arrow, which goes back.
     */
    protected void setupToolbar(boolean isChild) {
        setSupportActionBar(toolbar);
        // setupToolbar must run before setupToolbarText, which uses the action bar set here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(isChild);
    }

    protected void setupToolbarText(String text) {
        getSupportActionBar().setTitle(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts exactly like Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A null message (e.g. a failure's getLocalizedMessage()) shows a general error text.
     */
    public void showToastMsg(String msg) {
        Toast.makeText(this, msg == null ? getString(R.string.control_error_message) : msg, Toast.LENGTH_SHORT).show();
    }
}
