package app.ydv.wnd.wintrix.API;

import android.content.Context;

import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.model.EsportApiResponse;

import com.google.gson.Gson;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the app's REST server. Its base URL is the "base_url" setting in the
 * "app_settings" preferences, or the base_url string when that setting is absent.
 */
public class APIClient {

    public static final String SETTINGS = "app_settings";
    public static final String BASE_URL = "base_url";

    private static Retrofit retrofit;

    public static synchronized Retrofit getApiClient(Context context) {
        String baseUrl = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
                .getString(BASE_URL, context.getString(R.string.base_url));
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * The "message" of an unsuccessful answer's JSON body, or its HTTP status when it has none.
     */
    public static String errorMessage(Response<?> response) {
        try {
            EsportApiResponse body = new Gson().fromJson(response.errorBody().string(), EsportApiResponse.class);
            if (body != null && body.getMessage() != null) {
                return body.getMessage();
            }
        } catch (Exception ignored) {
        }
        return "HTTP " + response.code();
    }
}
