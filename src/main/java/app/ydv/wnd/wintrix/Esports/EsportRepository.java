/*
 * Wraps the esports challenge endpoints so that fragments get plain success and failure callbacks
 * instead of Retrofit responses. The list fetch hands back the matches from inside
 * EsportApiResponse. Create and join share one forwarding callback that hands back the whole
 * response. Network errors pass through as the original Throwable, while a non-2xx answer or an
 * empty body becomes an Exception carrying APIClient.errorMessage's text.
 */
package app.ydv.wnd.wintrix.Esports;

import android.content.Context;

import app.ydv.wnd.wintrix.API.APIClient;
import app.ydv.wnd.wintrix.API.MyApi;
import app.ydv.wnd.wintrix.model.CreateChallengeRequest;
import app.ydv.wnd.wintrix.model.EsportApiResponse;
import app.ydv.wnd.wintrix.model.EsportChallengeModel;
import app.ydv.wnd.wintrix.model.JoinChallengeRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The esports challenge calls; an unsuccessful answer fails with the server's message.
 */
public class EsportRepository {

    public interface MatchesCallback {
        void onSuccess(List<EsportChallengeModel> matches);

        void onFailure(Throwable t);
    }

    public interface GenericCallback {
        void onSuccess(EsportApiResponse response);

        void onFailure(Throwable t);
    }

    private final MyApi myApi;

    public EsportRepository(Context context) {
        // The service is built once per repository from APIClient's current Retrofit, so a later
        // base URL change does not reach this instance.
        myApi = APIClient.getApiClient(context).create(MyApi.class);
    }

    public void fetchRecentMatches(long gameId, MatchesCallback callback) {
        myApi.fetchEsportChallenges(gameId).enqueue(new Callback<EsportApiResponse>() {
            @Override
            public void onResponse(Call<EsportApiResponse> call, Response<EsportApiResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The matches list is passed on as decoded, without being copied.
                    callback.onSuccess(response.body().getMatches());
                } else {
                    // For example, a 400 with {"message":"Insufficient balance"} fails with that
                    // text, and a 400 whose body has no message fails with "HTTP 400".
                    callback.onFailure(new Exception(APIClient.errorMessage(response)));
                }
            }

            @Override
            public void onFailure(Call<EsportApiResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    public void createChallenge(CreateChallengeRequest request, GenericCallback callback) {
        myApi.createEsportChallenge(request).enqueue(forward(callback));
    }

    public void joinChallenge(int id, JoinChallengeRequest request, GenericCallback callback) {
        myApi.joinEsportChallenge(id, request).enqueue(forward(callback));
    }

    /**
     * One builder serves both create and join, so both report success and errors the same way.
     */
    private Callback<EsportApiResponse> forward(GenericCallback callback) {
        return new Callback<EsportApiResponse>() {
            @Override
            public void onResponse(Call<EsportApiResponse> call, Response<EsportApiResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(new Exception(APIClient.errorMessage(response)));
                }
            }

            @Override
            public void onFailure(Call<EsportApiResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        };
    }
}
