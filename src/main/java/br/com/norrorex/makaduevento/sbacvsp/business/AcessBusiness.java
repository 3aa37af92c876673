/*
 * Finishes a social sign-in by posting the user's Facebook or Google data to the backend. When the
 * reply carries a user, it stores the returned id and email in the session, opens Tab_Main and
 * closes the current screen. Google results enter through handleSignInResult, which builds the
 * request and hands it to accessByGoogle, while Facebook requests are built by the caller and go
 * straight to accessByFacebook. Both paths show a toast when the call fails or the reply is empty,
 * and the context given must be an Activity because it is cast and finished on success.
 */
package br.com.norrorex.makaduevento.sbacvsp.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.Util.SessionManager;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels.FacebookUserApiRequest;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels.GoogleUserApiRequest;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels.UserApiResponse;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.EarthSharedPreferencesCache;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.JsonParserUtils;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.EarthCallback.EarthLog;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.PostRestAdapter;
import br.com.norrorex.makaduevento.sbacvsp.ui.Tab_Main;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AcessBusiness {

    /**
     * Runs asynchronously: the method returns once the request is queued, and every result is
     * handled later in the callback below.
     */
    public void accessByFacebook(FacebookUserApiRequest facebookUserApiRequest, final Context context, final SessionManager session) {
        Callback<UserApiResponse> callback = new Callback<UserApiResponse>() {
            @Override
            public void onResponse(Response<UserApiResponse> response, Retrofit retrofit) {
                if (response != null && response.body() != null) {
                    // Only the Facebook path records this flag; the Google path never touches it.
                    new EarthSharedPreferencesCache(context).updateBooleanKey(ConstantValues.SP_IS_FACEBOOK_LOGGED, true);
                    UserApiResponse facebookResponse = response.body();
                    session.setLogin(true, facebookResponse.getId(), facebookResponse.getEmail());
                    // The new screen is started before the current Activity is finished; a context
                    // that is not an Activity makes the cast below throw after the new screen has
                    // already been started.
                    Intent intent = new Intent(context, Tab_Main.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                } else {
                    Toast.makeText(context, "Tivemos um problema tente fechar e abrir o app, ou criar uma conta Norrorex", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(context, "Tivemos um problema tente fechar e abrir o app, ou criar uma conta Norrorex", Toast.LENGTH_SHORT).show();
            }
        };

        // The JSON is built only for the debug log; the adapter receives the request object
        // itself.
        String json = new JsonParserUtils<>(FacebookUserApiRequest.class).serialize(facebookUserApiRequest);
        EarthLog.printLogD(json);
        new PostRestAdapter().acessByFacebook(facebookUserApiRequest, callback);
    }

    public void handleSignInResult(GoogleSignInResult result, SessionManager session, Context context) {
        // A failed sign-in only logs its status, with no toast and no session change.
        if (result.isSuccess()) {

            EarthLog.printLogD("handleSignInResult:" + result.isSuccess());
            GoogleSignInAccount acct = result.getSignInAccount();

            // An account without a photo sends an empty string rather than null.
            String photoUrl = "";

            if (acct.getPhotoUrl() != null) {
                photoUrl = acct.getPhotoUrl().toString();
            }

            GoogleUserApiRequest googleUserApiRequest = new GoogleUserApiRequest(acct.getId(), acct.getFamilyName(), photoUrl, acct.getEmail());
            // A null session is replaced by one built on the application context, so callers may
            // pass none.
            SessionManager manager = session == null ? new SessionManager(context.getApplicationContext()) : session;
            new AcessBusiness().accessByGoogle(googleUserApiRequest, context, manager);

        } else {

            EarthLog.printLogD("STATUS: " + result.getStatus());
        }
    }


    public void accessByGoogle(GoogleUserApiRequest googleUserApiRequest, final Context context, final SessionManager session) {

        Callback<UserApiResponse> callback = new Callback<UserApiResponse>() {
            @Override
            public void onResponse(Response<UserApiResponse> response, Retrofit retrofit) {
                if (response != null) {
                    UserApiResponse googleResponse = response.body();
                    // Unlike the Facebook path, a reply without a body gets its own message,
                    // separate from a missing response.
                    if (googleResponse != null) {
                        session.setLogin(true, googleResponse.getId(), googleResponse.getEmail());
                        Intent intent = new Intent(context, Tab_Main.class);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    } else {
                        Toast.makeText(context, "Houve um problema ao logar, tente novamente com o usuário Norrorex", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(context, "Tivemos um problema tente fechar e abrir o app, ou criar uma conta Norrorex", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(context, "Tivemos um problema tente fechar e abrir o app, ou criar uma conta Norrorex", Toast.LENGTH_SHORT).show();
            }
        };

        String json = new JsonParserUtils<>(GoogleUserApiRequest.class).serialize(googleUserApiRequest);
        EarthLog.printLogD(json);
        new PostRestAdapter().acessByGoogle(googleUserApiRequest, callback);
    }
}
