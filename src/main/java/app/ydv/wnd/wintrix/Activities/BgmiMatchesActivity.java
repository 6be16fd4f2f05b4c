/*
 * Shows one game's upcoming matches and results as two lists on a single screen, and the tabs
 * switch which list is visible. onCreate binds each RecyclerView to an adapter over a field list
 * and loads the results once. Matches load in onResume, so they reload every time the screen comes
 * back to the front. Each load refills its list in place and notifies the adapter. Failures show
 * as short toasts.
 */
package app.ydv.wnd.wintrix.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ydv.wnd.wintrix.API.APIClient;
import app.ydv.wnd.wintrix.API.MyApi;
import app.ydv.wnd.wintrix.API.SharedPrefManager;
import app.ydv.wnd.wintrix.Adapter.BgmiMatchAdapter;
import app.ydv.wnd.wintrix.Adapter.BgmiResultAdapter;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.model.Match_Model;
import app.ydv.wnd.wintrix.model.ResultModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The BGMI matches of one game in two tabs: upcoming matches and results.
 */
public class BgmiMatchesActivity extends AppCompatActivity {

    private MyApi myApi;
    private long gameId;
    private TextView upcomingTab;
    private TextView resultsTab;
    private RecyclerView upcomingRecycler;
    private RecyclerView resultsRecycler;
    /**
     * The adapter holds this same list object, so the list must be cleared and refilled rather
     * than replaced with a new one.
     */
    private final ArrayList<Match_Model> matches = new ArrayList<>();
    private final ArrayList<ResultModel> results = new ArrayList<>();
    private BgmiMatchAdapter matchAdapter;
    private BgmiResultAdapter resultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bgmi_matches);

        // Falls back to 0 when the intent has no gameId, and that 0 is still sent as the game_id
        // query.
        gameId = getIntent().getLongExtra("gameId", 0);
        myApi = APIClient.getApiClient(this).create(MyApi.class);

        TextView gameTitle = findViewById(R.id.gameTitle);
        gameTitle.setText(getIntent().getStringExtra("gamename"));

        upcomingTab = findViewById(R.id.upcomingTab);
        resultsTab = findViewById(R.id.resultsTab);
        upcomingRecycler = findViewById(R.id.upcomingRecycler);
        resultsRecycler = findViewById(R.id.resultsRecycler);

        matchAdapter = new BgmiMatchAdapter(this, matches);
        upcomingRecycler.setLayoutManager(new LinearLayoutManager(this));
        upcomingRecycler.setAdapter(matchAdapter);

        resultAdapter = new BgmiResultAdapter(results, this);
        resultsRecycler.setLayoutManager(new LinearLayoutManager(this));
        resultsRecycler.setAdapter(resultAdapter);

        upcomingTab.setOnClickListener(v -> selectTab(true));
        resultsTab.setOnClickListener(v -> selectTab(false));
        // Sets the starting state: upcoming list visible, results gone, and the upcoming tab
        // styled as selected.
        selectTab(true);

        // Results are fetched only here, so unlike matches they stay as first loaded until the
        // activity is recreated.
        loadResults();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on coming back from the join or exit screen, so the cards show the change.
        loadMatches();
    }

    /**
     * Exactly one list is visible at a time. True shows upcoming and marks its tab; false does the
     * reverse.
     */
    private void selectTab(boolean upcoming) {
        upcomingRecycler.setVisibility(upcoming ? View.VISIBLE : View.GONE);
        resultsRecycler.setVisibility(upcoming ? View.GONE : View.VISIBLE);
        styleTab(upcomingTab, upcoming);
        styleTab(resultsTab, !upcoming);
    }

    private void styleTab(TextView tab, boolean selected) {
        // The selected tab gets a purple background with white text, and the other gets light grey
        // with black text.
        tab.setBackgroundColor(selected ? Color.parseColor("#5E35B1") : Color.parseColor("#E0E0E0"));
        tab.setTextColor(selected ? Color.WHITE : Color.BLACK);
    }

    private void loadMatches() {
        long userId = SharedPrefManager.getInstance(this).getUserId();
        myApi.fetchMatches(gameId, userId).enqueue(new Callback<ArrayList<Match_Model>>() {
            @Override
            public void onResponse(Call<ArrayList<Match_Model>> call, Response<ArrayList<Match_Model>> response) {
                // A 2xx answer with no body also takes the error branch. errorBody() is null
                // there, so errorMessage hits an exception it catches and falls back to the code,
                // and a 200 with no body toasts "HTTP 200".
                if (response.isSuccessful() && response.body() != null) {
                    // Clearing before addAll keeps each onResume reload from appending duplicate
                    // cards.
                    matches.clear();
                    matches.addAll(response.body());
                    matchAdapter.notifyDataSetChanged();
                } else {
                    toast(APIClient.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Match_Model>> call, Throwable t) {
                // Covers network or decoding failures, and the throwable's message is toasted as
                // it is.
                toast(t.getMessage());
            }
        });
    }

    private void loadResults() {
        myApi.fetchResults(gameId).enqueue(new Callback<ArrayList<ResultModel>>() {
            @Override
            public void onResponse(Call<ArrayList<ResultModel>> call, Response<ArrayList<ResultModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    results.clear();
                    results.addAll(response.body());
                    resultAdapter.notifyDataSetChanged();
                } else {
                    toast(APIClient.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ResultModel>> call, Throwable t) {
                toast(t.getMessage());
            }
        });
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
