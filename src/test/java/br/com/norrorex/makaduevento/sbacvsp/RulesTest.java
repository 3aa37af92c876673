/*
 * Checks the app's rules under Robolectric without going through the login screen. It covers the
 * sort orders of events and interactive items, JSON round trips of cached models, the preferences
 * cache and session, and how TalkBusiness merges and groups talks. It also covers how
 * NoticeBusiness carries seen flags across downloads, the expanded state of programme rows and how
 * EarthCallback splits responses. The event and talk helpers build minimal models. roundTrip
 * pushes one item through JsonParserUtils as a one-element list. Only the last test makes a
 * network call.
 */
package br.com.norrorex.makaduevento.sbacvsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import br.com.norrorex.makaduevento.sbacvsp.Util.SessionManager;
import br.com.norrorex.makaduevento.sbacvsp.Util.Util;
import br.com.norrorex.makaduevento.sbacvsp.ViewHolder.PresentationViewHolder;
import br.com.norrorex.makaduevento.sbacvsp.adapters.ProgramationAdapter;
import br.com.norrorex.makaduevento.sbacvsp.adapters.TalkExpandableAdapter;
import br.com.norrorex.makaduevento.sbacvsp.business.NoticeBusiness;
import br.com.norrorex.makaduevento.sbacvsp.business.TalkBusiness;
import br.com.norrorex.makaduevento.sbacvsp.model.Advertiser;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.model.Notice;
import br.com.norrorex.makaduevento.sbacvsp.model.Talk;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.InteractiveNew;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.SpeakerApiModel;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.TalkApiModel;
import br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel.GeneralInfoViewHolderModel;
import br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel.PresentationViewHolderModel;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.EarthSharedPreferencesCache;
import br.com.norrorex.makaduevento.sbacvsp.services.EarthCache.JsonParserUtils;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.EarthCallback.EarthCallback;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.GetRestAdapter;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Robolectric gives each test a fresh application, so preference writes made through this
     * context do not leak between tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static Event event(String id, String title, boolean favorite) {
        Event event = new Event();
        event.setId(id);
        event.setTitle(title);
        event.setFavorite(favorite);
        return event;
    }

    private static Talk talk(String id, String start) {
        Talk talk = new Talk();
        talk.setId(id);
        talk.setTitle("Palestra " + id);
        talk.setStart_time(new Util().convertStringtoDate(start));
        // End time equals start time, so talks have both times set without an extra argument.
        talk.setEnd_time(talk.getStart_time());
        return talk;
    }

    /**
     * The TypeReference carries the full ArrayList<T> type past erasure, so Jackson rebuilds items
     * as T rather than as maps.
     */
    private static <T> ArrayList<T> roundTrip(Class<T> type, TypeReference<ArrayList<T>> listType, T item) {
        JsonParserUtils<T> parser = new JsonParserUtils<>(type);
        return parser.deserializeList(parser.serializeList(new ArrayList<>(Collections.singletonList(item))), listType);
    }

    @Test
    public void eventsSortFavouritesFirstThenByTitle() {
        // Mixed favourites and titles, out of order, including a title that starts with an
        // accented capital.
        List<Event> events = new ArrayList<>(Arrays.asList(
                event("1", "Zeta", false), event("2", "beta", true), event("3", "Alfa", false), event("4", "Ômega", true)));
        Collections.sort(events);

        // Expected order 2, 4, 3, 1: the favourites "beta" and "Ômega" come first, then the others
        // by title, "Alfa" before "Zeta".
        assertEquals(Arrays.asList("2", "4", "3", "1"), Arrays.asList(events.get(0).getId(), events.get(1).getId(), events.get(2).getId(), events.get(3).getId()));
    }

    @Test
    public void cachedModelsReadBackWhatTheyWrote() {
        Event event = event("1", "Congresso", true);
        // password and logo_medium are set as public fields, so the round trip must carry fields
        // as well as getter-backed properties.
        event.password = "1234";
        event.logo_medium = "http://logo";
        // A nested list must come back as Advertiser objects, which getSplash() on the result
        // depends on.
        event.setAdvertisements(Collections.singletonList(new Advertiser(5, "http://splash")));
        Event eventBack = roundTrip(Event.class, new TypeReference<ArrayList<Event>>() {}, event).get(0);
        assertEquals("1234", eventBack.password);
        assertEquals("http://logo", eventBack.logo_medium);
        assertTrue(eventBack.isFavorite());
        assertEquals("http://splash", eventBack.getAdvertisements().get(0).getSplash());

        Talk talk = talk("11", "2026-05-14T09:00:00");
        talk.setRoom("Sala A");
        Talk talkBack = roundTrip(Talk.class, new TypeReference<ArrayList<Talk>>() {}, talk).get(0);
        // Date equality is to the millisecond, so serialisation must not lose any part of the
        // start time.
        assertEquals(talk.getStart_time(), talkBack.getStart_time());
        assertEquals("Sala A", talkBack.getRoom());

        GeneralInfoViewHolderModel info = new GeneralInfoViewHolderModel();
        info.setTitle("Local");
        info.setImage("http://map");
        assertEquals("http://map", roundTrip(GeneralInfoViewHolderModel.class, new TypeReference<ArrayList<GeneralInfoViewHolderModel>>() {}, info).get(0).getImage());

        TalkApiModel spoken = new TalkApiModel();
        spoken.setStart_time(talk.getStart_time());
        SpeakerApiModel speaker = new SpeakerApiModel();
        speaker.setName("Ana");
        speaker.setTalks(Collections.singletonList(spoken));
        SpeakerApiModel speakerBack = roundTrip(SpeakerApiModel.class, new TypeReference<ArrayList<SpeakerApiModel>>() {}, speaker).get(0);
        assertEquals("Ana", speakerBack.getName());
        // The date nested two levels deep, inside a talk inside a speaker, must survive as well.
        assertEquals(talk.getStart_time(), speakerBack.getTalks().get(0).getStart_time());

        Notice notice = new Notice();
        notice.setName_notice("Aviso");
        notice.setDetail("Detalhe");
        notice.setSeen(true);
        Notice noticeBack = roundTrip(Notice.class, new TypeReference<ArrayList<Notice>>() {}, notice).get(0);
        assertEquals("Detalhe", noticeBack.getDetail());
        // A boolean flag must survive too.
        assertTrue(noticeBack.isSeen());
    }

    @Test
    public void jsonParserReadsBackPlainAndJodaAndGivesNullForBadJson() {
        JsonParserUtils<Talk> parser = new JsonParserUtils<>(Talk.class);
        Talk talk = talk("11", "2026-05-14T09:00:00");

        assertEquals(talk.getStart_time(), parser.deserialize(parser.serialize(talk)).getStart_time());
        // The plain and Joda serialise pairs are each read back with their own partner.
        assertEquals(talk.getStart_time(), parser.deserializeJoda(parser.serializeJoda(talk)).getStart_time());
        // Malformed JSON and an empty string give null rather than throwing.
        assertNull(parser.deserialize("{not json"));
        assertNull(parser.deserializeList("", new TypeReference<ArrayList<Talk>>() {}));
    }

    @Test
    public void interactiveSurvivesAParcelAndSortsByStart() {
        Gson gson = new Gson();
        // Gson fills InteractiveNew with the times kept as strings, as getEnd_time shows below.
        InteractiveNew late = gson.fromJson("{\"title\":\"B\",\"speakers\":\"Ana\",\"start_time\":\"2026-05-15T09:00:00\",\"end_time\":\"2026-05-15T10:00:00\"}", InteractiveNew.class);
        // No speakers are given here.
        InteractiveNew early = gson.fromJson("{\"title\":\"A\",\"start_time\":\"2026-05-14T09:00:00\",\"end_time\":\"2026-05-14T10:00:00\"}", InteractiveNew.class);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(late, 0);
        // Rewinds the parcel; without this the read would start after the written item and find
        // nothing.
        parcel.setDataPosition(0);
        // The class loader lets the parcel find InteractiveNew's CREATOR.
        InteractiveNew back = parcel.readParcelable(InteractiveNew.class.getClassLoader());
        assertEquals("B", back.getTitle());
        assertEquals("Ana", back.getSpeakers());
        assertEquals("2026-05-15T10:00:00", back.getEnd_time());

        List<InteractiveNew> list = new ArrayList<>(Arrays.asList(back, early));
        // Items sort by start time: "A" starts a day before "B", so it comes first although it was
        // added second.
        Collections.sort(list);
        assertEquals("A", list.get(0).getTitle());
    }

    @Test
    public void preferencesCacheGivesEmptyDefaultsAndKeepsUpdates() {
        EarthSharedPreferencesCache cache = new EarthSharedPreferencesCache(context);
        // A missing key gives an empty string and false rather than null.
        assertEquals("", cache.getStringByKey("missing"));
        assertFalse(cache.getBooleanByKey("missing"));

        cache.updateStringKey("key", "value");
        cache.updateBooleanKey("flag", true);
        // A new instance reads the values, so updates are written through to the preferences
        // rather than held in the object.
        EarthSharedPreferencesCache again = new EarthSharedPreferencesCache(context);
        assertEquals("value", again.getStringByKey("key"));
        assertTrue(again.getBooleanByKey("flag"));
    }

    @Test
    public void cachedTalksAreReplacedByIdOrAppended() {
        TalkBusiness talks = new TalkBusiness(context);
        // Before anything is stored, a lookup gives null rather than throwing.
        assertNull(talks.getTalkById("1", "11"));
        // Seeds the key with an empty JSON array before any insert for event "1".
        new EarthSharedPreferencesCache(context).updateStringKey("SP_TAG_EVENT_TALK_LIST1", "[]");

        // Trace: "a1" is appended (one talk), "b2" is appended (two talks), then "A1" replaces
        // "a1" (still two). Ids are therefore matched regardless of case, and the title and time
        // are taken from the new talk.
        talks.updateOrInsert(talk("a1", "2026-05-14T09:00:00"), "1");
        talks.updateOrInsert(talk("b2", "2026-05-14T10:00:00"), "1");
        Talk renamed = talk("A1", "2026-05-14T11:00:00");
        renamed.setTitle("Nova");
        talks.updateOrInsert(renamed, "1");

        // Passing null as the second argument still loads the cached list.
        assertEquals(2, talks.loadTalks("1", null).size());
        assertEquals("Nova", talks.getTalkById("1", "a1").getTitle());
        assertNull(talks.getTalkById("1", "c3"));
    }

    @Test
    public void talksGroupByDayInOrder() {
        // Starts empty; setUpAdapter fills its groups and children.
        TalkExpandableAdapter adapter = new TalkExpandableAdapter(context, new ArrayList<String>(), new HashMap<String, List<Talk>>(), new ArrayList<Talk>(), false);
        // Given out of order: talk 3 is on the later day, talk 2 is in the afternoon of the
        // earlier day, and talk 1 is that morning.
        ArrayList<Talk> talks = new ArrayList<>(Arrays.asList(
                talk("3", "2026-05-15T09:00:00"), talk("2", "2026-05-14T14:00:00"), talk("1", "2026-05-14T09:00:00")));

        new TalkBusiness(context).setUpAdapter(context, talks, adapter);

        assertEquals(2, adapter.getGroupCount());
        // Groups are day labels in day/month/year form, earlier day first.
        assertEquals("14/05/2026", adapter.getGroup(0));
        assertEquals("15/05/2026", adapter.getGroup(1));
        // Within a day, talks follow start time: talk 1 at 9:00 before talk 2 at 14:00.
        assertEquals("1", adapter.getChild(0, 0).getId());
        assertEquals("2", adapter.getChild(0, 1).getId());
        assertEquals(1, adapter.getChildrenCount(1));
        // A null convertView makes the adapter inflate a new row.
        View child = adapter.getChildView(0, 0, false, null, new FrameLayout(context));
        // The helper's talks have no speakers, and the row then hides the speakers line.
        assertEquals(View.GONE, child.findViewById(R.id.tv_presentation_item_speakers).getVisibility());
    }

    @Test
    public void downloadedNoticesKeepTheirSeenFlagsByName() {
        NoticeBusiness notices = new NoticeBusiness(context, "1");
        // With nothing cached for event "1", no notice counts.
        assertEquals(0, notices.returnCount());
        Notice old = new Notice();
        old.setName_notice("Mudança de sala");
        Notice gone = new Notice();
        gone.setName_notice("Antigo");
        notices.setCache(new ArrayList<>(Arrays.asList(old, gone)));
        // Marks every cached notice as seen, here both "Mudança de sala" and "Antigo".
        notices.setSeenNotifications();

        Notice again = new Notice();
        again.setName_notice("MUDANÇA DE SALA");
        Notice fresh = new Notice();
        fresh.setName_notice("Novo");
        // The download replaces the cache. "MUDANÇA DE SALA" matches the cached name regardless of
        // case and keeps its seen flag, "Antigo" is dropped, and "Novo" arrives unseen. That gives
        // two notices with one counted.
        notices.updateCache(new ArrayList<>(Arrays.asList(again, fresh)));

        assertEquals(2, notices.loadCache().size());
        assertTrue(notices.loadCache().get(0).isSeen());
        assertEquals(1, notices.returnCount());
    }

    @Test
    public void sessionOutlivesItsManager() {
        // Nothing has been stored yet, so a fresh manager reports no session.
        assertFalse(new SessionManager(context).isLoggedIn());
        new SessionManager(context).setLogin(true, "42", "ana@example.org");

        SessionManager again = new SessionManager(context);
        assertTrue(again.isLoggedIn());
        // The user id is persisted along with the logged-in flag.
        assertEquals("42", again.getUserId());
    }

    @Test
    public void programmeRowsShowTheirOwnExpandedStateWhenRebound() {
        ProgramationAdapter adapter = new ProgramationAdapter(context, Arrays.asList(
                new PresentationViewHolderModel("14/05/2026"), new PresentationViewHolderModel("15/05/2026")));
        // View type 0 with a plain FrameLayout as parent is enough to inflate a row.
        PresentationViewHolder row = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(row, 0);
        // Clicking the card expands the row's sub-list.
        row.cardViewProgramationItem.performClick();
        assertEquals(View.VISIBLE, row.rvProgramationSubItens.getVisibility());

        // Rebinding the same holder to another position must not carry the expansion over. The
        // state belongs to the position, so row 1 shows collapsed and row 0 shows expanded again.
        adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.rvProgramationSubItens.getVisibility());
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.rvProgramationSubItens.getVisibility());
    }

    @Test
    public void earthCallbackReportsEmptyBodiesAndFailures() throws Exception {
        final List<String> calls = new ArrayList<>();
        EarthCallback<ArrayList<Talk>> callback = new EarthCallback<ArrayList<Talk>>() {
            @Override
            public void executeOnResponse(Response<ArrayList<Talk>> response) {
                calls.add("response");
            }

            @Override
            public void executeOnFailure(Call<ArrayList<Talk>> call, Throwable t) {
                calls.add("failure");
            }
        };
        // A success with a null body goes to executeOnFailure; the null call is passed along
        // without being touched.
        callback.onResponse(null, Response.<ArrayList<Talk>>success(null));
        assertEquals(Collections.singletonList("failure"), calls);
        // An empty but non-null list counts as a response.
        callback.onResponse(null, Response.success(new ArrayList<Talk>()));
        assertEquals(Arrays.asList("failure", "response"), calls);

        // Points the API at loopback port 1 before the adapter is built, so the request fails to
        // connect.
        System.setProperty("api.url", "http://127.0.0.1:1");
        new GetRestAdapter().returnTalksByEvent("1", callback);
        Backend.start();
        // The failed connection arrives asynchronously as the third entry.
        Backend.waitFor(() -> calls.size() == 3);
        assertEquals("failure", calls.get(2));
    }
}
