// Stand-in for the Facebook SDK host service (com.facebook), written for this project from its
// callers (fragment/ProfileFragment).
package com.facebook;

import android.content.Context;

/** Keeps the application context the SDK was initialised with. */
public class FacebookSdk {
    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        // Only stores the context; the Facebook SDK also sets itself up here.
        applicationContext = context.getApplicationContext();
    }
}
