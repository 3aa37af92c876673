package br.com.norrorex.makaduevento.sbacvsp.business;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.widget.ExpandableListView;

import br.com.norrorex.makaduevento.sbacvsp.Util.Util;
import br.com.norrorex.makaduevento.sbacvsp.adapters.TalkExpandableAdapter;
import br.com.norrorex.makaduevento.sbacvsp.model.Talk;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.CacheTags;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.EarthSharedPreferencesCache;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.JsonParserUtils;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.EarthCallback.EarthCallback;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.GetRestAdapter;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Reads and writes an event's talks in the shared-preferences cache under one key per event. It
 * also groups talks by day for the expandable list.
 */
public class TalkBusiness {

    private Context context;
    private EarthSharedPreferencesCache cache;
    private SwipeRefreshLayout refreshLayout;

    public TalkBusiness(Context ctx) {
        context = ctx;
        cache = new EarthSharedPreferencesCache(ctx);
    }

    public TalkBusiness(Context ctx, SwipeRefreshLayout refresh) {
        context = ctx;
        cache = new EarthSharedPreferencesCache(ctx);
        refreshLayout = refresh;
    }

    /**
     * Getter for the general callback to return the list of talk
     *
     * @param expandableListView expandablelist where the data is set
     * @param eventId            id of the event
     * @param hasCache           used to identify if the information was on cache
     * @return the callback executed on success of the api call
     */
    public EarthCallback<ArrayList<Talk>> getCallback(final ExpandableListView expandableListView, final String eventId, final boolean hasCache, final TalkExpandableAdapter talkExpandableAdapter) {
        return new EarthCallback<ArrayList<Talk>>() {
            @Override
            public void executeOnResponse(Response<ArrayList<Talk>> responseObject) {
                ArrayList<Talk> talks = responseObject.body();
                // With a cache, the list was already filled from it. The API result then only
                // refreshes the cache and is shown on a later load.
                if (!hasCache) {
                    expandableListView.setAdapter(talkExpandableAdapter);
                    setUpAdapter(context, talks, talkExpandableAdapter);
                }
                // Runs in both cases, so the cache always ends up holding the latest API list.
                TalkBusiness.this.updateEventTalkListCache(talks, eventId);
            }

            // Failures are ignored and the screen keeps what it showed.
            @Override
            public void executeOnFailure(Call<ArrayList<Talk>> call, Throwable t) {
            }
        };
    }

    /**
     * Method to load the cache and return the list with talks
     *
     * @param eventId  Id of the event
     * @param callback and when the call back is not null the api is called
     * @return a list with talks
     */
    public List<Talk> loadTalks(String eventId, EarthCallback<ArrayList<Talk>> callback) {
        String talksJson = cache.getStringByKey(CacheTags.SP_TAG_EVENT_TALK_LIST + eventId);
        List<Talk> talks = null;
        // An empty string means nothing is cached, and null is returned.
        if (!talksJson.isEmpty()) {
            talks = new JsonParserUtils<Talk>(Talk.class).deserializeList(talksJson, new TypeReference<ArrayList<Talk>>() {
            });
        }
        // A null callback reads the cache only, with no network call. getTalkById relies on this.
        if (callback != null)
            new GetRestAdapter().returnTalksByEvent(eventId, callback);
        return talks;
    }

    /**
     * Method to update the list of Talk on cache
     *
     * @param talks
     * @param eventId
     */
    private void updateEventTalkListCache(ArrayList<Talk> talks, String eventId) {
        String json = new JsonParserUtils<Talk>(Talk.class).serializeList(talks);
        cache.updateStringKey(CacheTags.SP_TAG_EVENT_TALK_LIST + eventId, json);
    }

    /**
     * Method to check if there was cache before calling the API
     *
     * @param eventId
     * @return
     */
    public boolean hasCache(String eventId) {
        String talksJson = cache.getStringByKey(CacheTags.SP_TAG_EVENT_TALK_LIST + eventId);
        // Uses the same emptiness test as loadTalks, so true here means loadTalks will parse
        // cached data.
        return !talksJson.isEmpty();
    }

