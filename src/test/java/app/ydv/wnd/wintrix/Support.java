/*
 * Prepares a Robolectric test to run against a local HTTP server. server() starts a MockWebServer
 * whose dispatcher looks up each request as "METHOD /path" in a map made by answers() and filled
 * with json() responses. It then points the app's base-URL setting at that server and stores a
 * signed-in user. The dispatcher keeps the map itself, so entries added after server() returns
 * still count. waitFor() then drives the main looper until a condition the test checks becomes
 * true.
 */
package app.ydv.wnd.wintrix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.ydv.wnd.wintrix.API.APIClient;
import app.ydv.wnd.wintrix.API.SharedPrefManager;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: a mock server answering by method and path, the base-URL setting pointed at it, a
 * signed-in user, and waits on the main looper.
 */
public final class Support {

    private Support() {
    }

    /** Answers "GET /path" (query left out) from the map; anything else is a 404. */
    public static MockWebServer server(Map<String, MockResponse> answers) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The query is dropped, so "/items?page=2" is looked up as "GET /items".
                String path = request.getPath().split("\\?")[0];
                MockResponse answer = answers.get(request.getMethod() + " " + path);
                return answer != null ? answer : new MockResponse().setResponseCode(404).setBody("{\"message\":\"Not found\"}");
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        // server.url("/") is the server's root, so the stored base URL ends in "/".
        context.getSharedPreferences(APIClient.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(APIClient.BASE_URL, server.url("/").toString()).commit();
        // User id 1 with a username is the signed-in state the app reads from these preferences.
        context.getSharedPreferences(SharedPrefManager.PREFS, Context.MODE_PRIVATE).edit()
                .putLong(SharedPrefManager.USER_ID, 1).putString(SharedPrefManager.USERNAME, "player_one").commit();
        return server;
    }

    public static Map<String, MockResponse> answers() {
        return new HashMap<>();
    }

    public static MockResponse json(String body) {
        return json(200, body);
    }

    public static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body);
    }

    /** Runs the main looper, letting posted delays pass, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, while each idleFor pass moves the looper's own clock
        // ahead by 100 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                // The short real sleep gives background threads, such as one running an HTTP call,
                // time to finish and post back between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in 10 s");
    }
}
