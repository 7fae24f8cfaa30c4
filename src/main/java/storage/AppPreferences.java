/*
 * Wraps the private SharedPreferences file app_preferences with a string get and put. Every
 * instance opens the same file, so a value written through one is seen by all.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's string store. BackActivity keeps the exit list and its fetch time here, and
 * MainActivity reads the same list.
 */
public class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        // Builds a new wrapper on each call; using the application context keeps it from holding
        // on to an activity.
        return new AppPreferences(context.getApplicationContext());
    }

    /**
     * A missing key gives the empty string.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        prefs.edit().putString(key, value).apply();
    }
}
