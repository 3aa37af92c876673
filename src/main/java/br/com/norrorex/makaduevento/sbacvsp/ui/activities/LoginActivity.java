/*
 * Decides on launch whether to skip sign-in, and otherwise starts the Facebook or Google flow from
 * two buttons. Both flows return through onActivityResult. The Google result, recognised by its
 * request code, goes to AcessBusiness with the session. Every other result goes to Facebook's
 * callbackManager, which hands it to FacebookLoginCallback.
 */
package br.com.norrorex.makaduevento.sbacvsp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.Util.SessionManager;
import br.com.norrorex.makaduevento.sbacvsp.business.AcessBusiness;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.callbacks.FacebookLoginCallback;
import br.com.norrorex.makaduevento.sbacvsp.ui.Tab_Main;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;

import java.util.Arrays;

/**
 * The launcher: with a session it goes straight to the events list, otherwise it offers the
 * Facebook and Google sign-ins.
 */
public class LoginActivity extends AppCompatActivity {

    private SessionManager session;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionManager(this);
        if (session.isLoggedIn()) {
            startActivity(new Intent(this, Tab_Main.class));
            // finish removes the login screen, so Back from the events list does not return here.
            finish();
            // Returning here skips the layout and the whole sign-in setup.
            return;
        }
        setContentView(R.layout.activity_login);

        // Must exist before any Facebook result arrives, since onActivityResult forwards those
        // results to it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this, session));

        findViewById(R.id.btn_login_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks Facebook for the public profile and the e-mail address.
                LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile", "email"));
            }
        });
        findViewById(R.id.btn_login_google).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GOOGLE_SIGN_IN tags the result so that onActivityResult can tell it apart from
                // Facebook's.
                startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(LoginActivity.this), ConstantValues.GOOGLE_SIGN_IN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConstantValues.GOOGLE_SIGN_IN) {
            new AcessBusiness().handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data), session, this);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
