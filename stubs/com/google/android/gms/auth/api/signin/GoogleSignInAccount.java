// Stand-in for a signed-in Google account: the fields the app reads.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String email;
    private final String id;
    private final String displayName;

    GoogleSignInAccount(String email, String id, String displayName) {
        this.email = email;
        this.id = id;
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
