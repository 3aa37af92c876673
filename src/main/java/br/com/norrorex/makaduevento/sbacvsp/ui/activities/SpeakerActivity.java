/*
 * Shows one speaker's name, bio and talks, with two buttons acting as tabs that switch between the
 * bio text and the talk list. onCreate reads the speaker from the Intent extras and converts each
 * API talk into a Talk. It then hands them to agrupamento, which sorts them by date, groups them
 * by formatted day and binds the groups to an ExpandableListView. toggleButtonsTabs runs last
 * because its listener uses the button fields that onCreate assigns.
 */
package br.com.norrorex.makaduevento.sbacvsp.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.Util.Util;
import br.com.norrorex.makaduevento.sbacvsp.adapters.TalkExpandableAdapter;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.Talk;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.SpeakerApiModel;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.TalkApiModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SpeakerActivity extends ActionBarActivity {
    /**
     * Assigned to the activity in onCreate; setButtonProperties resolves colors through it, so it
     * must be set before any click.
     */
    public Context context;
    public Button btnSpeakerResume;
    public Button btnSpeakerTalks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker);
        btnSpeakerResume = (Button) findViewById(R.id.btn_speaker_resume);
        btnSpeakerTalks = (Button) findViewById(R.id.btn_speaker_talks);
        TextView tvSpeakerName = (TextView) findViewById(R.id.tv_speaker_name);
        context = this;

        // The speaker arrives as a Serializable extra under the EXTRA_TALK key; if it is absent,
        // the getName call below throws a NullPointerException.
        SpeakerApiModel speakerApiModel = (SpeakerApiModel) getIntent().getSerializableExtra(ConstantValues.EXTRA_TALK);
        Event event = (Event) getIntent().getSerializableExtra(ConstantValues.BUND_EVENT);

        tvSpeakerName.setText(speakerApiModel.getName());
        TextView tvResumeSpeakerDetail = (TextView) findViewById(R.id.tv_resume_speaker_detail);
        tvResumeSpeakerDetail.setText(speakerApiModel.getAbout());


        ExpandableListView rvSpokenTalks = (ExpandableListView) findViewById(R.id.rv_spoken_talks);
        ArrayList<Talk> oldTalks = new ArrayList<>();
        // A null or empty talk list leaves oldTalks empty, so the list gets an adapter with no
        // groups.
        if (speakerApiModel.getTalks() != null && speakerApiModel.getTalks().size() > 0) {
            List<TalkApiModel> talks = speakerApiModel.getTalks();
            for (TalkApiModel t : talks)
                oldTalks.add(new Talk(t));

        }
        agrupamento(this,oldTalks, rvSpokenTalks);
        toggleButtonsTabs();

    }



    public void toggleButtonsTabs() {
        // One listener serves both buttons and branches on the clicked view's id, looking up the
        // list and text views at click time.
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ExpandableListView rvSpokenTalks = (ExpandableListView) findViewById(R.id.rv_spoken_talks);
                TextView tvResumeSpeaker = (TextView) findViewById(R.id.tv_resume_speaker_detail);
                switch (v.getId()) {

                    case R.id.btn_speaker_resume:
                        // The selected tab gets a white background with colorPrimary text, and the
                        // other gets the inverse, so exactly one looks active.
                        setButtonProperties(btnSpeakerResume, R.color.white, R.color.colorPrimary);
                        setButtonProperties(btnSpeakerTalks, R.color.colorPrimary, R.color.white);
                        rvSpokenTalks.setVisibility(View.GONE);
                        tvResumeSpeaker.setVisibility(View.VISIBLE);
                        break;

                    case R.id.btn_speaker_talks:
                        setButtonProperties(btnSpeakerTalks, R.color.white, R.color.colorPrimary);
                        setButtonProperties(btnSpeakerResume, R.color.colorPrimary, R.color.white);
                        rvSpokenTalks.setVisibility(View.VISIBLE);
                        tvResumeSpeaker.setVisibility(View.GONE);
                        break;

                }

            }
        };

        btnSpeakerResume.setOnClickListener(onClickListener);
        btnSpeakerTalks.setOnClickListener(onClickListener);
    }

    /**
     * Both arguments are color resource ids, resolved to actual colors through the activity's
     * resources.
     */
    public void setButtonProperties(Button b, int backgroundColor, int textColorId) {
        b.setBackgroundColor(context.getResources().getColor(backgroundColor));
        b.setTextColor(context.getResources().getColor(textColorId));
    }

    // Groups the talks by day and shows them in the expandable list
    public static void agrupamento (Context ctx,ArrayList<Talk> talks, ExpandableListView rvSpokenTalks) {
        // The group list keeps day keys in first-seen order, while the map holds each day's talks
        // under the same key.
        Util util = new Util(ctx);
        List<String> listGroup = new ArrayList<>();
        HashMap<String, List<Talk>> listData = new HashMap<>();
        String dataAux="";

        // Sorts the caller's list in place. This keeps talks of one day adjacent, so the change
        // check below adds each day to listGroup only once; unsorted days A,B,A would give A
        // twice.
        Collections.sort(talks,new Comparator<Talk>() {

            @Override
            public int compare(Talk t1, Talk t2)
            {
                //ascending
                return t1.getData().compareTo(t2.getData());

            }
        });
        for (Talk talk : talks) {
            Log.v("grup", "agrup id -> " + talk.getId() + " grup data -> " + talk.getData());
            Date grupo_data = talk.getData();
            String dataddmmyyyy = util.getDateTalk(grupo_data);
            Log.v("grup", "dataddmmyyyy -> " + dataddmmyyyy);
            // A new group opens only when the formatted day differs from the previous talk's; for
            // sorted days A,A,B the groups are A and B.
            if (!(dataAux.equals(dataddmmyyyy))) {
                Log.v("grup", "listGroup.add(dataddmmyyyy); -> " + dataddmmyyyy);
                listGroup.add(dataddmmyyyy);
                List<Talk> auxList = new ArrayList<>();
                auxList.remove(auxList);
                // Rescans the whole list for talks on this day, so the work grows with talks times
                // distinct days.
                for (Talk  dayTalk : talks ) {
                    if(util.getDateTalk(dayTalk.getData()).equals(dataddmmyyyy)){
                        auxList.add(dayTalk);
                    }
                }
                listData.put(dataddmmyyyy, auxList);
                // Remembers the current day so the following talks of the same day are skipped by
                // the check above.
                dataAux=dataddmmyyyy;
            }
        }
        // The adapter gets the ordered day keys, the day-to-talks map and the full sorted list.
        TalkExpandableAdapter talkExpandableAdapter = new TalkExpandableAdapter(ctx, listGroup, listData, talks, false);
        rvSpokenTalks.setAdapter(talkExpandableAdapter);
    }
}
