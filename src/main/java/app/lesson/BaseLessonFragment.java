/*
 * Gathers the state that every lesson screen needs when the fragment is created. This covers the
 * hosting activity, the source and target languages with a context built from each language's
 * code, two preference stores, the chosen correct and wrong answer sounds, the phrase database
 * DAOs, and the saved per-category vocabulary counters with their total. Subclasses call
 * super.onCreate first and then read these public fields. onDestroy stops and releases both
 * sounds.
 */
package app.lesson;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db.PhrasesDatabase;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.config.AdUnits;
import app.model.LanguageInfo;
import app.preference.PreferenceHelper;
import app.prefs.AppPreferences;
import dao.CategoryDao;
import dao.LessonDao;
import dao.PhraseDao;
import dao.ProgressDao;
import model.DrawItem;

/**
 * Common state shared by the lesson fragments.
 *
 * Subclasses decide their own layout and question flow; this class provides
 * the hosting Activity reference, source/target Contexts, prefs, audio
 * resources and DAOs.
 */
public class BaseLessonFragment extends Fragment {

    // ==== Cross-cutting state ====
    public int[] vocabularyCounters = new int[13];// per-category vocabulary counters
    /**
     * Accumulated in onCreate onto its current value, so it equals the counters' sum only when it
     * starts at 0.
     */
    public int totalVocabularyCount;               // sum of counters
    public ArrayList<DrawItem> vocabularyItems = new ArrayList<>();

   // ==== Activity / Contexts / Preferences ====
   public BaseActivity hostActivity;                    // hosting activity
   public Activity activity;                         // cached activity reference
    public LanguageInfo sourceLanguage;               // source language
    public LanguageInfo targetLanguage;               // target language
    public Context sourceContext;                        // context rendered in source's locale
    public Context targetContext;                        // context rendered in target's locale
    public SharedPreferences lessonPrefs;                // LessonPref shared prefs
    public SharedPreferences defaultPrefs;               // default prefs
    public AppPreferences appSettings;

    // ==== Audio ====
    public MediaPlayer correctSound, wrongSound;

    // ==== DAOs ====
    public CategoryDao vocabularyDao;
    public ProgressDao progressDao;
    public PhraseDao phraseDao;
    public LessonDao lessonDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whatever getActivity() returns must be a BaseActivity, or this cast throws ClassCastException.
        hostActivity = (BaseActivity) getActivity();
        activity = getActivity();
        // The saved indices select entries of AdUnits.languages. The code of each chosen entry
        // then builds sourceContext and targetContext, through which subclasses read
        // source-language and target-language strings.
        sourceLanguage = AdUnits.languages.get(AppPreferences.getInstance(hostActivity ).getSourceLanguageIndex());
        targetLanguage = AdUnits.languages.get(AppPreferences.getInstance(hostActivity ).getTargetLanguageIndex());
        sourceContext=   AdUnits.getLocalizedContext(hostActivity ,sourceLanguage.code);
        targetContext= AdUnits.getLocalizedContext(hostActivity ,targetLanguage.code);

        // lessonPrefs is the private LessonPref store that subclasses use for their lesson
        // counters; defaultPrefs holds the vocabCounter keys read below.
        lessonPrefs = hostActivity.getSharedPreferences("LessonPref", Context.MODE_PRIVATE);
        defaultPrefs=  PreferenceHelper.getPreferences(hostActivity);
       appSettings = AppPreferences.getInstance(hostActivity);
        // The user's sound choices are indices into the static resource-ID arrays, so each stored
        // index must lie within its array's bounds.
        correctSound = MediaPlayer.create(hostActivity, AppPreferences.correctSoundIds[appSettings.getCorrectSoundIndex()]);
        wrongSound =   MediaPlayer.create(hostActivity, AppPreferences.wrongSoundIds[appSettings.getWrongSoundIndex()]);
        phraseDao = PhrasesDatabase.getInstance(hostActivity).getVocabPhrasesDao();
        vocabularyDao = PhrasesDatabase.getInstance(hostActivity).getCategoryDao();
        progressDao = PhrasesDatabase.getInstance(hostActivity).getStatisticsDao();
        lessonDao = PhrasesDatabase.getInstance(hostActivity).getLessonDao();

        // Reads the keys vocabCounter0 through vocabCounter12 into the 13 slots, treating a
        // missing key as 0. For example, counters of 3 and 5 with every other key missing give a
        // total of 8.
        for (int i = 0; i <= 12; i++) {
            vocabularyCounters[i] = (defaultPrefs.getInt(new StringBuilder().append("vocabCounter").append(i).toString(), 0));
            totalVocabularyCount = totalVocabularyCount + vocabularyCounters[i];
        }

    }


   @Override
   public void onDestroy() {
      super.onDestroy();

      // Each player has its own try block, so a failure with the correct sound still lets the
      // wrong sound be released. Stopping is tried only while a sound is playing. The field is
      // nulled after release so the released player is not used again.
      try {
         if (correctSound != null) {
            try {
               if (correctSound.isPlaying()) correctSound.stop();
            } catch (Exception ignored) {
            }
            correctSound.release();
            correctSound = null;
         }
      } catch (Exception ignored) {
      }
      try {
         if (wrongSound != null) {
            try {
               if (wrongSound.isPlaying()) wrongSound.stop();
            } catch (Exception e) {
            }
            wrongSound.release();
            wrongSound = null;
         }
      } catch (Exception ignored) {
      }
   }
}
