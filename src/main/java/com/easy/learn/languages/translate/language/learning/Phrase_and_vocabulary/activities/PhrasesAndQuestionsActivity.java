/*
 * Runs a phrase lesson followed by a quiz for one of thirteen categories, chosen by the "type"
 * intent extra, in a pager that cannot be swiped. Each page first shows a phrase card. Its next
 * button reveals a four-option question built in PhraseAdapter.instantiateItem. Answers go through
 * PhraseAdapter.isCorrect, which plays a sound, updates the right, wrong and streak counts,
 * increments the category's counter in the static vocabCounters array and saves progress through
 * CategoryDao. onResume loads the per-category counters and the 25 lesson counts from preferences.
 * onPause writes them back and updates or inserts the day's LessonResult row.
 */
package com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.easy.learn.languages.translate.language.learning.R;
import com.easy.learn.languages.translate.language.learning.const_utils.NonSwipeableViewPager;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db.PhrasesDatabase;
import com.google.android.material.button.MaterialButton;

import app.ads.AdBannerActivity;
import app.lesson.PreferenceKeyReader;
import app.lesson.AnswerAndSpeakListener;
import app.quiz.tasks.AnswerClickListener;
import app.quiz.tasks.DelayedAnswerClickListener;
import app.quiz.tasks.PhrasesButtonClickListener;
import app.quiz.tasks.PhrasesDialogClickListener;
import app.quiz.tasks.PhrasesRunnable;
import app.learning.CategoryViewModel;
import app.model.LanguageInfo;
import app.speech.SpeechHelper;
import app.preference.PreferenceHelper;
import app.prefs.AppPreferences;
import app.config.AdUnits;
import app.model.LessonResult;
import dao.CategoryDao;
import dao.LessonDao;
import pager.BasePagerAdapter;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Random;

public class PhrasesAndQuestionsActivity extends AdBannerActivity {

    /**
     * Shared by pickRandomIndex and instantiateItem, which use it to draw distractor indices and
     * the slot of the correct option.
     */
    public final Random random = new Random();

    public AppCompatImageView backImage;
    public AppCompatTextView titleText;
    /**
     * correctCount plus wrongCount is the number of questions answered; onBackPressed compares
     * that sum with 20.
     */
    public int correctCount;
    public int wrongCount;
    /**
     * Consecutive wrong answers: isCorrect increments it on a miss and resets it to 0 on a hit.
     */
    public int wrongStreak;
    public View wrongAttemptsView;
    public View rewardView;
    public View progressLostView;
    public AlertDialog completeDialog;
    public AlertDialog rewardDialog;
    public AlertDialog progressLostDialog;

    public SharedPreferences lessonPrefs;

    public int lessonType;
    /**
     * One answer counter per lesson type, indexed 0 to 12 by lessonType. It is static, so all
     * instances share it; onPause and onResume persist it under "vocabCounter" plus the index.
     */
    public static int[] vocabCounters;
    public String currentPhrase;
    public SharedPreferences vocabPrefs;

    public NonSwipeableViewPager viewPager;

    /**
     * String resource ids of the current category's phrases; a pager position is an index into
     * this array.
     */
    public int[] phraseIds;

    /**
     * Becomes true on the first evaluated answer; onPause uses it to decide whether to record
     * today's date and insert a new LessonResult.
     */
    public boolean answered = false;
    public MediaPlayer mediaPlayer;
    public MediaPlayer wrongPlayer;
    public MediaPlayer correctPlayer;
    public CategoryViewModel viewModel;
    public LanguageInfo targetLanguage;
    public Context localizedContext;
    public CategoryDao progressTracker;
    public LessonDao lessonRepository;

    /**
     * Schedules a PhrasesRunnable for this page after 2000 ms. The no-argument Handler binds to
     * the calling thread's Looper, so this must be called on a thread that has one, such as the UI
     * thread.
     */
    public static void showNextAfterDelay(PhrasesAndQuestionsActivity p, int position, ConstraintLayout parent, RelativeLayout ok_layout) {
        Objects.requireNonNull(p);
        Handler handler = new Handler();
        PhrasesRunnable pr = new PhrasesRunnable(p, position, parent, ok_layout);
        handler.postDelayed(pr, 2000L);
    }

