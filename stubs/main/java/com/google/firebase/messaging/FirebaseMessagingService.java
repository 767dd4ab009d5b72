// Stand-in for the Firebase Cloud Messaging host service (com.google.firebase.messaging), written
// for this project from its callers (helper/InyaBookFirebaseMessagingService).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push host delivers to: onMessageReceived for each data message, onNewToken when
 * the device token changes. Subclasses override both.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
