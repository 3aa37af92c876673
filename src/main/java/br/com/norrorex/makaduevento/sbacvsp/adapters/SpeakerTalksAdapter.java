/*
 * Lists one speaker's talks, showing each talk's start time, a line with its room and time span,
 * its title and its speakers. The times are cut out of the text of the start and end values rather
 * than formatted.
 */
package br.com.norrorex.makaduevento.sbacvsp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.ViewHolder.SpeakerTalksViewHolder;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.TalkApiModel;

import java.util.List;

public class SpeakerTalksAdapter extends RecyclerView.Adapter<SpeakerTalksViewHolder> {
    private List<TalkApiModel> speakerTalks;
    private Event event;

    public SpeakerTalksAdapter(Context context, List<TalkApiModel> speakerTalks, Event event) {
        this.speakerTalks = speakerTalks;
        this.event = event;
    }

    @Override
    public SpeakerTalksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //Inflate layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_presentation_item, parent, false);

        //View Holder
        return new SpeakerTalksViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SpeakerTalksViewHolder holder, int position) {
        final TalkApiModel item = speakerTalks.get(position);

        // Takes characters 11 to 15 of the text, which is HH:mm when the hour starts at index 11,
        // as in yyyy-MM-ddTHH:mm:ss or Date.toString(). A text shorter than 16 characters throws
        // StringIndexOutOfBoundsException, and a null time fails on toString.
        String splitedEndDate = item.getEnd_time().toString().substring(11,16);
        String splitedStartDate = item.getStart_time().toString().substring(11,16);

        holder.tvTime.setText(splitedStartDate);
        // With room "A", start 09:00 and end 10:30, this reads "A - 09:00 às 10:30".
        holder.tvFulltime.setText(item.getRoom() + " - " + splitedStartDate + " às " + splitedEndDate);
        holder.tvTitle.setText(item.getTitle());
        holder.tvSpeakers.setText(item.getSpeakers());
    }

    @Override
    public int getItemCount() {
        return speakerTalks.size();
    }
}
