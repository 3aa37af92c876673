/*
 * After a successful Facebook login, asks the Graph API for the current user's profile and, when
 * that request succeeds, passes the id, name, picture and email to AcessBusiness to sign the user
 * in on the backend with a session manager. onSuccess builds the Graph callback first, then sets
 * the requested fields from string resources and runs the request asynchronously, so the profile
 * handling happens later in onCompleted. The session manager may be passed in as null, in which
 * case it is created from the application context when the first profile arrives.
 */
package br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.SessionManager;
import br.com.norrorex.makaduevento.sbacvsp.business.AcessBusiness;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels.FacebookUserApiRequest;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

public class FacebookLoginCallback implements FacebookCallback<LoginResult>{

    private Context context;
    private SessionManager sessionManager;

    public FacebookLoginCallback(Context context, SessionManager sessionManager) {
        this.context = context;
        this.sessionManager = sessionManager;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        GraphRequest.GraphJSONObjectCallback graphJSONObjectCallback =
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // If the Graph request fails, nothing is sent to the backend, the user
                        // stays logged out there and a toast says so.
                        if (response.getError() == null){
                            // optString returns a default instead of throwing when a key is
                            // missing, so a profile that lacks, for example, an email still
                            // produces a request.
                            String email = object.optString(context.getString(R.string.str_facebook_parameter_email));
                            String id = object.optString(context.getString(R.string.str_facebook_parameter_id));
                            String name = object.optString(context.getString(R.string.str_facebook_parameter_name));

                            String picture = object.optString("picture");

                            FacebookUserApiRequest userApiRequest = new FacebookUserApiRequest(id, name, picture, email);

                            // The new manager is stored in the field, so any later profile
                            // callback on this instance reuses it instead of creating another.
                            if(sessionManager == null)
                                sessionManager = new SessionManager(context.getApplicationContext());

                            AcessBusiness acessBusiness = new AcessBusiness();
                            acessBusiness.accessByFacebook(userApiRequest, context, sessionManager);
                        } else {
                            Toast.makeText(context, R.string.str_api_default_error_message, Toast.LENGTH_SHORT).show();
                        }
                    }
                };

        AccessToken accessToken = loginResult.getAccessToken();
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, graphJSONObjectCallback);

        Bundle parameters = new Bundle();
        // The fields parameter limits the /me response to the fields named in that resource, and
        // any field left out of that list reaches onCompleted only as the optString default.
        parameters.putString(context.getString(R.string.str_facebook_parameter_fields),
                context.getString(R.string.str_facebook_parameter_bundle));

        graphRequest.setParameters(parameters);
        // Returns at once; onCompleted runs once the Graph request finishes.
        graphRequest.executeAsync();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {

    }
}
