/*
 * Calls the app's Retrofit adapters after Backend.start() and checks their answers: sign-in per
 * provider, adding and deleting favourites, and the talk list of an event. The asynchronous
 * sign-ins all share the collect callback. It appends each body to users, so the test can wait on
 * the list size and compare answers by position. The favourite and talk calls are made
 * synchronously, so their results are checked right after each call.
 */
package br.com.norrorex.makaduevento.sbacvsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import br.com.norrorex.makaduevento.sbacvsp.model.Talk;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels.FacebookUserApiRequest;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels.GoogleUserApiRequest;
import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.loginModels.UserApiResponse;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.GetRestAdapter;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.PostRestAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class RestTest {

    /**
     * Index equals call order, because each sign-in waits for the list to grow before the next one
     * is sent.
     */
    private final List<UserApiResponse> users = new ArrayList<>();

    private final Callback<UserApiResponse> collect = new Callback<UserApiResponse>() {
        @Override
        public void onResponse(Response<UserApiResponse> response, Retrofit retrofit) {
            // In this Retrofit an error status still arrives here rather than in onFailure, and
            // adds a null body that later asserts would trip over.
            users.add(response.body());
        }

        @Override
        public void onFailure(Throwable t) {
            // A transport failure is never expected in these tests.
            throw new AssertionError(t);
        }
    };

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void signInFindsTheSameUserAgainAndKeepsProvidersApart() throws Exception {
        PostRestAdapter adapter = new PostRestAdapter();
        // EventBackend keys users by provider and provider id. The two Facebook calls with
        // "rest-1" find the same user, while the Google call with the same id creates a new one
        // with the next number.
        adapter.acessByFacebook(new FacebookUserApiRequest("rest-1", "Ana", "", "ana@example.org"), collect);
        // Waiting between calls keeps each answer at the index of its request.
        Backend.waitFor(() -> users.size() == 1);
        adapter.acessByFacebook(new FacebookUserApiRequest("rest-1", "Ana", "", "ana@example.org"), collect);
        Backend.waitFor(() -> users.size() == 2);
        adapter.acessByGoogle(new GoogleUserApiRequest("rest-1", "Lima", "", "lima@example.org"), collect);
        Backend.waitFor(() -> users.size() == 3);

        assertEquals(users.get(0).getId(), users.get(1).getId());
        // The email sent with the request is stored on the user and echoed back.
        assertEquals("ana@example.org", users.get(0).getEmail());
        assertNotEquals(users.get(0).getId(), users.get(2).getId());
    }

    @Test
    public void favouritesAreAddedListedAndRemoved() throws Exception {
        // execute() blocks until the answer arrives, so the favourite ids can be read straight
        // away.
        new PostRestAdapter().newEventFavorite("rest-fav", "1").execute();
        assertEquals(1, Backend.favouriteIds("rest-fav").size());
        assertEquals("1", Backend.favouriteIds("rest-fav").get(0));

        new PostRestAdapter().deleteFavoriteEvent("rest-fav", "1").execute();
        // Deleting the only favourite leaves an empty list rather than removing the user's entry.
        assertTrue(Backend.favouriteIds("rest-fav").isEmpty());
    }

    @Test
    public void talksComeThroughRetrofit2WithTheirTimes() throws Exception {
        // returnAllTalks returns the list directly rather than through a callback.
        List<Talk> talks = new GetRestAdapter().returnAllTalks("1");

        assertEquals(3, talks.size());
        Calendar start = Calendar.getInstance();
        // The time is read through Calendar in the default time zone, so the second talk must
        // parse to 10:30 local time.
        start.setTime(talks.get(1).getStart_time());
        assertEquals(10, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, start.get(Calendar.MINUTE));
        // An event id the data does not hold must come back as an empty list, not as an error.
        assertTrue(new GetRestAdapter().returnAllTalks("99").isEmpty());
    }
}
