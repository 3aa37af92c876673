/*
 * Holds the views of one general-info row, each looked up once by id in the constructor so the
 * adapter can fill and toggle them without searching the view tree again. GeneralInfoAdapter sets
 * the title and description, loads the zoomable TouchImageView, swaps the toggle icon and shows or
 * hides the body layout when the card is tapped.
 */
package br.com.norrorex.makaduevento.sbacvsp.ViewHolder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.ui.CustomControls.TouchImageView;

public class GeneralInfoViewHolder extends RecyclerView.ViewHolder {
    public TextView tvTitle, tvDescriptionBody;
    public TouchImageView ivBody;
    public ImageView ivToggleGeneralInfo;
    public CardView cardViewGeneralInfo;
    public LinearLayout llGeneralInfoBody;

    public GeneralInfoViewHolder(View itemView) {
        super(itemView);

        tvTitle = (TextView)itemView.findViewById(R.id.tv_title_item);
        tvDescriptionBody = (TextView)itemView.findViewById(R.id.tv_body_description);
        ivBody = (TouchImageView)itemView.findViewById(R.id.iv_body);
        ivToggleGeneralInfo = (ImageView)itemView.findViewById(R.id.iv_toggle_general_info);
        cardViewGeneralInfo = (CardView)itemView.findViewById(R.id.card_view_general_info);
        llGeneralInfoBody = (LinearLayout) itemView.findViewById(R.id.ll_general_info_body);
    }
}
