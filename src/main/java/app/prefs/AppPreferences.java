package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.easy.learn.languages.translate.language.learning.R;

import java.util.Locale;

/** The app's settings: languages, sounds, theme, purchase flag and the last active date. */
public class AppPreferences {
    public static final String PREFS_NAME = "AppPreferences";
    public static int[] correctSoundIds = {R.raw.correct_sound};
    public static int[] wrongSoundIds = {R.raw.wrong_sound};

    public static SharedPreferences preferences;
    private static AppPreferences instance;

    public static AppPreferences getInstance(Context context) {
        // Before the application is attached (StartApp.attachBaseContext) there is no application
        // context yet; the base context opens the same file.
        Context appContext = context.getApplicationContext();
        preferences = (appContext != null ? appContext : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    /** The base context in the language the user speaks; used before any other setup. */
    public static Context wrapContext(Context base) {
        String code = getInstance(base).preferences.getString("Locale.Helper.Selected.Language", "en");
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(new Locale(code));
        return base.createConfigurationContext(configuration);
    }

    /** The code of the language being learned. */
    public static String languageTag() {
        return preferences.getString("LearnLanguage", "fr");
    }

    public boolean isAdFree() {
        return preferences.getBoolean("isApppPurchase", false);
    }

    public int getSourceLanguageIndex() {
        return preferences.getInt("SpinnerValueFrom", 0);
    }

    public int getTargetLanguageIndex() {
        return preferences.getInt("SpinnerValueTo", 2);
    }

    public int getCorrectSoundIndex() {
        return 0;
    }

    public int getWrongSoundIndex() {
        return 0;
    }

    public boolean isDarkMode() {
        return preferences.getBoolean("isDarkMode", false);
    }

    /** Stores the dark-theme choice (the settings switch and the drawer's theme rows). */
    public void saveSwitchState(boolean dark) {
        preferences.edit().putBoolean("isDarkMode", dark).apply();
    }

    public String getLastDate() {
        return preferences.getString("lastActiveDate", "");
    }

    public void setLastDate(String date) {
        preferences.edit().putString("lastActiveDate", date).apply();
    }
}
