/*
 * Runs the picture quiz screen through the fragment lifecycle. onResume loads 25 counters from
 * lessonPrefs into SpeechHelper.counts and restores the last recorded date. onViewCreated binds
 * the views and draws the first question through showQuestion. showQuestion attaches an
 * AnswerClickListener3 to each option, passing the question index and a slot number. checkAnswer
 * updates the counters and progress, and finishLesson opens the reward dialog. onPause adds up the
 * counters and either updates today's LessonResult row or inserts a new one.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.easy.learn.languages.translate.language.learning.R;
import com.idlestar.ratingstar.RatingStarView;

import app.speech.SpeechHelper;
import app.model.LessonResult;
import app.quiz.QuizData;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Six-question picture quiz. Each screen shows an image and a word with four word options. Answers
 * are counted in SpeechHelper.counts[23] and saved per question through phraseDao.
 */
public class LessonFragment2 extends BaseLessonFragment {

    /**
     * Kept for the fragment's lifetime and shared by every pickDistractorIndex draw.
     */
    public Random random = new Random();

    public AppCompatImageView optionAImage, optionBImage, optionCImage, optionDImage;

    public TextView optionAText, optionBText, optionCText, optionDText;
    public TextView lessonText, attemptsText, percentageText, toolbarTitle;

    public ImageView lessonImage;

    /**
     * Set by checkAnswer to the sourceContext word of the screen being graded, before the
     * comparison is made.
     */
    public String currentAnswer;

    /**
     * Counts consecutive misses: checkAnswer resets it to 0 on a correct answer, and showQuestion
     * opens the retry dialog when it reaches exactly 2. correctCount and wrongCount are running
     * totals that nothing here resets.
     */
    public int wrongAttempts;
    public int correctCount;
    public int wrongCount;

    public ProgressBar progressBar;
    public View wrongAttemptsView, rewardView;
    public AlertDialog wrongAttemptsDialog, rewardDialog;
    /**
     * Used both as the default for preference reads and as the first screen index that triggers
     * the reset in checkAnswer.
     */
    public static final int initialValue = 0;

    public int currentQuestion = 0;
    /**
     * Read from the "numberList" argument, defaulting to 6. finishLesson uses it, but the progress
     * bar and counter text always use 6.
     */
    public int questionCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("number", 1);
            // Without an arguments bundle questionCount stays 0, and finishLesson then treats
            // correctCount 0 as the three-star case.
            questionCount = arguments.getInt("numberList", 6);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every slot of SpeechHelper.counts goes into counter, but only slot 23 is written back to
        // preferences here.
        int sum = 0;
        for (int i = 0; i < SpeechHelper.counts.length; i++) {
            sum += SpeechHelper.counts[i];
        }
        // Slot 23 is saved under the index plus one, the same offset onResume passes as i + 1 when
        // it reads.
        lessonPrefs.edit().putInt("lesson1Pref24", SpeechHelper.counts[23]).apply();
        SpeechHelper.counter = sum;
        String currentDate = SpeechHelper.getCurrentDate();
        // A date equal to lastLabel means today's row already exists, so it is updated in place.
        // Otherwise a new row is inserted and today is stored through appSettings, which onResume
        // copies back into lastLabel.
        if (currentDate.equals(SpeechHelper.lastLabel)) {
            lessonDao.update(SpeechHelper.counter, totalVocabularyCount, SpeechHelper.lastLabel);
        } else {
            LessonResult quizDate = new LessonResult(currentDate, totalVocabularyCount, SpeechHelper.counter);
            lessonDao.insert(quizDate);
            appSettings.setLastDate(currentDate);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads all 25 slots, so counts must have at least 25 entries.
        for (int i = 0; i < 25; i++) {
            SpeechHelper.counts[i] = PreferenceKeyReader.readIntPref(new StringBuilder("lesson1Pref"), i + 1, lessonPrefs, initialValue);
        }
        SpeechHelper.lastLabel  = appSettings.getLastDate();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        lessonImage = view.findViewById(R.id.imageview_lesson_one_id);
        lessonText = view.findViewById(R.id.lesson_text);
        attemptsText = view.findViewById(R.id.text_attept_question_id);
        percentageText = view.findViewById(R.id.text_percentage_all_lessons_id);
        progressBar = view.findViewById(R.id.over_all_lessons_progress_bar_id);
        toolbarTitle =view.findViewById(R.id.tool_text_id_lesson);

        // Both dialog views are inflated once here and reused. showQuestion and finishLesson
        // inflate them again only if they are still null.
        wrongAttemptsView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_for_wrong_attempts, null);

