/*
 * Stand-in for the Facebook SDK, which is not part of this build: a failed login or request.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
