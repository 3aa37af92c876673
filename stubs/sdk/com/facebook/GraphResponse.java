/*
 * Stand-in for the Facebook SDK, which is not part of this build: a Graph answer and its error.
 */
package com.facebook;

public class GraphResponse {

    private final FacebookException error;

    GraphResponse(FacebookException error) {
        this.error = error;
    }

    /**
     * Gives a FacebookException here, while the SDK's getError gives a FacebookRequestError.
     */
    public FacebookException getError() {
        return error;
    }
}
