/*
 * Drives the BGMI matches screen's results tab against a mock server that returns two results from
 * yesterday. Match 5's joined check answers success and match 6's does not. The test checks that
 * the joined card opens the winners screen for match 5 and that the other card's button is
 * disabled. The recorded winners intent is then started on its own to check the header and winner
 * rows. Last, one card is rebound from match 5 to match 6 while 5's answer is delayed and 6's
 * entry is gone.
 */
package app.ydv.wnd.wintrix.Bgmi;

import static app.ydv.wnd.wintrix.Bgmi.BgmiMatchesTest.row;
import static app.ydv.wnd.wintrix.Bgmi.BgmiMatchesTest.text;
import static app.ydv.wnd.wintrix.Support.json;
import static app.ydv.wnd.wintrix.Support.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ydv.wnd.wintrix.Activities.BgmiMatchesActivity;
import app.ydv.wnd.wintrix.Activities.BgmiWinnersActivity;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.Support;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Result cards by the joined check, and the winners screen a joined result opens. */
@RunWith(RobolectricTestRunner.class)
public class BgmiResultsTest {

    @Test
    public void joinedResultOpensWinnersNotJoinedIsDisabledAndARecycledCardWaits() throws Exception {
        // Keys are an HTTP method plus path; the matches list is empty, so only the results tab
        // has rows.
        Map<String, MockResponse> answers = Support.answers();
        answers.put("GET /matches", json("[]"));
        // Both results come from result(), so they differ only in id and name, and each card's
        // status depends only on the joined answers below.
        answers.put("GET /results", json("[" + result(5) + "," + result(6) + "]"));
        // Success true for match 5 should give "View Result", and success false for match 6 should
        // give "Not Joined".
        answers.put("GET /matches/5/joined/1", json("{\"success\":true}"));
        answers.put("GET /matches/6/joined/1", json("{\"success\":false}"));
        // Only match 5 has winners. Winnings are strings here, and the screen adds the ₹ sign
        // itself.
        answers.put("GET /matches/5/winners", json("[{\"username\":\"alpha\",\"kills\":7,\"winning\":\"300\"},"
                + "{\"username\":\"beta\",\"kills\":3,\"winning\":\"150\"}]"));
        MockWebServer server = Support.server(answers);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BgmiMatchesActivity.class);
        // gameId is put as a long, the same type the home screen's game card sends.
        intent.putExtra("gameId", 7L);
        intent.putExtra("gamename", "BGMI");
        BgmiMatchesActivity activity = Robolectric.buildActivity(BgmiMatchesActivity.class, intent).setup().get();
        // Switches to the results tab before its recycler is read.
        activity.findViewById(R.id.resultsTab).performClick();
        RecyclerView results = activity.findViewById(R.id.resultsRecycler);
        // Two waits: first the rows appear, then each card's status text changes once its own
        // joined request has answered.
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        waitFor(() -> "View Result".equals(text(row(results, 0), R.id.btnStatusTxt))
                && "Not Joined".equals(text(row(results, 1), R.id.btnStatusTxt)));

        // Row 1 is match 6. A not-joined card keeps its button but disables it and dims it to 0.55
        // alpha.
        View notJoined = row(results, 1).findViewById(R.id.primaryBtn);
        assertFalse(notJoined.isEnabled());
        assertEquals(0.55f, notJoined.getAlpha(), 0.001f);

        // Robolectric records the started intent instead of launching it, so it is read back here.
        row(results, 0).findViewById(R.id.primaryBtn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BgmiWinnersActivity.class.getName(), next.getComponent().getClassName());
        // The match id travels as a string extra, not a long.
        assertEquals("5", next.getStringExtra("matchid"));

        // The header is read right after setup with no wait, while the rows are waited for because
        // they come from GET /matches/5/winners.
        BgmiWinnersActivity winners = Robolectric.buildActivity(BgmiWinnersActivity.class, next).setup().get();
        assertEquals("Final 5", text(winners.getWindow().getDecorView(), R.id.matchNameTxt));
        LinearLayout rows = winners.findViewById(R.id.winnersLayout);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("alpha", text(rows.getChildAt(0), R.id.winnerName));
        assertEquals("Kills: 7", text(rows.getChildAt(0), R.id.winnerKills));
        // Kills get a "Kills: " prefix and winnings a ₹ prefix; only the first row is checked
        // field by field.
        assertEquals("₹300", text(rows.getChildAt(0), R.id.winnerAmount));

        // A card moved on to another match takes neither the late answer of the match it showed
        // nor a stale state when its own check fails.
        answers.put("GET /matches/5/joined/1", json("{\"success\":true}").setBodyDelay(500, TimeUnit.MILLISECONDS));
        answers.remove("GET /matches/6/joined/1");
        // A fresh holder bound twice in a row imitates recycling: first to match 5, then at once
        // to match 6, with no layout pass between.
        RecyclerView.ViewHolder card = results.getAdapter().onCreateViewHolder(results, 0);
        results.getAdapter().onBindViewHolder(card, 0);
        results.getAdapter().onBindViewHolder(card, 1);
        // Waits a fixed 1.5 seconds, three times the body delay, so both answers have come back or
        // failed before the checks.
        long late = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > late);
        // The card must still say it is checking, with its button disabled.
        assertEquals("Checking…", text(card.itemView, R.id.btnStatusTxt));
        assertFalse(card.itemView.findViewById(R.id.primaryBtn).isEnabled());
        // Shut down here because this class has no @After.
        server.shutdown();
    }

    /** A result of a match played yesterday. */
    static String result(int id) {
        // One day back from the device clock in the default time zone, so the match date is always
        // yesterday whenever the test runs.
        Calendar played = Calendar.getInstance();
        played.add(Calendar.DAY_OF_MONTH, -1);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(played.getTime());
        // The id feeds both the id field and the match name, so id 5 gives "Final 5".
        return "{\"id\":" + id + ",\"gamename\":\"BGMI\",\"date\":\"" + date + "\",\"time\":\"19:30\","
                + "\"match_name\":\"Final " + id + "\",\"teamtype\":\"Squad\",\"map\":\"Erangel\","
                + "\"matchno\":\"12\",\"totalPlayer\":\"100\",\"videourl\":\"https://example.com/v\"}";
    }
}
