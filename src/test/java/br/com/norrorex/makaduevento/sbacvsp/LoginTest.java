/*
 * Drives LoginActivity under Robolectric through its Facebook and Google buttons and answers the
 * outside sign-in activity by hand. It then checks where the login ends: on Tab_Main with a stored
 * session, or still on the login screen with no session. setUp builds a fresh activity for every
 * test after Backend.start(). signIn clicks a button, checks which sign-in flow was launched and
 * feeds a result back. The success paths then wait for the activity to finish before asserting.
 * Session and cache flags are read through new SessionManager and EarthSharedPreferencesCache
 * instances, so a pass shows the state outlives the objects that wrote it.
 */
package br.com.norrorex.makaduevento.sbacvsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.Util.SessionManager;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.EarthSharedPreferencesCache;
import br.com.norrorex.makaduevento.sbacvsp.ui.Tab_Main;
import br.com.norrorex.makaduevento.sbacvsp.ui.activities.LoginActivity;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Replaced in setUp before every test, so no test sees another's activity.
     */
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // setupActivity drives the activity through create, start and resume, so its buttons are
        // laid out and clickable.
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    /** Clicks a sign-in button and answers the outside sign-in activity with these extras. */
    private void signIn(int button, String action, int resultCode, Intent result) {
        activity.findViewById(button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity removes the intent it returns. Later calls in the tests therefore
        // see only activities started after the sign-in flow, such as Tab_Main.
        Intent started = shadow.getNextStartedActivity();
        // Proves the button opened the expected provider flow; if nothing was started, started is
        // null and this line fails.
        assertEquals(action, started.getAction());
        // Delivers the result to the activity's onActivityResult as if the started sign-in intent
        // had returned it.
        shadow.receiveResult(started, resultCode, result);
    }

    @Test
    public void facebookSignInOpensTheEventsWithTheSession() throws Exception {
        signIn(R.id.btn_login_facebook, LoginManager.ACTION_LOGIN, Activity.RESULT_OK,
                new Intent().putExtra("id", "fb-1").putExtra("name", "Ana").putExtra("email", "ana@example.org"));
        // The activity finishes only once the sign-in has completed, so waiting on this keeps the
        // assertions below from running early.
        Backend.waitFor(() -> activity.isFinishing());

        assertEquals(Tab_Main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new SessionManager(activity).isLoggedIn());
        // Only the Facebook path is checked for this extra preference flag.
        assertTrue(new EarthSharedPreferencesCache(activity).getBooleanByKey(ConstantValues.SP_IS_FACEBOOK_LOGGED));
    }

    @Test
    public void facebookProfileThatTheBackendRefusesShowsTheToast() throws Exception {
        // The profile has no "id" extra. EventBackend's signIn answers a request without an id
        // with 400 and no body, and the test expects that refusal to surface as a toast with no
        // session.
        signIn(R.id.btn_login_facebook, LoginManager.ACTION_LOGIN, Activity.RESULT_OK, new Intent().putExtra("name", "Sem id"));
        // Waits for any toast at all; the exact text is checked on the next line.
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Tivemos um problema tente fechar e abrir o app, ou criar uma conta Norrorex", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(new SessionManager(activity).isLoggedIn());
    }

    @Test
    public void googleSignInOpensTheEventsWithTheSession() throws Exception {
        signIn(R.id.btn_login_google, GoogleSignInApi.ACTION_SIGN_IN, Activity.RESULT_OK,
                new Intent().putExtra("id", "g-1").putExtra("familyName", "Lima").putExtra("email", "lima@example.org"));
        Backend.waitFor(() -> activity.isFinishing());

        assertEquals(Tab_Main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new SessionManager(activity).isLoggedIn());
    }

    @Test
    public void failedGoogleSignInStaysOnTheLauncher() throws Exception {
        // A cancelled sign-in returns no data intent at all, so the activity must cope with null.
        signIn(R.id.btn_login_google, GoogleSignInApi.ACTION_SIGN_IN, Activity.RESULT_CANCELED, null);
        // No condition marks the end of a path that does nothing, so the main looper is run until
        // idle. Any posted navigation would show up before the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        // signIn already consumed the sign-in intent, so null here means nothing else, such as
        // Tab_Main, was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new SessionManager(activity).isLoggedIn());
    }

    @Test
    public void launcherWithASessionGoesStraightToTheEvents() {
        // The session is stored before a second activity is created, so the new instance sees it
        // during its own setup.
        new SessionManager(activity).setLogin(true, "1", "ana@example.org");
        // A second LoginActivity; the one from setUp is left untouched.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);

        assertTrue(again.isFinishing());
        assertEquals(Tab_Main.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
