/*
 * Carries the Google account fields that NorrorexAPI.accessByGoogle posts as the body of
 * /users/google.
 */
package br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels;

import java.io.Serializable;

/**
 * The Google account sent to the backend at sign-in.
 */
public class GoogleUserApiRequest implements Serializable {
    public String id;
    /**
     * Only the family name is sent here, unlike the full name in the Facebook request.
     */
    public String familyName;
    public String photoUrl;
    public String email;

    public GoogleUserApiRequest(String id, String familyName, String photoUrl, String email) {
        this.id = id;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
        this.email = email;
    }
}
