/*
 * Robolectric tests for the events list, Tab_Main, and for EventBusiness, run against the backend
 * replacement. They cover fetching and caching events, favourites coming first, fetch errors, the
 * password dialog for starring, and opening an event through its sponsor splash. Each test signs
 * in a user id of its own, because favourites live on the shared backend for the whole run.
 * Several tests switch api.url to an unreachable port or to the failing server, then call
 * Backend.start again to point back at the backend.
 */
package br.com.norrorex.makaduevento.sbacvsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import br.com.norrorex.makaduevento.sbacvsp.Util.SessionManager;
import br.com.norrorex.makaduevento.sbacvsp.business.EventBusiness;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.EarthSharedPreferencesCache;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.JsonParserUtils;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.PostRestAdapter;
import br.com.norrorex.makaduevento.sbacvsp.ui.SponsorScreenActivity;
import br.com.norrorex.makaduevento.sbacvsp.ui.Tab_Main;
import br.com.norrorex.makaduevento.sbacvsp.ui.Tab_Options;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /** Signs this user in, opens the events list and waits until the backend's list is cached. */
    private Tab_Main openEvents(String userId) throws Exception {
        // The session is saved before Tab_Main is created, so the activity starts with this user
        // signed in.
        new SessionManager(RuntimeEnvironment.getApplication()).setLogin(true, userId, userId + "@example.org");
        Tab_Main activity = Robolectric.setupActivity(Tab_Main.class);
        final EventBusiness events = new EventBusiness(activity, userId);
        // Waits until the backend's list is in the cache, so rows and cache reads after this see
        // the fetched events.
        Backend.waitFor(events::hasCache);
        return activity;
    }

    private View row(Tab_Main activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.lv_events);
        // A null convertView builds a new row view, separate from the rows the ListView is
        // showing.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void eventsComeFromTheBackendWithTheUsersFavouritesFirst() throws Exception {
        // execute() posts the favourite synchronously, so it exists before the first fetch for
        // this user.
        new PostRestAdapter().newEventFavorite("merge-user", "2").execute();
        Tab_Main activity = openEvents("merge-user");

        ListView list = (ListView) activity.findViewById(R.id.lv_events);
        assertEquals(2, list.getAdapter().getCount());
        // loadEvents with a null callback is used here to read the cached list.
        List<Event> cached = new EventBusiness(activity, "merge-user").loadEvents(null);
        // The favourite event "2" is ordered first and flagged, and the other event is not.
        assertEquals("2", cached.get(0).getId());
        assertTrue(cached.get(0).isFavorite());
        assertFalse(cached.get(1).isFavorite());
    }

    @Test
    public void cachedEventsShowAtOnce() {
        Event cachedEvent = new Event();
        cachedEvent.setId("7");
        cachedEvent.setTitle("Evento em cache");
        // The cache is written before the activity exists and no wait follows, so the single row
        // must come from the cache.
        new EarthSharedPreferencesCache(RuntimeEnvironment.getApplication()).updateStringKey("SP_TAG_EVENT_LIST",
                new JsonParserUtils<>(Event.class).serializeList(new ArrayList<>(Collections.singletonList(cachedEvent))));

        Tab_Main activity = Robolectric.setupActivity(Tab_Main.class);

        ListView list = (ListView) activity.findViewById(R.id.lv_events);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Evento em cache", ((Event) list.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void failedFetchShowsItsToast() throws Exception {
        // An address where no server is expected, so the fetch fails to connect.
        System.setProperty("api.url", "http://127.0.0.1:1");
        Robolectric.setupActivity(Tab_Main.class);
        // api.url is restored only after the activity is set up, yet the toast still reports the
        // failure.
        Backend.start();

        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Tivemos um problema ao carregar os eventos", ShadowToast.getTextOfLatestToast());

        // An error status with no body is a failed fetch too.
        ShadowToast.reset();
        System.setProperty("api.url", Backend.failingUrl());
        Robolectric.setupActivity(Tab_Main.class);
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Tivemos um problema ao carregar os eventos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventsWhoseFavouritesFailToLoadCanStillBeStarred() throws Exception {
        // The favourites answer with an error status: the events are cached without favourites.
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        EventBusiness events = new EventBusiness(RuntimeEnvironment.getApplication(), "error-user");
        // Loading starts before api.url moves to the failing server, and the result is still two
        // cached events with no favourites.
        events.loadEvents(events.getCallback(list, false));
        System.setProperty("api.url", Backend.failingUrl());
        Backend.waitFor(events::hasCache);
        assertEquals(2, events.loadEvents(null).size());

        // The favourites cannot be reached, so nothing is cached when the star is tapped.
        ListView early = new ListView(RuntimeEnvironment.getApplication());
        EventBusiness noCache = new EventBusiness(RuntimeEnvironment.getApplication(), "early-user");
        new EarthSharedPreferencesCache(RuntimeEnvironment.getApplication()).updateStringKey("SP_TAG_EVENT_LIST", "");
        Backend.start();
        // Loading starts against the backend, then api.url is made unreachable, and it is restored
        // only once the list has its adapter.
        noCache.loadEvents(noCache.getCallback(early, false));
        System.setProperty("api.url", "http://127.0.0.1:1");
        Backend.waitFor(() -> early.getAdapter() != null);
        Backend.start();
        // Tapping the star on the second row while no favourites were loaded still reaches the
        // backend and marks that event as a favourite.
        early.getAdapter().getView(1, null, early).findViewById(R.id.ib_favorite_toggle).performClick();
        Backend.waitFor(() -> Backend.favouriteIds("early-user").contains("2"));
        assertEquals(2, early.getAdapter().getCount());
        assertTrue(((Event) early.getAdapter().getItem(1)).isFavorite());
    }

    @Test
    public void favouritingAnEventWithAPasswordAsksForIt() throws Exception {
        Tab_Main activity = openEvents("password-user");
        EventBusiness events = new EventBusiness(activity, "password-user");
        View star = row(activity, 0).findViewById(R.id.ib_favorite_toggle);

        star.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_password_confirmation)).setText("errada");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("As senhas não conferem", ShadowToast.getTextOfLatestToast());
        assertFalse(events.loadEvents(null).get(0).isFavorite());

        star.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_password_confirmation)).setText("1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> Backend.favouriteIds("password-user").contains("1"));
        assertTrue(events.loadEvents(null).get(0).isFavorite());

        // Taking the favourite back asks for nothing.
        ShadowAlertDialog.reset();
        star.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Backend.waitFor(() -> Backend.favouriteIds("password-user").isEmpty());
        assertFalse(events.loadEvents(null).get(0).isFavorite());

        // The event without a logo, once favourited, is redrawn into the row that showed the logo.
        ListView list = (ListView) activity.findViewById(R.id.lv_events);
        // Waits until the first visible row shows the sponsor logo, so the next check starts from
        // that row.
        Backend.waitFor(() -> list.getChildAt(0).findViewById(R.id.img_patrocinador).getVisibility() == View.VISIBLE);
        list.getChildAt(1).findViewById(R.id.ib_favorite_toggle).performClick();
        Backend.waitFor(() -> Backend.favouriteIds("password-user").contains("2"));
        // After the second event is starred and moves up, row 0 shows its title and the title is
        // visible.
        TextView title = (TextView) list.getChildAt(0).findViewById(R.id.tv_event_title);
        assertEquals("Jornada de Cirurgia Vascular", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
    }

    @Test
    public void openingAnEventGoesThroughItsSponsorSplashWhenItHasAnAdvertisement() throws Exception {
        Tab_Main activity = openEvents("open-user");

        // Tapping the first event's title goes to SponsorScreenActivity. The splash finishes by
        // itself and starts Tab_Options with event "1".
        row(activity, 0).findViewById(R.id.tv_event_title).performClick();
        Intent splashIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SponsorScreenActivity.class.getName(), splashIntent.getComponent().getClassName());
        final SponsorScreenActivity splash = Robolectric.buildActivity(SponsorScreenActivity.class, splashIntent).setup().get();
        Backend.waitFor(splash::isFinishing);
        Intent options = shadowOf(splash).getNextStartedActivity();
        assertEquals(Tab_Options.class.getName(), options.getComponent().getClassName());
        assertEquals("1", ((Event) options.getSerializableExtra("obj_event")).getId());

        // The second event has no advertisement, so tapping it starts Tab_Options directly with
        // event "2".
        row(activity, 1).findViewById(R.id.tv_event_title).performClick();
        Intent direct = shadowOf(activity).getNextStartedActivity();
        assertEquals(Tab_Options.class.getName(), direct.getComponent().getClassName());
        assertEquals("2", ((Event) direct.getSerializableExtra("obj_event")).getId());
    }
}
