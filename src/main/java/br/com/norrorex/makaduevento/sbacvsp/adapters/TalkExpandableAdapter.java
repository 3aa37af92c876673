/*
 * Feeds an ExpandableListView from a list of day labels and a map from each label to its talks.
 * Group positions index groups, and every child lookup goes through the label to the map. setData
 * swaps both structures and tells the view to rebuild. Row views are recycled and refilled on
 * every call.
 */
package br.com.norrorex.makaduevento.sbacvsp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.model.Talk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Talks grouped by day: groups are the day labels in order, children that day's talks.
 * showSpeakers hides the speakers line where the list already belongs to one speaker.
 */
public class TalkExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> groups;
    /**
     * Keyed by the same strings as groups; a label without an entry makes getChildrenCount and
     * getChild throw NullPointerException.
     */
    private HashMap<String, List<Talk>> data;
    private boolean showSpeakers;

    public TalkExpandableAdapter(Context context, List<String> groups, HashMap<String, List<Talk>> data, ArrayList<Talk> talks, boolean showSpeakers) {
        this.context = context;
        this.groups = groups;
        this.data = data;
        this.showSpeakers = showSpeakers;
    }

    public void setData(ArrayList<Talk> talks, List<String> groups, HashMap<String, List<Talk>> data) {
        this.groups = groups;
        this.data = data;
        // Without this notification the list keeps its old counts and may index past the new
        // lists.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.get(groups.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Talk getChild(int groupPosition, int childPosition) {
        return data.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A platform layout whose text1 holds the day label.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getGroup(groupPosition));
        return convertView;
    }

    /**
     * Shows "HH:mm", "room - HH:mm às HH:mm", the title and, with showSpeakers, the speakers.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled row still shows the previous talk, so every field below, the speakers
        // visibility included, is set on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_presentation_item, parent, false);
        }
        Talk talk = getChild(groupPosition, childPosition);
        SimpleDateFormat hour = new SimpleDateFormat("HH:mm");
        // Example: a talk in room A from 14:00 to 15:30 shows 14:00 and "A - 14:00 às 15:30";
        // times use the device's default time zone.
        String start = hour.format(talk.getStart_time());
        ((TextView) convertView.findViewById(R.id.tv_presentation_time_start)).setText(start);
        ((TextView) convertView.findViewById(R.id.tv_presentation_time_full)).setText(talk.getRoom() + " - " + start + " às " + hour.format(talk.getEnd_time()));
        ((TextView) convertView.findViewById(R.id.tv_presentation_item_description)).setText(talk.getTitle());
        TextView tvSpeakers = (TextView) convertView.findViewById(R.id.tv_presentation_item_speakers);
        tvSpeakers.setText(talk.getSpeakers());
        // GONE rather than INVISIBLE, so the row collapses when the speakers line is hidden.
        tvSpeakers.setVisibility(showSpeakers ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so the list's child click listeners receive taps.
        return true;
    }
}
