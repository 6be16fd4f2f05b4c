/*
 * Each test opens the esports challenges fragment inside MainActivity, as a game card would, with
 * a mock server that answers from a shared map keyed by method and path. setUp sets a 2.5
 * commission and two challenges, one created by user 2 and one by user 1. A test may overwrite
 * entries before open() or between steps. sent() drains the requests the server received and
 * filters them, so tests can count creates, joins and list reloads. Dialog tests bind the dialog's
 * views through content() and confirm pickers with pressOk().
 */
package app.ydv.wnd.wintrix.Esports;

import static app.ydv.wnd.wintrix.Support.json;
import static app.ydv.wnd.wintrix.Support.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ydv.wnd.wintrix.Activities.MainActivity;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.Support;
import app.ydv.wnd.wintrix.databinding.DialogCreateEsportsChallengeDesignBinding;
import app.ydv.wnd.wintrix.databinding.DialogJoinEsportsChallengeBinding;
import app.ydv.wnd.wintrix.databinding.FragmentEsportsOngoingBinding;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The esports challenges screen as the app shows it, in MainActivity against a mock server.
 */
@RunWith(RobolectricTestRunner.class)
public class EsportsOngoingFragmentTest {

    /**
     * The list request's key, also passed to sent() to count loads and reloads.
     */
    private static final String LIST = "GET /esport/challenges";

    /**
     * A concurrent map, since entries are replaced while the server is running and MockWebServer
     * serves on its own threads.
     */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * takeRequest removes each request from the server's queue, so every drained request is kept
     * here to allow several sent() queries in one test.
     */
    private final List<RecordedRequest> seen = new ArrayList<>();
    private MockWebServer server;
    private MainActivity activity;
    /**
     * Bound to the fragment's view in open(); null before that.
     */
    private FragmentEsportsOngoingBinding b;

    @Before
    public void setUp() throws Exception {
        // The settings arrive as an array whose first element carries the commission.
        answers.put("GET /payment-settings", json("[{\"esport_commission\":2.5}]"));
        // The message holds the count as a string. The two challenges differ in fee and creator,
        // so the fee bands and the accept button can tell them apart.
        answers.put(LIST, json("{\"message\":\"2\",\"matches\":[" + challenge(1, "48213", 20, 2) + ","
                + challenge(2, "77120", 21, 1) + "]}"));
        // The server is started before the activity is built, so it is in place for requests made
        // during setup.
        server = Support.server(answers);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Rows show the code as "CHL_" plus code. In the band tests, fee 20 falls only in
     * ten-to-twenty and fee 21 only in twenty-to-fifty.
     */
    private static String challenge(int id, String code, int fee, long creator) {
        return "{\"id\":" + id + ",\"challengeId\":\"" + code + "\",\"userId\":" + creator
                + ",\"gamename\":\"Free Fire\",\"entryFee\":" + fee + ",\"prizePool\":" + (fee * 2 - 1)
                + ",\"createdAt\":\"2024-01-01T00:00:00Z\",\"playerType\":\"solo\","
                + "\"players\":[{\"username\":\"rival\"}]}";
    }

    /** Shows the screen as GameAdapter does and waits for its rows and payment settings. */
    private void open() {
        Bundle args = new Bundle();
        // Put as a long under the key the home screen's game cards use; the create request is
        // checked to carry this 7.
        args.putLong("gameId", 7);
        EsportsOngoingFragment fragment = new EsportsOngoingFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment).addToBackStack(null).commit();
        waitFor(() -> fragment.getView() != null);
        b = FragmentEsportsOngoingBinding.bind(fragment.requireView());
        // Two rows are expected because setUp lists two challenges; a test that changes the list
        // before open() must keep two or this condition is never met.
        waitFor(() -> b.createBtn.isEnabled() && b.esportRecycler.getChildCount() == 2);
    }

