// Stand-in for Google Sign-In's entry point (a sign-in service, not rebuilt): hands out a client; the
// result of its sign-in intent is read back from the intent's extras, and a result without an account
// is the picker's cancel (status 12501).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {

    private GoogleSignIn() {
    }

    /**
     * Ignores the options; the SDK's client signs in with what they request.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return new Task<>(null, new ApiException(12501));
        }
        return new Task<>(new GoogleSignInAccount(data.getStringExtra("email"), data.getStringExtra("id"),
                data.getStringExtra("displayName")), null);
    }
}
