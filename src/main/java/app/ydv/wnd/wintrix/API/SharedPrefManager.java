/*
 * Reads the signed-in user from the "user" preferences. getInstance builds a new wrapper on every
 * call and binds it to the application context, not to the calling activity.
 */
package app.ydv.wnd.wintrix.API;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the signed-in user that sign-in stored in the "user" preferences.
 */
public class SharedPrefManager {

    public static final String PREFS = "user";
    public static final String USER_ID = "user_id";
    public static final String USERNAME = "username";

    private final SharedPreferences preferences;

    private SharedPrefManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SharedPrefManager getInstance(Context context) {
        return new SharedPrefManager(context);
    }

    public long getUserId() {
        // Returns 0 when no id is stored, and callers send that 0 to the server as it is.
        return preferences.getLong(USER_ID, 0);
    }

    public String getUsername() {
        // Returns an empty string when no name is stored, so the join form then starts blank.
        return preferences.getString(USERNAME, "");
    }
}
