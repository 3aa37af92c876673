/*
 * Shows a list of expandable general-info cards. Each card has a title, a linkified description
 * and an image loaded through the shared Picasso instance. selectedItens records which positions
 * are expanded. Each bind reads it to choose the plus or minus icon and whether the body is
 * visible. A tap on the card flips the visibility, the icon and the entry together, so the next
 * bind of that position keeps the state the user chose.
 */
package br.com.norrorex.makaduevento.sbacvsp.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.PicassoBigCache;
import br.com.norrorex.makaduevento.sbacvsp.ViewHolder.GeneralInfoViewHolder;
import br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel.GeneralInfoViewHolderModel;

import java.util.List;

public class GeneralInfoAdapter extends RecyclerView.Adapter<GeneralInfoViewHolder>  {
    private Context context;
    private List<GeneralInfoViewHolderModel> listGeneralInfo;

    /**
     * Keys are adapter positions, and only expanded positions are stored with true; a missing key
     * reads as false, meaning collapsed.
     */
    private SparseBooleanArray selectedItens;

    public GeneralInfoAdapter(Context c, List<GeneralInfoViewHolderModel> data) {
        context = c;

        listGeneralInfo = data;

        selectedItens = new SparseBooleanArray();
    }

    @Override
    public GeneralInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_general_info, parent, false);

        return new GeneralInfoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final GeneralInfoViewHolder holder, final int position) {
        final GeneralInfoViewHolderModel item = listGeneralInfo.get(position);

        // A null item leaves the recycled holder's earlier contents and listener in place.
        if (item != null) {
            Drawable d;
            if(selectedItens.get(position)) {
                // Context.getDrawable exists from API 21; older devices get the same drawable
                // through ContextCompat.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    d = context.getDrawable(R.drawable.img_btn_minus);
                } else {
                    d = ContextCompat.getDrawable(context, R.drawable.img_btn_minus);
                }
                holder.llGeneralInfoBody.setVisibility(View.VISIBLE);
                selectedItens.put(position, true);
            } else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    d = context.getDrawable(R.drawable.img_btn_plus);
                } else {
                    d = ContextCompat.getDrawable(context, R.drawable.img_btn_plus);
                }
                holder.llGeneralInfoBody.setVisibility(View.GONE);
                selectedItens.delete(position);
            }

            // Null title or description leaves the text a recycled holder showed before.
            if (item.getTitle() != null)
                holder.tvTitle.setText(item.getTitle());

            if (item.getDescription() != null) {
                holder.tvDescriptionBody.setText(item.getDescription());
                // Linkify runs after setText because it scans the text already in the view, making
                // web addresses tappable.
                Linkify.addLinks(holder.tvDescriptionBody, Linkify.WEB_URLS);
            }

            holder.ivToggleGeneralInfo.setImageDrawable(d);

            holder.cardViewGeneralInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time. For example, tapping collapsed
                    // position 3 shows its body, sets the minus icon and stores 3 as true; when 3
                    // is bound again it reads true and stays expanded.
                    if(selectedItens.get(position)) {
                        holder.llGeneralInfoBody.setVisibility(View.GONE);

                        Drawable d;
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            d = context.getDrawable(R.drawable.img_btn_plus);
                        } else {
                            d = ContextCompat.getDrawable(context, R.drawable.img_btn_plus);
                        }
                        holder.ivToggleGeneralInfo.setImageDrawable(d);

                        selectedItens.delete(position);
                    } else {
                        holder.llGeneralInfoBody.setVisibility(View.VISIBLE);

                        Drawable d;
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            d = context.getDrawable(R.drawable.img_btn_minus);
                        } else {
                            d = ContextCompat.getDrawable(context, R.drawable.img_btn_minus);
                        }
                        holder.ivToggleGeneralInfo.setImageDrawable(d);

                        selectedItens.put(position, true);
                    }
                }
            });

            // The image is requested on every bind, so a recycled holder's ImageView is given the
            // new row's image.
            PicassoBigCache.INSTANCE.getPicassoBigCache(context)
                    .load(item.getImage())
                    .into(holder.ivBody);
        }
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list, which is read directly with no null check.
        return listGeneralInfo.size();
    }
}
