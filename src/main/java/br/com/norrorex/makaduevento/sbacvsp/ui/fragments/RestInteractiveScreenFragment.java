/*
 * Shows one interactive session, read as a Parcelable from the arguments, as three text views:
 * title, speakers, and start and end times. The time line is built by cutting the clock time out
 * of both timestamps and joining them with " - ".
 */
package br.com.norrorex.makaduevento.sbacvsp.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.InteractiveNew;

/**
 * One interactive session: its title, speakers and time.
 */
public class RestInteractiveScreenFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rest_interactive_screen, container, false);
        // Must be present under BUND_INTERACTIVE. Both time strings need at least 16 characters or
        // substring throws StringIndexOutOfBoundsException. For example, start "…T08:00:00" and
        // end "…T08:30:00" give "08:00 - 08:30".
        InteractiveNew interactive = getArguments().getParcelable(ConstantValues.BUND_INTERACTIVE);

        ((TextView) rootView.findViewById(R.id.tv_interactive_title)).setText(interactive.getTitle());
        ((TextView) rootView.findViewById(R.id.tv_interactive_speakers)).setText(interactive.getSpeakers());
        // Characters 11 to 15 of a "yyyy-MM-ddTHH:mm:ss" time are its HH:mm.
        ((TextView) rootView.findViewById(R.id.tv_interactive_time)).setText(
                interactive.getStart_time().substring(11, 16) + " - " + interactive.getEnd_time().substring(11, 16));
        return rootView;
    }
}
