package app.ydv.wnd.wintrix;

import static app.ydv.wnd.wintrix.Support.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ydv.wnd.wintrix.API.APIClient;
import app.ydv.wnd.wintrix.API.SharedPrefManager;
import app.ydv.wnd.wintrix.Activities.BgmiMatchesActivity;
import app.ydv.wnd.wintrix.Activities.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (start.sh runs it; the plain test run leaves it out): Robolectric hosts the app
 * against the server at -Dwintrix.baseUrl, with the stand-in server's user 1 signed in, and saves
 * what a user sees to target/: home, leaderboard, a challenge game's challenges, the BGMI matches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(APIClient.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(APIClient.BASE_URL, System.getProperty("wintrix.baseUrl", "http://localhost:8080/")).commit();
        context.getSharedPreferences(SharedPrefManager.PREFS, Context.MODE_PRIVATE).edit()
                .putLong(SharedPrefManager.USER_ID, 1).putString(SharedPrefManager.USERNAME, "player_one").commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView games = main.findViewById(R.id.gameRecy);
        waitFor(() -> games.getChildCount() > 0 && !"-".contentEquals(((TextView) main.findViewById(R.id.top1Name)).getText()));
        settle();
        save(main, "home.png");

        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        nav.setSelectedItemId(R.id.navLeaderboard);
        waitFor(() -> main.findViewById(R.id.recyclerViewLeaderboard) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerViewLeaderboard)).getChildCount() > 0);
        settle();
        save(main, "leaderboard.png");

        nav.setSelectedItemId(R.id.navHome);
        waitFor(() -> main.findViewById(R.id.gameRecy) != null && ((RecyclerView) main.findViewById(R.id.gameRecy)).getChildCount() > 0);
        tapGame(main, "EsportChallenge");
        waitFor(() -> main.findViewById(R.id.esportRecycler) != null
                && ((RecyclerView) main.findViewById(R.id.esportRecycler)).getChildCount() > 0);
        settle();
        save(main, "challenges.png");

        main.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> main.findViewById(R.id.gameRecy) != null && ((RecyclerView) main.findViewById(R.id.gameRecy)).getChildCount() > 0);
        tapGame(main, "Esports");
        Intent intent = shadowOf(main).getNextStartedActivity();
        BgmiMatchesActivity matches = Robolectric.buildActivity(BgmiMatchesActivity.class, intent).setup().get();
        settle();
        save(matches, "matches.png");
    }

    /** Taps the first home card whose game has this type, as the seed names them. */
    private static void tapGame(MainActivity main, String type) {
        String name = "Esports".equals(type) ? "BGMI" : "Free Fire";
        RecyclerView games = main.findViewById(R.id.gameRecy);
        for (int i = 0; i < games.getChildCount(); i++) {
            View card = games.getChildAt(i);
            if (name.contentEquals(((TextView) card.findViewById(R.id.gameName)).getText())) {
                card.performClick();
                return;
            }
        }
        throw new AssertionError("no " + name + " card");
    }

    /** Lets the remaining calls and image loads answer. */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target", name);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("saved " + out.getAbsolutePath());
    }
}
