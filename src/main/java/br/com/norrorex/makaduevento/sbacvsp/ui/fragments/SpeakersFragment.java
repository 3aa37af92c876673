/*
 * Builds the speakers screen for one Event read from the fragment arguments. A vertical
 * RecyclerView is configured here and then passed to SpeakersBusiness for loading. Below the list,
 * a sponsor banner stays hidden unless the event's first solo sponsor exists. In that case its
 * banner is loaded through the shared Picasso cache. If the sponsor also has a URL, tapping the
 * banner opens that URL in a browser.
 */
package br.com.norrorex.makaduevento.sbacvsp.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.Util.PicassoBigCache;
import br.com.norrorex.makaduevento.sbacvsp.business.SpeakersBusiness;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.SoloSponsor;

public class SpeakersFragment extends Fragment {

    private View rootView;
    private Context context;
    private Event event;
    private RecyclerView rvRoot;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The event must be present under BUND_EVENT; the sponsor checks below dereference it
        // without a null check.
        event = (Event)getArguments().getSerializable(ConstantValues.BUND_EVENT);
        context = getContext();
        rootView = inflater.inflate(R.layout.fragment_speakers, container, false);
        rvRoot =(RecyclerView)rootView.findViewById(R.id.rv_root_speakers);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvRoot.setLayoutManager(linearLayoutManager);

        // The layout manager is attached before the RecyclerView is passed to loadSpeakers.
        SpeakersBusiness speakersBusiness = new SpeakersBusiness(context,event);
        speakersBusiness.loadSpeakers(rvRoot);

        ImageView img_patro = (ImageView)rootView.findViewById(R.id.img_sponsor_speakers);
        // Hidden by default, so the banner appears only when a non-null first sponsor is found
        // below.
        img_patro.setVisibility(View.GONE);
        if(event.getSolo_sponsors() != null && event.getSolo_sponsors().size() > 0) {
            SoloSponsor soloSponsor = event.getSolo_sponsors().get(0);

            if (soloSponsor != null) {

                PicassoBigCache.INSTANCE.getPicassoBigCache(getContext())
                        .load(soloSponsor.getSponsor_banner())
                        .into(img_patro);
                img_patro.setVisibility(View.VISIBLE);
                if (soloSponsor.getSponsor_url() != null && !soloSponsor.getSponsor_url().isEmpty()) {
                    img_patro.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The URL is read again from the event at click time rather than from
                            // the captured soloSponsor; the listener is registered only when that
                            // URL is non-empty.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(event.getSolo_sponsors().get(0).getSponsor_url()));
                            startActivity(browserIntent);
                        }
                    });
                }
            }
        }

        return rootView;
    }

}
