/*
 * Shared static helpers for the Robolectric tests, kept for the whole test run. One EventBackend
 * and one always-failing HTTP server are each created on first use on a free port. start points
 * the api.url property at the backend and can be called again to undo a test that pointed it
 * elsewhere. waitFor pumps the Robolectric main looper until a condition holds. favouriteIds asks
 * the backend directly, on the calling thread, for a user's favourites.
 */
package br.com.norrorex.makaduevento.sbacvsp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import br.com.norrorex.makaduevento.sbacvsp.model.Event;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.GetRestAdapter;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.EventBackend;

/** Starts the backend replacement once, points the app at it, and waits on the main looper. */
public final class Backend {

    /**
     * Created on the first start call and not stopped here, so its data, such as favourites,
     * carries over between tests in the same run.
     */
    private static EventBackend backend;
    private static HttpServer failing;

    public static synchronized void start() throws Exception {
        if (backend == null) {
            // Port 0 lets the system pick a free port, and url() reports the address that results.
            backend = EventBackend.start(0);
        }
        // Set on every call, outside the null check, so calling start again restores api.url after
        // a test switched it to a failing or unreachable address.
        System.setProperty("api.url", backend.url());
    }

    /** The address of a server on this machine that answers every request with 500 and no body. */
    public static synchronized String failingUrl() throws IOException {
        if (failing == null) {
            // Bound to the loopback address on a free port, with backlog 0 meaning the system
            // default.
            failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            failing.createContext("/", exchange -> {
                // A length of -1 sends the 500 status with no body, and closing the exchange ends
                // the response.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
            failing.start();
        }
        return "http://127.0.0.1:" + failing.getAddress().getPort();
    }

    /** Runs the main looper, its clock moving on, until the condition holds; 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time: 10,000 ms from the call.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idleFor moves the looper's fake clock on by 100 ms and runs whatever falls due, so
            // delayed posts fire. Background network threads progress during the real sleep, so
            // the fake clock runs well ahead of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Checked after idling, so even a condition that is already true costs one 100 ms
            // idle.
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met just at the deadline still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** The ids of the user's favourite events, as the backend lists them. */
    public static List<String> favouriteIds(String userId) {
        List<String> ids = new ArrayList<>();
        try {
            // execute() blocks the calling thread until the backend answers. Only an IOException
            // is turned into a test failure.
            for (Event event : new GetRestAdapter().returnCallEventFavorite(userId).execute().body()) {
                ids.add(event.getId());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return ids;
    }
}
