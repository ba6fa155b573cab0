/*
 * Runs a fill-in-the-blank quiz over the lesson 19 items in QuizData. showQuestion splits each
 * source-language sentence around its answer word and shows the pieces next to the target-language
 * sentence, then offers the answer plus three random distractors as shuffled options. checkAnswer
 * scores a chosen option, plays a sound, updates the counters and writes progress under id 19, and
 * showRewardDialog sums up the run in a star rating. The lifecycle methods share SpeechHelper's
 * static counts with preferences: onResume reloads them, and onPause saves slot 18 and records
 * today's total in the lesson table. onViewCreated binds every view that showQuestion touches
 * before it first calls that method.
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

public class QuizLessonFragment2 extends BaseLessonFragment {

    /**
     * Added to totalQuestions in the reward text; being 0 it leaves the number unchanged.
     */
    public static final int NONE = 0;
    /**
     * The question onViewCreated shows first. showQuestion reads this field, not its index
     * argument, when it decides whether to open the retry dialog.
     */
    public int currentIndex = 0;
    public int correctAnswers;
    public int wrongAttempts;
    public int totalAttempts;
    /**
     * Wrong answers since the last right one. checkAnswer resets it to 0 on a right answer, and a
     * value of exactly 2 makes showQuestion open the retry dialog.
     */
    public int consecutiveWrong;
    public LinearLayoutCompat firstLayout;
    public LinearLayoutCompat secondLayout;

    public LinearLayoutCompat indicatorLayout;
    public LinearLayoutCompat indicatorTextLayout;
    public LinearLayoutCompat thirdLayout;
    public TextView nativeText;
    public ProgressBar progressBar;
    public TextView toolText;
    public TextView attemptText;
    public TextView percentageText;
    public TextView indicatorText;
    public TextView optionAText;
    public TextView optionBText;
    public TextView optionCText;
    public TextView optionDText;
    public TextView questionFirstPartText;
    public TextView questionSecondPartText;
    public TextView questionFinalPartText;
    /**
     * Source of the distractor indices drawn by pickDistinctId.
     */
    public Random random = new Random();
    public ImageView speakerIcon;
    /**
     * Inflated without a parent and reused each time the retry dialog is built; rewardView plays
     * the same role for the summary dialog.
     */
    public View wrongAttemptsView;
    public AlertDialog wrongAttemptsDialog;
    public AlertDialog rewardDialog;
    public View rewardView;
    /**
     * Number of questions in this run, read from the arguments. It sets the progress bar maximum
     * and is the score needed for three stars.
     */
    public int totalQuestions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("number", 1);
            // Keeps the current value, 0 on a fresh instance, when the key is missing.
            totalQuestions = arguments.getInt("numberList", totalQuestions);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds up every slot of the shared counts array to get the day's total.
        int sum = 0;
        for (int i = 0; i < SpeechHelper.counts.length; i++) {
            sum += SpeechHelper.counts[i];

        }
        // Slot 18 is stored under key lesson1Pref19, which matches the i + 1 key naming that
        // onResume reads back.
        lessonPrefs
                .edit()
                .putInt("lesson1Pref19", SpeechHelper.counts[18]).apply();
        SpeechHelper.counter = sum;
        // If the date loaded in onResume is today, the existing row for that date gets the new
        // total. Otherwise a new row is inserted for today and today becomes the saved last date,
        // so a later pause on the same day updates that row once onResume has reloaded the date.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            sum = SpeechHelper.counter;
            lessonDao.update(sum, totalVocabularyCount, SpeechHelper.lastLabel);

        } else {
            LessonResult sessionData = new LessonResult(SpeechHelper.getCurrentDate(), totalVocabularyCount, SpeechHelper.counter);
            lessonDao.insert(sessionData);
            appSettings.setLastDate(SpeechHelper.getCurrentDate());
        }


    }

    /**
     * Reloads 25 counts from keys lesson1Pref1 to lesson1Pref25, with missing keys read as 0, so
     * SpeechHelper.counts needs at least 25 slots. Also reloads the last saved date that Z
     * compares against today.
     */
    @Override
    public void onResume() {
        super.onResume();
        for (int i = 0; i < 25; i++) {
            SpeechHelper.counts[i] = lessonPrefs.getInt(new StringBuilder().append("lesson1Pref").append(i + 1).toString(), 0);

        }
        SpeechHelper.lastLabel = appSettings.getLastDate();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        nativeText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.native_text_lesson2);
        speakerIcon = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.speek_text);
        // Both dialog layouts are inflated with no parent so they can later be handed to
        // AlertDialog builders.
        wrongAttemptsView = LayoutInflater.from(activity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
        rewardView = LayoutInflater.from(activity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        toolText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);
        questionFirstPartText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.question_first_part_text);
        questionSecondPartText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.question_second_part_text);
        questionFinalPartText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.question_final_part_text);
        indicatorText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_right_indicator_text);
        attemptText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        percentageText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        firstLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.first_layout_lesson2);
        secondLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.second_layout_lesson2);
        thirdLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.third_layout_lesson2);
        indicatorLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.right_wrong_indicator_layout);
        indicatorTextLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.layout_container_for_wrong_right_text);
        optionAText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_A_lesson2);
        optionBText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_B_lesson2);
        optionCText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_C_lesson2);
        optionDText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_D_lesson2);

        showQuestion(currentIndex);

    }

    /**
     * Builds and shows the end-of-quiz summary. A perfect score is checked first, so it wins even
     * when totalQuestions is 4 or less. With 10 questions: 10 correct gives 3 stars, 7 correct
     * gives 2, 3 correct gives 1.
     */
    public final void showRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflates the layout again if the field is still null.
        if (rewardView == null) {
            rewardView = LayoutInflater.from(activity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        }
        // A view can have only one parent. A layout still attached from an earlier dialog is
        // detached here first, because Android throws when a view that already has a parent is
        // added to the new dialog.
        if (rewardView.getParent() != null) {
            ((ViewGroup) rewardView.getParent()).removeAllViews();
        }
        Button continueRewardButton = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        TextView rewardTellerText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        TextView totalAttemptsRewardText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        TextView wrongAttemptsRewardText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        RatingStarView rewardRatingBar = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);
        float myRating;
        if (correctAnswers == totalQuestions) {
            rewardTellerText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.congratulations));
            myRating = 3;
        } else if (correctAnswers <= 4) {
            rewardTellerText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.normal));
            myRating = 1;
        } else {
            rewardTellerText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.you_are_good));
            myRating = 2;
        }
        rewardRatingBar.setRating(myRating);
        totalAttemptsRewardText.setText(new StringBuilder().append(totalQuestions + NONE).append(" ").toString());
        wrongAttemptsRewardText.setText(new StringBuilder().append(wrongAttempts).append("").toString());
        // The continue button gets a SaveWordListener built with code 1; the speaker icon in
        // showQuestion gets one built with code 0.
        continueRewardButton.setOnClickListener(new SaveWordListener(this, 1));
        builder.setView(rewardView);
        rewardDialog = builder.create();
        // Back presses and outside taps leave the summary open.
        rewardDialog.setCancelable(false);
        if (rewardDialog.getWindow() != null) {
            // A fully transparent color (0) replaces the default window background of the dialog.
            rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        rewardDialog.setCanceledOnTouchOutside(false);
        try {
            // Showing a dialog on a finishing activity can fail, so the call is skipped in that
            // case. Any exception from show is printed rather than passed on.
            if (!activity.isFinishing() && !rewardDialog.isShowing()) {
                rewardDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void showQuestion(int index) {
        // Opens the retry dialog when exactly two answers in a row were wrong and the field
        // currentIndex is 4 or less. The question behind it is still rebuilt after the dialog is
        // shown.
        if (consecutiveWrong == 2 && currentIndex <= 4) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (wrongAttemptsView == null) {
                wrongAttemptsView = LayoutInflater.from(activity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
            }
            if (wrongAttemptsView.getParent() != null) {
                ((ViewGroup) wrongAttemptsView.getParent()).removeAllViews();
            }
            Button retryLesson = wrongAttemptsView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
            // The retry button gets a MultiClickListener bound to this fragment.
            retryLesson.setOnClickListener(new MultiClickListener(this));
            builder.setView(wrongAttemptsView);
            wrongAttemptsDialog = builder.create();
            wrongAttemptsDialog.setCancelable(false);
            if (wrongAttemptsDialog.getWindow() != null) {
                wrongAttemptsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            wrongAttemptsDialog.setCanceledOnTouchOutside(false);
            try {
                if (!activity.isFinishing() && !wrongAttemptsDialog.isShowing()) {
                    wrongAttemptsDialog.show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Clears the tints, hides all three sentence rows and the right/wrong indicator, and
        // re-enables the four options, so nothing carries over from the previous question.
        firstLayout.setBackgroundTintList(null);
        secondLayout.setBackgroundTintList(null);
        thirdLayout.setBackgroundTintList(null);
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.GONE);
        thirdLayout.setVisibility(View.GONE);
        indicatorLayout.setVisibility(View.GONE);
        optionAText.setEnabled(true);
        optionBText.setEnabled(true);
        optionCText.setEnabled(true);
        optionDText.setEnabled(true);
        progressBar.setMax(totalQuestions);

        // With index 2 and 10 questions the counter reads 3/10 and the bar stands at 3 of 10.
        attemptText.setText(new StringBuilder().append((index + 1)).append("/").append(totalQuestions).toString());
        percentageText.setText(new StringBuilder().append("").append(index + 1).toString());
        progressBar.setProgress(index + 1);
        questionFirstPartText.setText("");
        questionSecondPartText.setText("");
        questionFinalPartText.setText("");
        toolText.setText(new StringBuilder().append(targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.quiz_name)).append("# ").append(index + 1).toString());
        // The target-language sentence is shown whole. The source-language sentence below it is
        // split around its answer word, and the gap left behind is the blank.
        nativeText.setText(targetContext.getString(QuizData.nineteenthQuizItems[index]));
        if (sourceLanguage.code.equals("ar")) {


            if (sourceContext.getString(QuizData.nineteenthQuizItems[index]).startsWith(sourceContext.getString(QuizData.lesson19AnswerIds[index]))) {
                QuizData.blankPosition = 1;
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                questionSecondPartText.setText(sourceContext.getString(QuizData.nineteenthQuizItems[index]).split(sourceContext.getString(QuizData.lesson19AnswerIds[index]))[1]);

            } else if (sourceContext.getString(QuizData.nineteenthQuizItems[index]).endsWith(sourceContext.getString(QuizData.lesson19AnswerIds[index]))) {
                QuizData.blankPosition = 2;
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                questionFirstPartText.setText(sourceContext.getString(QuizData.nineteenthQuizItems[index]).split(sourceContext.getString(QuizData.lesson19AnswerIds[index]))[0]);
            } else {
                QuizData.blankPosition = 3;
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                thirdLayout.setVisibility(View.VISIBLE);
                questionFirstPartText.setText(sourceContext.getString(QuizData.nineteenthQuizItems[index]).split(sourceContext.getString(QuizData.lesson19AnswerIds[index]))[0]);
                questionFinalPartText.setText(sourceContext.getString(QuizData.nineteenthQuizItems[index]).split(sourceContext.getString(QuizData.lesson19AnswerIds[index]))[1]);
            }
        } else {

            // Handles the same three cases as above, with the same blankPosition values and rows.
            if (sourceContext.getString(QuizData.nineteenthQuizItems[index]).startsWith(sourceContext.getString(QuizData.lesson19AnswerIds[index]))) {
                QuizData.blankPosition = 1;
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                questionSecondPartText.setText(sourceContext.getString(QuizData.nineteenthQuizItems[index]).split(sourceContext.getString(QuizData.lesson19AnswerIds[index]))[1]);
            } else if (sourceContext.getString(QuizData.nineteenthQuizItems[index]).endsWith(sourceContext.getString(QuizData.lesson19AnswerIds[index]))) {
                QuizData.blankPosition = 2;
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                questionFirstPartText.setText(sourceContext.getString(QuizData.nineteenthQuizItems[index]).split(sourceContext.getString(QuizData.lesson19AnswerIds[index]))[0]);
            } else {
                QuizData.blankPosition = 3;
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                thirdLayout.setVisibility(View.VISIBLE);
                questionFirstPartText.setText(sourceContext.getString(QuizData.nineteenthQuizItems[index]).split(sourceContext.getString(QuizData.lesson19AnswerIds[index]))[0]);
                questionFinalPartText.setText(sourceContext.getString(QuizData.nineteenthQuizItems[index]).split(sourceContext.getString(QuizData.lesson19AnswerIds[index]))[1]);
            }
        }
        // The options hold question indices: the right one plus three distractors. The shared set
        // keeps the distractors distinct from each other, and pickDistinctId also rejects the
        // right index.
        List<Object> allOptions = new ArrayList<>();
        Collection<Integer> usedBigIds = new HashSet<Integer>();
        allOptions.add(index);
        allOptions.add(pickDistinctId(usedBigIds, index));
        allOptions.add(pickDistinctId(usedBigIds, index));
        allOptions.add(pickDistinctId(usedBigIds, index));
        // After the shuffle the right answer can sit at any of the four positions. Each position
        // shows the answer text of the index it holds.
        Collections.shuffle(allOptions);
        if (allOptions.get(0) != null) {
            optionAText.setText(sourceContext.getString(QuizData.lesson19AnswerIds[(int) allOptions.get(0)]));
        }
        if (allOptions.get(1) != null) {
            optionBText.setText(sourceContext.getString(QuizData.lesson19AnswerIds[(int) allOptions.get(1)]));
        }
        if (allOptions.get(2) != null) {
            optionCText.setText(sourceContext.getString(QuizData.lesson19AnswerIds[(int) allOptions.get(2)]));
        }
        if (allOptions.get(3) != null) {
            optionDText.setText(sourceContext.getString(QuizData.lesson19AnswerIds[(int) allOptions.get(3)]));
        }

        // Each option's listener receives the question index and the option's position, from 0 to
        // 3.
        optionAText.setOnClickListener(new AnswerClickListener7(this, index, 0));
        optionBText.setOnClickListener(new AnswerClickListener7(this, index, 1));
        optionCText.setOnClickListener(new AnswerClickListener7(this, index, 2));
        optionDText.setOnClickListener(new AnswerClickListener7(this, index, 3));
        speakerIcon.setOnClickListener(new SaveWordListener(this, 0));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_lesson_19, container, false);
        return view;
    }

    /**
     * Compares the answer text exactly, case included. Question 0 resets counts[18], so it counts
     * the answers given in this run, right and wrong alike. Stats are written under id 19 after
     * every answer.
     */
    public final boolean checkAnswer(int questionIndex, String userAnswer) {
        String correctAnswer = sourceContext.getString((QuizData.lesson19AnswerIds[questionIndex]));
        boolean isCorrect = correctAnswer.equals(userAnswer);
        if (questionIndex == 0) {
            SpeechHelper.counts[18] = 0;
        }
        ++SpeechHelper.counts[18];
        if (isCorrect) {
            correctSound.start();
            // A right answer clears the wrong streak, so the retry dialog needs two misses in a
            // row.
            consecutiveWrong = 0;
            ++totalAttempts;
            ++correctAnswers;
            phraseDao.updateProgress(totalAttempts, correctAnswers, wrongAttempts, 19);
        } else {
            wrongSound.start();
            totalAttempts++;
            consecutiveWrong++;
            wrongAttempts++;
            phraseDao.updateProgress(totalAttempts, correctAnswers, wrongAttempts, 19);
        }
        return isCorrect;
    }

    public int pickDistinctId(Collection<Integer> usedBigInts, int currentIndex) {
        // Throws once the set holds 90000 entries; the sets built in showQuestion hold at most
        // three.
        if (usedBigInts.size() == 90000) {
            throw new RuntimeException("All 5 figure IDs used");
        }
        // Precondition: nineteenthQuizItems needs at least four entries, the right index plus
        // three unused ones. With fewer, the loop below never ends on the third draw.
        int v = -1;
        boolean first = false;

        // draw random indices until one is unused and differs from the current question
        while (!first || v == currentIndex) {
            v = random.nextInt(QuizData.nineteenthQuizItems.length);
            first = !usedBigInts.contains(v);
        }
        // Recording the pick makes later calls with the same set skip it.
        usedBigInts.add(v);
        return v;
    }
}
