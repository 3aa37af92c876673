/*
 * Keeps the event list in a shared-preferences JSON cache and keeps each event's favorite flag in
 * step with the server. loadEvents returns the cached list and, when given a callback, also starts
 * a fetch of all events. The callback from getCallback fills the ListView only when no cache
 * existed, then fetches the user's favorites, marks matching events, sorts them and rewrites the
 * cache. Toggling a favorite sends the request without waiting for it and edits the cache at once,
 * so the cache is what the other methods read back.
 */
package br.com.norrorex.makaduevento.sbacvsp.business;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.Toast;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.adapters.EventAdapter;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.ResponseJson;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.CacheTags;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.EarthSharedPreferencesCache;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.JsonParserUtils;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.EarthCallback.EarthCallback;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.EarthCallback.EarthLog;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.GetRestAdapter;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.PostRestAdapter;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.Retrofit;

import retrofit2.Call;
import retrofit2.Response;

public class EventBusiness {
    private EarthSharedPreferencesCache cache;


    /**
     * Set only by the first constructor; with the second one it stays null and is still what the
     * favorites requests send as the user id.
     */
    private String userId;
    private Context context;
    private SwipeRefreshLayout refreshLayout;

    public EventBusiness(Context context, String userId) {
        this.context = context;
        cache = new EarthSharedPreferencesCache(context);
        this.userId = userId;
    }

    public EventBusiness(Context context, SwipeRefreshLayout refreshLayout) {
        this.context = context;
        cache = new EarthSharedPreferencesCache(context);
        this.refreshLayout = refreshLayout;
    }

    /**
     * hasCache should match hasCache(): when true, the list view is taken to show cached data
     * already, and the response only refreshes the cache for the next load.
     */
    public EarthCallback<List<Event>> getCallback(final ListView listView, final boolean hasCache) {
        return new EarthCallback<List<Event>>() {
            @Override
            public void executeOnResponse(Response<List<Event>> responseObject) {
                try {
                    final List<Event> fetchedEvents = responseObject.body();

                    if (!hasCache) {
                        EventAdapter adapterTodosEventos = new EventAdapter(context, R.layout.row_event, fetchedEvents, userId);
                        listView.setAdapter(adapterTodosEventos);
                        adapterTodosEventos.notifyDataSetChanged();
                    }


                    // The cache is rewritten only inside this nested call, so if the favorites
                    // request fails the fetched events may be shown but are never cached.
                    new GetRestAdapter().returnCallEventFavorite(userId).enqueue(new Callback<List<Event>>() {
                        @Override
                        public void onResponse(retrofit.Response<List<Event>> response, Retrofit retrofitInstance) {
                            // An error status has no body, and the list is then cached without
                            // favorites.
                            List<Event> favorites = response.body() != null ? response.body() : new ArrayList<Event>();


                            // Ids match case-insensitively; for example fetched ids A1 and b2
                            // checked against a favorite B2 mark only b2. The loops only set flags
                            // and never clear them.
                            for (Event evt : fetchedEvents) {
                                for (Event evtFav : favorites) {
                                    if (evt.getId().equalsIgnoreCase(evtFav.getId())) {
                                        evt.setFavorite(true);
                                    }
                                }
                            }

                            // Collections.sort needs Event to be Comparable; loadEvents applies
                            // the same order when reading the cache back.
                            Collections.sort(fetchedEvents);

                            updateEventListCache(new ArrayList<>(fetchedEvents));
                            EarthLog.printLogD("UPDATED getCallback");

                        }

                        @Override
                        public void onFailure(Throwable t) {

                        }
                    });



                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void executeOnFailure(Call<List<Event>> call, Throwable t) {
                Toast.makeText(context, "Tivemos um problema ao carregar os eventos", Toast.LENGTH_SHORT).show();
            }
        };
    }


    /**
     * Returns only what is cached, sorted, or null when the cached string is empty; the network
     * result goes to the callback alone. A null callback makes this a pure cache read, which is
     * how the private helpers use it.
     */
    public List<Event> loadEvents(retrofit2.Callback<List<Event>> callback) {
        List<Event> events = null;


        String eventsJson = cache.getStringByKey(CacheTags.SP_TAG_EVENT_LIST);

        if (!eventsJson.isEmpty()) {
            events = new JsonParserUtils<>(Event.class).deserializeList(eventsJson, new TypeReference<ArrayList<Event>>() {
            });
            Collections.sort(events);
            EarthLog.printLogD(eventsJson);
        }

        if (callback != null) {
            new GetRestAdapter().returnAllEvents(callback);
        }

        return events;
    }

    private void updateEventListCache(ArrayList<Event> events) {
        String json = new JsonParserUtils<>(Event.class).serializeList(events);
        cache.updateStringKey(CacheTags.SP_TAG_EVENT_LIST, json);
    }


    /**
     * Reads, edits and rewrites the whole cached list; with nothing cached yet there is nothing
     * to update.
     */
    private void setFavoriteEventCache(String eventId, boolean isFavorite) {
        List<Event> events = loadEvents(null);
        if (events == null) {
            return;
        }

        for (Event event : events) {
            // Matching is case-insensitive, as in getCallback, and every event with that id is
            // updated.
            if (event.getId().equalsIgnoreCase(eventId)) {
                event.setFavorite(isFavorite);
            }
        }


        updateEventListCache(new ArrayList<>(events));
        EarthLog.printLogD("UPDATED setFavoriteEventCache");

    }


    /**
     * Builds a new list of the cached events whose flag is set; the cache itself is left
     * unchanged.
     */
    private List<Event> getFavoriteEventsFromCache() {
        List<Event> favorites = new ArrayList<>();

        List<Event> events = loadEvents(null);

        for (Event event : events) {
            if (event.isFavorite()) {
                favorites.add(event);
            }
        }

        return favorites;
    }

    //método para verificar se já tem cache
    public boolean hasCache() {
        String eventsJson = cache.getStringByKey(CacheTags.SP_TAG_EVENT_LIST);
        return !eventsJson.isEmpty();
    }


    //método que faz a requisição para que o evento seja favoritado ou desfavoritado
    public List<Event> toggleFavorite(Event evt) {
        // The flag already on the event is taken as the wanted state: true adds the favorite and
        // false removes it, so the caller flips it before calling.
        if (evt.isFavorite()) {
            favoriteEvent(evt.getId());
        } else {
            // Both server replies are ignored, and the cache below is changed whether or not the
            // request succeeds.
            retrofit.Call<ResponseJson> call = new PostRestAdapter().deleteFavoriteEvent(userId, evt.getId());
            call.enqueue(new Callback<ResponseJson>() {
                @Override
                public void onResponse(retrofit.Response<ResponseJson> response, Retrofit retrofit) {

                }

                @Override
                public void onFailure(Throwable t) {

                }
            });

            setFavoriteEventCache(evt.getId(), false);
        }

        // Returns the list read back from the cache after the change, or null when nothing was
        // cached.
        return loadEvents(null);
    }

    //método que favorita o evento
    public void favoriteEvent(String eventId) {
        try {
            retrofit.Call<ResponseJson> call = new PostRestAdapter().newEventFavorite(userId, eventId);
            call.enqueue(new Callback<ResponseJson>() {
                @Override
                public void onResponse(retrofit.Response<ResponseJson> response, Retrofit retrofit) {

                }

                @Override
                public void onFailure(Throwable t) {

                }
            });

            // The cache is marked before the server answers, so a reload shows the favorite at
            // once.
            setFavoriteEventCache(eventId, true);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
