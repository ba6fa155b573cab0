/*
 * Runs a picture quiz for lesson 17 in which the learner picks, between an upper and a lower slot,
 * the phrase that matches the picture. onViewCreated binds the views and calls showQuestion, which
 * resets and fills both slots and gives each a QuizSubmitClickListener carrying the question
 * index. Grading goes through checkAnswer, which writes running totals to phraseDao. Two wrong
 * answers in a row raise a retry dialog, and showRewardDialog sums up the round. Counter slots
 * live in the static SpeechHelper.counts array: onResume loads them from lessonPrefs, and onPause
 * stores a daily total through lessonDao.
 */
package app.lesson;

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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import app.speech.SpeechHelper;
import app.quiz.QuizData;
import app.model.LessonResult;

/**
 * A two-choice quiz. The correct phrase for question i and a second phrase drawn at random are
 * shown in random order.
 */
public class LessonFragment3 extends BaseLessonFragment {

    public static final int DEFAULT_INDEX = 0;
    public ImageView mainImage;
    public LinearLayoutCompat lowerLayout, upperLayout, centerLayout;
    public TextView upperText, centerText, lowerText;
    public int questionIndex = DEFAULT_INDEX;
    public TextView attemptsText, percentageText, lessonTitleText;
    public ProgressBar progressBar;
    public AlertDialog retryDialog;
    public View retryDialogView;
    /**
     * Wrong answers since the last right one. checkAnswer resets it to 0 on a right answer and
     * adds one on a wrong answer, and showQuestion opens the retry dialog when it is exactly 2.
     */
    public int wrongAttempts;
    public View rewardLayout;
    public AlertDialog rewardDialog;
    public int questionTotal, correctCount, wrongCount, attemptCount;
    public Random random = new Random();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("number", 1);
            // The round length defaults to 6 when the argument is absent. With no arguments bundle
            // at all it stays 0.
            questionTotal = bundle.getInt("numberList", 6);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        int counter = DEFAULT_INDEX;
        int[] counts = SpeechHelper.counts;

        // Adds up every counter slot, e.g. slots holding 3, 0 and 4 give 7, and that total becomes
        // SpeechHelper.counter.
        for(int idx = DEFAULT_INDEX; idx < counts.length; ++idx) {
            int i = counts[idx];
            counter += i;
        }

