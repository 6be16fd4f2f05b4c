/*
 * Fills a finished BGMI match's header from intent extras and then lists the match's winners
 * fetched from the server. The header uses only the extras, so the caller passes images, gamename,
 * matchname, date, time, teamType, map, matchno, totalPlayer and matchid, all as strings. Each
 * winner becomes a row inflated and added directly to a LinearLayout.
 */
package app.ydv.wnd.wintrix.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ydv.wnd.wintrix.API.APIClient;
import app.ydv.wnd.wintrix.API.MyApi;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.model.WinnerModel;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The winners of one finished BGMI match, under the match's details.
 */
public class BgmiWinnersActivity extends AppCompatActivity {

    private LinearLayout winnersLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bgmi_winners);

        Intent intent = getIntent();
        ImageView matchImage = findViewById(R.id.matchImage);
        TextView gameName = findViewById(R.id.gameNameTxt);
        TextView matchName = findViewById(R.id.matchNameTxt);
        TextView dateTime = findViewById(R.id.dateTimeTxt);
        TextView matchInfo = findViewById(R.id.matchInfoTxt);
        winnersLayout = findViewById(R.id.winnersLayout);

        // Picasso loads the image URL in the background and shows loading_img until the image
        // arrives.
        Picasso.get().load(intent.getStringExtra("images")).placeholder(R.drawable.loading_img).into(matchImage);
        gameName.setText(intent.getStringExtra("gamename"));
        matchName.setText(intent.getStringExtra("matchname"));
        // A missing extra prints as "null" here, because string concatenation turns null into that
        // text.
        dateTime.setText(intent.getStringExtra("date") + " • " + intent.getStringExtra("time"));
        // For example, teamType "Squad", map "Erangel", matchno "5" and totalPlayer "100" give
        // "Squad • Erangel • Match #5 • 100 players".
        matchInfo.setText(intent.getStringExtra("teamType") + " • " + intent.getStringExtra("map")
                + " • Match #" + intent.getStringExtra("matchno")
                + " • " + intent.getStringExtra("totalPlayer") + " players");

        // The match id stays a string all the way through, which matches fetchWinners' String path
        // parameter.
        loadWinners(intent.getStringExtra("matchid"));
    }

    private void loadWinners(String matchId) {
        // Builds a new service proxy on each load, while APIClient keeps reusing its Retrofit
        // unless the stored base URL has changed.
        MyApi myApi = APIClient.getApiClient(this).create(MyApi.class);
        myApi.fetchWinners(matchId).enqueue(new Callback<ArrayList<WinnerModel>>() {
            @Override
            public void onResponse(Call<ArrayList<WinnerModel>> call, Response<ArrayList<WinnerModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    showWinners(response.body());
                } else {
                    toast(APIClient.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WinnerModel>> call, Throwable t) {
                toast(t.getMessage());
            }
        });
    }

    private void showWinners(ArrayList<WinnerModel> winners) {
        // Removing the old rows first means a repeat call replaces the list rather than adding to
        // it.
        winnersLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (WinnerModel winner : winners) {
            // Passing false for attachToRoot lets the row take the container's layout params, but
            // the row is attached only by the addView below.
            View row = inflater.inflate(R.layout.winner_item, winnersLayout, false);
            ((TextView) row.findViewById(R.id.winnerName)).setText(winner.getUsername());
            ((TextView) row.findViewById(R.id.winnerKills)).setText("Kills: " + winner.getKills());
            ((TextView) row.findViewById(R.id.winnerAmount)).setText("₹" + winner.getWinning());
            winnersLayout.addView(row);
        }
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
