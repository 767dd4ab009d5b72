// Stand-in for the Facebook login host service (com.facebook.login), written for this project
// from its callers (fragment/ProfileFragment).
package com.facebook.login;

/** The process-wide Facebook login state; logOut() clears it. */
public class LoginManager {
    private static LoginManager instance;
    private boolean loggedIn;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
        // Only clears a flag; the real logOut also clears the current access token and profile.
        loggedIn = false;
    }
}
