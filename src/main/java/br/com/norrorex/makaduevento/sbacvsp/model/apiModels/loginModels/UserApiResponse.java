/*
 * The read-only answer of both sign-in endpoints: it has only getters and is the result type of
 * accessByFacebook and accessByGoogle.
 */
package br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels;

import java.io.Serializable;

/**
 * The backend's user after a sign-in: its own id and the e-mail it keeps.
 */
public class UserApiResponse implements Serializable {
    private String id;
    private String email;

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }
}
