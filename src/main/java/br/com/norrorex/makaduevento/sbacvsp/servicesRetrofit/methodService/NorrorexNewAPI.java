package br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.methodService;

import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.Talk;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit 2 endpoint declarations, which ConfigurationRetrofit builds against its base URL with
 * Gson conversion.
 */
public interface NorrorexNewAPI {

    @GET("/white_labels/4")
    Call<List<Event>> loadEventsNew();

    /**
     * The id argument fills the {id} segment; for example, id "12" requests /events/12/talks.
     */
    @GET("/events/{id}/talks")
    Call<ArrayList<Talk>> loadTalksByEvent(@Path("id") String id);
}
