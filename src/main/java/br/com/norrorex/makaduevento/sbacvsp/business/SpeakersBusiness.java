/*
 * Shows the speakers of one event in a RecyclerView in two stages. A JSON list kept in the local
 * cache is shown first. A network request then replaces it with the API's list and writes that
 * list back to the cache. The cache key joins a fixed tag with the event id, so loadCache and
 * updateCache only see the list saved for the same event.
 */
package br.com.norrorex.makaduevento.sbacvsp.business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.adapters.SpeakerAdapter;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.SpeakerApiModel;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.CacheTags;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.EarthSharedPreferencesCache;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.JsonParserUtils;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.EarthCallback.EarthLog;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.GetRestAdapter;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SpeakersBusiness {


    private Context context;
    private EarthSharedPreferencesCache cache;
    /**
     * Supplies the id for both the cache key and the request, and is passed to every
     * SpeakerAdapter built here.
     */
    private Event event;

    public SpeakersBusiness(Context context, Event event) {
        this.context = context;
        this.cache = new EarthSharedPreferencesCache(context);
        this.event = event;
    }


    /**
     * Method to set the speakers of the event.
     * - First take from cache
     * - then if there is data set on the screen
     * - set the new data with the return from the api
     *
     * @param rvSpeakerList
     */
    public void loadSpeakers(final RecyclerView rvSpeakerList) {

        // The cached list is shown before the request, so the screen fills without waiting for the
        // network. A null or empty result leaves the current adapter in place.
        List<SpeakerApiModel> list = loadCache();
        if (list != null && list.size() > 0) {
            SpeakerAdapter adapter = new SpeakerAdapter(context, list, event);
            rvSpeakerList.setAdapter(adapter);
        }

        Callback<List<SpeakerApiModel>> callback = new Callback<List<SpeakerApiModel>>() {
            @Override
            public void onResponse(Response<List<SpeakerApiModel>> response, Retrofit retrofit) {

                // A response without a body keeps whatever adapter was set from the cache, shows
                // only the error toast, and leaves the cache untouched.
                List<SpeakerApiModel> itens = response.body();
                if (itens != null) {
                    SpeakerAdapter adapter = new SpeakerAdapter(context, itens, event);
                    rvSpeakerList.setAdapter(adapter);
                    // Copied into an ArrayList because updateCache takes that type; the stored
                    // JSON then replaces the previous list for this event.
                    updateCache(new ArrayList<>(itens));
                } else {
                    Toast.makeText(context, R.string.str_api_default_error_message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(context, R.string.str_api_default_error_message, Toast.LENGTH_SHORT).show();
            }
        };

        // Returns before the callback runs, so any cached list stays visible until the response or
        // failure arrives.
        new GetRestAdapter().getEventSpeakers(event.getId(), callback);

    }

    public List<SpeakerApiModel> loadCache() {
        String json = cache.getStringByKey(CacheTags.SP_TAG_SPEAKERS_INFO + event.getId());

        return new JsonParserUtils<SpeakerApiModel>(SpeakerApiModel.class).deserializeList(json, new TypeReference<ArrayList<SpeakerApiModel>>() {
        });
    }

    public void updateCache(ArrayList<SpeakerApiModel> speakerApiModels) {
        String json = new JsonParserUtils<SpeakerApiModel>(SpeakerApiModel.class).serializeList(speakerApiModels);
        EarthLog.printLogD("UDPATE CACHE SPEAKERS: " + json);
        cache.updateStringKey(CacheTags.SP_TAG_SPEAKERS_INFO + event.getId(), json);
    }
}
