// Stand-in for the Firebase Cloud Messaging host service (com.google.firebase.messaging), written
// for this project from its callers (helper/InyaBookFirebaseMessagingService).
package com.google.firebase.messaging;

import java.util.Map;

/** A data message as the push host hands it to the app's messaging service. */
public class RemoteMessage {
    private final Map<String, String> data;

    /**
     * Built from a map here; the real class is built from a Bundle.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
