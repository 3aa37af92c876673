/*
 * Stand-in for Google Play services sign-in, which is not part of this build. The sign-in happens
 * in an activity outside the app; its result's extras carry the account.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInApi {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    /**
     * Takes a Context that it ignores, where Play services' getSignInIntent takes a
     * GoogleApiClient.
     */
    public Intent getSignInIntent(Context context) {
        return new Intent(ACTION_SIGN_IN);
    }

    /**
     * Success when the extras hold an account id; otherwise a failed result with a status.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data != null && data.getStringExtra("id") != null) {
            return new GoogleSignInResult(new GoogleSignInAccount(data.getExtras()), GoogleSignInResult.SUCCESS);
        }
        return new GoogleSignInResult(null, GoogleSignInResult.SIGN_IN_FAILED);
    }
}
