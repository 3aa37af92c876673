/*
 * Opens one event: it reads the event from the intent and starts the talk-update service and the
 * notice download for its id. On first creation it puts MainOptionsFragment into R.id.pager.
 */
package br.com.norrorex.makaduevento.sbacvsp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.business.NoticeBusiness;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.services.BackgroundServiceUpdateTalk;
import br.com.norrorex.makaduevento.sbacvsp.ui.fragments.MainOptionsFragment;

/**
 * An event's screens. The options grid and the screens it opens take turns in R.id.pager.
 */
public class Tab_Options extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_options);
        // The launching intent must carry the event under BUND_EVENT; without it the next line
        // throws.
        Event event = (Event) getIntent().getSerializableExtra(ConstantValues.BUND_EVENT);
        setTitle(event.getTitle());

        // The event id travels as the "id" extra; this and the notice download run on every
        // creation, rotations included.
        startService(new Intent(this, BackgroundServiceUpdateTalk.class).putExtra("id", event.getId()));
        new NoticeBusiness(this, event.getId()).donwlaodNewNotices();

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putSerializable(ConstantValues.BUND_EVENT, event);
            Fragment options = new MainOptionsFragment();
            options.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.pager, options, ConstantValues.FRAG_MAIN_OPTIONS).commit();
        }
    }
}
