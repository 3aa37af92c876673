package br.com.norrorex.makaduevento.sbacvsp.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import br.com.norrorex.makaduevento.sbacvsp.DAO.dao.entityDao.TalkDao;
import br.com.norrorex.makaduevento.sbacvsp.Util.Util;
import br.com.norrorex.makaduevento.sbacvsp.model.Talk;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.GetRestAdapter;

import java.util.ArrayList;

public class BackgroundServiceUpdateTalk extends Service {

    private String newtext;
    private final IBinder mBinder = new LocalBinder();
    Intent notificationIntent;
    Bundle bundle;

    /**
     * The fetch and store run on each start request, off the main thread, for the event id that
     * the starting intent holds as extra "id".
     */
    private void updateTalks() {

        TalkDao tDAO = new TalkDao(getApplicationContext());
        // Nothing is fetched or stored unless Util reports a connection.
        if (new Util(this).isConnected()) {
            try {
                String id = bundle.getString("id");
                Log.v("Services", "id: " + id);
                ArrayList<Talk> list_talk = (ArrayList<Talk>) new GetRestAdapter().returnAllTalks(id);
                // The fetched talks are stored through TalkDao for this event id.
                tDAO.upsert(list_talk, id);
            } catch (Exception e) {
                // Any failure in the fetch or store is logged, and the service keeps running.
                Log.e("Services_ERRO", e.getMessage());
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart brings no intent and so no event id.
        bundle = intent == null ? null : intent.getExtras();
        new Thread(new Runnable() {
            @Override
            public void run() {
                updateTalks();
            }
        }).start();
        // START_STICKY lets the system recreate the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopSelf();
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return mBinder;
    }

    /**
     * Gives clients in the same process direct access to this service instance.
     */
    public class LocalBinder extends Binder {
        BackgroundServiceUpdateTalk getService() {
            return BackgroundServiceUpdateTalk.this;
        }
    }
}
