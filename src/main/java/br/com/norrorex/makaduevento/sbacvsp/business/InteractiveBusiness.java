/*
 * Loads an event's interactive items from the server behind a progress dialog and chooses what to
 * show by how many come back. One item opens its own screen, several open a list, and none starts
 * Tab_Options. Both fragments replace whatever is in the activity's R.id.pager container. The
 * dialog is dismissed on every reply or failure before anything else is done.
 */
package br.com.norrorex.makaduevento.sbacvsp.business;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.InteractiveNew;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.GetRestAdapter;
import br.com.norrorex.makaduevento.sbacvsp.ui.Tab_Options;
import br.com.norrorex.makaduevento.sbacvsp.ui.fragments.InteractiveListFragment;
import br.com.norrorex.makaduevento.sbacvsp.ui.fragments.RestInteractiveScreenFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class InteractiveBusiness {

    public void handleInteractiveLoading(final FragmentActivity activity, String eventId) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Carregando ...");
        dialog.show();

        Callback<List<InteractiveNew>> callback = new Callback<List<InteractiveNew>>() {
            @Override
            public void onResponse(Response<List<InteractiveNew>> response, Retrofit retrofit) {

                // Dismissed before any early return, so the dialog never stays up over an empty or
                // error reply.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // An error status has no body and, like a failure, opens nothing.
                if (response.body() == null) {
                    return;
                }

                // Copied into an ArrayList because Bundle.putParcelableArrayList takes that type.
                ArrayList<InteractiveNew> interactiveNewList = new ArrayList<>(response.body());


                if (interactiveNewList.size() > 0) {
                    // For example, a reply of three items goes to the list fragment, while a
                    // single item goes straight to its own screen.
                    if (interactiveNewList.size() == 1) {
                        showInteractive(activity, interactiveNewList.get(0));
                    } else {
                        showInteractiveList(activity, interactiveNewList);
                    }

                } else {
                    Intent i = new Intent(activity, Tab_Options.class);
                    // CLEAR_TOP reuses a Tab_Options already in the task and closes the activities
                    // above it, instead of stacking a new copy.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i);
                }

            }

            @Override
            public void onFailure(Throwable t) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Only a non-null message is logged, and the user is shown nothing on failure.
                if (t.getMessage() != null) {
                    Log.e("NORROREX", t.getMessage());
                }
            }
        };

        new GetRestAdapter().getEventInterativeList(eventId, callback);


    }

    /**
     * The tag lets the fragment be found again later through FragmentManager.findFragmentByTag.
     */
    private void showInteractiveList(FragmentActivity activity, ArrayList<InteractiveNew> interactiveNewList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ConstantValues.BUND_INTERACTIVE_LIST, interactiveNewList);

        InteractiveListFragment interactiveListFragment = new InteractiveListFragment();

        interactiveListFragment.setArguments(bundle);

        activity.getSupportFragmentManager().beginTransaction().
                replace(R.id.pager, interactiveListFragment, ConstantValues.FRAG_INTERACTIVE_LIST).commit();
    }

    /**
     * Public, so a caller that already holds one item can open its screen without going through
     * the load.
     */
    public void showInteractive(FragmentActivity activity, InteractiveNew interactiveNew) {
        RestInteractiveScreenFragment restInterative = new RestInteractiveScreenFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ConstantValues.BUND_INTERACTIVE, interactiveNew);
        restInterative.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().
                replace(R.id.pager, restInterative, ConstantValues.FRAG_REST_INTERATIVE_SCREEN).commit();
    }

}
