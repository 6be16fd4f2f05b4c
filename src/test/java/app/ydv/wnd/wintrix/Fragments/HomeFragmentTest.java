/*
 * Runs MainActivity's home screen against a mock server whose answers each test sets before
 * start() builds the activity. The tests cover the banner slider, the podium of top earners, the
 * game list with its type tabs and fallback, and where tapping a game card leads. GAMES holds one
 * game for each type the tabs show, plus one whose type appears in no tab. gameNames() reads the
 * visible game cards. tap() dispatches a real touch so the slider's own touch handling gets it.
 */
package app.ydv.wnd.wintrix.Fragments;

import static app.ydv.wnd.wintrix.Support.json;
import static app.ydv.wnd.wintrix.Support.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ydv.wnd.wintrix.Activities.BgmiMatchesActivity;
import app.ydv.wnd.wintrix.Activities.MainActivity;
import app.ydv.wnd.wintrix.Esports.EsportsOngoingFragment;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.Support;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One server per test, created in start() and shut down in stop().
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Type strings differ in case and wording: "Esports" lands in the esports tab,
     * "esportchallenge" in challenges and "LudoChallenge" in ludo. "EsportChallengeGame" shows in
     * no tab, not even all.
     */
    private static final String GAMES = "[{\"id\":1,\"gamename\":\"BGMI\",\"type\":\"Esports\"},"
            + "{\"id\":2,\"gamename\":\"Free Fire\",\"type\":\"esportchallenge\"},"
            + "{\"id\":3,\"gamename\":\"Ludo\",\"type\":\"LudoChallenge\"},"
            + "{\"id\":4,\"gamename\":\"Hidden\",\"type\":\"EsportChallengeGame\"}]";

    private MockWebServer server;

    @After
    public void stop() throws Exception {
        // Every test calls start(), which sets this field, so this stops that test's server.
        server.shutdown();
    }

    private MainActivity start(Map<String, MockResponse> answers) throws Exception {
        // Built before the activity so the home screen's first requests reach it.
        server = Support.server(answers);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<String> gameNames(MainActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.gameRecy);
        List<String> names = new ArrayList<>();
        // A hidden list counts as no games, so empty tabs read as an empty list.
        if (recycler.getVisibility() != View.VISIBLE) return names;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.gameName)).getText().toString());
        }
        return names;
    }

    private static void tap(View view) {
        // Down and up 50 ms apart at (10, 10), then 400 ms of looper time for the slider to handle
        // the tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void bannersShowEachSlideAndATapOpensItsWebUrl() throws Exception {
        Map<String, MockResponse> answers = Support.answers();
        // The middle banner has no image URL. The slider is expected to leave it out, leaving two
        // slides, so its weburl can never open.
        answers.put("GET /slider", json("[{\"url\":\"http://localhost/a.png\",\"weburl\":\"https://example.com/one\"},"
                + "{\"url\":null,\"weburl\":\"https://example.com/skipped\"},"
                + "{\"url\":\"http://localhost/b.png\",\"weburl\":\"https://example.com/two\"}]"));
        MainActivity activity = start(answers);
        ImageSlider slider = activity.findViewById(R.id.imageSlider);
        waitFor(() -> slider.getChildCount() == 2);
        // Waits until the slider moves to the second shown slide by itself, so the tap opens
        // ".../two" and not ".../one".
        waitFor(() -> slider.getDisplayedChild() == 1);

        tap(slider);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/two", intent.getDataString());
    }

    @Test
    public void aFailedBannerLoadShowsTheLocalLoadingImage() throws Exception {
        Map<String, MockResponse> answers = Support.answers();
        // A failed load must still fill the slider with exactly one slide, the local placeholder
        // image.
        answers.put("GET /slider", json(500, "{}"));
        MainActivity activity = start(answers);
        ImageSlider slider = activity.findViewById(R.id.imageSlider);
        waitFor(() -> slider.getChildCount() > 0);

        assertEquals(1, slider.getChildCount());
        ImageView image = (ImageView) slider.getChildAt(0);
        // getCreatedFromResId identifies the shown drawable by the resource it was loaded from.
        assertEquals(R.drawable.loading_img, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void topThreeEarnersFillThePodiumInOrder() throws Exception {
        Map<String, MockResponse> answers = Support.answers();
        // Amounts are shortened by size: 250000 shows as ₹2.50L, 1500 as ₹1.50K, and 999.5 stays
        // in full as ₹999.50.
        answers.put("GET /users/by-earning", json("[{\"name\":\"Asha\",\"totalEarning\":250000},"
                + "{\"name\":\"Bala\",\"totalEarning\":1500},{\"name\":\"Chen\",\"totalEarning\":999.5}]"));
        MainActivity activity = start(answers);
        TextView top3Amount = activity.findViewById(R.id.top3Amount);
        // Waits for the last podium amount, since the podium is filled only after the response
        // arrives.
        waitFor(() -> top3Amount.getText().toString().equals("₹999.50"));

        assertEquals("Asha", ((TextView) activity.findViewById(R.id.top1Name)).getText().toString());
        assertEquals("₹2.50L", ((TextView) activity.findViewById(R.id.top1Amount)).getText().toString());
        assertEquals("Bala", ((TextView) activity.findViewById(R.id.top2Name)).getText().toString());
        assertEquals("₹1.50K", ((TextView) activity.findViewById(R.id.top2Amount)).getText().toString());
        assertEquals("Chen", ((TextView) activity.findViewById(R.id.top3Name)).getText().toString());
    }

    @Test
    public void eachTabShowsOnlyItsGamesAfterTheShimmer() throws Exception {
        Map<String, MockResponse> answers = Support.answers();
        answers.put("GET /games", json(GAMES));
        MainActivity activity = start(answers);
        View main = activity.findViewById(R.id.homeMainLayout);
        // The main layout turns visible once loading ends, and by then the shimmer must be gone.
        waitFor(() -> main.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_layout).getVisibility());
        // The all tab, selected at start, shows every game except the hidden type, in server
        // order.
        assertEquals(List.of("BGMI", "Free Fire", "Ludo"), gameNames(activity));
        activity.findViewById(R.id.esportsTxt).performClick();
        waitFor(() -> gameNames(activity).equals(List.of("BGMI")));
        activity.findViewById(R.id.challengeTxt).performClick();
        waitFor(() -> gameNames(activity).equals(List.of("Free Fire")));
        activity.findViewById(R.id.ludoTxt).performClick();
        waitFor(() -> gameNames(activity).equals(List.of("Ludo")));
        // Only the ludo and all indicators are checked: the chosen tab's indicator shows and the
        // others hide.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.indicatorLudo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.indicatorAll).getVisibility());
    }

    @Test
    public void aFailedGameLoadShowsTheFallbackGameAndEmptyTabsSayNoGames() throws Exception {
        Map<String, MockResponse> answers = Support.answers();
        // A failed load puts one built-in game, "Default Game", in the all tab.
        answers.put("GET /games", json(500, "{\"message\":\"down\"}"));
        MainActivity activity = start(answers);
        View main = activity.findViewById(R.id.homeMainLayout);
        waitFor(() -> main.getVisibility() == View.VISIBLE);

        assertEquals(List.of("Default Game"), gameNames(activity));
        activity.findViewById(R.id.challengeTxt).performClick();
        // The challenges tab then has no games, so the list hides and the no-games text shows
        // instead.
        waitFor(() -> activity.findViewById(R.id.noGamesTxt).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.gameRecy).getVisibility());
    }

    @Test
    public void gameCardsOpenTheirGameAndBackShowsTheGamesAgain() throws Exception {
        Map<String, MockResponse> answers = Support.answers();
        answers.put("GET /games", json(GAMES));
        MainActivity activity = start(answers);
        waitFor(() -> gameNames(activity).size() == 3);
        RecyclerView recycler = activity.findViewById(R.id.gameRecy);

        // Card 1 is Free Fire, an esportchallenge game. It opens EsportsOngoingFragment in the
        // main container with gameId 2, not a new activity.
        recycler.getChildAt(1).performClick();
        // Idles the looper so the fragment transaction is committed before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(shown instanceof EsportsOngoingFragment);
        assertEquals(2L, shown.requireArguments().getLong("gameId"));
        // Back pops the fragment, and the list must show all three games again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> gameNames(activity).size() == 3);

        ((RecyclerView) activity.findViewById(R.id.gameRecy)).getChildAt(0).performClick();
        // Card 0 is BGMI, an Esports game. It starts BgmiMatchesActivity with its id as a long
        // extra.
        Intent matches = shadowOf(activity).getNextStartedActivity();
        assertEquals(BgmiMatchesActivity.class.getName(), matches.getComponent().getClassName());
        assertEquals(1L, matches.getLongExtra("gameId", 0));
    }

    @Test
    public void aBarTapAfterTheChallengesLeavesOnlyTheBarsScreenOnBack() throws Exception {
        Map<String, MockResponse> answers = Support.answers();
        answers.put("GET /games", json(GAMES));
        MainActivity activity = start(answers);
        waitFor(() -> gameNames(activity).size() == 3);
        ((RecyclerView) activity.findViewById(R.id.gameRecy)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navLeaderboard);
        // After the bar switch, one back press must leave only LeaderboardFragment, so the
        // challenges fragment opened before must not come back.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof LeaderboardFragment);
    }
}
