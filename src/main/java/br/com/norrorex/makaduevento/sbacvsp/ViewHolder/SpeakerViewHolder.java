/*
 * Keeps the speaker name label, the row's go icon and the root layout, each looked up once by id.
 * A RecyclerView adapter can then bind a speaker without searching the view tree again.
 */
package br.com.norrorex.makaduevento.sbacvsp.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.norrorex.makaduevento.sbacvsp.R;

/**
 * Caches one speaker row.
 */
public class SpeakerViewHolder extends RecyclerView.ViewHolder {
    public TextView tvSpeakerName;
    public ImageView ivSpeakerRowGo;
    public RelativeLayout rlRoot;

    public SpeakerViewHolder(View itemView) {
        super(itemView);

        tvSpeakerName = (TextView) itemView.findViewById(R.id.tv_row_speaker_name);
        ivSpeakerRowGo = (ImageView)itemView.findViewById(R.id.iv_speaker_row_go);
        rlRoot = (RelativeLayout)itemView.findViewById(R.id.rl_root_row);
    }
}
