package com.symezo.inyabookapp.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the language of a context's resources, so views inflated afterwards use it.
 */
public class LocaleHelper {

    /**
     * A null context (a detached fragment's activity) changes nothing.
     */
    public static void setLocale(Context context, String languageCode) {
        if (context == null)
            return;
        // Only a language is set, no country: "en" gives the locale "en".
        Locale locale = new Locale(languageCode);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Changes the shared Resources in place; text already on screen stays until it is inflated
        // or set again.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
