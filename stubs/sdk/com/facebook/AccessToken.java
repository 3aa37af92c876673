/*
 * Stand-in for the Facebook SDK, which is not part of this build. The sign-in happens outside the
 * app; the token carries the profile that it returned.
 */
package com.facebook;

import android.os.Bundle;

public class AccessToken {

    /**
     * The SDK's token carries a token string and user id, not profile fields.
     */
    private final Bundle profile;

    public AccessToken(Bundle profile) {
        this.profile = profile;
    }

    Bundle getProfile() {
        return profile;
    }
}
