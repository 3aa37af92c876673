/*
 * Shows an event's general information in a vertical list and, when the event has a solo sponsor,
 * a sponsor banner. The event arrives as a serializable fragment argument. Its id drives
 * GeneralInfoBusiness, which fills the RecyclerView, while the first solo sponsor supplies the
 * banner image and an optional link. The banner starts hidden and becomes visible only after a
 * non-null first sponsor is found.
 */
package br.com.norrorex.makaduevento.sbacvsp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import br.com.norrorex.makaduevento.sbacvsp.business.GeneralInfoBusiness;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.SoloSponsor;
import br.com.norrorex.makaduevento.sbacvsp.ui.CustomControls.DividerItemDecoration;

public class GeneralInfoFragment extends android.support.v4.app.Fragment{
    private View rootView;
    private RecyclerView rvGeneralInfo;
    public GeneralInfoFragment() {}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_general_info, container, false);

        rvGeneralInfo = (RecyclerView) rootView.findViewById(R.id.rv_general_info);

        // The fragment must be created with arguments that hold the event under BUND_EVENT,
        // because its id and sponsors are read below without a null check.
        Event event = (Event) getArguments().getSerializable(ConstantValues.BUND_EVENT);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);

        rvGeneralInfo.setLayoutManager(linearLayoutManager);
        rvGeneralInfo.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        GeneralInfoBusiness generalInfoBusiness = new GeneralInfoBusiness(getActivity().getApplicationContext(), event.getId());
        // The RecyclerView itself is handed over, so filling it with data is left entirely to
        // GeneralInfoBusiness.
        generalInfoBusiness.loadGeneralInfo(rvGeneralInfo);

        ImageView img_patro = (ImageView) rootView.findViewById(R.id.img_sponsor_general_info);

        // GONE also removes the view's space, so an event without sponsors, or with a null first
        // entry, leaves no empty image area.
        img_patro.setVisibility(View.GONE);

        // Only the first solo sponsor is used: with three sponsors, entries 1 and 2 never appear
        // here.
        if(event.getSolo_sponsors() != null && event.getSolo_sponsors().size() > 0) {
            SoloSponsor soloSponsor = event.getSolo_sponsors().get(0);
            if (soloSponsor != null) {
                // Picasso loads the banner asynchronously, so the view is made visible before the
                // image has arrived.
                PicassoBigCache.INSTANCE.getPicassoBigCache(getContext()).load(soloSponsor.getSponsor_banner()).into(img_patro);
                img_patro.setVisibility(View.VISIBLE);

                // A null or empty URL leaves the banner shown but not clickable.
                if (soloSponsor.getSponsor_url() != null && !soloSponsor.getSponsor_url().isEmpty()) {
                    img_patro.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The URL is read again from the event at click time rather than from
                            // soloSponsor, but both refer to the same first entry.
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
