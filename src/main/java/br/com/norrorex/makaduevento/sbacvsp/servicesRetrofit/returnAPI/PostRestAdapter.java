/*
 * Sends the sign-in profiles and changes a user's favourite events through the inherited
 * NorrorexAPI service.
 */
package br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI;

import br.com.norrorex.makaduevento.sbacvsp.model.ResponseJson;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels.FacebookUserApiRequest;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels.GoogleUserApiRequest;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels.UserApiResponse;

import java.io.IOException;

import retrofit.Call;
import retrofit.Callback;

/**
 * The backend's writes: sign-ins and favourites.
 */
public class PostRestAdapter extends ConfigurationRetrofit {

    /**
     * The request is enqueued at once, and the backend's user reaches the callback.
     */
    public void acessByFacebook(FacebookUserApiRequest request, Callback<UserApiResponse> callback) {
        service.accessByFacebook(request).enqueue(callback);
    }

    public void acessByGoogle(GoogleUserApiRequest request, Callback<UserApiResponse> callback) {
        service.accessByGoogle(request).enqueue(callback);
    }

    /**
     * Returns the unsent Call; the favourite is only added once the caller executes or enqueues
     * it.
     */
    public Call<ResponseJson> newEventFavorite(String userId, String eventId) throws IOException {
        return service.newEventFavorite(userId, eventId);
    }

    /**
     * Works like newEventFavorite, except that the Call removes the favourite when run.
     */
    public Call<ResponseJson> deleteFavoriteEvent(String userId, String eventId) {
        return service.deleteFavoriteEvent(userId, eventId);
    }
}
