/*
 * Lists speakers by name and opens a detail screen for the one tapped. Each bind creates a
 * listener that captures that position's speaker and the event given to the constructor. The
 * listener starts SpeakerActivity with both as intent extras.
 */
package br.com.norrorex.makaduevento.sbacvsp.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.ViewHolder.SpeakerViewHolder;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.SpeakerApiModel;
import br.com.norrorex.makaduevento.sbacvsp.ui.activities.SpeakerActivity;

import java.util.List;

public class SpeakerAdapter extends RecyclerView.Adapter<SpeakerViewHolder> {
    private List<SpeakerApiModel> speakers;
    private Context context;
    private Event event;

    public SpeakerAdapter(Context context, List<SpeakerApiModel> speakers, Event event) {
        this.speakers = speakers;
        this.context = context;
        this.event = event;
    }

    @Override
    public SpeakerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_speaker_new_gui, parent, false);

        //View Holder
        return new SpeakerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SpeakerViewHolder holder, int position) {
        final SpeakerApiModel speaker = speakers.get(position);

        holder.tvSpeakerName.setText(speaker.getName());


        // A new listener per bind closes over this speaker, so a reused row opens the speaker it
        // now shows, not an earlier one.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, SpeakerActivity.class);
                // The speaker goes under EXTRA_TALK and the event under BUND_EVENT, so the
                // receiving screen needs these same keys to read them back.
                i.putExtra(ConstantValues.EXTRA_TALK, speaker);
                i.putExtra(ConstantValues.BUND_EVENT, event);
                // The activity is started from the adapter's context, so that context has to be
                // able to launch activities, as an Activity can.
                context.startActivity(i);
            }
        };

        holder.rlRoot.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return speakers.size();
    }
}
