/*
 * Stores one boolean under a key; apply() updates the values in memory at once and writes them to
 * disk in the background.
 */
package app.callbacks;

import android.content.SharedPreferences;

public final class PreferenceWriter {
    public static void setBooleanPreference(SharedPreferences sharedPreferences, String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
