// Stand-in for Google Sign-In's client (a sign-in service, not rebuilt): its sign-in intent names the
// Google account picker, which this host does not have, so no account is ever signed in; signing out
// completes at once.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /**
     * Returns nothing here; the SDK's signOut returns a Task<Void>.
     */
    public void signOut() {
    }
}
