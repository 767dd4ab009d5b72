// Stand-in for the Firebase Authentication host service (com.google.firebase.auth), written for
// this project from its callers (fragment/ProfileFragment).
package com.google.firebase.auth;

/** The process-wide sign-in state; signOut() clears it. */
public class FirebaseAuth {
    private static FirebaseAuth instance;
    private boolean signedIn;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public void signOut() {
        // Only clears a flag; the real signOut also drops the current user.
        signedIn = false;
    }
}
