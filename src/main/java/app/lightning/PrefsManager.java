/*
 * Reads and writes int and boolean values in one private SharedPreferences file, named by a string
 * resource, through the shared instance. Each method opens the file on first use with the context
 * it is given and keeps it for later calls.
 */
package app.lightning;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnefen.brokenscreenprank.R;

public class PrefsManager {

    public static PrefsManager instance = new PrefsManager();
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public int getInt(String key, int defaultValue, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(
                    context.getString(R.string.app_pref_name),
                    Context.MODE_PRIVATE);
        }
        return prefs.getInt(key, defaultValue);
    }

    /**
     * Returns the primitive result boxed as a Boolean.
     */
    public Boolean getBoolean(String key, boolean defaultValue, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(
                    context.getString(R.string.app_pref_name),
                    Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(
                    context.getString(R.string.app_pref_name),
                    Context.MODE_PRIVATE);
        }
        editor = prefs.edit();
        editor.putInt(key, value);
        // commit writes synchronously and returns success, which is ignored here. putBoolean does
        // the same.
        editor.commit();
    }

    public void putBoolean(String key, Boolean value, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(
                    context.getString(R.string.app_pref_name),
                    Context.MODE_PRIVATE);
        }
        editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