    /** The challenge ids of the rows on screen, in order. */
    private String shown() {
        // Runs 100 ms of main-looper work first, so a search or filter change made just before has
        // reached the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < b.esportRecycler.getChildCount(); i++) {
            View row = b.esportRecycler.getChildAt(i);
            ids.append(' ').append(((TextView) row.findViewById(R.id.challengeIdTxt)).getText());
        }
        // Ids are joined by single spaces and trimmed, so an empty list gives "".
        return ids.toString().trim();
    }

    /**
     * Drains the queue without blocking (a zero timeout gives null once it is empty), then returns
     * the requests whose method and path, with the query string cut off, equal the line, e.g.
     * "POST /esport/challenges/9/join".
     */
    private List<RecordedRequest> sent(String line) {
        try {
            RecordedRequest r;
            while ((r = server.takeRequest(0, TimeUnit.MILLISECONDS)) != null) seen.add(r);
        } catch (InterruptedException e) {
            // Rethrown unchecked so callers need not declare InterruptedException.
            throw new RuntimeException(e);
        }
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest q : seen) {
            if ((q.getMethod() + " " + q.getPath().split("\\?")[0]).equals(line)) found.add(q);
        }
        return found;
    }

    private static View content(Dialog dialog) {
        // The content root is taken as the parent of layoutUsername, a view both the create and
        // join dialogs hold, so either binding's bind() accepts it.
        return (View) dialog.findViewById(R.id.layoutUsername).getParent();
    }

    private static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadShowsRowsAndFailedReloadKeepsThemWithServerMessage() {
        open();
        assertEquals("CHL_48213 CHL_77120", shown());
        // Row 1 is the challenge created by user 1, whose accept button is gone; the other
        // creator's row shows it.
        assertEquals(View.GONE, b.esportRecycler.getChildAt(1).findViewById(R.id.acceptBtn).getVisibility());
        assertEquals(View.VISIBLE, b.esportRecycler.getChildAt(0).findViewById(R.id.acceptBtn).getVisibility());

        // From here the list request fails with status 500. The refresh must keep both rows, toast
        // the server's own message and reset its label.
        answers.put(LIST, json(500, "{\"message\":\"down\"}"));
        b.refreshBtn.performClick();
        waitFor(() -> "down".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("CHL_48213 CHL_77120", shown());
        assertEquals("Refresh", b.refreshTxt.getText().toString());
    }

    @Test
    public void searchAndFeeBandsApplyTogether() {
        open();
        // Search matches part of the challenge code. Passing false means the query text alone
        // filters, without a submit.
        b.searchView.setQuery("482", false);
        assertEquals("CHL_48213", shown());
        b.searchView.setQuery("", false);

        b.tenToTwenty.performClick();
        assertEquals("CHL_48213", shown());
        b.twentyToFifty.performClick();
        assertEquals("CHL_77120", shown());
        // Search and band combine: 48213 is only in the ten-to-twenty band, so with
        // twenty-to-fifty selected nothing shows.
        b.searchView.setQuery("482", false);
        assertEquals("", shown());
        // The all tab clears the band but keeps the search, leaving the one match.
        b.allLayout.performClick();
        assertEquals("CHL_48213", shown());
    }

    @Test
    public void createValidatesInOrderThenCreatesJoinsAndReloads() {
        // The create answers 201 with the new match, id 9; the test then expects a join to
        // challenge 9 and a list reload.
        answers.put("POST /esport/challenges", json(201, "{\"message\":\"Challenge created\",\"match\":"
                + challenge(9, "55555", 50, 1) + "}"));
        answers.put("POST /esport/challenges/9/join", json("{\"message\":\"Joined\"}"));
        open();
        b.createBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        DialogCreateEsportsChallengeDesignBinding d = DialogCreateEsportsChallengeDesignBinding.bind(content(dialog));

        // Each click reports only the first failing field, in order username, date and time, fee;
        // later fields show no error yet.
        d.etUsername.setText("");
        d.btnCreateChallenge.performClick();
        assertEquals("Enter Username", d.layoutUsername.getError());
        assertNull(d.layoutMatchDateTime.getError());

        d.etUsername.setText("player_one");
        d.btnCreateChallenge.performClick();
        assertNull(d.layoutUsername.getError());
        assertEquals("Select Match Date & Time", d.layoutMatchDateTime.getError());
        assertNull(d.layoutEntryFee.getError());

        // The field opens a date picker and then a time picker; the two OK presses fill it.
        d.etMatchDateTime.performClick();
        pressOk();
        pressOk();
        assertFalse(d.etMatchDateTime.getText().toString().isEmpty());
        d.btnCreateChallenge.performClick();
        assertNull(d.layoutMatchDateTime.getError());
        assertEquals("Enter Entry Fee", d.layoutEntryFee.getError());

        d.etEntryFee.setText("5");
        d.btnCreateChallenge.performClick();
        // With fee 5 the button is still enabled after the click, which the test takes to mean no
        // create started.
        assertTrue(d.btnCreateChallenge.isEnabled());
        // Eleven digits exceed Integer.MAX_VALUE, so the fee must be reported invalid.
        d.etEntryFee.setText("99999999999");
        d.btnCreateChallenge.performClick();
        assertEquals("Invalid Entry Fee", d.layoutEntryFee.getError());

        d.etEntryFee.setText("50");
        d.btnCreateChallenge.performClick();
        // The fragment is popped right after the click. The create, join and reload must still
        // finish after it leaves, and the dialog must close.
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> !dialog.isShowing());
        JsonObject body = JsonParser.parseString(sent("POST /esport/challenges").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(50, body.get("entryFee").getAsInt());
        // Both sides pay 50, a pot of 100. The 2.5 commission is 2.5, which leaves 97.5, and the
        // body must carry 98.
        assertEquals(98, body.get("prizePool").getAsInt());
        assertEquals(7, body.get("gameId").getAsLong());
        assertEquals(1, sent("POST /esport/challenges/9/join").size());
        // Two list requests: the first load in open() and one reload after the join.
        waitFor(() -> sent(LIST).size() == 2);
    }

    @Test
    public void aNewCreateDialogStartsWithNoMatchTime() {
        open();
        b.createBtn.performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        DialogCreateEsportsChallengeDesignBinding.bind(content(first)).etMatchDateTime.performClick();
        pressOk();
        pressOk();
        // The first dialog is dismissed after a time was picked; a second dialog must not reuse
        // that time.
        first.dismiss();
        b.createBtn.performClick();
        DialogCreateEsportsChallengeDesignBinding d =
                DialogCreateEsportsChallengeDesignBinding.bind(content(ShadowDialog.getLatestDialog()));
        d.etEntryFee.setText("50");
        d.btnCreateChallenge.performClick();
        assertEquals("Select Match Date & Time", d.layoutMatchDateTime.getError());
        // No create request may go out while the time is missing.
        assertTrue(sent("POST /esport/challenges").isEmpty());
    }

    @Test
    public void chipsFillTheFeeAndPrizeFollowsCommission() {
        // Overwritten before open() so that the fragment loads this commission of 5 instead of
        // 2.5.
        answers.put("GET /payment-settings", json("[{\"esport_commission\":5}]"));
        open();
        b.createBtn.performClick();
        DialogCreateEsportsChallengeDesignBinding d =
                DialogCreateEsportsChallengeDesignBinding.bind(content(ShadowDialog.getLatestDialog()));

        // The chips act as a single choice: picking 50 after 20 unchecks 20 and writes 50 into the
        // fee.
        d.chip20.performClick();
        d.chip50.performClick();
        assertEquals("50", d.etEntryFee.getText().toString());
        assertTrue(d.chip50.isChecked());
        assertFalse(d.chip20.isChecked() || d.chip100.isChecked() || d.chip200.isChecked() || d.chip500.isChecked());

        // Typing a fee updates the totals: 20 from each side is 40, 5 percent of 40 is ₹2.00, and
        // the remaining ₹38.00 is the prize.
        d.etEntryFee.setText("20");
        assertEquals("₹2.00", d.txtCommission.getText().toString());
        assertEquals("₹38.00", d.txtPrizePool.getText().toString());
    }

    private DialogJoinEsportsChallengeBinding openJoin() {
        open();
        // Row 0 is challenge id 1, code 48213, the row whose accept button is visible.
        b.esportRecycler.getChildAt(0).findViewById(R.id.acceptBtn).performClick();
        return DialogJoinEsportsChallengeBinding.bind(content(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void joinNeedsUsernameThenPostsToTheChallengesIdAndReloads() {
        // The join posts to the challenge's numeric id 1, not to its code.
        answers.put("POST /esport/challenges/1/join", json("{\"message\":\"Joined\"}"));
        DialogJoinEsportsChallengeBinding d = openJoin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("CHL_48213", d.txtChallengeId.getText().toString());

        d.etUsername.setText("");
        d.btnJoinChallenge.performClick();
        assertEquals("Enter Username", d.layoutUsername.getError());
        assertTrue(sent("POST /esport/challenges/1/join").isEmpty());

        d.etUsername.setText("player_one");
        d.btnJoinChallenge.performClick();
        // As in the create test, the join and the reload must finish after the fragment is popped.
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> !dialog.isShowing());
        assertEquals(1, sent("POST /esport/challenges/1/join").size());
        waitFor(() -> sent(LIST).size() == 2);
    }

    @Test
    public void refusedJoinKeepsTheDialogOpen() {
        // Unlike the list failure, a refused join toasts a fixed text instead of the server's
        // message. The dialog stays open with its button reset, ready for a retry.
        answers.put("POST /esport/challenges/1/join", json(422, "{\"message\":\"Challenge is full\"}"));
        DialogJoinEsportsChallengeBinding d = openJoin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        d.btnJoinChallenge.performClick();
        waitFor(() -> "Join Failed, Something Went Wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertTrue(d.btnJoinChallenge.isEnabled());
        assertEquals("JOIN CHALLENGE", d.btnJoinChallenge.getText().toString());
    }
}
