/*
 * Builds the event's options grid from the Event stored in the fragment arguments. It walks
 * ConstantValues.Options in order and turns each option that has a case into an
 * OptionItemViewHoderModel holding an icon, a label, a badge count and a click listener. Options
 * without a case add no tile, so tile positions follow the order of the handled options only. Most
 * listeners come from open, which swaps the grid in R.id.pager for the target screen and puts the
 * swap on the back stack. The interactive tile instead hands the event id to InteractiveBusiness.
 * The notices badge is read only while the view is being built.
 */
package br.com.norrorex.makaduevento.sbacvsp.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.adapters.OptionItensAdapter;
import br.com.norrorex.makaduevento.sbacvsp.business.InteractiveBusiness;
import br.com.norrorex.makaduevento.sbacvsp.business.NoticeBusiness;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel.OptionItemViewHoderModel;
import br.com.norrorex.makaduevento.sbacvsp.ui.CustomControls.GridAutofitLayoutManager;
import br.com.norrorex.makaduevento.sbacvsp.ui.GeneralInfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The event's options grid, in ConstantValues.Options order, with a tile for each option that has
 * a screen. The notifications tile shows the count of unseen notices.
 */
public class MainOptionsFragment extends BaseFragment {

    /**
     * Column count given to GridAutofitLayoutManager and divisor for the tile height. For example,
     * a 1080 px wide display gives tiles of 540.0 px.
     */
    private static final int COLUMNS = 2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_options, container, false);
        // The arguments must hold the event under BUND_EVENT. It is final because the interactive
        // listener captures it and reads its id at click time.
        final Event event = (Event) getArguments().getSerializable(ConstantValues.BUND_EVENT);

        List<OptionItemViewHoderModel> options = new ArrayList<>();
        // Tile order is the order of ConstantValues.Options, and callers that address tiles by
        // position depend on it.
        for (String option : ConstantValues.Options) {
            switch (option) {
                case ConstantValues.OPTION_GENERAL_INFO:
                    // Every tile except notifications passes 0 as its badge count.
                    options.add(new OptionItemViewHoderModel(R.drawable.ic_option_general_info, getString(R.string.str_option_general_info), 0,
                            open(GeneralInfoFragment.class, ConstantValues.FRAG_GENERAL_INFO)));
                    break;
                case ConstantValues.OPTION_PROGRAMATION:
                    options.add(new OptionItemViewHoderModel(R.drawable.ic_option_programation, getString(R.string.str_option_programation), 0,
                            open(ProgramationFragment.class, ConstantValues.FRAG_PROGRAMATION)));
                    break;
                case ConstantValues.OPTION_SPEAKERS:
                    options.add(new OptionItemViewHoderModel(R.drawable.ic_option_speakers, getString(R.string.str_option_speakers), 0,
                            open(SpeakersFragment.class, null)));
                    break;
                case ConstantValues.OPTION_NOTIFICATIONS:
                    // The unseen count is computed once per view creation, so it does not change
                    // while the grid is on screen. Coming back through the back stack rebuilds
                    // this view and reads the count again, after NoticesFragment has marked the
                    // notices seen.
                    int unseen = new NoticeBusiness(getContext(), event.getId()).returnCount();
                    options.add(new OptionItemViewHoderModel(R.drawable.ic_option_notifications, getString(R.string.str_option_notifications), unseen,
                            open(NoticesFragment.class, null)));
                    break;
                case ConstantValues.OPTION_INTERACTIVE:
                    options.add(new OptionItemViewHoderModel(R.drawable.ic_option_interactive, getString(R.string.str_option_interactive), 0,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Runs at click time with the hosting activity rather than
                                    // this fragment, passing only the event id.
                                    new InteractiveBusiness().handleInteractiveLoading(getActivity(), event.getId());
                                }
                            }));
                    break;
                default:
                    // Subscriptions, rating and papers have no screen in this app.
                    break;
            }
        }

        RecyclerView rvOptions = (RecyclerView) rootView.findViewById(R.id.rv_options);
        rvOptions.setLayoutManager(new GridAutofitLayoutManager(getContext(), COLUMNS, GridLayoutManager.VERTICAL, false));
        // Dividing in double keeps the half pixel of an odd width. A 1081 px display gives 540.5
        // rather than 540.
        double tileHeight = getResources().getDisplayMetrics().widthPixels / (double) COLUMNS;
        // The adapter receives the finished list, and each tile's behaviour comes from the
        // listener stored in its model.
        rvOptions.setAdapter(new OptionItensAdapter(getContext(), options, tileHeight));
        return rootView;
    }

    /**
     * Opens a screen in place of the grid, with the event as its argument; back returns to the
     * grid.
     */
    private View.OnClickListener open(final Class<? extends Fragment> screen, final String tag) {
        // The fragment is built inside onClick, so each tap creates a new screen instance.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new screen gets this fragment's arguments Bundle, so it reads the event
                // under the same BUND_EVENT key.
                Fragment fragment = Fragment.instantiate(getContext(), screen.getName(), getArguments());
                // Replacing the content of R.id.pager and adding the transaction to the back stack
                // lets back pop to the grid. The tag names both the fragment and the stack entry,
                // and may be null.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.pager, fragment, tag).addToBackStack(tag).commit();
            }
        };
    }
}
