/*
 * Caches the views of one talk row: start time, full time range, title, speakers and the root
 * layout, each found once by id in the constructor. InteractiveAdapter inflates
 * row_presentation_item for this holder and fills the four text fields when it binds a row.
 */
package br.com.norrorex.makaduevento.sbacvsp.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.norrorex.makaduevento.sbacvsp.R;

public class SpeakerTalksViewHolder extends RecyclerView.ViewHolder{
    public TextView tvTime, tvFulltime, tvTitle, tvSpeakers;
    public RelativeLayout rlRootTalkNew;
    public SpeakerTalksViewHolder(View itemView) {
        super(itemView);
        tvTime = (TextView)itemView.findViewById(R.id.tv_presentation_time_start);
        tvSpeakers = (TextView)itemView.findViewById(R.id.tv_presentation_item_speakers);
        tvFulltime = (TextView)itemView.findViewById(R.id.tv_presentation_time_full);
        tvTitle = (TextView)itemView.findViewById(R.id.tv_presentation_item_description);
        rlRootTalkNew = (RelativeLayout)itemView.findViewById(R.id.rl_root_talk_new);



    }
}