    /**
     * Method to find a talk on cache by id
     *
     * @param eventId
     * @return a talk with the id
     */
    public Talk getTalkById(String eventId, String talkId) {
        // Reads the cache only. Returns null when nothing is cached or no id matches, ignoring
        // case.
        List<Talk> talks = loadTalks(eventId, null);
        Talk theOne = null;
        if (talks != null) {
            for (Talk t : talks) {
                if (t.getId().equalsIgnoreCase(talkId)) {
                    theOne = t;
                    break;
                }
            }
        }
        return theOne;
    }


    /**
     * Replaces the cached talk whose id matches, ignoring case, or appends the talk. A replaced
     * talk moves to the end of the list.
     */
    public void updateOrInsert(Talk talk, String eventId) {
        String talksJson = cache.getStringByKey(CacheTags.SP_TAG_EVENT_TALK_LIST + eventId);
        ArrayList<Talk> talks = new JsonParserUtils<Talk>(Talk.class).deserializeList(talksJson, new TypeReference<ArrayList<Talk>>() {});
        boolean hasChanges = false;
        for(Talk t: talks)
        {
            if(t.getId().equalsIgnoreCase(talk.getId()))
            {
                // The break right after changing the list keeps the for-each iterator from
                // advancing over a modified list.
                talks.remove(t);
                talks.add(talk);
                hasChanges = true;
                break;
            }
        }
        if(!hasChanges)
            talks.add(talk);

        String json = new JsonParserUtils<Talk>(Talk.class).serializeList(talks);
        cache.updateStringKey(CacheTags.SP_TAG_EVENT_TALK_LIST + eventId, json);
    }

    /**
     * Method to set the group and data
     *
     * @param ctx
     * @param talks
     */
    public void setUpAdapter(Context ctx, ArrayList<Talk> talks, TalkExpandableAdapter talkExpandableAdapter) {
        Util util = new Util(ctx);
        List<String> listGroup = new ArrayList<String>();
        HashMap<String, List<Talk>> listData = new HashMap<String, List<Talk>>();
        String dataAux = "";
        Date grupo_data;
        String dataddmmyyyy = "";
        // Sorts the caller's list in place by start time, so days come out in chronological order.
        Collections.sort(talks, new Comparator<Talk>() {
            @Override
            public int compare(Talk o1, Talk o2) {
                return o1.getStart_time().compareTo(o2.getStart_time());
            }
        });
        for (Talk talk : talks) {  //percorrer agrupamentos
            Log.v("grup", "agrup id -> " + talk.getId() + " grup data -> " + talk.getStart_time());
            grupo_data = talk.getStart_time();
            //transformar a data do grupo em String no formato adequado
            dataddmmyyyy = util.getDateTalk(grupo_data);
            Log.v("grup", "dataddmmyyyy -> " + dataddmmyyyy);
            // Because the list is sorted, talks of one day are consecutive, so a new group starts
            // only when the day label changes. For example, talks on days A, A, B give groups [A,
            // B].
            if (!dataAux.equals(dataddmmyyyy)) {
                Log.v("grup", "listGroup.add(dataddmmyyyy); -> " + dataddmmyyyy);
                listGroup.add(dataddmmyyyy);   //adiciona o grupo a lista
                //list data preenchendo.
                List<Talk> auxList = new ArrayList<>();
                auxList.remove(auxList);
                //percorrendo palestras
                for (Talk dayTalk : talks) {

                    if (util.getDateTalk(dayTalk.getStart_time()).equals(dataddmmyyyy)) { //palestra do grupo.
                        auxList.add(dayTalk);
                    }
                }
                listData.put(dataddmmyyyy, auxList);
                dataAux = dataddmmyyyy;
            }
        }
        // The adapter gets the sorted list, the day labels in order, and the talks keyed by label.
        talkExpandableAdapter.setData(talks, listGroup, listData);
    }

}
