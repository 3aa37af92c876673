/*
 * Fills one list row per Event with a title, a favorite star and a logo loaded through the shared
 * Picasso instance. Picasso is tried first from its cache only and then, on failure, with its
 * default network policy. Tapping the title or logo opens the sponsor screen when the event has
 * advertisements, or the options tabs otherwise. Marking a password-protected event as favorite
 * first asks for the password in a dialog. A confirmed toggle is saved through EventBusiness, and
 * the list it returns becomes the adapter's backing list.
 */
package br.com.norrorex.makaduevento.sbacvsp.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.Util.PicassoBigCache;
import br.com.norrorex.makaduevento.sbacvsp.business.EventBusiness;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.ui.SponsorScreenActivity;
import br.com.norrorex.makaduevento.sbacvsp.ui.Tab_Options;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;

import java.util.List;

public class EventAdapter extends ArrayAdapter<Event> {
    private Context context;
    /**
     * Layout inflated only when the ListView offers no recycled row to reuse.
     */
    int layoutResourceId;
    private String userId;

    public EventAdapter(Context context, int resource, List<Event> events, String userId) {
        super(context, resource, events);
        this.events = events;
        this.context = context;
        this.layoutResourceId = resource;
        this.userId = userId;
    }

    /**
     * Backing list read by getView and getCount. It starts as the constructor's list and is
     * replaced by setData or by the list toggleFavorite returns. getCount is overridden so the row
     * count follows this field, not the list handed to the superclass.
     */
    private List<Event> events;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View view;

        // Captured as final so every listener created below acts on this row's event, even after
        // the row is recycled for another position.
        final Event event = events.get(position);

        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            // attachToRoot is false because the ListView adds the returned row itself.
            view = vi.inflate(this.layoutResourceId, parent, false);
        } else {
            view = convertView;
        }

        final ImageView img_pat = (ImageView) view.findViewById(R.id.img_patrocinador);
        final ImageButton ibFavoriteToggle = (ImageButton) view.findViewById(R.id.ib_favorite_toggle);
        final TextView tvEventTitle = (TextView) view.findViewById(R.id.tv_event_title);
        tvEventTitle.setText(event.getTitle());
        // The title shows and the logo stays hidden until Picasso reports success.
        tvEventTitle.setVisibility(View.VISIBLE);
        img_pat.setVisibility(View.GONE);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // A null or empty advertisement list both lead to Tab_Options; only a list with at
                // least one entry routes through SponsorScreenActivity.
                if (event.getAdvertisements() != null && event.getAdvertisements().size() > 0)
                    intent = new Intent(context, SponsorScreenActivity.class);
                else
                    intent = new Intent(context, Tab_Options.class);

                intent.putExtra(ConstantValues.BUND_EVENT, event);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity; CLEAR_TOP closes any activities above an existing instance of the
                // target.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        };

        tvEventTitle.setOnClickListener(onClickListener);
        img_pat.setOnClickListener(onClickListener);

        // Set on every bind because a recycled row keeps whatever star icon it had before.
        if (event.isFavorite())
            ibFavoriteToggle.setImageResource(R.drawable.ic_star_black_24dp);
        else
            ibFavoriteToggle.setImageResource(R.drawable.ic_star_border_black_24dp);

        ibFavoriteToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ImageButton me = (ImageButton)v;
                // The prompt appears only when the password is non-null and non-empty and the
                // event is not yet a favorite. Removing a favorite, or any event without a
                // password, toggles at once.
                if (event.password != null && event.password.isEmpty() == false && event.isFavorite() == false) {
                    View dialogPrompt = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_password, null);
                    final EditText etPasswordConfirmation = (EditText) dialogPrompt.findViewById(R.id.et_password_confirmation);
                    // Not cancelable, so back or an outside tap cannot close it; only the two
                    // buttons can.
                    final AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setView(dialogPrompt)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {
                                    dialog.dismiss();
                                    setPositiveButtonClickFavoriteEvent(etPasswordConfirmation, me, event);
                                }
                            })
                            .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {
                                    dialog.dismiss();
                                }
                            })
                            .create();

                    alertDialog.show();

                    // The button exists only after show(). Replacing its click listener means the
                    // builder's OK listener no longer runs; this one does the same
                    // dismiss-then-check instead.
                    Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                            setPositiveButtonClickFavoriteEvent(etPasswordConfirmation, me, event);
                        }
                    });

                } else {
                    favoriteToggleEvent(me, event);
                }
            }

        });

        Log.v("Picasso", "first call picasso");
        // First attempt reads only Picasso's cache (NetworkPolicy.OFFLINE). On success the logo
        // replaces the title.
        PicassoBigCache.INSTANCE.getPicassoBigCache(context)
                .load(events.get(position).logo_medium)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(img_pat,new Callback() {
                    @Override
                    public void onSuccess() {
                        tvEventTitle.setVisibility(View.GONE);
                        img_pat.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        // Retries the same URL with Picasso's default policy, which may use the
                        // network. A second failure brings back the title and hides the logo. An
                        // exception while starting the retry only makes the title visible.
                        try{
                            Log.v("Picasso", "try fetch again" + events.get(position).logo_medium);
                            PicassoBigCache.INSTANCE.getPicassoBigCache(context)
                                    .load(events.get(position).logo_medium)
                                    .into(img_pat,new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            tvEventTitle.setVisibility(View.GONE);
                                            img_pat.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onError() {
                                            tvEventTitle.setVisibility(View.VISIBLE);
                                            img_pat.setVisibility(View.GONE);
                                        }
                                    });
                        }
                        catch (Exception e) {
                            tvEventTitle.setVisibility(View.VISIBLE);
                        }
                    }
                });

        return view;
    }

    /**
     * Compares the typed text to event.password with exact, case-sensitive equals and no trimming,
     * so "abc " does not match "abc". A mismatch only shows a toast, and the favorite flag stays
     * as it was.
     */
    public void setPositiveButtonClickFavoriteEvent(EditText etPasswordConfirmation, ImageButton me, Event event) {
        final String typedText = etPasswordConfirmation.getText().toString();
        if (typedText.equals(event.password)) {
            favoriteToggleEvent(me, event);
        } else {
            Toast.makeText(context, "As senhas não conferem", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Flips the star icon and the flag before saving. The list is then replaced with the one
     * toggleFavorite returns, unless nothing is cached yet, and every row is redrawn.
     */
    private void favoriteToggleEvent(ImageButton me, Event event) {
        // The icon and the flag flip before saving, so the row updates at once whatever
        // toggleFavorite returns.
        if (event.isFavorite()) {
            me.setImageResource(R.drawable.ic_star_border_black_24dp);
            event.setFavorite(false);
        } else {
            me.setImageResource(R.drawable.ic_star_black_24dp);
            event.setFavorite(true);
        }

        // A new EventBusiness is built for each toggle, scoped to this adapter's userId.
        EventBusiness eventBusiness = new EventBusiness(context, userId);
        List<Event> cachedEvents = eventBusiness.toggleFavorite(event);
        // A null result keeps the current list, whose event already carries the flipped flag.
        if (cachedEvents != null)
            events = cachedEvents;
        // Redraws every row so the stars follow the possibly replaced list.
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        return (events != null ? events.size() : 0);
    }

    /**
     * Accepts null; getCount then reports zero rows.
     */
    public void setData(List<Event> data) {
        events = data;
        notifyDataSetChanged();
    }

}