    @Override
    public void onBackPressed() {
        // Stops any playing phrase audio before deciding whether to confirm leaving.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        // Below 20 answers, back asks for confirmation through the progress-lost dialog. At 20 or
        // more, this override only stops the audio, because super.onBackPressed is not called.
        if ((correctCount + wrongCount) < 20) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // The dialog view is inflated once in onCreate and reused. A View may have only one
            // parent, so it is detached from the previous dialog's container before setView, which
            // would otherwise throw.
            if (progressLostView.getParent() != null) {
                ((ViewGroup) progressLostView.getParent()).removeAllViews();
            }

            Button yes_Btn, no_Btn;

            no_Btn = progressLostView.findViewById(R.id.progress_lost_no_btn_id);
            yes_Btn = progressLostView.findViewById(R.id.progress_lost_yes_btn_id);

            no_Btn.setOnClickListener(new PhrasesDialogClickListener(this, 0));

            yes_Btn.setOnClickListener(new PhrasesButtonClickListener(this, 0));

            builder.setView(progressLostView);

            progressLostDialog = builder.create();
            // The dialog is neither cancelable nor closed by an outside touch, so it can be closed
            // only through its two buttons.
            progressLostDialog.setCancelable(false);
            progressLostDialog.setCanceledOnTouchOutside(false);

            if (!progressLostDialog.isShowing()) {
                progressLostDialog.show();
            }
            // The window exists once the dialog is shown. Its background is made transparent so
            // that only the custom layout's own background is visible.
            Window window = progressLostDialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /** Shows the wrong-attempts dialog; its button leaves the quiz (after the interstitial). */
    public final void showWrongAttemptsDialog() {
        // Same detach step as in onBackPressed, since wrongAttemptsView is reused each time this
        // dialog is shown.
        if (wrongAttemptsView.getParent() != null) {
            ((ViewGroup) wrongAttemptsView.getParent()).removeAllViews();
        }
        wrongAttemptsView.findViewById(R.id.retry_lesson_button_id).setOnClickListener(new PhrasesButtonClickListener(this, 1));
        completeDialog = new AlertDialog.Builder(this).setView(wrongAttemptsView).create();
        completeDialog.setCancelable(false);
        completeDialog.setCanceledOnTouchOutside(false);
        completeDialog.show();
        completeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated views pick it up.
        if (preferences.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        targetLanguage = AdUnits.languages.get(preferences.getTargetLanguageIndex());
        // All phrase strings are read through this context, so they appear in the chosen target
        // language rather than the device locale.
        localizedContext = AdUnits.getLocalizedContext(this, targetLanguage.code);
        progressTracker = PhrasesDatabase.getInstance(this).getCategoryDao();
        lessonRepository = PhrasesDatabase.getInstance(this).getLessonDao();


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, lessonType keeps its default of 0, the first category.
            lessonType = extras.getInt("type");
        }

        setContentView(R.layout.activity_phrases_and_questions);

        viewModel = new ViewModelProvider(this).get(CategoryViewModel.class);


        backButton = findViewById(R.id.backIv);
        backButton.setOnClickListener(new PhrasesDialogClickListener(this, 1));

        // Thirteen slots, one for each lessonType value from 0 to 12. onResume fills them from
        // preferences.
        vocabCounters = new int[13];

        // Maps lessonType to its phrase array. A type outside 0 to 12 leaves phraseIds null.
        if (lessonType == 0) {
            phraseIds = SpeechHelper.politePhraseIds;
        } else if (lessonType == 1) {
            phraseIds = SpeechHelper.weatherTextIds;
        } else if (lessonType == 2) {
            phraseIds = SpeechHelper.foodNameIds;
        } else if (lessonType == 3) {
            phraseIds = SpeechHelper.dayMonthNameIds;
        } else if (lessonType == 4) {
            phraseIds = SpeechHelper.colorNameIds;
        } else if (lessonType == 5) {
            phraseIds = SpeechHelper.animalNameIds;
        } else if (lessonType == 6) {
            phraseIds = SpeechHelper.sportNameIds;
        } else if (lessonType == 7) {
            phraseIds = SpeechHelper.timeWordIds;
        } else if (lessonType == 8) {
            phraseIds = SpeechHelper.clothingNameIds;
        } else if (lessonType == 9) {
            phraseIds = SpeechHelper.exerciseNameIds;
        } else if (lessonType == 10) {
            phraseIds = SpeechHelper.schoolNameIds;
        } else if (lessonType == 11) {
            phraseIds = SpeechHelper.vehicleNameIds;
        } else if (lessonType == 12) {
            phraseIds = SpeechHelper.flowerNameIds;
        }
        lessonPrefs = this.getSharedPreferences("LessonPref", Context.MODE_PRIVATE);
        vocabPrefs = PreferenceHelper.getPreferences(this);
        // The three dialog layouts are inflated once with no parent and reused by the dialog
        // methods.
        wrongAttemptsView = LayoutInflater.from(this).inflate(R.layout.dialog_for_wrong_attempts, null);
        rewardView = LayoutInflater.from(this).inflate(R.layout.reward_layout_at_complete, null);
        progressLostView = LayoutInflater.from(this).inflate(R.layout.progress_lost_dialog, null);

        viewPager = findViewById(R.id.rvItems);
        viewPager.setAdapter(new PhraseAdapter());
        viewPager.setCurrentItem(0);

        loadBanner(AdUnits.mainBanner, findViewById(R.id.banner_container), getString(R.string.admob_banner_for_main));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppPreferences.wrapContext(newBase));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayers();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases phrase audio before the counters are saved.
        stopPlayer();

        int total = 0;
        // Sums all category counters and writes each one to vocabPrefs. For example, counters 3, 0
        // and 5 with the rest 0 store those values and give a total of 8.
        for (int i = 0; i < vocabCounters.length; i++) {
            total += vocabCounters[i];
            vocabPrefs.edit().putInt("vocabCounter" + i, vocabCounters[i]).apply();
        }

        // The last-activity date is updated only if the user answered at least one question this
        // session.
        if (answered) {
            preferences.setLastDate(SpeechHelper.getCurrentDate());
        }

        SpeechHelper.position = total;

        // lastLabel holds the date loaded in onResume. If it is today, the existing row for that
        // date is updated; otherwise a new row is inserted, but only when something was answered.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            lessonRepository.update(SpeechHelper.counter, SpeechHelper.position, SpeechHelper.lastLabel);
        } else if (answered)
            lessonRepository.insert(new LessonResult(SpeechHelper.getCurrentDate(), SpeechHelper.position, SpeechHelper.counter));

