/*
 * Shows a vertically scrolling, divided list of InteractiveNew items taken from the fragment's
 * arguments. The items are sorted by their natural order before being handed to
 * InteractiveAdapter. The inflated layout is stored in the inherited rootView and returned.
 */
package br.com.norrorex.makaduevento.sbacvsp.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.adapters.InteractiveAdapter;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.InteractiveNew;
import br.com.norrorex.makaduevento.sbacvsp.ui.CustomControls.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;

public class InteractiveListFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_interactive_list, container, false);
        // The arguments must carry the list under BUND_INTERACTIVE_LIST; if the bundle or the key
        // is missing, this line or the later sort throws.
        ArrayList<InteractiveNew> interactiveNewArrayList = getArguments().getParcelableArrayList(ConstantValues.BUND_INTERACTIVE_LIST);

        RecyclerView recyclerInteractiveList = (RecyclerView) rootView.findViewById(R.id.rv_interactives_list);
        // Dividers are drawn between rows, oriented to match the vertical layout manager set
        // below.
        recyclerInteractiveList.addItemDecoration(new DividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerInteractiveList.setLayoutManager(linearLayoutManager);

        // Sorts in place using InteractiveNew's compareTo, so the adapter receives the items
        // already in that order.
        Collections.sort(interactiveNewArrayList);
        InteractiveAdapter adapter = new InteractiveAdapter(getActivity(), interactiveNewArrayList);
        recyclerInteractiveList.setAdapter(adapter);
        return rootView;
    }
}
