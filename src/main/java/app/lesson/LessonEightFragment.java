/*
 * Drives an image quiz. `onCreate` reads the question count from the arguments. `onResume` loads
 * 25 per-lesson counters from preferences into `SpeechHelper.counts`, and `onPause` sums them,
 * saves this lesson's slot, and updates or inserts today's LessonResult row. `onViewCreated` binds
 * the views and renders `currentIndex` through `showQuestion`, which fills the progress, image and
 * word and attaches the correct and wrong icon listeners. It also raises a retry dialog after two
 * wrong attempts. `showRewardDialog` summarizes the run from `correctCount` and `wrongCount`.
 */
package app.lesson;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.idlestar.ratingstar.RatingStarView;

import java.util.HashSet;
import java.util.Random;

import app.quiz.QuizData;
import app.model.LessonResult;
import app.speech.SpeechHelper;

/**
 * Image quiz: shows an image and a word, answered with the correct / wrong icons,
 * with a retry dialog after wrong attempts and a reward dialog at the end.
 */
public class LessonEightFragment extends BaseLessonFragment {

    // ── Static state ──────────────────────────────────────────────
    public static final int DEFAULT_STATE = 0;

    // ── Views ─────────────────────────────────────────────────────
    public TextView languageText;
    public TextView attemptText;
    public TextView percentageText;
    public TextView toolText;
    public ProgressBar progressBar;
    public ImageView mainImage;
    public ImageView correctIcon;
    public ImageView wrongIcon;

    // ── Quiz state ────────────────────────────────────────────────

    public int currentIndex = 0;
    /**
     * Read by `showQuestion`: the retry dialog appears only when this equals exactly 2 and the
     * question index is below 5.
     */
    public int wrongAttempts;
    /**
     * Taken from the "numberList" argument; it serves as the progress bar maximum and the
     * denominator of the "n/total" label.
     */
    public int totalQuestions;

    // ── Counters / rewards ────────────────────────────────────────
    public int totalAttempts;
    /**
     * Shown as-is in the reward dialog.
     */
    public int wrongCount;
    /**
     * Chooses the reward message and, halved with integer division, the star rating.
     */
    public int correctCount;

    // ── Dialogs ───────────────────────────────────────────────────
    public AlertDialog rewardDialog;
    public View rewardView;
    /**
     * Also read by DialogExitCallback, which dismisses it when an ad finishes.
     */
    public AlertDialog retryDialog;
    public View retryView;

    // ── Other ─────────────────────────────────────────────────────
    public Random random = new Random();

