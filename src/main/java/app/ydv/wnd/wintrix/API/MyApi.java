/*
 * Declares the REST server's endpoints as Retrofit calls, which are built into a service from
 * APIClient's Retrofit and then enqueued by the screens or by EsportRepository. List endpoints
 * decode straight into model lists. Actions such as creating, joining or exiting decode into
 * EsportApiResponse. Endpoints marked FormUrlEncoded send their fields as a url-encoded form, and
 * the Body endpoints send JSON through the Gson converter.
 */
package app.ydv.wnd.wintrix.API;

import app.ydv.wnd.wintrix.model.CheckJoinedResponse;
import app.ydv.wnd.wintrix.model.CreateChallengeRequest;
import app.ydv.wnd.wintrix.model.EsportApiResponse;
import app.ydv.wnd.wintrix.model.GameModel;
import app.ydv.wnd.wintrix.model.JoinChallengeRequest;
import app.ydv.wnd.wintrix.model.Joined_Match_Model;
import app.ydv.wnd.wintrix.model.Match_Model;
import app.ydv.wnd.wintrix.model.PaymentModel;
import app.ydv.wnd.wintrix.model.ResultModel;
import app.ydv.wnd.wintrix.model.SliderModel;
import app.ydv.wnd.wintrix.model.User;
import app.ydv.wnd.wintrix.model.WinnerModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The REST server's calls. Answers that carry no list are {"message": ...}, with a match when one
 * was created.
 */
public interface MyApi {

    @GET("slider")
    Call<List<SliderModel>> fetchSlider();

    @GET("games")
    Call<ArrayList<GameModel>> fetchGameSetting();

    @GET("users/by-earning")
    Call<List<User>> getUsersOrderedByEarning();

    @GET("payment-settings")
    Call<ArrayList<PaymentModel>> fetchPaymentSetting();

    /**
     * The challenge list arrives wrapped in EsportApiResponse, and EsportRepository takes the
     * matches out of it.
     */
    @GET("esport/challenges")
    Call<EsportApiResponse> fetchEsportChallenges(@Query("game_id") long gameId);

    @POST("esport/challenges")
    Call<EsportApiResponse> createEsportChallenge(@Body CreateChallengeRequest request);

    @POST("esport/challenges/{id}/join")
    Call<EsportApiResponse> joinEsportChallenge(@Path("id") int id, @Body JoinChallengeRequest request);

    /**
     * BgmiMatchesActivity passes the stored user id along with the game id, and sends 0 when no
     * user is stored.
     */
    @GET("matches")
    Call<ArrayList<Match_Model>> fetchMatches(@Query("game_id") long gameId, @Query("user_id") long userId);

    @GET("matches/{id}/players")
    Call<ArrayList<Joined_Match_Model>> fetchJoinedPlayers(@Path("id") int matchId);

    /**
     * FormUrlEncoded sends user_id, username and game_uid as form fields, while the match id
     * travels only in the path.
     */
    @FormUrlEncoded
    @POST("matches/{id}/join")
    Call<EsportApiResponse> joinMatch(@Path("id") int matchId, @Field("user_id") long userId,
                                      @Field("username") String username, @Field("game_uid") String gameUid);

    @FormUrlEncoded
    @POST("matches/{id}/exit")
    Call<EsportApiResponse> exitMatch(@Path("id") int matchId, @Field("user_id") long userId);

    /**
     * Retrofit fills {id} and {user_id} by name, so it does not matter that the parameters come in
     * a different order from the path.
     */
    @GET("matches/{id}/joined/{user_id}")
    Call<CheckJoinedResponse> checkIfUserJoined(@Path("user_id") long userId, @Path("id") int matchId);

    @GET("results")
    Call<ArrayList<ResultModel>> fetchResults(@Query("game_id") long gameId);

    /**
     * The id is a String here because BgmiWinnersActivity reads it as a string extra and passes it
     * on unchanged.
     */
    @GET("matches/{id}/winners")
    Call<ArrayList<WinnerModel>> fetchWinners(@Path("id") String matchId);
}
