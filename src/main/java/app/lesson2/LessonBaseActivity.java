/*
 * Base activity for lesson screens that sets up the shared state its subclasses read directly
 * through public fields. In onCreate it resolves the source and target languages and their
 * localized contexts, opens the preference stores, creates the two feedback sound players, obtains
 * the database DAOs, and loads the per-category vocabulary counters. onDestroy releases the sound
 * players. The theme hooks switch the system night mode together with the activity theme.
 */
package app.lesson2;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db.PhrasesDatabase;
import com.easy.learn.languages.translate.language.learning.R;

import app.ads.AdBannerActivity;
import app.base.BaseActivity;
import app.config.AdUnits;
import dao.CategoryDao;
import dao.LessonDao;
import dao.PhraseDao;
import dao.ProgressDao;
import app.model.LanguageInfo;
import app.preference.PreferenceHelper;
import app.prefs.AppPreferences;

public class LessonBaseActivity extends AdBannerActivity {

    /**
     * The sum of all thirteen vocabCounters, added up once in onCreate. The field starts at 0, so
     * the total covers one creation of this instance only.
     */
    public int totalVocabCounter = 0;
    public PhraseDao phrasesDao;
    public CategoryDao vocabularyDao;
    public ProgressDao progressDao;
    public LessonDao lessonDao;
    public SharedPreferences vocabPrefs, lessonPrefs;
    public AppPreferences languagePrefs;
    public LanguageInfo sourceLanguage;
    public LanguageInfo targetLanguage;

    public Context sourceContext;
    public Context targetContext;
    public MediaPlayer correctSound;
    public MediaPlayer wrongSound;
    public BaseActivity hostActivity;
    public UiModeManager uiModeManager;
    /**
     * Slots 0 to 12 mirror the preference keys "vocabCounter0" to "vocabCounter12", and each slot
     * defaults to 0 when its key is absent.
     */
    public int[] vocabCounters = new int[13];

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (correctSound != null) {
                // The inner try keeps a failing isPlaying or stop call from skipping release,
                // because an unreleased MediaPlayer holds native resources.
                try {
                    if (correctSound.isPlaying()) {
                        correctSound.stop();
                    }
                } catch (Exception ignored) {}
                correctSound.release();
                // Clearing the field prevents any later use of a player that has already been
                // released.
                correctSound = null;
            }
        } catch (Exception ignored) {}

        try {
            if (wrongSound != null) {
                try {
                    if (wrongSound.isPlaying()) {
                        wrongSound.stop();
                    }
                } catch (Exception ignored) {}
                wrongSound.release();
                wrongSound = null;
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses and helper Runnables use hostActivity as the Context for colours, preferences
        // and the database.
        hostActivity = this;
        uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        int themeMode = getResources().getConfiguration().uiMode;

        sourceLanguage = AdUnits.languages.get(AppPreferences.getInstance(hostActivity).getSourceLanguageIndex());
        targetLanguage = AdUnits.languages.get(AppPreferences.getInstance(hostActivity).getTargetLanguageIndex());

        // Strings looked up through these contexts resolve in the source and target languages
        // instead of the device locale.
        sourceContext = AdUnits.getLocalizedContext(hostActivity, sourceLanguage.code);
        targetContext = AdUnits.getLocalizedContext(hostActivity, targetLanguage.code);
        lessonPrefs = hostActivity.getSharedPreferences("LessonPref", MODE_PRIVATE);
        vocabPrefs = PreferenceHelper.getPreferences(hostActivity);
        languagePrefs = AppPreferences.getInstance(hostActivity);
        // The stored sound indexes select resource ids from the sound arrays. MediaPlayer.create
        // returns null when creation fails, which is why onDestroy null-checks both players.
        correctSound = MediaPlayer.create(hostActivity, AppPreferences.correctSoundIds[languagePrefs.getCorrectSoundIndex()]);
        wrongSound = MediaPlayer.create(hostActivity, AppPreferences.wrongSoundIds[languagePrefs.getWrongSoundIndex()]);
        phrasesDao = PhrasesDatabase.getInstance(hostActivity).getVocabPhrasesDao();
        vocabularyDao = PhrasesDatabase.getInstance(hostActivity).getCategoryDao();
        lessonDao = PhrasesDatabase.getInstance(hostActivity).getLessonDao();
        progressDao = PhrasesDatabase.getInstance(hostActivity).getStatisticsDao();
        // Each counter is read once at creation, so changes written later to preferences are not
        // reflected until the activity is created again.
        for (int k = 0; k <= 12; k++) {
            vocabCounters[k] = vocabPrefs.getInt("vocabCounter" + k, 0);
            totalVocabCounter += vocabCounters[k];
        }
    }

    @Override
    public void applyLightTheme() {
        // Night mode is set through UiModeManager before the theme, and setTheme only affects
        // views inflated after it is called.
        uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
        setTheme(R.style.LightTheme);

    }

    @Override
    public void applyDarkTheme() {
        uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);
        setTheme(R.style.DarkTheme);

    }
}
