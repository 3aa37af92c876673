/*
 * Wraps the read endpoints through two inherited services. newService's calls take retrofit2
 * callbacks, and service is built on NorrorexAPI. Most methods enqueue and return at once.
 * returnAllTalks blocks, and returnCallEventFavorite hands back an unsent Call.
 */
package br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI;

import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.Notice;
import br.com.norrorex.makaduevento.sbacvsp.model.Talk;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.InteractiveNew;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.SpeakerApiModel;
import br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel.GeneralInfoViewHolderModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;

/**
 * The backend's reads. Callbacks answer on the main thread.
 */
public class GetRestAdapter extends ConfigurationRetrofit {

    public void returnAllEvents(retrofit2.Callback<List<Event>> callback) {
        newService.loadEventsNew().enqueue(callback);
    }

    /**
     * Nothing is sent here; the caller decides whether to execute or enqueue the returned Call.
     */
    public Call<List<Event>> returnCallEventFavorite(String userId) throws IOException {
        return service.loadFavoriteEvents(userId);
    }

    /**
     * Sends the same request as returnAllTalks, but the answer comes later through the callback.
     */
    public void returnTalksByEvent(String eventId, retrofit2.Callback<ArrayList<Talk>> callback) {
        newService.loadTalksByEvent(eventId).enqueue(callback);
    }

    /**
     * Blocks until the backend answers; an error status gives null.
     */
    public List<Talk> returnAllTalks(String eventId) throws IOException {
        // Runs on the calling thread, so it must not be called from the main thread, where Android
        // rejects network access; a network failure surfaces as IOException.
        return newService.loadTalksByEvent(eventId).execute().body();
    }

    public void getGeneralInformation(String eventId, Callback<List<GeneralInfoViewHolderModel>> callback) {
        service.loadGeneralInformation(eventId).enqueue(callback);
    }

    public void getEventSpeakers(String eventId, Callback<List<SpeakerApiModel>> callback) {
        service.loadSpeakers(eventId).enqueue(callback);
    }

    public void returnAllNotices(String eventId, Callback<List<Notice>> callback) {
        service.loadNotices(eventId).enqueue(callback);
    }

    public void getEventInterativeList(String eventId, Callback<List<InteractiveNew>> callback) {
        service.loadInteractives(eventId).enqueue(callback);
    }
}