        // Only counts[16] is written back here, under "lesson1Pref17".
        lessonPrefs.edit().putInt("lesson1Pref17", SpeechHelper.counts[16]).apply();
        SpeechHelper.counter = counter;
        // Keeps one LessonResult per date. If the last stored date is today, that date's row is
        // updated with the new total. Otherwise a row is inserted and today is saved as the last
        // date, so later pauses on the same day update instead of inserting again.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            lessonDao.update(SpeechHelper.counter, totalVocabularyCount, SpeechHelper.lastLabel);
        } else {
            lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(), totalVocabularyCount, SpeechHelper.counter));
            appSettings.setLastDate(SpeechHelper.getCurrentDate());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Slots 0 to 24 are loaded with i + 1 as the key number and 0 as the default, so counts
        // needs at least 25 entries.
        for(int i = 0; i < 25; ++i) {
            SpeechHelper.counts[i] = PreferenceKeyReader.readIntPref(new StringBuilder("lesson1Pref"), i + 1, this.lessonPrefs, DEFAULT_INDEX);
        }

        // onPause compares today's date against this label to choose between update and insert.
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_lesson_17, container,false);

    }
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        ConstraintLayout constraintLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.mainLayout);
        upperLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.upper_layout);
        lowerLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lower_layout);
        centerLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.center_layout);
        lowerText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lower_txt_id_11);
        upperText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.upper_txt_id_11);
        centerText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.center_txt_id_11);
        mainImage = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.main_image_view);
        attemptsText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        percentageText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        lessonTitleText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);
        showQuestion(questionIndex);
    }

    /**
     * Puts question i on screen. i indexes both the picture in QuizData.E and the correct phrase
     * in QuizData.D, so it must be in range for both.
     */
    public final void showQuestion(int i) {
        // The retry dialog appears only after exactly two wrong answers in a row and for i below
        // 5. The rest of the method still runs, so question i is set up behind the dialog.
        if (wrongAttempts == 2 && i < 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            // The dialog view is inflated once and reused. On a later call it may still sit in the
            // previous dialog, so it is first removed from that parent, because a view that has a
            // parent cannot be added to another.
            if (retryDialogView == null) {
                retryDialogView = LayoutInflater.from(hostActivity)
                        .inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
            }

            if (retryDialogView.getParent() != null) {
                ((ViewGroup) retryDialogView.getParent()).removeAllViews();
            }
            Button retryButton = retryDialogView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
            retryButton.setOnClickListener(new OptionClickListener2(this, 0));
            builder.setView(retryDialogView);
            retryDialog = builder.create();
            retryDialog.setCancelable(false);
            if (retryDialog.getWindow() != null) {
                // Colour 0 gives a transparent window background, so only the inflated layout
                // shows.
                retryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }

            retryDialog.setCanceledOnTouchOutside(false);

            try {
                // Showing is skipped while the activity is finishing, and any exception from show
                // is only printed.
                if (!hostActivity.isFinishing() && !retryDialog.isShowing()) {
                    retryDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Undoes what the previous answer left: the tint is cleared, both slots are re-enabled,
        // the centre slot is hidden and emptied, and the centre text takes the upper text's
        // colour.
        centerLayout.setBackgroundTintList(null);

        lowerLayout.setEnabled(true);
        upperLayout.setEnabled(true);

        centerLayout.setVisibility(View.GONE);
        upperLayout.setVisibility(View.VISIBLE);
        lowerLayout.setVisibility(View.VISIBLE);

        centerText.setTextColor(upperText.getCurrentTextColor());
        centerText.setText("");

        mainImage.setImageResource(QuizData.E[i]);

        Set set = new HashSet();
        List imageIds = new ArrayList();
        int correctImage = i;
        imageIds.add(correctImage);

        if (set.size() == 90000) {
            throw new RuntimeException("All 5 figure IDs used");
        }

        // pick a random second option that differs from the correct one
        int nextImage = 0;
        boolean imageExists = false;
        // set is empty here, so imageExists turns true on the first draw and the loop only redraws
        // while the draw equals i. For example, with i = 3, draws of 3 and then 7 end with 7.
        // Draws run from 0 to QuizData.b.length minus 1, so b must allow a value other than i, and
        // D must be at least as long as b.
        while (!imageExists || nextImage == correctImage) {
            nextImage = random.nextInt(QuizData.b.length);
            imageExists = !set.contains(nextImage);
        }
        set.add(nextImage);
        imageIds.add(nextImage);
        Collections.shuffle(imageIds);
        // The shuffle puts the correct phrase in the upper or the lower slot. The listeners pass 0
        // for upper and 1 for lower.
        upperText.setText(sourceContext.getString(QuizData.D[(int)imageIds.get(0)]));
        lowerText.setText(sourceContext.getString(QuizData.D[(int)imageIds.get(1)]));

        progressBar.setMax(questionTotal);
        StringBuilder attemptsBuilder = new StringBuilder();
        // The returned number feeds the percentage text, the progress bar and the title, so all
        // three show the same question number.
        int questionNumber = StringBuilderUtil.appendSum(i, 1, attemptsBuilder, "/");
        attemptsText.setText(attemptsBuilder.append(questionTotal).toString());
        // With an empty prefix the text is just the number, e.g. 4 shows as "4".
        TextFormatHelper.setFormattedText("", questionNumber, percentageText);
        progressBar.setProgress(questionNumber);

        lessonTitleText.setText(ResourceTextBuilder.appendResourceText(targetContext, com.easy.learn.languages.translate.language.learning.R.string.quiz_name, new StringBuilder(), "# ", questionNumber));
        // Both listeners are replaced on every question, so a slot always grades against the
        // current i.
        upperLayout.setOnClickListener(new QuizSubmitClickListener(this, i, 0));
        lowerLayout.setOnClickListener(new QuizSubmitClickListener(this, i, 1));

    }

    /**
     * Grades by text: the answer is right only when it equals the source-language phrase for
     * questionIndex. counts[16] restarts at question 0 and gains one per answer, so after
     * questions 0, 1 and 2 it holds 3. Totals are raised before the call, e.g. two right then one
     * wrong sends 3, 2, 1 for lesson 17.
     */
    public final boolean checkAnswer(String answer, int questionIndex) {
        if (questionIndex == 0) SpeechHelper.counts[16] = 0;
        SpeechHelper.counts[16]++;
        if (answer.equals(sourceContext.getString(QuizData.D[questionIndex]))) {
            wrongAttempts = 0;
            phraseDao.updateProgress(++attemptCount, ++correctCount, wrongCount, 17);
            return true;
        } else {
            phraseDao.updateProgress(++attemptCount, correctCount, ++wrongCount, 17);
            wrongAttempts++;
            return false;
        }
    }

    public final void showRewardDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        if (rewardLayout == null) {
            rewardLayout = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        }

        if (rewardLayout.getParent() != null) {
            ((ViewGroup) rewardLayout.getParent()).removeAllViews();
        }

        Button button = rewardLayout.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        TextView rewardText = rewardLayout.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        TextView totalAttemptsText = rewardLayout.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        TextView wrongAttemptsText = rewardLayout.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        RatingStarView rating_bar = rewardLayout.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);

        // With 5 or more right the message is congratulations. Below 5 right but at least
        // questionTotal it is you_are_good, which can only happen when questionTotal is 4 or less.
        // Otherwise it is normal. With 6 questions, 5 right gives congratulations and 4 gives
        // normal.
        if (correctCount >= 5) {
            rewardText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.congratulations));
        } else if (correctCount >= questionTotal) {
            rewardText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.you_are_good));
        } else {
            rewardText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.normal));
        }

        // The total shown is the round length rather than attemptCount, followed by a space.
        totalAttemptsText.setText(questionTotal + " ");
        androidx.appcompat.widget.h1_2.a(new StringBuilder(), wrongCount, "", wrongAttemptsText);
        // Integer division makes the stars half the right answers, rounded down: 5 right gives 2
        // and 6 gives 3.
        rating_bar.setRating(correctCount / 2);

        button.setOnClickListener(new OptionClickListener2(this, 1));
        builder.setView(rewardLayout);
        rewardDialog = builder.create();
        rewardDialog.setCancelable(false);
        if (rewardDialog.getWindow() != null)
            rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        rewardDialog.setCanceledOnTouchOutside(false);

        try {
            if (!hostActivity.isFinishing() && !rewardDialog.isShowing())
                rewardDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
