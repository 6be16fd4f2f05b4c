/*
 * The join screen for one BGMI match. It shows a header from intent extras, the players who have
 * joined as fetched from the server, and a form prefilled with the stored username. Joining posts
 * the form together with the match and user ids. On success it reloads the players so the new
 * entry appears. The player list and its adapter share one ArrayList that is refilled in place.
 */
package app.ydv.wnd.wintrix;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ydv.wnd.wintrix.API.APIClient;
import app.ydv.wnd.wintrix.API.MyApi;
import app.ydv.wnd.wintrix.API.SharedPrefManager;
import app.ydv.wnd.wintrix.Adapter.BgmiPlayerAdapter;
import app.ydv.wnd.wintrix.model.EsportApiResponse;
import app.ydv.wnd.wintrix.model.Joined_Match_Model;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The join screen of one BGMI match: its details, the players who joined it and the join form.
 */
public class Bgmi_Activity_One extends AppCompatActivity {

    private MyApi myApi;
    private int matchId;
    private EditText etUsername;
    private EditText etGameUid;
    private final ArrayList<Joined_Match_Model> players = new ArrayList<>();
    private BgmiPlayerAdapter playerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bgmi_one);

        // Falls back to 0 when the extra is missing, and both the player fetch and the join use
        // this id.
        matchId = getIntent().getIntExtra("matchid", 0);
        myApi = APIClient.getApiClient(this).create(MyApi.class);

        TextView gameName = findViewById(R.id.gameNameTxt);
        TextView entryFee = findViewById(R.id.entryFeeTxt);
        TextView totalPlayer = findViewById(R.id.totalPlayerTxt);
        gameName.setText(getIntent().getStringExtra("gamename"));
        entryFee.setText("Entry Fee: ₹" + getIntent().getStringExtra("entryFee"));
        totalPlayer.setText("Total Players: " + getIntent().getStringExtra("totalPlayer"));

        etUsername = findViewById(R.id.etUsername);
        etGameUid = findViewById(R.id.etGameUid);
        // Prefills from the stored sign-in, and stays empty when nothing is stored.
        etUsername.setText(SharedPrefManager.getInstance(this).getUsername());

        RecyclerView playersRecycler = findViewById(R.id.playersRecycler);
        playerAdapter = new BgmiPlayerAdapter(players, this);
        playersRecycler.setLayoutManager(new LinearLayoutManager(this));
        playersRecycler.setAdapter(playerAdapter);

        findViewById(R.id.joinBtn).setOnClickListener(v -> joinMatch());

        loadPlayers();
    }

    private void loadPlayers() {
        myApi.fetchJoinedPlayers(matchId).enqueue(new Callback<ArrayList<Joined_Match_Model>>() {
            @Override
            public void onResponse(Call<ArrayList<Joined_Match_Model>> call, Response<ArrayList<Joined_Match_Model>> response) {
                // Only a successful answer that has a body replaces the list. Any other answer
                // leaves the current rows as they are.
                if (response.isSuccessful() && response.body() != null) {
                    // Clearing before addAll keeps the reload after a join from duplicating rows.
                    players.clear();
                    players.addAll(response.body());
                    playerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Joined_Match_Model>> call, Throwable t) {
                toast(t.getMessage());
            }
        });
    }

    private void joinMatch() {
        // The input is trimmed, so a field containing only spaces counts as empty.
        String username = etUsername.getText().toString().trim();
        String gameUid = etGameUid.getText().toString().trim();
        // Both fields are checked before returning, so each empty field shows its own error at
        // once; when both are blank, both are marked.
        if (username.isEmpty()) {
            etUsername.setError("Enter your username");
        }
        if (gameUid.isEmpty()) {
            etGameUid.setError("Enter your game UID");
        }
        if (username.isEmpty() || gameUid.isEmpty()) {
            return;
        }

        // Sends the stored id, or 0 when none is stored, as the user_id form field.
        long userId = SharedPrefManager.getInstance(this).getUserId();
        myApi.joinMatch(matchId, userId, username, gameUid).enqueue(new Callback<EsportApiResponse>() {
            @Override
            public void onResponse(Call<EsportApiResponse> call, Response<EsportApiResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    toast(response.body().getMessage());
                    // Reloads from the server instead of adding the player locally, so the list
                    // shows the server's view, including the new player.
                    loadPlayers();
                } else {
                    toast(APIClient.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<EsportApiResponse> call, Throwable t) {
                toast(t.getMessage());
            }
        });
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
