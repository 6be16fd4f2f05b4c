/*
 * Sets the preferences the app reads before any activity is built, then walks the screens in one
 * fixed order and saves each as a PNG, with no assertions. save() waits until a given RecyclerView
 * has children, waits three more seconds in settle(), then draws the decor view into a bitmap at
 * the configured 400 by 800 dp size. Popping the back stack after the challenges screen brings
 * back the game list, which the BGMI tap needs. That tap starts an activity, so its recorded
 * intent is read back and started by hand.
 */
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
        save(main, R.id.gameRecy, "home.png");
        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        nav.setSelectedItemId(R.id.navLeaderboard);
        save(main, R.id.recyclerViewLeaderboard, "leaderboard.png");
        // Returns to home, since tapGame() reads the game list.
        nav.setSelectedItemId(R.id.navHome);
        tapGame(main, "Free Fire", R.id.esportRecycler, "challenges.png");
        main.getSupportFragmentManager().popBackStackImmediate();
        // BGMI starts an activity, not a fragment, so list 0 and a null file name skip the save
        // here.
        tapGame(main, "BGMI", 0, null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        save(Robolectric.buildActivity(BgmiMatchesActivity.class, intent).setup().get(), R.id.upcomingRecycler, "matches.png");
    }

    private static void tapGame(MainActivity main, String name, int list, String png) throws Exception {
        // Waits for game cards, then clicks every card whose name equals the given one.
        waitFor(() -> main.findViewById(R.id.gameRecy) != null && ((RecyclerView) main.findViewById(R.id.gameRecy)).getChildCount() > 0);
        RecyclerView games = main.findViewById(R.id.gameRecy);
        for (int i = 0; i < games.getChildCount(); i++) {
            View card = games.getChildAt(i);
            if (name.contentEquals(((TextView) card.findViewById(R.id.gameName)).getText())) card.performClick();
        }
        // A null png means no screenshot, as for a tap that leaves MainActivity.
        if (png != null) save(main, list, png);
    }

    private static void settle() throws InterruptedException {
        // A fixed three-second wait, built from waitFor with a clock condition, gives requests
        // other than the list's time to finish.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the list to fill and the rest to answer, then saves the screen. */
    private static void save(Activity activity, int list, String name) throws Exception {
        waitFor(() -> activity.findViewById(list) != null && ((RecyclerView) activity.findViewById(list)).getChildCount() > 0);
        settle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, set by the w400dp-h800dp config, and
        // NATIVE graphics mode makes draw() render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if target does
        // not exist.
        File out = new File("target", name);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("saved " + out.getAbsolutePath());
    }
}
