/*
 * Launcher screen that starts the splash text animation and, after a fixed delay, routes by the
 * saved login state held in sharePreferenceHelper. The delayed task opens MainActivity or
 * LoginActivity and then finishes this screen.
 */
package com.symezo.inyabookapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.custom_control.SplashText;

import su.levenetc.android.textsurface.TextSurface;

/**
 * The launcher: plays the splash text, then opens the main screen for a signed-in member and the
 * sign-in screen otherwise.
 */
public class SplashActivity extends BaseActivity {

    // SplashText plays for about five seconds.
    private static final int SPLASH_DURATION = 5000;

    @BindView(R.id.text_surface)
    TextSurface textSurface;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_splash;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        // The four colors are turned into ARGB ints with ContextCompat before being handed to the
        // animation, together with the assets it reads from.
        SplashText.play(textSurface, getAssets(), ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorAccent), ContextCompat.getColor(this, R.color.deliver),
                ContextCompat.getColor(this, R.color.cancel));
        // new Handler() uses this thread's looper, the main thread during setUpContents, so the
        // task runs on the UI thread 5000 ms later; nothing here removes it if the screen is left
        // earlier.
        new Handler().postDelayed(() -> {
            if (sharePreferenceHelper.isLogin()) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            // finish() takes the splash off the back stack, so Back from the next screen does not
            // return here.
            finish();
        }, SPLASH_DURATION);
    }
}
