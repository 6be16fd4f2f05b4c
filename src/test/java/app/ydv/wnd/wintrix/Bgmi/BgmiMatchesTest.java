/*
 * Robolectric tests that drive the match list, join and exit screens against a MockWebServer whose
 * replies come from the answers map. Each test builds match JSON with start times relative to now,
 * opens BgmiMatchesActivity through openMatches and waits for the cards. It then clicks through by
 * taking the started Intent and building that activity from it. Requests the app sent are checked
 * afterwards with take, and the server is shut down after every test.
 */
package app.ydv.wnd.wintrix.Bgmi;

import static app.ydv.wnd.wintrix.Support.json;
import static app.ydv.wnd.wintrix.Support.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ydv.wnd.wintrix.Activities.BgmiMatchesActivity;
import app.ydv.wnd.wintrix.Activities.MatchExitActivity;
import app.ydv.wnd.wintrix.Bgmi_Activity_One;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.Support;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Match cards, the join screen and the exit screen, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class BgmiMatchesTest {

    /**
     * Keyed by method and path, like "GET /matches/1/players"; a concurrent map because entries
     * are replaced while the server is running, as the join test does before reloading players.
     */
    final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    MockWebServer server;

    @After
    public void stop() throws Exception {
        // Closes the server started in openMatches so the next test gets a fresh one.
        server.shutdown();
    }

    @Test
    public void cardsShowFullDeadlineAndRoomStates() throws Exception {
        // Three cases: match 2 has 10 of 10 and is not joined; match 4 is joined with exit ON but
        // starts in 20 minutes, inside the 30-minute cutoff; match 5 is joined and began 10
        // minutes ago.
        BgmiMatchesActivity activity = openMatches(match(2, "10", "", "OFF", 120) + ","
                + match(4, "5", "joined", "ON", 20) + "," + match(5, "5", "joined", "OFF", -10));
        RecyclerView cards = activity.findViewById(R.id.upcomingRecycler);

        View full = row(cards, 0);
        assertEquals("Match Full", text(full, R.id.btnStatusTxt));
        assertFalse(full.findViewById(R.id.primaryBtn).isEnabled());
        assertEquals("Exit Closed now", text(row(cards, 1), R.id.exitStatus));

        View started = row(cards, 2);
        assertEquals("View Room Id & Password", text(started, R.id.btnStatusTxt));
        // The started match's button opens a dialog; copying from it must place ROOM5, its roomid,
        // on the clipboard.
        started.findViewById(R.id.primaryBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.copyRoomId).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ROOM5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void joinNowOpensJoinScreenWhichJoinsAndReloadsPlayers() throws Exception {
        answers.put("GET /matches/1/players", json("[" + player("alpha", 4) + "]"));
        answers.put("POST /matches/1/join", json("{\"message\":\"Joined the match\"}"));
        BgmiMatchesActivity activity = openMatches(match(1, "4", "", "OFF", 120));
        View card = row(activity.findViewById(R.id.upcomingRecycler), 0);
        assertEquals("Join Now", text(card, R.id.btnStatusTxt));
        card.findViewById(R.id.primaryBtn).performClick();

        // getNextStartedActivity only returns the recorded Intent; the join screen is built from
        // it below so it runs with the same extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Bgmi_Activity_One.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("matchid", 0));
        assertEquals("BGMI", next.getStringExtra("gamename"));
        assertEquals("20", next.getStringExtra("entryFee"));
        // Extras come from the card's match as strings, e.g. entryfee "20" and totalPlayer "10".
        assertEquals("10", next.getStringExtra("totalPlayer"));

        Bgmi_Activity_One join = Robolectric.buildActivity(Bgmi_Activity_One.class, next).setup().get();
        RecyclerView players = join.findViewById(R.id.playersRecycler);
        // Players load asynchronously, so wait until the adapter has the one reply row; slot 4
        // shows as Team :4.
        waitFor(() -> players.getAdapter().getItemCount() == 1);
        assertEquals("Team :4", text(row(players, 0), R.id.teamNo));

        EditText gameUid = join.findViewById(R.id.etGameUid);
        int sent = server.getRequestCount();
        join.findViewById(R.id.joinBtn).performClick();
        // The pause gives any request sent by mistake time to reach the server before the count is
        // compared, showing that an empty UID blocks the join.
        Thread.sleep(300);
        assertNotNull(gameUid.getError());
        assertEquals(sent, server.getRequestCount());

        // Swapped before the valid join so the reload that follows returns two players.
        answers.put("GET /matches/1/players", json("[" + player("alpha", 4) + "," + player("player_one", 5) + "]"));
        gameUid.setText("5123");
        join.findViewById(R.id.joinBtn).performClick();
        waitFor(() -> players.getAdapter().getItemCount() == 2);
        // The join is form-encoded: user id, username and the typed UID 5123.
        assertEquals("user_id=1&username=player_one&game_uid=5123", take("POST /matches/1/join").getBody().readUtf8());
        assertEquals("Joined the match", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitOpensExitScreenWhichLeavesTheMatch() throws Exception {
        answers.put("POST /matches/3/exit", json("{\"message\":\"Exited\"}"));
        BgmiMatchesActivity activity = openMatches(match(3, "5", "joined", "ON", 120));
        View card = row(activity.findViewById(R.id.upcomingRecycler), 0);
        assertEquals("Exit", text(card, R.id.btnStatusTxt));
        card.findViewById(R.id.primaryBtn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchExitActivity.class.getName(), next.getComponent().getClassName());
        MatchExitActivity exit = Robolectric.buildActivity(MatchExitActivity.class, next).setup().get();
        assertEquals("Entry Fee: ₹20", text(exit.getWindow().getDecorView(), R.id.entryFeeTxt));
        exit.findViewById(R.id.exitBtn).performClick();
        // Exit runs asynchronously; the screen finishing shows the reply was handled.
        waitFor(exit::isFinishing);
        assertEquals("user_id=1", take("POST /matches/3/exit").getBody().readUtf8());
    }

    BgmiMatchesActivity openMatches(String matches) throws Exception {
        // Results get an empty list so only the upcoming list holds data.
        answers.put("GET /matches", json("[" + matches + "]"));
        answers.put("GET /results", json("[]"));
        server = Support.server(answers);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BgmiMatchesActivity.class);
        intent.putExtra("gameId", 7L);
        intent.putExtra("gamename", "BGMI");
        BgmiMatchesActivity activity = Robolectric.buildActivity(BgmiMatchesActivity.class, intent).setup().get();
        RecyclerView cards = activity.findViewById(R.id.upcomingRecycler);
        waitFor(() -> cards.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Reads recorded requests in arrival order, discarding those that differ, until one with this
     * method and path appears.
     */
    RecordedRequest take(String request) throws InterruptedException {
        while (true) {
            RecordedRequest recorded = server.takeRequest(5, TimeUnit.SECONDS);
            if ((recorded.getMethod() + " " + recorded.getPath()).equals(request)) return recorded;
        }
    }

    /** Lays the list out tall enough for every row, then returns the row at position. */
    static View row(RecyclerView recycler, int position) {
        // Without a layout pass RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null for rows outside it.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 10000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String player(String name, int slot) {
        // game_userId is 55 followed by the slot, so slot 4 gives "554".
        return "{\"username\":\"" + name + "\",\"slot_no\":" + slot + ",\"game_userId\":\"55" + slot + "\"}";
    }

    /** A match of 10 players starting minutesFromNow from now, its exit closing 30 minutes before. */
    static String match(int id, String joined, String code, String exit, int minutesFromNow) {
        // A negative minutesFromNow gives a match already started; the time is formatted without
        // seconds, so the parsed start can be up to a minute earlier than now plus the offset.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MINUTE, minutesFromNow);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(start.getTime());
        String time = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(start.getTime());
        // roomid and roompass are ROOM and PASS plus the id, e.g. ROOM5, which the first test
        // reads back from the clipboard.
        return "{\"id\":" + id + ",\"gamename\":\"BGMI\",\"match_name\":\"Match " + id + "\",\"date\":\"" + date
                + "\",\"time\":\"" + time + "\",\"entryfee\":\"20\",\"totalPlayer\":\"10\",\"totalPlayerJoined\":\""
                + joined + "\",\"matchCode\":\"" + code + "\",\"exit_status\":\"" + exit
                + "\",\"exit_before_match_minutes\":30,\"roomid\":\"ROOM" + id + "\",\"roompass\":\"PASS" + id + "\"}";
    }
}
