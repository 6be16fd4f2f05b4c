/*
 * Shows a joined BGMI match's name and entry fee from intent extras. When the exit button is
 * tapped, it sends an exit request for the stored user. The screen closes only once the server
 * accepts. Any error leaves it open with a toast, so the user can tap again.
 */
package app.ydv.wnd.wintrix.Activities;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ydv.wnd.wintrix.API.APIClient;
import app.ydv.wnd.wintrix.API.MyApi;
import app.ydv.wnd.wintrix.API.SharedPrefManager;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.model.EsportApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The exit screen of a joined BGMI match: leaving it before its exit deadline.
 */
public class MatchExitActivity extends AppCompatActivity {

    private int matchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_exit);

        // Falls back to 0 when the extra is missing, and that id goes into the exit path as it is.
        matchId = getIntent().getIntExtra("matchid", 0);

        TextView gameName = findViewById(R.id.gameNameTxt);
        TextView entryFee = findViewById(R.id.entryFeeTxt);
        gameName.setText(getIntent().getStringExtra("gamename"));
        // entryFee is read as a string extra, so the text reads "Entry Fee: ₹null" when it is
        // absent.
        entryFee.setText("Entry Fee: ₹" + getIntent().getStringExtra("entryFee"));

        findViewById(R.id.exitBtn).setOnClickListener(v -> exitMatch());
    }

    private void exitMatch() {
        // The user id is read on each tap, so the request uses whichever user is stored at that
        // moment.
        long userId = SharedPrefManager.getInstance(this).getUserId();
        MyApi myApi = APIClient.getApiClient(this).create(MyApi.class);
        myApi.exitMatch(matchId, userId).enqueue(new Callback<EsportApiResponse>() {
            @Override
            public void onResponse(Call<EsportApiResponse> call, Response<EsportApiResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Shows the server's message and then finishes. Closing waits for this answer,
                    // so a failed exit keeps the screen open.
                    toast(response.body().getMessage());
                    finish();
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
