/*
 * Caches the views of one presentation sub-item row: a start time, a full time range, a
 * description and the card around them. Each is resolved once by id when the holder is built, so
 * binding only has to set their contents.
 */
package br.com.norrorex.makaduevento.sbacvsp.ViewHolder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.norrorex.makaduevento.sbacvsp.R;

public class PresentationItemViewHolder extends RecyclerView.ViewHolder{
    public TextView tvTime, tvFullTime, tvDescriptionBody;
    public CardView cardViewPresentationSubItem;

    public PresentationItemViewHolder(View itemView) {
        super(itemView);
        tvTime = (TextView)itemView.findViewById(R.id.tv_presentation_time_start);
        tvFullTime = (TextView)itemView.findViewById(R.id.tv_presentation_time_full);
        tvDescriptionBody = (TextView)itemView.findViewById(R.id.tv_presentation_item_description);
        cardViewPresentationSubItem = (CardView)itemView.findViewById(R.id.cv_presentation_sub_item);
    }
}
