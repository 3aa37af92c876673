/*
 * Shows programme rows that each expand or collapse a nested sub-list when tapped. selectedItens
 * records which adapter positions are open: a position holds true when open and is absent when
 * closed. onBindViewHolder restores the icon and sub-list visibility from that record when a
 * holder is reused. The click listener it sets flips the record together with the view, so both
 * agree for the position the holder was bound to.
 */
package br.com.norrorex.makaduevento.sbacvsp.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.ViewHolder.PresentationViewHolder;
import br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel.PresentationViewHolderModel;

import java.util.List;

public class ProgramationAdapter extends RecyclerView.Adapter<PresentationViewHolder> {
    //Objeto(s) de controle
    private Context context;
    private List<PresentationViewHolderModel> listPresentationViewHolderModel;
    /**
     * Open rows keyed by position. get returns false for any position never stored or since
     * deleted, so every row starts collapsed.
     */
    private SparseBooleanArray selectedItens;

    public ProgramationAdapter(Context c, List<PresentationViewHolderModel> data) {
        context = c;
        listPresentationViewHolderModel = data;
        selectedItens = new SparseBooleanArray();
    }

    @Override
    public PresentationViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //Inflate layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_presentations, parent, false);

        //View Holder
        return new PresentationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PresentationViewHolder holder, final int position) {
        final PresentationViewHolderModel item = listPresentationViewHolderModel.get(position);
        // A null entry skips the whole bind, so its holder keeps whatever it showed before.
        if(item != null){
            Drawable d;
            // Rebinding restores the minus or plus icon and the sub-list's visibility from the
            // stored state.
            if (selectedItens.get(position)){
                //Api 21 in Build.VERSION_CODES.LOLLIPOP
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The minus icon marks an open row. From API 21 it loads straight from the
                    // context; older versions go through ContextCompat.
                    d = context.getDrawable(R.drawable.img_btn_minus);
                } else {
                    d = ContextCompat.getDrawable(context, R.drawable.img_btn_minus);
                }
                holder.rvProgramationSubItens.setVisibility(View.VISIBLE);

                selectedItens.put(position, true);
            } else {
                //Api 21 in Build.VERSION_CODES.LOLLIPOP
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    d = context.getDrawable(R.drawable.img_btn_plus);
                } else {
                    d = ContextCompat.getDrawable(context, R.drawable.img_btn_plus);
                }
                // GONE rather than INVISIBLE, so a collapsed row takes no space for its sub-list.
                holder.rvProgramationSubItens.setVisibility(View.GONE);

                selectedItens.delete(position);
            }

            // A row without a date shows no date, not the one a recycled row held.
            if (item.getProgramationItemDate() != null){
                holder.tvDateProgramationItem.setText(item.getProgramationItemDate());
            } else {
                holder.tvDateProgramationItem.setText("");
            }
            holder.ivTogglePresentation.setImageDrawable(d);

            // The listener captures this bind's position and holder. Each rebind replaces it, so a
            // tap acts on the position the row currently shows.
            holder.cardViewProgramationItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an open row closes it: the sub-list is hidden, the plus icon is
                    // shown and the position is dropped from the record.
                    if (selectedItens.get(position)){
                        holder.rvProgramationSubItens.setVisibility(View.GONE);

                        //Api 21 in Build.VERSION_CODES.LOLLIPOP
                        Drawable drawable;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            drawable = context.getDrawable(R.drawable.img_btn_plus);
                        } else {
                            drawable = ContextCompat.getDrawable(context, R.drawable.img_btn_plus);
                        }
                        holder.ivTogglePresentation.setImageDrawable(drawable);

                        selectedItens.delete(position);
                    } else {
                        // Tapping a closed row opens it. The position is stored so that scrolling
                        // away and back rebinds the row as open.
                        holder.rvProgramationSubItens.setVisibility(View.VISIBLE);

                        //Api 21 in Build.VERSION_CODES.LOLLIPOP
                        Drawable drawable;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            drawable = context.getDrawable(R.drawable.img_btn_minus);
                        } else {
                            drawable = ContextCompat.getDrawable(context, R.drawable.img_btn_minus);
                        }
                        holder.ivTogglePresentation.setImageDrawable(drawable);

                        selectedItens.put(position, true);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null entries count too; each takes a slot but leaves its holder unbound.
        return listPresentationViewHolderModel.size();
    }
}
