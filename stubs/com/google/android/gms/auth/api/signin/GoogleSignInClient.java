// Stand-in for Google Sign-In's client: signing out completes at once, as no account is signed in.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public void signOut() {
    }
}
