/*
 * Carries the Facebook profile fields that NorrorexAPI.accessByFacebook posts as the body of
 * /users/facebook.
 */
package br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels;

import java.io.Serializable;

/**
 * The Facebook profile sent to the backend at sign-in.
 */
public class FacebookUserApiRequest implements Serializable {
    /**
     * The fields are public, and all four values come from the constructor.
     */
    public String id;
    public String name;
    public String picture;
    public String email;

    public FacebookUserApiRequest(String id, String name, String picture, String email) {
        this.id = id;
        this.name = name;
        this.picture = picture;
        this.email = email;
    }
}
