// Stand-in for Google Sign-In's entry point: hands out a client; no Google account is ever signed in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
