/*
 * Caches the views of one presentation date entry: the date label, its card, a toggle icon and a
 * nested RecyclerView for that date's sub-items. All four are looked up once by id in the
 * constructor. The toggle icon is found under the same id name as the general-info row's toggle.
 */
package br.com.norrorex.makaduevento.sbacvsp.ViewHolder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.norrorex.makaduevento.sbacvsp.R;

public class PresentationViewHolder extends RecyclerView.ViewHolder {
    public TextView tvDateProgramationItem;
    public CardView cardViewProgramationItem;
    public RecyclerView rvProgramationSubItens;
    public ImageView ivTogglePresentation;

    public PresentationViewHolder(View itemView) {
        super(itemView);
        tvDateProgramationItem = (TextView)itemView.findViewById(R.id.tv_date_presentation);
        cardViewProgramationItem = (CardView)itemView.findViewById(R.id.card_view_programation_item);
        rvProgramationSubItens = (RecyclerView)itemView.findViewById(R.id.rv_programation_sub_itens);
        ivTogglePresentation = (ImageView)itemView.findViewById(R.id.iv_toggle_general_info);
    }
}
