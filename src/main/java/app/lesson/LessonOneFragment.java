/*
 * Runs the image quiz. Each question shows one picture and four word buttons: one is the word at
 * the question's own index in QuizData, and the other three are distinct random words.
 * onViewCreated binds the views and renders the current question, and each button's listener
 * grades the choice through checkAnswer. When consecutiveWrong reaches 2 early in the lesson, a
 * retry dialog appears, and showRewardDialog summarises the run. onResume loads shared counters
 * from LessonPref, and onPause stores the first counter and records the day's total.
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

import com.google.android.material.button.MaterialButton;
import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

import app.quiz.QuizData;
import app.speech.SpeechHelper;
import app.model.LessonResult;

/**
 * Lesson 1: an image is shown together with four word options, one of which
 * names the image.
 *
 * After two wrong answers in a row early in the lesson a retry dialog is shown.
 * The reward dialog shows the number of questions, the wrong answers and a
 * star rating.
 */
public class LessonOneFragment extends BaseLessonFragment {

    /** Common starting value for prefs / counters. */
    public static final int INITIAL_VALUE = 0;

    // ==== Constants / config ====
    public int numberOfQuestions;                    // from the "numberList" argument
    /**
     * Shared by all questions of the fragment; only pickRandomOption draws from it.
     */
    public final Random random = new Random();

    // ==== View references ====
    public TextView toolText;
    public ImageView imageView;
    public MaterialButton optionAButton, optionBButton, optionCButton, optionDButton;
    public ProgressBar progressBar;
    public TextView attemptText, percentageText;
    public View wrongAttemptsView;
    public View rewardView;
    /**
     * Both dialogs are rebuilt each time they are shown; these fields keep the latest instance.
     */
    public AlertDialog wrongAttemptsDialog;
    public AlertDialog rewardDialog;

    // ==== Quiz state ====
    public int correctCount = INITIAL_VALUE;        // successful answers (incremented on correct)
    public int wrongCount = INITIAL_VALUE;          // failed answers    (incremented on wrong)
    public int consecutiveWrong = INITIAL_VALUE;    // consecutive wrong answers (reset on correct)
    /**
     * 0-based index of the question on screen; the retry-dialog condition reads it too.
     */
    public int questionIndex = 0;

    /**
     * Set by checkAnswer to the source-language text of the question's own word, then compared
     * with the tapped option's text.
     */
    public String correctAnswer;                          // text of the correct option

    // ==== Fragment lifecycle ====

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an arguments bundle numberOfQuestions stays 0; with a bundle that has no
        // numberList key it defaults to 6.
        if (getArguments() != null) {
            getArguments().getInt("number", 1);
            numberOfQuestions = getArguments().getInt("numberList", 6);
        }
     
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sums every slot of the shared counts array into SpeechHelper.counter and stores only
        // slot 0 as lesson1Pref1. It then updates today's lessonDao row when the last saved date
        // is today; otherwise it inserts a new row and saves today as the last date.
        int total = INITIAL_VALUE; // running total
        for (int i = 0; i < SpeechHelper.counts.length; i++) total += SpeechHelper.counts[i];
        lessonPrefs.edit().putInt("lesson1Pref1", SpeechHelper.counts[0]).apply();
        SpeechHelper.counter = total;
        // lastLabel is loaded in onResume. After a new-day insert, later pauses on the same day
        // take the update branch.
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