        // Sound players are freed on every pause. isCorrect recreates them lazily when they are
        // needed again.
        releasePlayers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each category counter saved by onPause, defaulting to 0, and adds it to
        // SpeechHelper.position.
        for (int i = 0; i < vocabCounters.length; i++) {
            vocabCounters[i] = vocabPrefs.getInt("vocabCounter" + i, 0);
            SpeechHelper.position += vocabCounters[i];
        }
        int total = 0;
        // All 25 lesson counts are read with indices 1 to 25. Their sum becomes SpeechHelper.counter.
        for (int i = 0; i < 25; i++) {
            SpeechHelper.counts[i] = PreferenceKeyReader.readIntPref(new StringBuilder("lesson1Pref"), i + 1, lessonPrefs, 0);
            total += SpeechHelper.counts[i];
        }
        // The summed lesson count and the last saved date are kept in SpeechHelper for onPause to
        // write into the lesson table.
        SpeechHelper.counter = total;
        // Compared with today's date in onPause to choose between update and insert.
        SpeechHelper.lastLabel = preferences.getLastDate();

        // Resets the current category's counter after loading, so it counts only the answers given
        // since this resume.
        if (lessonType == 0) {
            vocabCounters[0] = 0;
        } else if (lessonType == 1) {
            vocabCounters[1] = 0;
        } else if (lessonType == 2) {
            vocabCounters[2] = 0;
        } else if (lessonType == 3) {
            vocabCounters[3] = 0;
        } else if (lessonType == 4) {
            vocabCounters[4] = 0;
        } else if (lessonType == 5) {
            vocabCounters[5] = 0;
        } else if (lessonType == 6) {
            vocabCounters[6] = 0;
        } else if (lessonType == 7) {
            vocabCounters[7] = 0;
        } else if (lessonType == 8) {
            vocabCounters[8] = 0;
        } else if (lessonType == 9) {
            vocabCounters[9] = 0;
        } else if (lessonType == 10) {
            vocabCounters[10] = 0;
        } else if (lessonType == 11) {
            vocabCounters[11] = 0;
        } else if (lessonType == 12) {
            vocabCounters[12] = 0;
        }
    }

    /**
     * Stops and releases mediaPlayer, then clears the reference so a repeated call does nothing.
     * Exceptions from stopping a player in an invalid state are swallowed.
     */
    public final void stopPlayer() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception ignored) {
        }
    }

    // Picks a random index that is not yet in the used set and differs from the last one.
    public int pickRandomIndex(Collection<Integer> used, int lastNumber) {
        // Stops with an exception once the used set reaches 90000 entries.
        if (used.size() == 90000) {
            throw new RuntimeException("All 5 figure IDs used");
        }

        // Draws repeatedly from 0 to politePhraseIds.length minus 1 until a value is neither in
        // used nor equal to lastNumber. The loop ends only once such a value is drawn.
        while (true) {
            int candidate = random.nextInt(SpeechHelper.politePhraseIds.length);
            if (used.contains(candidate) || candidate == lastNumber) {
                continue;
            }
            // Recording the pick in used means the next call with the same set cannot return it
            // again, so repeated calls give distinct indices.
            used.add(candidate);
            return candidate;
        }
    }

    public class PhraseAdapter extends BasePagerAdapter {

        /**
         * Parallel arrays: option tile i uses OPTION_IMAGES[i] for its clickable image and
         * OPTION_TEXTS[i] for its label.
         */
        public final int[] OPTION_IMAGES = {R.id.option_image_1, R.id.option_image_2, R.id.option_image_3, R.id.option_image_4};
        public final int[] OPTION_TEXTS = {R.id.option_text_1, R.id.option_text_2, R.id.option_text_3, R.id.option_text_4};
        public final PhrasesAndQuestionsActivity activity = PhrasesAndQuestionsActivity.this;
        public int[] order = new int[0];
        public int position = 0;
        /**
         * The pager's current item is set by the activity; these adapter fields are not read by
         * the methods here.
         */
        public int lastPosition = -1;

        /**
         * One page per phrase: a card with the phrase, its speak button and next, and a hidden
         * question panel with the category, the progress and four options, the phrase on a random
         * one of them and three other phrases of the category on the rest.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(PhrasesAndQuestionsActivity.this).inflate(R.layout.phrase_page_item, container, false);
            ConstraintLayout learnLayout = page.findViewById(R.id.phrase_learn_layout);
            RelativeLayout mcqLayout = page.findViewById(R.id.mcqs_layout_id);
            TextView phraseText = page.findViewById(R.id.phrase_text);
            // Shows the phrase for this page in the target language.
            phraseText.setText(localizedContext.getString(phraseIds[position]));
            ((AppCompatImageView) page.findViewById(R.id.phrase_category_image)).setImageResource(viewModel.categories.get(lessonType).iconRes);
            page.findViewById(R.id.phrase_speak_button).setOnClickListener(new AnswerAndSpeakListener(this, phraseText));
            MaterialButton nextButton = page.findViewById(R.id.phrase_next_button);
            nextButton.setOnClickListener(new DelayedAnswerClickListener(this, nextButton, learnLayout, mcqLayout,
                    (ProgressBar) page.findViewById(R.id.mcq_progress_bar), position, (TextView) page.findViewById(R.id.mcq_percent_text),
                    (TextView) page.findViewById(R.id.mcq_count_text), (AppCompatImageView) page.findViewById(R.id.mcq_category_icon),
                    (AppCompatTextView) page.findViewById(R.id.mcq_category_title)));
            // Seeding used with the page's own index keeps the three distractors distinct from the
            // correct phrase and from each other.
            HashSet<Integer> used = new HashSet<>();
            used.add(position);
            // Slot 0 starts with the correct index. The next two lines swap it into a random slot:
            // with choices {5, 12, 3, 40} and right 2, slot 0 takes 3 and slot 2 takes 5, giving
            // {3, 12, 5, 40}. With right 0, the array is unchanged.
            int[] choices = {position, pickRandomIndex(used, position), pickRandomIndex(used, position), pickRandomIndex(used, position)};
            int right = random.nextInt(4);
            choices[0] = choices[right];
            choices[right] = position;
            AppCompatImageView[] images = new AppCompatImageView[4];
            TextView[] texts = new TextView[4];
            for (int i = 0; i < 4; i++) {
                images[i] = page.findViewById(OPTION_IMAGES[i]);
                texts[i] = page.findViewById(OPTION_TEXTS[i]);
                texts[i].setText(localizedContext.getString(phraseIds[choices[i]]));
            }
            for (int i = 0; i < 4; i++) {
                // The other three options' texts, in tile order, as AnswerClickListener pairs them.
                TextView[] others = new TextView[3];
                // k counts only the filled slots. For i = 1, others becomes texts 0, 2 and 3.
                for (int j = 0, k = 0; j < 4; j++) {
                    if (j != i) {
                        others[k++] = texts[j];
                    }
                }
                // Each tile's listener gets all four images, this page's position, its own label,
                // the other three labels, both layouts and its tile index.
                images[i].setOnClickListener(new AnswerClickListener(this, images[0], images[1], images[2], images[3], position,
                        texts[i], others[0], others[1], others[2], learnLayout, mcqLayout, i));
            }
            // The PagerAdapter contract requires the page to be added to the container. The page
            // itself is returned as the key for this position.
            container.addView(page);
            return page;
        }

        @Override
        public int getPageCount() {
            if (lessonType == 0) {
                return SpeechHelper.politePhraseIds.length;
            } else if (lessonType == 1) {
                return SpeechHelper.weatherTextIds.length;
            } else if (lessonType == 2) {
                return SpeechHelper.foodNameIds.length;
            } else if (lessonType == 3) {
                return SpeechHelper.dayMonthNameIds.length;
            } else if (lessonType == 4) {
                return SpeechHelper.colorNameIds.length;
            } else if (lessonType == 5) {
                return SpeechHelper.animalNameIds.length;
            } else if (lessonType == 6) {
                return SpeechHelper.sportNameIds.length;
            }
            return SpeechHelper.timeWordIds.length;
        }

        public final boolean isCorrect(int position, String inputText) {
            // Any answer, right or wrong, marks the session as answered and increments the current
            // category's counter.
            answered = true;
            int figID = phraseIds[position];

            vocabCounters[lessonType]++;

            // The correct answer is the localized phrase text. Matching is an exact,
            // case-sensitive String.equals against the chosen option's text.
            currentPhrase = localizedContext.getString(figID);

            boolean result = false;
            if (currentPhrase.equals(inputText)) {
                // The player is created on first use and reused afterwards. MediaPlayer.create
                // returns null on failure, so playback is skipped rather than crashing.
                if (correctPlayer == null)
                    correctPlayer = MediaPlayer.create(PhrasesAndQuestionsActivity.this, AppPreferences.correctSoundIds[preferences.getCorrectSoundIndex()]);
                if (correctPlayer != null) {
                    correctPlayer.start();
                }
                wrongStreak = 0;
                result = true;
                correctCount++;
                // Progress is saved with 1-based page and category numbers. For example, position
                // 4 in lesson type 2 calls saveProgress(5, correctCount, wrongCount, 3).
                progressTracker.saveProgress(position + 1, correctCount, wrongCount, lessonType + 1);
            } else {
                if (wrongPlayer == null)
                    wrongPlayer = MediaPlayer.create(PhrasesAndQuestionsActivity.this, AppPreferences.wrongSoundIds[preferences.getWrongSoundIndex()]);
                if (wrongPlayer != null) {
                    wrongPlayer.start();
                }
                // A miss adds to the streak and the total wrong count. The same saveProgress call
                // then records the new totals.
                wrongStreak++;
                wrongCount++;
                progressTracker.saveProgress(position + 1, correctCount, wrongCount, lessonType + 1);
            }

            return result;
        }
    }

    /**
     * Releases both sound players and clears the references. It is called from onPause and again
     * from onDestroy; the second call finds null and does nothing.
     */
    public final void releasePlayers() {
        try {
            if (correctPlayer != null) {
                // The inner try lets release still run when isPlaying or stop throws on a player
                // in an invalid state.
                try {
                    if (correctPlayer.isPlaying()) {
                        correctPlayer.stop();
                    }
                } catch (Exception ignored) {
                }
                correctPlayer.release();
                correctPlayer = null;
            }
        } catch (Exception ignored) {
        }

        try {
            if (wrongPlayer != null) {
                try {
                    if (wrongPlayer.isPlaying()) {
                        wrongPlayer.stop();
                    }
                } catch (Exception ignored) {
                }
                wrongPlayer.release();
                wrongPlayer = null;
            }
        } catch (Exception ignored) {
        }
    }
}
