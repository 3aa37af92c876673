/*
 * Declares the backend's user and event endpoints for Retrofit, which builds the implementation
 * from the annotations. Each method returns an unsent Call. Nothing goes over the network until
 * the caller runs execute or enqueue, as GetRestAdapter and PostRestAdapter do.
 */
package br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.methodService;

import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.Notice;
import br.com.norrorex.makaduevento.sbacvsp.model.ResponseJson;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.InteractiveNew;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.SpeakerApiModel;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels.FacebookUserApiRequest;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels.GoogleUserApiRequest;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels.UserApiResponse;
import br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel.GeneralInfoViewHolderModel;

import java.util.List;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface NorrorexAPI {

    /**
     * The request object becomes the POST body, and the response is the backend's user.
     */
    @POST("/users/facebook")
    Call<UserApiResponse> accessByFacebook(@Body FacebookUserApiRequest request);

    @POST("/users/google")
    Call<UserApiResponse> accessByGoogle(@Body GoogleUserApiRequest request);

    /**
     * The userId argument replaces {user_id} in the path; for example, user 42 gives
     * /users/42/favorite_events.
     */
    @GET("/users/{user_id}/favorite_events")
    Call<List<Event>> loadFavoriteEvents(@Path("user_id") String userId);

    /**
     * POST and DELETE share one path and differ only in method: POST adds the event to the user's
     * favourites, and DELETE removes it.
     */
    @POST("/users/{user_id}/favorite_events/{event_id}")
    Call<ResponseJson> newEventFavorite(@Path("user_id") String userId, @Path("event_id") String eventId);

    @DELETE("/users/{user_id}/favorite_events/{event_id}")
    Call<ResponseJson> deleteFavoriteEvent(@Path("user_id") String userId, @Path("event_id") String eventId);

    /**
     * The event-scoped reads below all put eventId into {id}.
     */
    @GET("/events/{id}/general_informations")
    Call<List<GeneralInfoViewHolderModel>> loadGeneralInformation(@Path("id") String eventId);

    @GET("/events/{id}/speakers")
    Call<List<SpeakerApiModel>> loadSpeakers(@Path("id") String eventId);

    @GET("/events/{id}/notices")
    Call<List<Notice>> loadNotices(@Path("id") String eventId);

    @GET("/events/{id}/interactives")
    Call<List<InteractiveNew>> loadInteractives(@Path("id") String eventId);
}