        // Reloads all 25 slots from LessonPref, passing the prefix, the 1-based number i + 1 (the
        // numbering of the lesson1Pref1 key saved in onPause) and 0 as the fallback.
        for (int i=0; i<25; i++){
            SpeechHelper.counts[i] = PreferenceKeyReader.readIntPref(new StringBuilder("lesson1Pref"), i + 1,
                    lessonPrefs, INITIAL_VALUE);
        }
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }

    /*
     * Layout and more code placement
     *
     */
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        imageView = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.imageview_lesson_one_id);
        attemptText = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        percentageText = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        toolText = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);
        // The dialog content views are inflated once here and reused; the dialog builders inflate
        // them again only if they are still null.
        wrongAttemptsView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
        rewardView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        optionAButton = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.optionA_layout_lesson1);
        optionBButton = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.optionB_layout_lesson1);
        optionCButton = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.optionC_layout_lesson1);
        optionDButton = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.optionD_layout_lesson1);
        // Rendering uses every view bound above, so this call must come last.
        showQuestion(questionIndex);
    }

    /**
     * Shows the question at {@code idx}: its image and four answer options.
     */
    public final void showQuestion(int idx) {

        /** Retry dialog after two wrong answers in a row */
        if (consecutiveWrong == 2 && questionIndex <= 5) {
            // The condition reads the field questionIndex rather than idx. The dialog only
            // overlays the screen, because rendering of idx continues below.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(hostActivity);
            if (wrongAttemptsView == null)
                wrongAttemptsView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
            // A reused view still attached to an earlier dialog is detached first, because Android
            // throws when a view that already has a parent is added again.
            if (wrongAttemptsView.getParent() != null)
                ((android.view.ViewGroup) wrongAttemptsView.getParent()).removeAllViews();
            Button retryButton = wrongAttemptsView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
            retryButton.setOnClickListener(new ActionClickListener2(this));
            dialogBuilder.setView(wrongAttemptsView);
            wrongAttemptsDialog = dialogBuilder.create();
            // With both settings off, neither the back key nor a tap outside dismisses the dialog.
            wrongAttemptsDialog.setCancelable(false);
            if (wrongAttemptsDialog.getWindow() != null)
                wrongAttemptsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            wrongAttemptsDialog.setCanceledOnTouchOutside(false);
            try {
                // Showing is skipped while the activity is finishing or the dialog is already up.
                // Any exception from show() is only printed, and the question still renders.
                if (!hostActivity.isFinishing() && !wrongAttemptsDialog.isShowing())
                    wrongAttemptsDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (hostActivity != null){
            // Clears the tint left on the buttons by the previous question.
            optionAButton.setBackgroundTintList(null);
            optionBButton.setBackgroundTintList(null);
            optionCButton.setBackgroundTintList(null);
            optionDButton.setBackgroundTintList(null);
        }

        // ===== PICK 4 OPTION IDs
        ArrayList<Integer> textIds = new ArrayList<>(); // text-pool indices for the 4 options
        Collection<Integer> seenImages = new HashSet<Integer>();
        textIds.add(idx);                        // correct option always appears
        textIds.add(pickRandomOption(seenImages, idx));
        textIds.add(pickRandomOption(seenImages,idx));
        textIds.add(pickRandomOption(seenImages,idx));

        // Shuffling places the correct word on a random one of the four buttons.
        Collections.shuffle(textIds);

        // progress bar and attempts text
        progressBar.setMax(numberOfQuestions);
        // Labels use the 1-based number, so idx 0 of 6 passes 1, "/" and 6 to progress_format.
        attemptText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.progress_format,
                idx+1,"/",numberOfQuestions));
        percentageText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.percentage_format,"",idx+1));
        progressBar.setProgress(idx+1);

        // lesson name setting
        toolText.setText(ResourceTextBuilder.appendResourceText(targetContext, com.easy.learn.languages.translate.language.learning.R.string.quiz_name,
                new StringBuilder(), "# ", idx+1));



        // options and image
        optionAButton.setText(sourceContext.getString(QuizData.optionTextIds[textIds.get(0)]));
        optionBButton.setText(sourceContext.getString(QuizData.optionTextIds[textIds.get(1)]));
        optionCButton.setText(sourceContext.getString(QuizData.optionTextIds[textIds.get(2)]));
        optionDButton.setText(sourceContext.getString(QuizData.optionTextIds[textIds.get(3)]));

        // The image is chosen by idx, so imageIds and optionTextIds must line up index by index.
        imageView.setImageResource(QuizData.imageIds[idx]);

        // Each listener receives the question index and its button position, 0 to 3 for A to D.
        optionAButton.setOnClickListener(new AnswerClickListener8(this, idx, 0));
        optionBButton.setOnClickListener(new AnswerClickListener8(this, idx, 1));
        optionCButton.setOnClickListener(new AnswerClickListener8(this, idx, 2));
        optionDButton.setOnClickListener(new AnswerClickListener8(this, idx, 3));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.lesson_one_fragment, container, false);
    }

    // =========================================================================
    //  Grading & progression
    // =========================================================================

    /**
     * Compares the chosen option text with the answer of the question at
     * {@code selectedId}, plays the matching sound and records the attempt.
     *
     * On correct answer: correctCount++ and consecutiveWrong is reset.
     * On wrong answer: wrongCount++ and consecutiveWrong++.
     */
    public final boolean checkAnswer(int selectedId, String answer) {
        // Each tap on question 0 resets slot 0 before counting. Two taps on question 0 and then
        // one on question 1 therefore leave it at 2.
        if (selectedId == 0)
            SpeechHelper.counts[0] = INITIAL_VALUE;
        SpeechHelper.counts[0]=SpeechHelper.counts[0] + 1 ;
        correctAnswer = sourceContext.getString(QuizData.optionTextIds[selectedId]);

        // Exact, case-sensitive comparison of the tapped text with the expected word.
        boolean isCorrect = correctAnswer.equals(answer);

        if (isCorrect) {
            // Correct tap: progress the session.
            correctSound.start();
            consecutiveWrong = 0;
            correctCount++;
            // Progress is stored under the 1-based question number with the running totals, so
            // question 0 writes record 1; the wrong branch does the same.
            phraseDao.updateProgress( selectedId+1,correctCount,wrongCount, 1);
            return true;
        } else {
            wrongSound.start();
            consecutiveWrong++;
            wrongCount++;

            phraseDao.updateProgress( selectedId+1,correctCount,wrongCount, 1);
            return false;
        }
    }


    /**
     * Picks a random option index that is not {@code correctIdx} and not
     * already in {@code seen}, and adds it to {@code seen}.
     */
    public int pickRandomOption(Collection<Integer> seen, int correctIdx) {
        // Throws once the seen set holds 90000 entries. Otherwise it draws from all option indices
        // until one is new and differs from correctIdx. Because the loop starts with unique false,
        // at least one draw is made. With 10 options, correctIdx 4 and seen {1}, draws of 4 and 1
        // are rejected and 8 is accepted and added.
        if (seen.size() == 90000)
            throw new RuntimeException("All 5 figure IDs used");
        int candidate = 0;
        boolean unique = false;
        while (!unique || candidate == correctIdx) {
            candidate = random.nextInt(QuizData.optionTextIds.length);
            unique = !seen.contains(candidate);
        }
        seen.add(candidate);
        return candidate;

    }

    // =========================================================================
    //  Dialogs
    // =========================================================================

    /** End-of-quiz dialog showing score and reward message. */
    public final void showRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        if (rewardView == null)
            rewardView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        // Detaches the reused content view from an earlier dialog before it is set again.
        if (rewardView.getParent() != null)
            ((android.view.ViewGroup) rewardView.getParent()).removeAllViews();
        Button but = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        TextView teller = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        TextView tAtt = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        TextView wrAtt = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        RatingStarView rS= rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);
        // 5 or more correct answers show congratulations, exactly 4 shows you_are_good, and fewer
        // show the normal message.
        teller.setText(getString((correctCount >= 5)
                ? com.easy.learn.languages.translate.language.learning.R.string.congratulations : correctCount >= 4
                ? com.easy.learn.languages.translate.language.learning.R.string.you_are_good
                : com.easy.learn.languages.translate.language.learning.R.string.normal));
        // The total shown is the planned question count, not the number of taps.
        tAtt.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.percentage_format, "", numberOfQuestions));
        wrAtt.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.percentage_format, "", wrongCount));
        // Integer division happens before setRating: 5 correct answers give 2 stars, and 6 give 3.
        rS.setRating((correctCount)/2);
        but.setOnClickListener(new MultiClickListener(this));
        builder.setView(rewardView);
        rewardDialog = builder.create();
        rewardDialog.setCancelable(false);
        if (rewardDialog.getWindow() != null)
            rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        rewardDialog.setCanceledOnTouchOutside(false);
        try {
            // Skipped while the activity is finishing or the dialog is already showing; errors
            // from show() are only printed.
            if (!hostActivity.isFinishing() && !rewardDialog.isShowing())
                rewardDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
