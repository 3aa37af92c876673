/*
 * Shows the events list, filled from EventBusiness on creation and again on each swipe-to-refresh.
 * loadEvents asks whether a cache exists and starts the load with a callback bound to the
 * ListView. It shows the cached events at once when there are any.
 */
package br.com.norrorex.makaduevento.sbacvsp.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.SessionManager;
import br.com.norrorex.makaduevento.sbacvsp.adapters.EventAdapter;
import br.com.norrorex.makaduevento.sbacvsp.business.EventBusiness;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;

import java.util.List;

/**
 * The events list: the cached list at once, then the backend's; a swipe loads it again.
 */
public class Tab_Main extends AppCompatActivity {

    private ListView lvEvents;
    private EventBusiness eventBusiness;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_main);
        lvEvents = (ListView) findViewById(R.id.lv_events);
        final SwipeRefreshLayout srlEvents = (SwipeRefreshLayout) findViewById(R.id.srl_events);

        // Null when no user has signed in; it is passed on to EventBusiness and the adapter.
        userId = new SessionManager(this).getUserId();
        eventBusiness = new EventBusiness(this, userId);
        loadEvents();

        srlEvents.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadEvents();
                // Hides the spinner as soon as loadEvents returns.
                srlEvents.setRefreshing(false);
            }
        });
    }

    private void loadEvents() {
        boolean hasCache = eventBusiness.hasCache();
        // hasCache is read before the load starts and is also handed to the callback, so both
        // sides act on the same answer.
        List<Event> cached = eventBusiness.loadEvents(eventBusiness.getCallback(lvEvents, hasCache));
        if (hasCache) {
            lvEvents.setAdapter(new EventAdapter(this, R.layout.row_event, cached, userId));
        }
    }
}
