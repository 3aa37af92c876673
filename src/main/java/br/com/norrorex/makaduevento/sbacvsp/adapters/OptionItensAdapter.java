/*
 * Shows a grid of option tiles. Each tile has an icon button, a caption, an optional notification
 * badge and a background color, and the button height comes from the constructor in pixels.
 * onBindViewHolder fills a reused holder from the model at that position, then calls
 * handleBackgroundColor. That method either uses the model's own color or picks one of two shades
 * and saves it back into the model. The two boolean fields carry the shade choice from one bind to
 * the next, so the color an uncolored item gets depends on the order in which items are first
 * bound.
 */
package br.com.norrorex.makaduevento.sbacvsp.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.ViewHolder.OptionItemViewHolder;
import br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel.OptionItemViewHoderModel;

import java.util.List;

public class OptionItensAdapter extends RecyclerView.Adapter<OptionItemViewHolder> {
    /**
     * Shade for the next uncolored item: true means dark, false means light.
     */
    private boolean toogleColor;
    /**
     * Lets the shade flip only on every second uncolored item.
     */
    private boolean shouldToggle = true;

    private Context context;
    private List<OptionItemViewHoderModel> listOptions;
    private double sizeInPx;

    public OptionItensAdapter(Context c, List<OptionItemViewHoderModel> data, double sizeInPx) {
        context = c;
        listOptions = data;
        this.sizeInPx = sizeInPx;
    }

    @Override
    public OptionItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //Inflate layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_grid, parent, false);

        //View Holder
        return new OptionItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OptionItemViewHolder holder, int position) {

        OptionItemViewHoderModel item = listOptions.get(position);

        Drawable d;

        // Below API 21, Context.getDrawable is not available, so the lookup goes through
        // ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            d = context.getDrawable(item.getDrawableId());
        } else {
            d = ContextCompat.getDrawable(context, item.getDrawableId());
        }

        // A count of zero or less hides the badge, so a reused tile does not keep an old count.
        if (item.getNotificationsCount() > 0){
            holder.tvNotificationsCount.setVisibility(View.VISIBLE);
            holder.tvNotificationsCount.setText(String.valueOf(item.getNotificationsCount()));
        } else {
            holder.tvNotificationsCount.setVisibility(View.GONE);
        }

        holder.imageButton.setImageDrawable(d);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The width fills the tile and the height is fixed, rounded up; for example 120.3 becomes
        // 121 px.
        params.height = (int) Math.ceil(sizeInPx);

        holder.imageButton.setLayoutParams(params);

        holder.tvItemOption.setText(item.getDescription());

        handleBackgroundColor(holder, item);

        // Each bind attaches this item's listener, so a rebound holder runs its new option.
        holder.imageButton.setOnClickListener(item.getClickEvent());

    }

    /**
     * Paints the button, caption and tile root in one color. A non-zero model color is a color
     * resource id and is used as is. Otherwise the shade comes from toogleColor and is saved into
     * the model, so a later rebind of that item takes the first branch, keeps its color and leaves
     * the toggle state alone.
     */
    private void handleBackgroundColor(OptionItemViewHolder holder, OptionItemViewHoderModel item){

        if (item.getBackgroundColor() != 0) {
            holder.imageButton.setBackgroundColor(context.getResources().getColor(item.getBackgroundColor()));
            holder.tvItemOption.setBackgroundColor(context.getResources().getColor(item.getBackgroundColor()));
            holder.rlBackgroundOption.setBackgroundColor(context.getResources().getColor(item.getBackgroundColor()));
        } else {

            if (toogleColor) {
                holder.imageButton.setBackgroundColor(context.getResources().getColor(R.color.item_options_dark));
                holder.tvItemOption.setBackgroundColor(context.getResources().getColor(R.color.item_options_dark));
                holder.rlBackgroundOption.setBackgroundColor(context.getResources().getColor(R.color.item_options_dark));
                item.setBackgroundColor(R.color.item_options_dark);
            } else {
                holder.imageButton.setBackgroundColor(context.getResources().getColor(R.color.item_options_light));
                holder.tvItemOption.setBackgroundColor(context.getResources().getColor(R.color.item_options_light));
                holder.rlBackgroundOption.setBackgroundColor(context.getResources().getColor(R.color.item_options_light));
                item.setBackgroundColor(R.color.item_options_light);
            }

            // Starting from light with shouldToggle true, successive uncolored items come out
            // light, dark, dark, light, light, dark. The shade changes after every second item,
            // which gives a checkerboard in a two-column grid.
            if (shouldToggle) {
                toogleColor = !toogleColor;
            }

            shouldToggle = !shouldToggle;

        }

    }


    @Override
    public int getItemCount() {
        return listOptions.size();
    }

}
