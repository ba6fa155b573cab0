/*
 * Runs a fill-in-the-blank quiz: each question shows a sentence with the answer cut out and four
 * options, the answer plus three random other answers. showQuestion renders question N and wires
 * AnswerClickListener10 instances to the option views, and checkAnswer compares a chosen text with
 * the correct answer and updates the counters and phraseDao. Tallies live in the static
 * SpeechHelper.counts array, loaded from lessonPrefs in onResume and written back, together with a
 * daily lessonDao row, in onPause. A retry dialog appears after two wrong answers in a row, and
 * showRewardDialog summarises the run.
 */
package app.lesson;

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

import app.quiz.QuizData;
import app.model.LessonResult;
import app.speech.SpeechHelper;

import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class LessonTwoFragment extends BaseLessonFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Index of the question on screen; onViewCreated renders this one, starting at 0.
     */
    public int currentIndex;
    /**
     * Running totals for this fragment instance, incremented in checkAnswer and sent to phraseDao
     * after every answer.
     */
    public int totalAttempts, correctAnswers, wrongAttempts;
    public TextView quizNameText;
    public TextView nativeTextLesson;
    public Random random;
    public View wrongAttemptsView;
    public View rewardView;
    public AlertDialog wrongAttemptsDialog;
    public AlertDialog rewardDialog;
    public ProgressBar progressBar;
    /**
     * Wrong answers since the last right one; checkAnswer zeroes it on a right answer, and
     * showQuestion opens the retry dialog when it equals 2.
     */
    public int consecutiveWrongCount;
    /**
     * Number of questions, read from the numberList argument (6 when the key is missing); it stays
     * 0 when the fragment has no arguments, and it sets both the progress bar maximum and the
     * N/total counter.
     */
    public int questionCount;
    public TextView indicatorText;
    public LinearLayoutCompat firstLayout, secondLayout, thirdLayout, indicatorLayout, containerLayout;
    public TextView firstQuestionPartText;
    public TextView secondQuestionPartText;
    public TextView finalQuestionPartText;
    public TextView percentageText;
    public TextView attemptCounterText;
    public ImageView speakImageView;
    public TextView optionATextView;
    public TextView optionCTextView;
    public TextView optionBTextView;
    public TextView optionDTextView;

    public LessonTwoFragment() {
        this.currentIndex = 0;
        this.random = new Random();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            args.getInt("number", 1);
            int count = args.getInt("numberList", 6);
            this.questionCount = count;
        }


    }


    @Override
    public void onPause() {
        super.onPause();
        SpeechHelper.releasePlayer();
        // Sums every slot of SpeechHelper.counts into SpeechHelper.counter; for example, slots
        // holding 3 and 1 with all others 0 give 4.
        int tempCount = 0;
        for (int j : SpeechHelper.counts) {
            tempCount = tempCount + j;
        }
        // Only slot 1, the answer count kept by checkAnswer, is persisted here under lesson1Pref2,
        // which onResume reads back into slot 1.
        lessonPrefs.edit().putInt("lesson1Pref2", SpeechHelper.counts[1]).apply();
        SpeechHelper.counter = tempCount;

        // One lessonDao row per day: if the last saved date is today the row is updated; otherwise
        // a new row is inserted and today becomes the last date, so the next pause on the same day
        // updates that row.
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

        // This reads 25 slots, so SpeechHelper.counts must hold at least 25 entries. Slot 0 comes
        // from "lesson1Pref1", slot 1 from "lesson1Pref2", and so on.
        for (int i = 0; i < 25; i++) {
            int temp = i + 1;

            SpeechHelper.counts[i] = PreferenceKeyReader.readIntPref(new StringBuilder().append("lesson1Pref"), temp, lessonPrefs, 0);
        }
        // Loads the last saved date that onPause compares with today.
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every view is bound before showQuestion runs at the end, because showQuestion writes to
        // all of them.
        quizNameText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);
        nativeTextLesson = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.native_text_lesson2);

        // Both dialog bodies are inflated once here and reused; showQuestion and showRewardDialog
        // re-inflate them only if they are null.
        wrongAttemptsView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
        rewardView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        firstQuestionPartText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.question_first_part_text);
        secondQuestionPartText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.question_second_part_text);
        finalQuestionPartText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.question_final_part_text);
        indicatorText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_right_indicator_text);
        attemptCounterText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        percentageText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        firstLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.first_layout_lesson2);
        secondLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.second_layout_lesson2);
        thirdLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.third_layout_lesson2);
        indicatorLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.right_wrong_indicator_layout);
        containerLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.layout_container_for_wrong_right_text);
        speakImageView = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.speak_text_id);
        optionATextView = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_A_lesson2);

        optionBTextView = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_B_lesson2);
        optionCTextView = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_C_lesson2);
        optionDTextView = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_D_lesson2);

        showQuestion(currentIndex);
    }

    public final void showRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        if (rewardView == null) {
            rewardView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        }
        // A view can have only one parent, and rewardView may still sit inside an earlier dialog;
        // clearing that parent detaches it so the new dialog can take it.
        if (rewardView.getParent() != null) {
            ((ViewGroup) rewardView.getParent()).removeAllViews();
        }
        Button continueRewardButton = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        TextView rewardTellerText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        TextView totalAttemptsText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        TextView wrongAttemptsText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        RatingStarView ratingBar = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);
        // Message thresholds: 5 or more correct gives congratulations, exactly 4 gives
        // you_are_good, and fewer gives normal.
        if (correctAnswers >= 5) {
            rewardTellerText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.congratulations));
        } else if (correctAnswers >= 4) {
            rewardTellerText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.you_are_good));
        } else {
            rewardTellerText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.normal));
        }
        totalAttemptsText.setText("6 ");
        wrongAttemptsText.setText(wrongAttempts + "");
        // Stars are half the number of correct answers (integer division)
        ratingBar.setRating(correctAnswers / 2);
        continueRewardButton.setOnClickListener(new ActionClickListener4(this, 1));
        builder.setView(rewardView);
        rewardDialog = builder.create();
        // Back presses and outside touches cannot close this dialog.
        rewardDialog.setCancelable(false);
        if (rewardDialog.getWindow() != null) {
            rewardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        rewardDialog.setCanceledOnTouchOutside(false);
        // Showing is skipped while the activity is finishing, and any exception from show() is
        // printed rather than thrown.
        try {
            if (!hostActivity.isFinishing()) {
                if (!rewardDialog.isShowing()) {
                    rewardDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showQuestion(int questionIndex) {
        // Two wrong answers in a row within the first questions show the retry dialog
        if (consecutiveWrongCount == 2 && currentIndex <= 5) {
            // The check reads currentIndex, not the questionIndex argument, and after showing the
            // dialog the method carries on and still renders the question behind it.
            final AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            if (wrongAttemptsView == null) {
                wrongAttemptsView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
            }
            // Detached from any earlier dialog for the same one-parent reason as in
            // showRewardDialog.
            if (wrongAttemptsView.getParent() != null) {
                ((ViewGroup) wrongAttemptsView.getParent()).removeAllViews();
            }
            Button retryLessonButton = wrongAttemptsView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
            retryLessonButton.setOnClickListener(new ActionClickListener2(this));
            builder.setView(wrongAttemptsView);
            wrongAttemptsDialog = builder.create();
            wrongAttemptsDialog.setCancelable(false);
            if (wrongAttemptsDialog.getWindow() != null) {
                wrongAttemptsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            wrongAttemptsDialog.setCanceledOnTouchOutside(false);
            try {
                if (!hostActivity.isFinishing()) {
                    if (!wrongAttemptsDialog.isShowing()) {
                        wrongAttemptsDialog.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The views are reused across questions, so tints, visibility and click state left by the
        // previous question are reset before the new one is laid out.
        firstLayout.setBackgroundTintList(null);
        secondLayout.setBackgroundTintList(null);
        thirdLayout.setBackgroundTintList(null);
        indicatorLayout.setBackgroundTintList(null);
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.GONE);
        thirdLayout.setVisibility(View.GONE);
        indicatorLayout.setVisibility(View.GONE);
        optionATextView.setClickable(true);
        optionBTextView.setClickable(true);
        optionCTextView.setClickable(true);
        optionDTextView.setClickable(true);
        // Example: questionIndex 2 with questionCount 6 shows 3/6 and a bar at 3 of 6;
        // percentageText shows the plain question number 3.
        progressBar.setMax(questionCount);
        attemptCounterText.setText((questionIndex + 1) + "/" + questionCount);
        int percentage = questionIndex + 1;
        percentageText.setText(percentage + "");
        progressBar.setProgress(questionIndex + 1);
        firstQuestionPartText.setText("");
        secondQuestionPartText.setText("");
        finalQuestionPartText.setText("");
        // The native-language line comes from targetContext, while the sentence and options below
        // come from sourceContext.
        nativeTextLesson.setText(targetContext.getString(QuizData.lesson2SentenceIds[questionIndex]));
        quizNameText.setText(ResourceTextBuilder.appendResourceText(targetContext, com.easy.learn.languages.translate.language.learning.R.string.quiz_name, new StringBuilder(), "# ", (questionIndex + 1)));
        String sentence = "";
        String middlePart = "";
        // The sentence is split around the answer; the blank goes where the answer was
        if (sourceLanguage.code.equals("ar")) {
            // Arabic as the source language uses lesson2SentenceIds, all others use
            // altSentenceIds, and both read the answer from answerTextIds.
            sentence = sourceContext.getString(QuizData.lesson2SentenceIds[questionIndex]);
            middlePart = sourceContext.getString(QuizData.answerTextIds[questionIndex]);
            // split treats the answer as a regular expression and drops trailing empty strings.
            // For "a b c" with answer "b" the parts are "a " and " c" (position 3). With answer
            // "a" they are "" and " b c", so parts[1] is the rest (position 1). With answer "c"
            // only "a b " remains (position 2).
            if (sentence.startsWith(middlePart)) {
                // blankPosition is a shared static in QuizData, overwritten for each question.
                QuizData.blankPosition = 1;
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                firstLayout.setBackgroundTintList(null);
                String[] parts = sentence.split(middlePart);
                secondQuestionPartText.setText(parts[1]);
            } else if (sentence.endsWith(middlePart)) {
                QuizData.blankPosition = 2;
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                secondLayout.setBackgroundTintList(null);
                String[] parts = sentence.split(middlePart);
                firstQuestionPartText.setText(parts[0]);
            } else {
                QuizData.blankPosition = 3;
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                thirdLayout.setVisibility(View.VISIBLE);
                secondLayout.setBackgroundTintList(null);
                String[] parts = sentence.split(middlePart);
                firstQuestionPartText.setText(parts[0]);
                finalQuestionPartText.setText(parts[1]);
            }
        } else {
            // Same three cases as the Arabic branch, with the sentence taken from altSentenceIds.
            sentence = sourceContext.getString(QuizData.altSentenceIds[questionIndex]);
            middlePart = sourceContext.getString(QuizData.answerTextIds[questionIndex]);
            if (sentence.startsWith(middlePart)) {
                QuizData.blankPosition = 1;
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                firstLayout.setBackgroundTintList(null);
                String[] parts = sentence.split(middlePart);
                secondQuestionPartText.setText(parts[1]);
            } else if (sentence.endsWith(middlePart)) {
                QuizData.blankPosition = 2;
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                secondLayout.setBackgroundTintList(null);
                String[] parts = sentence.split(middlePart);
                firstQuestionPartText.setText(parts[0]);
            } else {
                QuizData.blankPosition = 3;
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                thirdLayout.setVisibility(View.VISIBLE);
                secondLayout.setBackgroundTintList(null);
                String[] parts = sentence.split(middlePart);
                firstQuestionPartText.setText(parts[0]);
                finalQuestionPartText.setText(parts[1]);
            }
        }
        // The options are the correct index plus three distractors from generateDistractorIndex,
        // which share one set so no distractor repeats; shuffling decides which of slots A to D
        // holds the correct answer.
        Set<Integer> uniqueNumberSet = new HashSet<>();
        List<Integer> list = new ArrayList<Integer>();
        list.add(questionIndex);
        list.add(generateDistractorIndex(uniqueNumberSet, questionIndex));
        list.add(generateDistractorIndex(uniqueNumberSet, questionIndex));
        list.add(generateDistractorIndex(uniqueNumberSet, questionIndex));
        Collections.shuffle(list);
        optionATextView.setText(sourceContext.getString(QuizData.answerTextIds[list.get(0)]));
        optionBTextView.setText(sourceContext.getString(QuizData.answerTextIds[list.get(1)]));
        optionCTextView.setText(sourceContext.getString(QuizData.answerTextIds[list.get(2)]));
        optionDTextView.setText(sourceContext.getString(QuizData.answerTextIds[list.get(3)]));
        // Each listener captures this questionIndex and its slot number 0 to 3, and it replaces
        // the listener left from the previous question.
        optionATextView.setOnClickListener(new AnswerClickListener10(this, questionIndex, 0));
        optionBTextView.setOnClickListener(new AnswerClickListener10(this, questionIndex, 1));
        optionCTextView.setOnClickListener(new AnswerClickListener10(this, questionIndex, 2));
        optionDTextView.setOnClickListener(new AnswerClickListener10(this, questionIndex, 3));
        speakImageView.setOnClickListener(new ActionClickListener4(this, 0));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_lesson_two, container, false);
        return view;
    }

    /**
     * Question 0 resets SpeechHelper.counts[1], and every call then adds 1, so slot 1 holds the
     * number of answers given since the first question; the answer is right when the given text
     * equals the source-language answer string.
     */
    public final boolean checkAnswer(int questionIndex, String selectedText) {
        if (questionIndex == 0) {
            SpeechHelper.counts[1] = 0;
        }
        SpeechHelper.counts[1] = SpeechHelper.counts[1] + 1;

        int correctAnswer = QuizData.answerTextIds[questionIndex];

        String option = sourceContext.getString(correctAnswer);
        boolean isCorrect = option.equals(selectedText);
        // The counters are incremented before the call, so phraseDao gets the new totals; three
        // right answers and one wrong give 4, 3 and 1. The last argument is always 2.
        if (isCorrect) {
            correctSound.start();
            consecutiveWrongCount = 0;
            phraseDao.updateProgress(++totalAttempts, ++correctAnswers, wrongAttempts, 2);
            return true;
        } else {
            wrongSound.start();
            consecutiveWrongCount++;
            phraseDao.updateProgress(++totalAttempts, correctAnswers, ++wrongAttempts, 2);
            return false;
        }
    }

    // Picks a random index not taken yet and different from the correct one
    public int generateDistractorIndex(Collection<Integer> uniqueNumberSet, int correctIndex) {
        // Candidates range from 0 to lesson2WordIds.length - 1, and each result is recorded in the
        // set, so later calls with the same set skip it.
        int maxValue = QuizData.lesson2WordIds.length;
        if (uniqueNumberSet.size() == 90000) {
            throw new RuntimeException("All 5 figure IDs used");
        }
        boolean notUnique = true;
        int distractorIndex = 0;
        // Draws repeat until the value is neither in the set already nor the correct index;
        // notUnique starts true, so at least one draw always happens.
        while (notUnique || distractorIndex == correctIndex) {
            distractorIndex = random.nextInt(maxValue);
            notUnique = uniqueNumberSet.contains(distractorIndex);
        }
        uniqueNumberSet.add(distractorIndex);
        return distractorIndex;
    }
}
