/*
 * Stand-in for Google Play services sign-in, which is not part of this build: the outcome of a
 * sign-in, its account when it succeeded.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {

    public static final int SUCCESS = 0;
    public static final int SIGN_IN_FAILED = 1;

    private final GoogleSignInAccount account;
    private final int status;

    GoogleSignInResult(GoogleSignInAccount account, int status) {
        this.account = account;
        this.status = status;
    }

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    /**
     * Returns an int here, while Play services' getStatus returns a Status object.
     */
    public int getStatus() {
        return status;
    }
}