    // ── Lifecycle ─────────────────────────────────────────────────
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            args.getInt("number", 1);
            // The current field value is the default, so a missing key leaves `totalQuestions`
            // unchanged (0 unless set earlier).
            this.totalQuestions = args.getInt("numberList", this.totalQuestions);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sums every counter into `SpeechHelper.counter`, but persists only slot 7 under
        // "lesson1Pref8", matching the i+1 key mapping used in `onResume`.
        int total = 0;
        for (int i = 0; i < SpeechHelper.counts.length; i++) {
            total += SpeechHelper.counts[i];
        }
        lessonPrefs.edit().putInt("lesson1Pref8", SpeechHelper.counts[7]).apply();
        SpeechHelper.counter = total;
        String today = SpeechHelper.getCurrentDate();
        // On the same day as the last save, the existing row keyed by `lastLabel` is updated.
        // Otherwise a new row is inserted for today and today is stored as the last date, so later
        // pauses that day take the update path.
        if (today.equals(SpeechHelper.lastLabel)) {
            lessonDao.update(SpeechHelper.counter, totalVocabularyCount, SpeechHelper.lastLabel);
        } else {
            lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(), totalVocabularyCount, SpeechHelper.counter));
            appSettings.setLastDate(SpeechHelper.getCurrentDate());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads keys lesson1Pref1..lesson1Pref25 into indexes 0..24, defaulting to 0. counts must
        // hold at least 25 entries.
        for (int i = 0; i < 25; i++) {
            SpeechHelper.counts[i] = lessonPrefs.getInt("lesson1Pref" + (i + 1), 0);
        }
        // Restores the last saved date so the date comparison in `onPause` sees it.
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }

    // ── View setup ────────────────────────────────────────────────
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // All views must be bound before `showQuestion` runs, because it writes to every one of
        // them.
        mainImage = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson_8_main_img_id);
        correctIcon = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.correct_image_icon);
        wrongIcon = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_image_icon);
        languageText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.learning_lang_txt_id);
        attemptText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        percentageText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        toolText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);

        showQuestion(currentIndex);
    }

    // ── Question rendering ────────────────────────────────────────
    public final void showQuestion(int index) {
        View retryBtn;

        // Offer a retry after two wrong attempts, before question 5
        if (wrongAttempts == 2 && index < 5) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.hostActivity);
            // The dialog layout is inflated once and reused; if a previous dialog still holds it,
            // it is removed from its parent so that `setView` can attach it again.
            if (retryView == null) {
                retryView = LayoutInflater.from(hostActivity)
                        .inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
            }
            if (retryView.getParent() != null) {
                ((ViewGroup) retryView.getParent()).removeAllViews();
            }
            retryBtn = retryView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
            retryBtn.setOnClickListener(new ActionClickListener2(this));
            dialogBuilder.setView(retryView);
            retryDialog = dialogBuilder.create();
            // Not cancelable and not closed by outside touches, so only the retry button's
            // listener can move on; the transparent ColorDrawable(0) lets the layout's own
            // background show.
            retryDialog.setCancelable(false);
            if (retryDialog.getWindow() != null) {
                retryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            retryDialog.setCanceledOnTouchOutside(false);
            try {
                // Showing is skipped while the activity is finishing, and any exception from
                // `show` is printed and swallowed so the question below still renders.
                if (!this.hostActivity.isFinishing() && !retryDialog.isShowing()) {
                    retryDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reset icon states
        correctIcon.setEnabled(true);
        wrongIcon.setEnabled(true);
        // Both icons return to grey and enabled as the neutral state for the new question.
        ImageTintHelper.setTint(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.gry, correctIcon);
        ImageTintHelper.setTint(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.gry, wrongIcon);

        // Label and progress are 1-based: index 2 with 6 questions shows "3/6" and progress 3.
        progressBar.setMax(totalQuestions);
        attemptText.setText((index + 1) + "/" + totalQuestions);

        int progress = index + 1;
        TextFormatHelper.setFormattedText("", progress, percentageText);
        progressBar.setProgress(progress);
        // `index` must be a valid position in `lesson8ImageIds`; `wordIds` is indexed by the same
        // value on non-multiple-of-3 questions.
        mainImage.setImageResource(QuizData.lesson8ImageIds[index]);
        // The title is the `quiz_name` string from `targetContext` followed by "# " and the
        // 1-based number, e.g. "<quiz_name># 3".
        toolText.setText(targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.quiz_name) + "# " + progress);

        // A fresh set on each call, so it starts empty.
        HashSet<Integer> usedIndices = new HashSet<>();
        // On indexes 0, 3, 6 and so on, the word shown belongs to a different entry than the
        // image; on other indexes it is the word at the same index, e.g. index 4 shows
        // `wordIds[4]`.
        if (index % 3 == 0) {
            TextView wordView = languageText;
            Context context = this.sourceContext;
            int[] wordIds = QuizData.wordIds;
            if (usedIndices.size() == 90000) {
                throw new RuntimeException("All 5 figure IDs used");
            }
            // Pick a random word other than the one belonging to this image
            boolean unused = false;
            int pick;
            // `unused` starts false, so at least one random draw happens; the loop repeats while
            // the draw equals `index` or is already in the set. It therefore needs `wordIds` to
            // hold at least two entries.
            for (pick = 0; !unused || pick == index; pick = random.nextInt(QuizData.wordIds.length), unused = !usedIndices.contains(pick)) {
            }
            usedIndices.add(pick);
            // The word text comes from `sourceContext`, while the title uses `targetContext`.
            wordView.setText(context.getString(wordIds[pick]));
        } else {
            languageText.setText(this.sourceContext.getString(QuizData.wordIds[index]));
        }

        // Both icons share the question index; code 0 marks the correct icon and code 1 the wrong
        // icon.
        correctIcon.setOnClickListener(new TypedAnswerClickListener(this, index, 0));
        wrongIcon.setOnClickListener(new TypedAnswerClickListener(this, index, 1));
    }

    // ── Layout ────────────────────────────────────────────────────
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        return inflater.inflate(
                com.easy.learn.languages.translate.language.learning.R.layout.fragment_lesson_eight,
                container,
                false
        );
    }

    // ── Reward dialog ─────────────────────────────────────────────
    public final void showRewardDialog() {
        RatingStarView ratingBar;
        TextView wrongCountTextView;
        TextView attemptTotalTextView;
        TextView congratsTextView;
        Button continueBtn;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.hostActivity);
        // Same reuse pattern as the retry dialog: inflate once, and detach from any previous
        // parent before `setView`.
        if (rewardView == null) {
            rewardView = LayoutInflater.from(hostActivity)
                    .inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        }
        if (rewardView.getParent() != null) {
            ((ViewGroup) rewardView.getParent()).removeAllViews();
        }
        continueBtn = (Button) rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        congratsTextView = (TextView) rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        attemptTotalTextView = (TextView) rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        wrongCountTextView = (TextView) rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        ratingBar = (RatingStarView) rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);
        // A `correctCount` of 5 or more gives "congratulations", exactly 4 gives "you_are_good",
        // and anything lower gives "normal".
        congratsTextView.setText(
                getString(
                        correctCount >= 5 ? com.easy.learn.languages.translate.language.learning.R.string.congratulations
                                : correctCount >= 4 ? com.easy.learn.languages.translate.language.learning.R.string.you_are_good
                                : com.easy.learn.languages.translate.language.learning.R.string.normal
                )
        );
        // The total-attempts label is fixed text and does not follow `totalQuestions`.
        attemptTotalTextView.setText("6 ");
        wrongCountTextView.setText(wrongCount + "");
        // Integer division before widening to the rating: 5 correct gives 2 stars and 6 gives 3.
        ratingBar.setRating(correctCount / 2);
        continueBtn.setOnClickListener(new MultiClickListener(this));
        dialogBuilder.setView(rewardView);
        rewardDialog = dialogBuilder.create();
        // As with the retry dialog, only the continue button's MultiClickListener leads out of it.
        rewardDialog.setCancelable(false);
        if (rewardDialog.getWindow() != null) {
            rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        rewardDialog.setCanceledOnTouchOutside(false);
        try {
            if (!this.hostActivity.isFinishing() && !rewardDialog.isShowing()) {
                rewardDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