        rewardView = LayoutInflater.from(hostActivity).inflate(R.layout.reward_layout_at_complete, null);

        optionAImage = view.findViewById(R.id.optionA_layout_lesson1);
        optionBImage= view.findViewById(R.id.optionB_layout_lesson1);
        optionCImage = view.findViewById(R.id.optionC_layout_lesson1);
        optionDImage = view.findViewById(R.id.optionD_layout_lesson1);

        optionAText = view.findViewById(R.id.option_A_lesson1);
        optionBText = view.findViewById(R.id.option_B_lesson1);
        optionCText = view.findViewById(R.id.option_C_lesson1);
        optionDText = view.findViewById(R.id.option_D_lesson1);

       showQuestion(currentQuestion);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lesson_24_fragment,container,false);
    }

    public final void showQuestion(int questionIndex) {

        // The question below is still redrawn, and the dialog sits on top of it because it cannot
        // be cancelled.
        if (wrongAttempts == 2 && LessonFragment2.this.currentQuestion <= 5) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(hostActivity);

            if (wrongAttemptsView == null) {
                wrongAttemptsView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_for_wrong_attempts, null);
            }
            // A reused view may still be attached to an earlier dialog, and setView on a view that
            // has a parent throws IllegalStateException. Clearing the old parent detaches it
            // first.
            if (wrongAttemptsView.getParent() != null) {
                ((ViewGroup) wrongAttemptsView.getParent()).removeAllViews();
            }

            Button retry = wrongAttemptsView.findViewById(R.id.retry_lesson_button_id);
            retry.setOnClickListener(new ActionClickListener2(LessonFragment2.this));
            dialog.setView(wrongAttemptsView);
            wrongAttemptsDialog = dialog.create();
            wrongAttemptsDialog.setCancelable(false);
            if (wrongAttemptsDialog.getWindow() != null) {
                // A color of 0 is fully transparent, so only the dialog layout's own background
                // shows.
                wrongAttemptsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            wrongAttemptsDialog.setCanceledOnTouchOutside(false);
            try {
                // Showing a dialog for a finishing activity can throw a window exception, so it is
                // skipped then, and any other failure is only logged.
                if (!hostActivity.isFinishing() && !wrongAttemptsDialog.isShowing()) {
                    wrongAttemptsDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (getContext() != null) {
            // Multiplying by white leaves the image unchanged, which clears any tint a previous
            // answer left behind.
            optionAImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            optionBImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            optionCImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            optionDImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.white),
                    PorterDuff.Mode.MULTIPLY);

        }

        optionAText.setClickable(true);
        optionBText.setClickable(true);
        optionCText.setClickable(true);
        optionDText.setClickable(true);

        List<Integer> optionMixer = new ArrayList<>();


        progressBar.setMax(6);
        // The index shown is 1-based: questionIndex 0 gives "1/6" and progress 1 of 6.
        int ii = questionIndex + 1;
        attemptsText.setText(ii + "/" + 6);
        TextFormatHelper.setFormattedText("", ii, percentageText);

        progressBar.setProgress(ii);
        // The prompt is resolved through targetContext, while the options and the graded answer
        // use sourceContext for the same resource ids.
        lessonText.setText(targetContext.getString(QuizData.wordResIds[questionIndex]));

        toolbarTitle.setText( ResourceTextBuilder.appendResourceText(targetContext, R.string.quiz_name, new StringBuilder(), "# ", ii));


        // Created fresh for each question, so the three distractors differ from each other and
        // from questionIndex. For example, with 10 words and index 2, they are three distinct
        // picks from the other nine.
        Set<Integer> usedIcons = new HashSet<Integer>();
        optionMixer.add(questionIndex);
        optionMixer.add(pickDistractorIndex(usedIcons,questionIndex));
        optionMixer.add(pickDistractorIndex(usedIcons,questionIndex));
        optionMixer.add(pickDistractorIndex(usedIcons,questionIndex));

        // Without the shuffle the correct word would always land on option A.
        Collections.shuffle(optionMixer);


        optionAText.setText( sourceContext.getString(QuizData.wordResIds[optionMixer.get(0)]));
        optionBText.setText(sourceContext.getString(QuizData.wordResIds[optionMixer.get(1)]));
        optionCText .setText(sourceContext.getString(QuizData.wordResIds[optionMixer.get(2)]));
        optionDText.setText( sourceContext.getString(QuizData.wordResIds[optionMixer.get(3)]));

        lessonImage.setImageResource(QuizData.lesson24ImageIds[questionIndex]);


       // The last argument tells the listener which of the four option views, from 0 to 3, it
       // belongs to.
       optionAText.setOnClickListener(new AnswerClickListener3(this, questionIndex, 0));
       optionBText.setOnClickListener(new AnswerClickListener3(this, questionIndex, 1));
       optionCText.setOnClickListener(new AnswerClickListener3(this, questionIndex, 2));
       optionDText.setOnClickListener(new AnswerClickListener3(this, questionIndex, 3));
    }



    /**
     * Compares the answer with the sourceContext word by exact, case-sensitive equals. Both
     * outcomes record the 1-based screen number and the current totals through updateProgress with
     * lesson id 24.
     */
    public final boolean checkAnswer(int screenIndex, String answer) {

        if (screenIndex == initialValue) {
            SpeechHelper.counts[23] = initialValue;
        }

        // Because screen 0 resets the slot first, answering screens 0 and 1 once each leaves
        // counts[23] at 2. A repeated answer counts again.
        SpeechHelper.counts[23]++;

        boolean isCorrect = false;

        this.currentAnswer = sourceContext.getString(QuizData.wordResIds[screenIndex]);

        if (this.currentAnswer.equals(answer)) {
            correctSound.start();
            wrongAttempts = 0;
            correctCount++;
            isCorrect = true;
            phraseDao.updateProgress (screenIndex + 1,correctCount,wrongCount, 24);

        } else {
            wrongSound.start();
            wrongAttempts++;
            wrongCount++;
            phraseDao.updateProgress(screenIndex + 1,correctCount,wrongCount, 24);
        }

        return isCorrect;
    }


    /**
     * Each question takes three distinct values that also differ from index, so wordResIds needs
     * at least four entries for the third draw to end.
     */
    public int pickDistractorIndex(Collection<Integer> usedIcons, int index) {



        if (usedIcons.size() == 90000) {
            throw new RuntimeException("All 5 figure IDs used");
        }
        boolean found = false;
        int random_id = 0;

        // Draw until the index is unused and differs from the correct answer
        while (!found || random_id == index) {
            random_id = random.nextInt(QuizData.wordResIds.length);
            found = !usedIcons.contains(random_id);
        }
        // Recording the pick lets the next call in the same question skip it.
        usedIcons.add(random_id);

        return random_id;
    }


    public final void finishLesson() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(hostActivity);

        if (rewardView == null) {
            rewardView = LayoutInflater.from(hostActivity).inflate(R.layout.reward_layout_at_complete, null);
        }

        if (rewardView.getParent() != null) {
            ((ViewGroup) rewardView.getParent()).removeAllViews();
        }

        Button continueLesson = rewardView.findViewById(R.id.continue_reward_button_id);

        TextView rewardText = rewardView.findViewById(R.id.reward_teller_text_id);

        TextView totalAttempts = rewardView.findViewById(R.id.total_attempts_reward_text_id);
        TextView wrongAttempts = rewardView.findViewById(R.id.wrong_attempts_reward_text_id);

        RatingStarView ratingbar = rewardView.findViewById(R.id.reward_rating_bar);


        // correctCount is a total over the run. All right gives 3 stars, 4 or fewer gives 1, and
        // anything between gives 2.
        int telerId;
        // With questionCount 6, a total of 6 gives three stars, 5 gives two and 4 gives one.
        // Retries can push correctCount past questionCount, for example to 7, and that falls
        // through to two stars.
        if (correctCount == questionCount) {
            ratingbar.setRating(3.0f);
            telerId = R.string.congratulations;
        } else if (correctCount <= 4) {
            ratingbar.setRating(1.0f);
            telerId = R.string.normal;
        } else {
            ratingbar.setRating(2.0f);
            telerId = R.string.you_are_good;
        }
        rewardText.setText(getString(telerId));

        // Shows the configured number of questions, not how many answers were submitted.
        totalAttempts.setText(questionCount + "" + "");
        wrongAttempts.setText("" + wrongCount);


        continueLesson.setOnClickListener(new MultiClickListener(this));
        dialog.setView(rewardView);
        rewardDialog = dialog.create();
        rewardDialog.setCancelable(false);
        if (rewardDialog.getWindow() != null) {
            rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        rewardDialog.setCanceledOnTouchOutside(false);
        try {
            if (!hostActivity.isFinishing() && !rewardDialog.isShowing()) { rewardDialog.show(); }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
