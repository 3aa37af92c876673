/*
 * Caches the views of one option row for a RecyclerView adapter: an image button, the option
 * label, a notification count label and the background layout. Each is found once by id in the
 * constructor and exposed as a public field for the binding code to set.
 */
package br.com.norrorex.makaduevento.sbacvsp.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.norrorex.makaduevento.sbacvsp.R;

public class OptionItemViewHolder extends RecyclerView.ViewHolder {
    public ImageButton imageButton;
    public TextView tvItemOption, tvNotificationsCount;
    public RelativeLayout rlBackgroundOption;

    public OptionItemViewHolder(View itemView) {
        super(itemView);
        imageButton = (ImageButton)itemView.findViewById(R.id.ib_item_option);
        tvItemOption = (TextView)itemView.findViewById(R.id.tv_item_option);
        rlBackgroundOption = (RelativeLayout)itemView.findViewById(R.id.rl_background_option);
        tvNotificationsCount = (TextView)itemView.findViewById(R.id.tv_notifications_count);
    }
}
