/*
 * Shows an event's general information in a RecyclerView, using a per-event JSON cache keyed by
 * the cache tag plus the event id. loadGeneralInfo shows the cached list at once when it has
 * items, then always requests fresh data and stores it. The fresh list goes on screen only when
 * the cache had nothing to show, so server changes appear on the next load.
 */
package br.com.norrorex.makaduevento.sbacvsp.business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.adapters.GeneralInfoAdapter;
import br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel.GeneralInfoViewHolderModel;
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

public class GeneralInfoBusiness {


    private String eventId;
    private Context context;
    /**
     * True between showing cached items and handling the next response; it decides whether the
     * response replaces the adapter.
     */
    private boolean updatedByCache;
    private EarthSharedPreferencesCache cache;

    public GeneralInfoBusiness(Context context, String eventId) {
        cache = new EarthSharedPreferencesCache(context);
        this.context = context;
        this.eventId = eventId;
    }

    public void loadGeneralInfo(final RecyclerView rvGeneralInfo) {
        List<GeneralInfoViewHolderModel> list = loadCache();
        // A null or empty cache shows nothing here and leaves the screen to the network response.
        if (list != null && list.size() > 0) {

            GeneralInfoAdapter adapter = new GeneralInfoAdapter(context, list);
            rvGeneralInfo.setAdapter(adapter);

            updatedByCache = true;
        }


        Callback<List<GeneralInfoViewHolderModel>> callback = new Callback<List<GeneralInfoViewHolderModel>>() {
            @Override
            public void onResponse(Response<List<GeneralInfoViewHolderModel>> response, Retrofit retrofit) {
                List<GeneralInfoViewHolderModel> itens = response.body();
                if (itens != null) {


                    if (!updatedByCache) {
                        GeneralInfoAdapter adapter = new GeneralInfoAdapter(context, itens);
                        rvGeneralInfo.setAdapter(adapter);
                    }

                    // Cleared once the response is handled; a later call to loadGeneralInfo sets
                    // it again if the cache then has items.
                    updatedByCache = false;

                    updateCache(new ArrayList<>(itens));


                } else {
                    // A reply without a body, such as an error status, leaves the cache as it is
                    // and only shows a toast.
                    Toast.makeText(context, R.string.str_api_default_error_message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(context, R.string.str_api_default_error_message, Toast.LENGTH_SHORT).show();
            }
        };

        new GetRestAdapter().getGeneralInformation(eventId, callback);
    }

    /**
     * Deserializes whatever string is stored for this event; what comes back when nothing was
     * stored depends on JsonParserUtils.
     */
    public List<GeneralInfoViewHolderModel> loadCache() {
        String json = cache.getStringByKey(CacheTags.SP_TAG_EVENT_GENERAL_INFO + eventId);
        return new JsonParserUtils<>(GeneralInfoViewHolderModel.class).deserializeList(json, new TypeReference<ArrayList<GeneralInfoViewHolderModel>>() {
        });
    }

    /**
     * Overwrites the whole cached list for this event with the given items.
     */
    public void updateCache(ArrayList<GeneralInfoViewHolderModel> generalInfoViewHolderModels) {
        String json = new JsonParserUtils<>(GeneralInfoViewHolderModel.class).serializeList(generalInfoViewHolderModels);
        EarthLog.printLogD("UDPATE CACHE GENERAL INFO: " + json);
        cache.updateStringKey(CacheTags.SP_TAG_EVENT_GENERAL_INFO + eventId, json);
    }


}
