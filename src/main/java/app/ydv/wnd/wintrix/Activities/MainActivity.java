/*
 * Hosts the app's top-level fragments in one container and switches between Home and Leaderboard
 * from the bottom navigation bar. Every switch first pops the whole fragment back stack. Screens
 * pushed onto that stack, such as a game's challenge list, are dropped before the chosen tab
 * replaces the container.
 */
package app.ydv.wnd.wintrix.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ydv.wnd.wintrix.Fragments.HomeFragment;
import app.ydv.wnd.wintrix.Fragments.LeaderboardFragment;
import app.ydv.wnd.wintrix.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The start: one container for the screens and a bottom bar that swaps Home and Leaderboard.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView bottomNav = findViewById(R.id.bottomNav);
        bottomNav.setOnItemSelectedListener(item -> {
            // Any item other than navLeaderboard opens Home, and every selection builds a fresh
            // fragment.
            show(item.getItemId() == R.id.navLeaderboard ? new LeaderboardFragment() : new HomeFragment());
            return true;
        });

        // After recreation the FragmentManager restores the shown fragment by itself, so calling
        // show here would swap it for a new Home.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    private void show(Fragment fragment) {
        // Clears pushed entries, such as the EsportsOngoingFragment that GameAdapter adds with
        // addToBackStack, so Back does not return to it after a tab change.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }
}
