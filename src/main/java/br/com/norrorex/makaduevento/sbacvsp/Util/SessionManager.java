/*
 * Stores and reads the sign-in flag, user id and e-mail as keys of one private preferences file;
 * setLogin writes all three together.
 */
package br.com.norrorex.makaduevento.sbacvsp.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user, kept in its own SharedPreferences file so it outlives the app's process.
 */
public class SessionManager {

    private static final String PREF_NAME = "SP_SESSION";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_EMAIL = "email";

    private SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setLogin(boolean isLoggedIn, String userId, String email) {
        // commit writes synchronously, so a check made right after this call already sees the new
        // values.
        preferences.edit()
                .putBoolean(KEY_IS_LOGGED_IN, isLoggedIn)
                .putString(KEY_USER_ID, userId)
                .putString(KEY_EMAIL, email)
                .commit();
    }

    public boolean isLoggedIn() {
        // False until setLogin has stored the flag.
        return preferences.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public String getUserId() {
        // Null until setLogin has stored an id.
        return preferences.getString(KEY_USER_ID, null);
    }
}
