/*
 * Opens the leaderboard through MainActivity's bottom bar against a mock server whose earnings
 * list each test supplies. It checks how users are split: the first three go to the podium views,
 * the rest to the ranked recycler. openLeaderboard() starts the server before the activity and
 * then selects the tab; text() reads a TextView by id.
 */
package app.ydv.wnd.wintrix.Fragments;

import static app.ydv.wnd.wintrix.Support.json;
import static app.ydv.wnd.wintrix.Support.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ydv.wnd.wintrix.Activities.MainActivity;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.Support;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardFragmentTest {

    private MockWebServer server;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private MainActivity openLeaderboard(String users) throws Exception {
        Map<String, MockResponse> answers = Support.answers();
        answers.put("GET /users/by-earning", json(users));
        server = Support.server(answers);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navLeaderboard);
        // The leaderboard list can be found only once the tab's fragment has a view.
        waitFor(() -> activity.findViewById(R.id.recyclerViewLeaderboard) != null);
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void podiumTakesTheFirstThreeAndTheListRanksFourTo103() throws Exception {
        StringBuilder users = new StringBuilder("[");
        // 110 users whose earnings fall by 1000 from 200000: u0 has 200000 (₹2.00L) and u2 has
        // 198000 (₹1.98L).
        for (int i = 0; i < 110; i++) {
            users.append(i == 0 ? "" : ",").append("{\"name\":\"u").append(i)
                    .append("\",\"totalEarning\":").append(200000 - i * 1000).append("}");
        }
        MainActivity activity = openLeaderboard(users.append("]").toString());
        RecyclerView list = activity.findViewById(R.id.recyclerViewLeaderboard);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        // Three of the 110 go to the podium and the list holds 100, ranks #4 to #103; the last
        // seven are not shown.
        assertEquals(100, list.getAdapter().getItemCount());
        assertEquals("u0", text(activity, R.id.top1Name));
        assertEquals("₹2.00L", text(activity, R.id.top1Amount));
        assertEquals("u1", text(activity, R.id.top2Name));
        assertEquals("u2", text(activity, R.id.top3Name));
        assertEquals("₹1.98L", text(activity, R.id.top3Amount));
        // The first list row is rank #4, the fourth user, u3.
        assertEquals("#4", ((TextView) list.getChildAt(0).findViewById(R.id.rankTxt)).getText().toString());
        assertEquals("u3", ((TextView) list.getChildAt(0).findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void twoUsersLeaveTheThirdSlotEmpty() throws Exception {
        // With only two users, the third podium slot shows "-" and ₹0, the small amount 20 shows
        // with two decimals, and the list stays empty.
        MainActivity activity = openLeaderboard("[{\"name\":\"Asha\",\"totalEarning\":500},{\"name\":\"Bala\",\"totalEarning\":20}]");
        waitFor(() -> text(activity, R.id.top2Name).equals("Bala"));

        assertEquals("₹20.00", text(activity, R.id.top2Amount));
        assertEquals("-", text(activity, R.id.top3Name));
        assertEquals("₹0", text(activity, R.id.top3Amount));
        RecyclerView list = activity.findViewById(R.id.recyclerViewLeaderboard);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
