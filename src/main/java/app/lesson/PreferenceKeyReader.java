package app.lesson;

import android.content.SharedPreferences;

/**
 * Appends a value to the key builder and reads the int preference stored
 * under the resulting key.
 */
public final class PreferenceKeyReader {

    public static int readIntPref(StringBuilder keyBuilder, int keyValue, SharedPreferences prefs, int defaultValue) {
        // The caller's builder keeps the appended value. For example, a builder holding "level"
        // plus 3 reads the key "level3".
        keyBuilder.append(keyValue);
        return prefs.getInt(keyBuilder.toString(), defaultValue);
    }
}
