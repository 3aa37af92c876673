/*
 * Stand-in for the Facebook SDK, which is not part of this build. The "me" request answers on the
 * main thread with the fields of the signed-in profile that its "fields" parameter lists.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Makes no network call and returns nothing, unlike the SDK, which returns a
     * GraphRequestAsyncTask and fetches from the Graph API.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = new JSONObject();
                Bundle profile = accessToken.getProfile();
                // With no fields parameter the object comes back empty, where the Graph API gives
                // default fields such as id.
                String fields = parameters.getString("fields", "");
                try {
                    for (String field : fields.split(",")) {
                        field = field.trim();
                        if (profile.containsKey(field)) {
                            me.put(field, profile.getString(field));
                        }
                    }
                } catch (JSONException e) {
                    callback.onCompleted(null, new GraphResponse(new FacebookException(e.getMessage())));
                    return;
                }
                callback.onCompleted(me, new GraphResponse(null));
            }
        });
    }
}
