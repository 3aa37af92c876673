/*
 * Shows the event's talks grouped by day in an ExpandableListView. An empty TalkExpandableAdapter
 * is created first, and whether a talk cache exists is checked before any loading starts.
 * loadTalks then receives a callback carrying the list view, the event id, that cache flag and the
 * adapter, and it returns the cached talks. Only when the cache existed does this method attach
 * the adapter and fill it at once. Otherwise the list is left without an adapter here, and
 * whatever it shows comes through the callback.
 */
package br.com.norrorex.makaduevento.sbacvsp.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.adapters.TalkExpandableAdapter;
import br.com.norrorex.makaduevento.sbacvsp.business.TalkBusiness;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.Talk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The event's programme: its talks grouped by day, the cached ones at once, then the backend's.
 */
public class ProgramationFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_programation, container, false);
        Event event = (Event) getArguments().getSerializable(ConstantValues.BUND_EVENT);
        ExpandableListView elvTalks = (ExpandableListView) rootView.findViewById(R.id.elv_talks);

        // Starts with an empty day list, an empty day-to-talks map and an empty talk list. The
        // same instance is shared by the immediate fill and the callback.
        TalkExpandableAdapter adapter = new TalkExpandableAdapter(getContext(), new ArrayList<String>(),
                new HashMap<String, List<Talk>>(), new ArrayList<Talk>(), true);
        TalkBusiness talkBusiness = new TalkBusiness(getContext());
        // Checked before loadTalks is called, so the flag given to the callback describes the
        // cache as it was before this load.
        boolean hasCache = talkBusiness.hasCache(event.getId());
        List<Talk> cached = talkBusiness.loadTalks(event.getId(), talkBusiness.getCallback(elvTalks, event.getId(), hasCache, adapter));
        if (hasCache) {
            elvTalks.setAdapter(adapter);
            // The cached talks are copied into a new ArrayList before setUpAdapter receives them,
            // so it works on its own list.
            talkBusiness.setUpAdapter(getContext(), new ArrayList<>(cached), adapter);
        }
        return rootView;
    }
}
