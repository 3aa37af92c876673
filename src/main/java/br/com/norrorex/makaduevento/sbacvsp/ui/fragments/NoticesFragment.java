/*
 * Shows the event's cached notices as a two-line list and marks them all as seen once the list has
 * been built. Each Notice becomes a map with "title" and "detail" keys, which a SimpleAdapter
 * binds to the two text views of the platform layout. The ListView is created in code rather than
 * inflated and becomes the fragment's root view.
 */
package br.com.norrorex.makaduevento.sbacvsp.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.business.NoticeBusiness;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.Notice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The event's cached notices; opening them marks them all seen.
 */
public class NoticesFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The event must be in the arguments under BUND_EVENT, placed there by the grid's open
        // listener.
        Event event = (Event) getArguments().getSerializable(ConstantValues.BUND_EVENT);
        NoticeBusiness noticeBusiness = new NoticeBusiness(getContext(), event.getId());

        List<Map<String, String>> rows = new ArrayList<>();
        // A null cache is treated like an empty one: the list is shown with no rows.
        List<Notice> notices = noticeBusiness.loadCache();
        if (notices != null) {
            for (Notice notice : notices) {
                Map<String, String> row = new HashMap<>();
                // These keys must match the "from" array given to the SimpleAdapter below, or the
                // text views stay blank.
                row.put("title", notice.getName_notice());
                row.put("detail", notice.getDetail());
                rows.add(row);
            }
        }
        // Runs after the cache has been read and even when it held nothing, so the grid's badge
        // reads zero the next time it is built.
        noticeBusiness.setSeenNotifications();

        // Built in code with no layout file, and returned directly as rootView.
        ListView lvNotices = new ListView(getContext());
        lvNotices.setAdapter(new SimpleAdapter(getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
        rootView = lvNotices;
        return rootView;
    }
}
