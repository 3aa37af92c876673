/*
 * Keeps an event's notices in a per-event JSON cache and tracks which ones the user has seen.
 * donwlaodNewNotices replaces the cached list with the server's, carrying seen flags over by
 * notice name. returnCount counts the unseen cached notices, and setSeenNotifications marks all of
 * them seen. Every method works on the cache, so counts reflect the last download that completed.
 */
package br.com.norrorex.makaduevento.sbacvsp.business;

import android.content.Context;

import br.com.norrorex.makaduevento.sbacvsp.model.Notice;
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

public class NoticeBusiness {
    private String eventId;
    private EarthSharedPreferencesCache cache;

    public NoticeBusiness(Context context, String eventId) {
        cache = new EarthSharedPreferencesCache(context);
        this.eventId = eventId;
    }

    /**
     * Returns 0 when nothing is cached; for example, three cached notices with one seen give 2.
     */
    public int returnCount() {
        int counting = 0;

        List<Notice> cached = loadCache();

        if (cached != null) {
            for (Notice n : cached) {
                if (!n.isSeen()) {
                    counting += 1;
                }
            }
        }

        EarthLog.printLogD("Contagem: " + counting);


        return counting;
    }

    /**
     * Does nothing when nothing is cached; the flags are written back through setCache, which
     * skips the merge.
     */
    public void setSeenNotifications() {
        //consulta cache
        List<Notice> cached = loadCache();

        if (cached != null) {
            for (Notice notice : cached) {
                notice.setSeen(true);
            }

            EarthLog.printLogD("SETTED seen: " + cached.size());

            // atualiza cache
            setCache(new ArrayList<Notice>(cached));
        }
    }

    /**
     * Returns null for a null or empty stored string, which callers check before looping.
     */
    public List<Notice> loadCache() {
        List<Notice> cached = null;
        String json = cache.getStringByKey(CacheTags.SP_TAG_EVENT_NOTICE + eventId);
        if (json != null && !json.isEmpty()) {
            cached = new JsonParserUtils<>(Notice.class).deserializeList(json, new TypeReference<ArrayList<Notice>>() {
            });
        }

        return cached;
    }

    public void donwlaodNewNotices() {
        new GetRestAdapter().returnAllNotices(eventId, new Callback<List<Notice>>() {
            @Override
            public void onResponse(Response<List<Notice>> response, Retrofit retrofit) {
                List<Notice> notices = response.body();
                // An error status has no body and leaves the cache as it is.
                if (notices != null) {
                    updateCache(new ArrayList<>(notices));
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Names match case-insensitively, so a cached Aviso already seen keeps a downloaded aviso
     * seen. Notices new to the list keep the flag they arrived with, and cached notices missing
     * from the download are dropped because only the given list is written.
     */
    public void updateCache(ArrayList<Notice> notices) {
        List<Notice> cached = loadCache();

        if(cached != null){
            for (Notice n: notices) {
                for (Notice n1: cached) {
                    if(n.getName_notice().equalsIgnoreCase(n1.getName_notice())){
                        n.setSeen(n1.isSeen());
                    }
                }
            }
        }

        String json = new JsonParserUtils<>(Notice.class).serializeList(notices);
        cache.updateStringKey(CacheTags.SP_TAG_EVENT_NOTICE + eventId, json);
    }

    /**
     * Writes the list exactly as given, with no merge against the cache.
     */
    public void setCache(ArrayList<Notice> notices){
        String json = new JsonParserUtils<>(Notice.class).serializeList(notices);
        cache.updateStringKey(CacheTags.SP_TAG_EVENT_NOTICE + eventId, json);
    }

}
