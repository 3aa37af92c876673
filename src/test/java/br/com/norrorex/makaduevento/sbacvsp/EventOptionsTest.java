/*
 * Robolectric tests for the event options screen, Tab_Options, run against the backend
 * replacement. Each test opens Tab_Options with an Event built in code, carrying an id, a title
 * and one sponsor whose banner is served by the backend. Tiles are reached by position in the
 * R.id.rv_options grid and bound through its adapter, then clicked. Backend.waitFor pumps the main
 * looper until the expected fragment sits in R.id.pager. The backend's data differs by event id:
 * "1" has two interactive sessions, "2" one and "99" none. The api.url property is shared state,
 * reset before each test.
 */
package br.com.norrorex.makaduevento.sbacvsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.norrorex.makaduevento.sbacvsp.ViewHolder.GeneralInfoViewHolder;
import br.com.norrorex.makaduevento.sbacvsp.ViewHolder.OptionItemViewHolder;
import br.com.norrorex.makaduevento.sbacvsp.ViewHolder.SpeakerTalksViewHolder;
import br.com.norrorex.makaduevento.sbacvsp.ViewHolder.SpeakerViewHolder;
import br.com.norrorex.makaduevento.sbacvsp.business.NoticeBusiness;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.SoloSponsor;
import br.com.norrorex.makaduevento.sbacvsp.services.BackgroundServiceUpdateTalk;
import br.com.norrorex.makaduevento.sbacvsp.ui.GeneralInfoFragment;
import br.com.norrorex.makaduevento.sbacvsp.ui.Tab_Options;
import br.com.norrorex.makaduevento.sbacvsp.ui.activities.SpeakerActivity;
import br.com.norrorex.makaduevento.sbacvsp.ui.fragments.InteractiveListFragment;
import br.com.norrorex.makaduevento.sbacvsp.ui.fragments.NoticesFragment;
import br.com.norrorex.makaduevento.sbacvsp.ui.fragments.RestInteractiveScreenFragment;
import br.com.norrorex.makaduevento.sbacvsp.ui.fragments.SpeakersFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EventOptionsTest {

    /**
     * Runs before every test, so a test that pointed api.url at the failing server does not affect
     * the next one.
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private Tab_Options open(String eventId) {
        return open(eventId, "http://sponsor.example/");
    }

    /**
     * A null sponsorUrl gives a sponsor with a banner but no link. The banner address is built
     * from api.url at call time.
     */
    private Tab_Options open(String eventId, String sponsorUrl) {
        Event event = new Event();
        event.setId(eventId);
        event.setTitle("Evento " + eventId);
        SoloSponsor sponsor = new SoloSponsor(1, "Patrocinador", System.getProperty("api.url") + "/img/banner1.png");
        sponsor.setSponsor_url(sponsorUrl);
        event.setSolo_sponsors(Arrays.asList(sponsor));
        // The event travels as the "obj_event" extra, the key Tab_Options reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tab_Options.class).putExtra("obj_event", event);
        return Robolectric.buildActivity(Tab_Options.class, intent).setup().get();
    }

    /** Binds a row of a list's own adapter into a new holder, as the list does when it shows it. */
    @SuppressWarnings("unchecked")
    private static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, int position) {
        // Always creates the holder with view type 0, so this helper fits only adapters whose rows
        // share one view type. The holder is not attached to the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return (T) holder;
    }

    private static OptionItemViewHolder tile(Tab_Options activity, int position) {
        return row((RecyclerView) activity.findViewById(R.id.rv_options), position);
    }

    private static Fragment screen(Tab_Options activity) {
        // Whatever fragment currently fills R.id.pager, either the grid or a screen pushed over
        // it.
        return activity.getSupportFragmentManager().findFragmentById(R.id.pager);
    }

    @Test
    public void optionsGridListsTheScreensInOrderAndStartsTheTalkStore() {
        Tab_Options activity = open("1");

        // Opening the event starts BackgroundServiceUpdateTalk with the event id under "id".
        // getNextStartedService also removes that entry from the shadow's queue.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(BackgroundServiceUpdateTalk.class.getName(), service.getComponent().getClassName());
        assertEquals("1", service.getStringExtra("id"));
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rv_options);
        // Five tiles, one per option that has a screen, in the order of the labels below.
        assertEquals(5, grid.getAdapter().getItemCount());
        String[] labels = {"Informações gerais", "Programação", "Palestrantes", "Notificações", "Interativa"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], tile(activity, i).tvItemOption.getText().toString());
        }

        // A tile rebound to another option runs that option.
        OptionItemViewHolder rebound = tile(activity, 0);
        // The holder was created and bound for tile 0 and is rebound here to position 2. The click
        // must follow the latest binding and open the speakers screen.
        grid.getAdapter().bindViewHolder(rebound, 2);
        rebound.imageButton.performClick();
        // The fragment transaction is committed asynchronously, so the main looper must run before
        // the pager holds the new screen.
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(screen(activity) instanceof SpeakersFragment);
    }

    @Test
    public void noticesBadgeCountsUnseenNoticesUntilTheyAreOpened() throws Exception {
        final Tab_Options first = open("1");
        // The first activity's load fills the notice cache, and waiting until two notices are
        // unseen ensures the cache is ready.
        Backend.waitFor(() -> new NoticeBusiness(first, "1").returnCount() == 2);

        // A second activity is opened because the badge is read only when the grid is built, which
        // now happens after the cache is full.
        Tab_Options activity = open("1");
        OptionItemViewHolder notices = tile(activity, 3);
        assertEquals(View.VISIBLE, notices.tvNotificationsCount.getVisibility());
        assertEquals("2", notices.tvNotificationsCount.getText().toString());

        notices.imageButton.performClick();
        Backend.waitFor(() -> screen(activity) instanceof NoticesFragment);
        ListView list = (ListView) screen(activity).getView();
        // Both cached notices appear as rows, and opening the screen marks them as seen.
        assertEquals(2, list.getAdapter().getCount());
        activity.onBackPressed();
        // Back pops the notices screen and recreates the grid's view, so the badge is read again
        // and hidden now that the count is zero.
        Backend.waitFor(() -> activity.findViewById(R.id.rv_options) != null);
        assertEquals(View.GONE, tile(activity, 3).tvNotificationsCount.getVisibility());
    }

    @Test
    public void generalInformationCardsExpandAndTheBannerOpensTheSponsor() throws Exception {
        Tab_Options activity = open("1");
        tile(activity, 0).imageButton.performClick();
        Backend.waitFor(() -> screen(activity) instanceof GeneralInfoFragment);
        RecyclerView cards = (RecyclerView) activity.findViewById(R.id.rv_general_info);
        // Waits for two cards, as the general information loads asynchronously.
        Backend.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);

        GeneralInfoViewHolder card = row(cards, 0);
        assertEquals("Local", card.tvTitle.getText().toString());
        // The first card's description holds exactly one link span.
        assertEquals(1, card.tvDescriptionBody.getUrls().length);
        assertEquals(View.GONE, card.llGeneralInfoBody.getVisibility());
        card.cardViewGeneralInfo.performClick();
        assertEquals(View.VISIBLE, card.llGeneralInfoBody.getVisibility());
        card.cardViewGeneralInfo.performClick();
        assertEquals(View.GONE, card.llGeneralInfoBody.getVisibility());
        // A third click leaves card 0 expanded before the holder is rebound to the other
        // positions.
        card.cardViewGeneralInfo.performClick();
        cards.getAdapter().bindViewHolder(card, 1);
        // Rebinding to card 1 shows it collapsed and rebinding to card 0 shows it expanded again,
        // so the expanded state belongs to the position, not to the holder.
        assertEquals(View.GONE, card.llGeneralInfoBody.getVisibility());
        cards.getAdapter().bindViewHolder(card, 0);
        assertEquals(View.VISIBLE, card.llGeneralInfoBody.getVisibility());

        activity.findViewById(R.id.img_sponsor_general_info).performClick();
        // The banner starts an activity whose data is the sponsor's URL.
        assertEquals("http://sponsor.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onBackPressed();
        // Back returns to the grid, which Tab_Options holds under the tag "FRAG_MAIN_OPTIONS".
        Backend.waitFor(() -> screen(activity).getTag().equals("FRAG_MAIN_OPTIONS"));

        // A sponsor without a URL shows its banner, which opens nothing.
        Tab_Options noUrl = open("1", null);
        tile(noUrl, 0).imageButton.performClick();
        Backend.waitFor(() -> screen(noUrl) instanceof GeneralInfoFragment);
        // With no sponsor URL the banner gets no click listener at all.
        assertFalse(noUrl.findViewById(R.id.img_sponsor_general_info).hasOnClickListeners());
    }

    @Test
    public void speakersOpenASpeakerWithTalksGroupedByDay() throws Exception {
        Tab_Options activity = open("1", null);
        tile(activity, 2).imageButton.performClick();
        // Waits first for the speakers view to exist, then for its adapter to report both
        // speakers.
        Backend.waitFor(() -> activity.findViewById(R.id.rv_root_speakers) != null);
        RecyclerView speakers = (RecyclerView) activity.findViewById(R.id.rv_root_speakers);
        Backend.waitFor(() -> speakers.getAdapter() != null && speakers.getAdapter().getItemCount() == 2);

        SpeakerViewHolder ana = row(speakers, 0);
        ana.rlRoot.performClick();
        // Robolectric records started activities without launching them, so SpeakerActivity is
        // built by hand from the recorded intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SpeakerActivity speaker = Robolectric.buildActivity(SpeakerActivity.class, intent).setup().get();

        assertEquals("Dra. Ana Lima", ((TextView) speaker.findViewById(R.id.tv_speaker_name)).getText().toString());
        ExpandableListView talks = (ExpandableListView) speaker.findViewById(R.id.rv_spoken_talks);
        ExpandableListAdapter days = talks.getExpandableListAdapter();
        // The speaker's talks fall on two days, with one talk on the first.
        assertEquals(2, days.getGroupCount());
        assertEquals("14/05/2026", days.getGroup(0));
        assertEquals("15/05/2026", days.getGroup(1));
        assertEquals(1, days.getChildrenCount(0));
        // The talks button shows the talk list and hides the résumé text.
        speaker.findViewById(R.id.btn_speaker_talks).performClick();
        assertEquals(View.VISIBLE, talks.getVisibility());
        assertEquals(View.GONE, speaker.findViewById(R.id.tv_resume_speaker_detail).getVisibility());
    }

    @Test
    public void programmeGroupsTheEventsTalksByDay() throws Exception {
        Tab_Options activity = open("1");
        tile(activity, 1).imageButton.performClick();
        Backend.waitFor(() -> activity.findViewById(R.id.elv_talks) != null);
        ExpandableListView programme = (ExpandableListView) activity.findViewById(R.id.elv_talks);
        // Waits until both days are loaded, since the programme can arrive after the screen opens.
        Backend.waitFor(() -> programme.getExpandableListAdapter() != null && programme.getExpandableListAdapter().getGroupCount() == 2);

        ExpandableListAdapter days = programme.getExpandableListAdapter();
        assertEquals("14/05/2026", days.getGroup(0));
        assertEquals(2, days.getChildrenCount(0));
        assertEquals(1, days.getChildrenCount(1));
        // Passing null as convertView makes the adapter inflate a new row view for the first talk
        // of day 0.
        View first = days.getChildView(0, 0, false, null, programme);
        assertEquals("Doença arterial periférica", ((TextView) first.findViewById(R.id.tv_presentation_item_description)).getText().toString());
        // The time label joins room, start time and end time in this format.
        assertEquals("Sala A - 09:00 às 10:00", ((TextView) first.findViewById(R.id.tv_presentation_time_full)).getText().toString());
    }

    @Test
    public void interactiveOpensTheListTheOnlySessionOrGoesBack() throws Exception {
        Tab_Options several = open("1");
        tile(several, 4).imageButton.performClick();
        // Event "1" has two sessions, so the list screen opens and its first row is the earliest
        // session.
        Backend.waitFor(() -> screen(several) instanceof InteractiveListFragment);
        RecyclerView list = (RecyclerView) several.findViewById(R.id.rv_interactives_list);
        assertEquals(2, list.getAdapter().getItemCount());
        SpeakerTalksViewHolder earliest = row(list, 0);
        assertEquals("Perguntas: doença arterial", earliest.tvTitle.getText().toString());
        earliest.itemView.performClick();
        Backend.waitFor(() -> screen(several) instanceof RestInteractiveScreenFragment);
        assertEquals("Perguntas: doença arterial", ((TextView) several.findViewById(R.id.tv_interactive_title)).getText().toString());

        // Event "2" has a single session, so the session screen opens straight away with its times
        // cut to HH:mm.
        Tab_Options one = open("2");
        tile(one, 4).imageButton.performClick();
        Backend.waitFor(() -> screen(one) instanceof RestInteractiveScreenFragment);
        assertEquals("Enquete de abertura", ((TextView) one.findViewById(R.id.tv_interactive_title)).getText().toString());
        assertEquals("08:00 - 08:30", ((TextView) one.findViewById(R.id.tv_interactive_time)).getText().toString());

        Tab_Options none = open("99");
        // Clears the update service recorded for this activity from the shadow's queue.
        shadowOf(none).getNextStartedService();
        tile(none, 4).imageButton.performClick();
        // peek leaves the intent queued and the following get removes it. With no sessions,
        // Tab_Options is started again with FLAG_ACTIVITY_CLEAR_TOP.
        Backend.waitFor(() -> shadowOf(none).peekNextStartedActivity() != null);
        Intent back = shadowOf(none).getNextStartedActivity();
        assertEquals(Tab_Options.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void errorStatusesFromTheBackendLeaveTheOptionsInPlace() throws Exception {
        // Set before opening, so every request from this activity gets a 500 with no body. setUp
        // restores the backend for the next test.
        System.setProperty("api.url", Backend.failingUrl());
        Tab_Options activity = open("1");
        shadowOf(activity).getNextStartedService();

        tile(activity, 4).imageButton.performClick();
        // Waits for the latest dialog to be hidden once the failed interactive load ends.
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No activity is started and the grid stays in the pager, while the notice count stays 0
        // because nothing was cached.
        assertEquals("FRAG_MAIN_OPTIONS", screen(activity).getTag());
        assertEquals(0, new NoticeBusiness(activity, "1").returnCount());
    }
}
