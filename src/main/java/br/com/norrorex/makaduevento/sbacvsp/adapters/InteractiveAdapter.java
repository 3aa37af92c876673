/*
 * Binds each InteractiveNew to a talk row: start and end times cut from its timestamps, the title
 * and the speakers. A tap passes the item and the hosting FragmentActivity to
 * InteractiveBusiness.showInteractive. The list is kept by reference and never replaced, and its
 * size sets the row count.
 */
package br.com.norrorex.makaduevento.sbacvsp.adapters;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.ViewHolder.SpeakerTalksViewHolder;
import br.com.norrorex.makaduevento.sbacvsp.business.InteractiveBusiness;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.InteractiveNew;

import java.util.List;

public class InteractiveAdapter extends RecyclerView.Adapter<SpeakerTalksViewHolder>{
    private List<InteractiveNew> interactives;

    private FragmentActivity fragmentActivity;

    public InteractiveAdapter(FragmentActivity fragmentActivity, List<InteractiveNew> interactives) {
        this.interactives = interactives;
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public SpeakerTalksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_presentation_item, parent, false);
        return new SpeakerTalksViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SpeakerTalksViewHolder holder, int position) {
        final InteractiveNew item = interactives.get(position);
        // Characters 11 to 15 of a timestamp laid out as yyyy-MM-ddTHH:mm:ss give "HH:mm". Strings
        // shorter than 16 characters throw StringIndexOutOfBoundsException.
        String splitedStartDate = item.getStart_time().substring(11,16);
        String splitedEndDate = item.getEnd_time().substring(11,16);
        holder.tvTime.setText(splitedStartDate);
        holder.tvFulltime.setText(splitedStartDate + " - " +splitedEndDate);
        holder.tvTitle.setText(item.getTitle());
        holder.tvSpeakers.setText(item.getSpeakers());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh InteractiveBusiness is created for each tap; the item was captured as
                // final at bind time.
                InteractiveBusiness interactiveBusiness = new InteractiveBusiness();
                interactiveBusiness.showInteractive(fragmentActivity, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return interactives.size();
    }
}
