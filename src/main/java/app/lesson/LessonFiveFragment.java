/*
 * Runs an image-and-word multiple-choice quiz. showQuestion fills an image, a target-language
 * prompt and four shuffled source-language options built from the correct index plus three
 * distinct random ones. check compares a chosen text with the expected source word and updates the
 * streak, totals and stored progress. Two consecutive wrong answers on a question index up to 5
 * bring up a retry dialog, and showRewardDialog summarises the run. onResume reloads the shared
 * SpeechHelper.counts from preferences, and onPause writes this lesson's slot back and records the
 * day's total.
 */
package app.lesson;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.idlestar.ratingstar.RatingStarView;
import app.model.LessonResult;
import app.quiz.QuizData;
import app.speech.SpeechHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * LessonFiveFragment presents multiple-choice questions for language learning lesson five.
 * Each question displays an image and four options, with exactly one correct answer.
 * Tracks user attempts, correct/wrong answers, and progress. Handles UI feedback and reward dialogs.
 */
public class LessonFiveFragment extends BaseLessonFragment {
    /**
     * Initial index for questions (0-based).
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Inflated in onViewCreated and reused by each retry dialog that showQuestion builds; it is
     * inflated again only if null.
     */
    public View retryView;
    public AlertDialog retryDialog;
    public AlertDialog rewardDialog;
    public View rewardView;
    /**
     * Shared by pickUniqueOption for drawing the three distractor indices.
     */
    public Random random = new Random();
    public int score = 0;
    /**
     * wrongAttempts counts consecutive wrong answers because check resets it on a correct one.
     * totalAttempts, wrongAnswers and correctAnswers are cumulative and are what check stores.
     * questionCount comes from the "numberList" argument and sizes the progress bar and counter
     * text.
     */
    public int wrongAttempts, totalAttempts, wrongAnswers, correctAnswers, questionCount;
    public String currentAnswer;
    public TextView toolText, attemptsText, percentageText;
    public ProgressBar progressBar;
    public AppCompatImageView questionImage;
    public MaterialButton optionButton1, optionButton2, optionButton3, optionButton4;
    public AppCompatTextView questionText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments questionCount stays 0, so the progress bar's max is 0 and the counter
        // reads "n/0".
        if (getArguments() != null) {
            getArguments().getInt("number", 1);
            questionCount = getArguments().getInt("numberList", questionCount);
        }
    }

    /**
     * Saves the user's scores.
     */
    @Override
    public void onPause() {
        super.onPause();
        int startScore = INITIAL_VALUE;
        // Sums every lesson's count into the shared total, e.g. counts of 3 and 5 with all others
        // 0 give 8.
        for (int i = INITIAL_VALUE; i < SpeechHelper.counts.length; i++) {
            startScore = startScore + SpeechHelper.counts[i];
        }
        // Only this lesson's slot, index 4, is persisted here, under the key lesson1Pref5 that
        // onResume reads back into the same slot.
        lessonPrefs.edit().putInt("lesson1Pref5", SpeechHelper.counts[4]).apply();
        SpeechHelper.counter = startScore;
        // Keeps one result row per day. If lastLabel already equals today, that row is updated;
        // otherwise a new row is inserted and today is saved as the last date, so later pauses on
        // the same day update it.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            lessonDao.update(SpeechHelper.counter, totalVocabularyCount, SpeechHelper.lastLabel);
        } else {
            lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(), totalVocabularyCount, SpeechHelper.counter));
            appSettings.setLastDate(SpeechHelper.getCurrentDate());
        }
    }

    /**
     * Loads the user's scores from preferences.
     */
    @Override
    public void onResume() {
        super.onResume();
        // counts[0] to counts[24] are reloaded. Missing keys read as 0.
        for (int i = INITIAL_VALUE; i < 25; i++) {
            SpeechHelper.counts[i] = lessonPrefs.getInt("lesson1Pref" + (i + 1), INITIAL_VALUE);
        }
        // lastLabel must be refreshed here because onPause compares it with today's date to choose
        // between update and insert.
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }

    /**
     * Displays the multiple-choice question for the given index.
     * Handles wrong answer dialogs and updates all UI elements.
     *
     * @param index Index of the question to display.
     */
    public final void showQuestion(int index) {

        // Two wrong answers in a row on a question index up to 5 open a non-cancellable retry
        // dialog. The question below is still set up behind the dialog.
        if (wrongAttempts == 2 && index <= 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            if (retryView == null) {
                retryView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
            } else {
                // A View can have only one parent, so the reused dialog view is detached from its
                // previous container; setting it while still attached would throw.
                if (retryView.getParent() != null) {
                    ((ViewGroup) retryView.getParent()).removeAllViews();
                }
            }
            Button retryButton = retryView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
            retryButton.setOnClickListener(new QuizButtonListener(this, 2));
            builder.setView(retryView);
            retryDialog = builder.create();
            retryDialog.setCancelable(false);
            if (retryDialog.getWindow() != null) {
                // A transparent window background leaves only the inflated layout drawn, without
                // the default dialog background.
                retryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            retryDialog.setCanceledOnTouchOutside(false);
            try {
                // Showing a dialog on a finishing activity can fail, so it is skipped then, and
                // any exception from show() is only logged.
                if (!hostActivity.isFinishing() && !retryDialog.isShowing()) {
                    retryDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Counter and bar are 1-based: index 2 with questionCount 10 shows "3/10" and progress 3.
        progressBar.setMax(questionCount);
        attemptsText.setText((index + 1) + "/" + questionCount);
        percentageText.setText("" + (index + 1));
        progressBar.setProgress(index + 1);
        // Tints are cleared and all four buttons re-enabled so each question starts from the same
        // neutral state.
        optionButton1.setBackgroundTintList(null);
        optionButton2.setBackgroundTintList(null);
        optionButton3.setBackgroundTintList(null);
        optionButton4.setBackgroundTintList(null);
        optionButton1.setEnabled(true);
        optionButton2.setEnabled(true);
        optionButton3.setEnabled(true);
        optionButton4.setEnabled(true);
        // The prompt uses the target language, while the options use the source language, which is
        // also the text check compares against.
        questionText.setText(targetContext.getString(QuizData.choiceWords[index]));
        toolText.setText(targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.quiz_name) + "# " + (index + 1));
        // set collects the distractors already drawn so the three calls return distinct indices.
        // The correct index is kept out separately through pickUniqueOption's second argument.
        Set<Integer> set = new HashSet<>();
        // Add 1 correct answer and 3 unique random IDs
        List<Integer> ids = new ArrayList<>();
        ids.add(index);
        ids.add(pickUniqueOption(set, index));
        ids.add(pickUniqueOption(set, index));
        ids.add(pickUniqueOption(set, index));
        //Shuffle options for display
        Collections.shuffle(ids);
        // After shuffling, the correct word can land on any button, e.g. ids [7, 2, 0, 5] for
        // index 0 put it on the third. The drawn indices range over choicePool's length, so
        // choiceWords must be at least that long.
        optionButton1.setText(sourceContext.getString(QuizData.choiceWords[ids.get(0)]));
        optionButton2.setText(sourceContext.getString(QuizData.choiceWords[ids.get(1)]));
        optionButton3.setText(sourceContext.getString(QuizData.choiceWords[ids.get(2)]));
        optionButton4.setText(sourceContext.getString(QuizData.choiceWords[ids.get(3)]));
        questionImage.setImageResource(QuizData.choiceImages[index]);
        // The four buttons alternate between two listener classes with modes 0 and 1, and new
        // listeners are created for every question.
        optionButton1.setOnClickListener(new QuizButtonListener(this, 0));
        optionButton2.setOnClickListener(new AnswerClickListener2(this, 0));
        optionButton3.setOnClickListener(new QuizButtonListener(this, 1));
        optionButton4.setOnClickListener(new AnswerClickListener2(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_lesson_five, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both dialog views are inflated up front so showQuestion and showRewardDialog can reuse
        // them instead of inflating on each display.
        retryView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
        rewardView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        //Initialize UI elements
        questionImage = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.image_view_one_lesson5);
        questionText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson5_question_textId);
        optionButton1 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.textview_one_lesson5);
        optionButton2 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.textview_two_lesson5);
        optionButton3 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.textview_three_lesson5);
        optionButton4 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.textview_four_lesson5);
        toolText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);
        attemptsText = (TextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        percentageText = (TextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar = (ProgressBar) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        LinearLayoutCompat optionLayout = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.linear_layout_opt1);
        // Display the first question on load
        showQuestion(INITIAL_VALUE);
    }

    /**
     * Checks if the selected answer is correct for the given index.
     * Updates scores and attempt statistics.
     *
     * @param index    Index of the question.
     * @param fontText User's answer.
     * @return True if correct, false otherwise.
     */
    public final boolean check(int index, String fontText) {
        boolean isCorrect = false;
        // Question 0 starts a new run, so this lesson's count slot is reset before counting. Each
        // call then adds one, which makes counts[4] the number of answers given in the current
        // run, e.g. 3 after answering questions 0, 1 and 2.
        if (index == INITIAL_VALUE) {
            SpeechHelper.counts[4] = INITIAL_VALUE;
        }
        SpeechHelper.counts[4]++;
        //Compare answer words
        currentAnswer = sourceContext.getString(QuizData.choiceWords[index]);
        // A correct answer clears the consecutive-wrong streak that showQuestion tests for the
        // retry dialog, and a wrong one extends it. Both paths store the cumulative totals under
        // lesson number 5.
        if (currentAnswer.equals(fontText)) {
            correctSound.start();
            wrongAttempts = 0;
            isCorrect = true;
            totalAttempts++;
            correctAnswers++;
            phraseDao.updateProgress(totalAttempts, correctAnswers, wrongAnswers, 5);
        } else {
            wrongSound.start();
            wrongAttempts++;
            totalAttempts++;
            wrongAnswers++;
            phraseDao.updateProgress(totalAttempts, correctAnswers, wrongAnswers, 5);
        }
        return isCorrect;
    }

    /**
     * Picks a random index not present in the given set and different from the excluded one.
     * Throws if the set already holds 90000 entries.
     *
     * @param set       Set of already used indices.
     * @param wrongText Index that must not be picked.
     * @return Unique index.
     */
    public int pickUniqueOption(Collection<Integer> set, int wrongText) {
        // The guard fires only when the set holds exactly 90000 entries. In showQuestion's three
        // draws the set holds at most two entries when it is checked.
        if (set.size() == 90000) {
            throw new RuntimeException("All 5 figure IDs used");
        }
        int idx;
        boolean added = false;
        // Redraws until the index is neither already used nor the excluded one; with excluded 4
        // and used {9}, draws of 4 and 9 are rejected. At least one index in 0 to
        // choicePool.length - 1 must be free, or the loop does not end.
        do {
            idx = random.nextInt(QuizData.choicePool.length);
            added = !set.contains(idx);
        } while (!added || idx == wrongText);

        // Recording the pick makes later calls with the same set avoid it.
        set.add(idx);
        return idx;
    }

    /**
     * Shows a dialog with score and reward message at lesson completion.
     */
    public final void showRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        if (rewardView == null) {
            rewardView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        } else {
            if (rewardView.getParent() != null) {
                ((ViewGroup) rewardView.getParent()).removeAllViews();
            }
        }

        Button continueButton = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        TextView rewardMessage = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        TextView totalAttemptsView = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        TextView wrongAttemptsVieew = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        RatingStarView rating = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);
        // Message tiers are 5 or more correct answers, exactly 4, and everything lower.
        if (correctAnswers >= 5) {
            rewardMessage.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.congratulations));
        } else if (correctAnswers >= 4) {
            rewardMessage.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.you_are_good));
        } else {
            rewardMessage.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.normal));
        }
        // This field shows questionCount, the number of questions, rather than totalAttempts.
        totalAttemptsView.setText((questionCount) + "" + "");
        wrongAttemptsVieew.setText((wrongAnswers) + "" + "");
        // Integer division halves the correct answers for the star rating and rounds down: 5
        // correct give 2 and 9 give 4.
        rating.setRating(correctAnswers / 2);
        continueButton.setOnClickListener(new QuizButtonListener(this, 3));
        builder.setView(rewardView);
        rewardDialog = builder.create();
        rewardDialog.setCancelable(false);
        if (rewardDialog.getWindow() != null) {
            rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        rewardDialog.setCanceledOnTouchOutside(false);
        try {
            if (!hostActivity.isFinishing() && !rewardDialog.isShowing()) {
                rewardDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
