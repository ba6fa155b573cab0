/*
 * Runs one six-question picture quiz: each question shows an image and a prompt, and offers four
 * buttons holding the correct answer plus three random distractors. onViewCreated first shows a
 * one-time video tutorial, then calls showQuestion for the start index. checkAnswer updates the
 * attempt counters and plays a sound, and after two wrong answers in a row the next early question
 * opens a retry dialog, while showRewardDialog rates the finished run. The lifecycle callbacks
 * keep the shared SpeechHelper counts in step with lessonPrefs: onResume loads them, and onPause
 * writes slot 8 back and stores today's total through lessonDao.
 */
package app.lesson;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.easy.learn.languages.translate.language.learning.R;
import com.google.android.material.button.MaterialButton;
import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import app.prefs.AppPreferences;
import app.quiz.QuizData;
import app.speech.SpeechHelper;
import app.model.LessonResult;
import app.callbacks.PreferenceWriter;

public class ThemeDialogScreen extends BaseLessonFragment {

    /**
     * Taken from the "numberList" argument in onCreate, and otherwise left at its default of 0.
     */
    public int listIndex;

    public static final int START_INDEX = 0;
    public int currentIndex = START_INDEX;
    public Random random = new Random();

    public AlertDialog rewardDialog, wrongAttemptsDialog, tutorialDialog;
    public AppCompatImageView upperImage;
    public MaterialButton optionButton1, optionButton2, optionButton3, optionButton4;
    public AppCompatTextView questionText;
    public TextView scoreText;
    public TextView percentageText;
    public ProgressBar progressBar;

    public TextView titleText;
    public View rewardView, wrongAttemptsView, tutorialView;

    /**
     * The four counters below are never reset in this class, so they add up across every question
     * shown by this fragment instance.
     */
    public int totalAttempts;
    public int wrongAttempts;
    public int correctAnswers;
    public int consecutiveWrong;
    public String currentAnswer;


    //rewardDialog is to show reward message......

    @Override
    public void onCreate(@Nullable Bundle sis) {
        super.onCreate(sis);
        Bundle b = getArguments();
        if (b != null) {
            // The value read for "number" is not stored.
            b.getInt("number", 1);
            listIndex = b.getInt("numberList", listIndex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sum of every SpeechHelper.counts slot, which becomes SpeechHelper.counter and is the
        // total saved for today's row.
        int r=0;
        for (int i = 0; i < SpeechHelper.counts.length; i++) {
            r = r + SpeechHelper.counts[i];
        }

        //dictionary lesson values
        lessonPrefs.edit().putInt("lesson1Pref9", SpeechHelper.counts[8]).apply();
        SpeechHelper.counter = r;

        // One row per date: if a row was already saved for today (lastLabel), it is updated in
        // place, and otherwise a new row is inserted and today becomes the stored last date.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            lessonDao.update(SpeechHelper.counter, totalVocabularyCount, SpeechHelper.lastLabel);

        } else
            {
            lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(), totalVocabularyCount, SpeechHelper.counter));
            appSettings.setLastDate(SpeechHelper.getCurrentDate());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Key i+1 holds counts[i], so "lesson1Pref9" read here is the counts[8] that onPause
        // writes; counts must hold at least 25 entries.
        for (int i = 0; i < 25; i++) {
            SpeechHelper.counts[i] = lessonPrefs.getInt("lesson1Pref" + (i + 1), 0);
        }
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }




    @Override
    public View onCreateView(@NonNull LayoutInflater lif, @Nullable ViewGroup vg, @Nullable Bundle b) {
        View v = lif.inflate(R.layout.fragment_lesson_nine, vg, false);
        return v;
    }


    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle sis) {
        // The flag defaults to true, so the tutorial appears on the first visit and is switched
        // off before it is even shown.
        if (AppPreferences.preferences.getBoolean("setFirstLesson9", true)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            if (tutorialView == null) {
                tutorialView = LayoutInflater.from(hostActivity).inflate(R.layout.video_tutorial, null);
            }
            // The tutorial is shown only once
            PreferenceWriter.setBooleanPreference(AppPreferences.preferences, "setFirstLesson9", false);

            // tutorialView is kept across calls, and a view can have only one parent, so it is
            // taken out of any earlier dialog before builder.setView adds it again.
            if (tutorialView.getParent() != null) {
                ((ViewGroup) tutorialView.getParent()).removeAllViews();
            }
            final Rect rect = new Rect();
            final Window window = hostActivity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            Button skip = (Button) tutorialView.findViewById(R.id.skip);
            Animation animation = AnimationUtils.loadAnimation(hostActivity, R.anim.bounce_animation);
            skip.startAnimation(animation);

            final VideoView videoView = tutorialView.findViewById(R.id.videoViewTutorial);
            // Plays the lesson's raw video resource through an android.resource URI built from the
            // package name and the resource id.
            final Uri videouri = Uri.parse("android.resource://" + hostActivity.getPackageName() + "/" + R.raw.lesson9_tutorial);
            videoView.setVideoURI(videouri);
            videoView.setOnCompletionListener(new MediaCompletionListener(videoView, 1));


            skip.setOnClickListener(new AnswerSubmitListener(this, 0));
            videoView.start();
            builder.setView(tutorialView);
            tutorialDialog = builder.create();

            if (tutorialDialog.getWindow() != null) {
                tutorialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            tutorialDialog.setCanceledOnTouchOutside(true);
            tutorialDialog.setCancelable(true);
            try {
                if (!hostActivity.isFinishing() && !tutorialDialog.isShowing()) {
                    tutorialDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sets the window size after show(), because a dialog window only takes a full-screen
            // layout once it has been created by showing it.
            tutorialDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        upperImage = v.findViewById(R.id.upper_img_id9);
        optionButton1 = v.findViewById(R.id.txt_id1);
        optionButton2 = v.findViewById(R.id.txt_id2);
        optionButton3 = v.findViewById(R.id.txt_id3);
        optionButton4 = v.findViewById(R.id.txt_id4);
        questionText = v.findViewById(R.id.question_txt_id9);
        scoreText = v.findViewById(R.id.text_attept_question_id);
        percentageText = v.findViewById(R.id.text_percentage_all_lessons_id);
        progressBar = v.findViewById(R.id.over_all_lessons_progress_bar_id);
        Animation anim1 = AnimationUtils.loadAnimation(hostActivity, R.anim.congo_anim);
        titleText = v.findViewById(R.id.tool_text_id_lesson);

        // Starts at currentIndex, which is START_INDEX (0) unless it was changed before the view
        // was created.
        showQuestion(currentIndex); //For starting this lesson..........
    }

    public final void showQuestion(int qstIndex) {
        int questionNo;
        // Triggers only when the count is exactly 2 and the question is among the first five
        // (index 0 to 4). The question below is still filled in while the non-cancelable retry
        // dialog covers it.
        if (consecutiveWrong == 2 && qstIndex < 5) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            if (wrongAttemptsView == null) {
                wrongAttemptsView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_for_wrong_attempts, null);
            }
            if (wrongAttemptsView.getParent() != null) {
                ((ViewGroup) wrongAttemptsView.getParent()).removeAllViews();
            }
            Button retry = wrongAttemptsView.findViewById(R.id.retry_lesson_button_id);
            retry.setOnClickListener(new AnswerChoiceListener(this, 2));
            builder.setView(wrongAttemptsView);
            wrongAttemptsDialog = builder.create();
            wrongAttemptsDialog.setCancelable(false);
            if (wrongAttemptsDialog.getWindow() != null) {
                wrongAttemptsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            wrongAttemptsDialog.setCanceledOnTouchOutside(false);
            try {
                if (!hostActivity.isFinishing() && !wrongAttemptsDialog.isShowing()) {
                    wrongAttemptsDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // There are always six questions: for qstIndex 2, questionNo is 3, the score reads "3/6"
        // and the bar shows 3 of 6.
        progressBar.setMax(6);
        questionNo = qstIndex + 1;
        scoreText.setText(questionNo + "/6");
        TextFormatHelper.setFormattedText("", questionNo, percentageText);
        progressBar.setProgress(questionNo);
        // Clears any right or wrong tint left on the buttons by the previous question.
        optionButton1.setBackgroundTintList(null);
        optionButton2.setBackgroundTintList(null);
        optionButton3.setBackgroundTintList(null);
        optionButton4.setBackgroundTintList(null);
        questionText.setText(targetContext.getString(QuizData.lesson9QuestionTextIds[qstIndex]));
        titleText.setText(ResourceTextBuilder.appendResourceText(targetContext, R.string.quiz_name, new StringBuilder(), "# ", questionNo));
        // A new set for each question, so the three distractors are distinct from each other, but
        // the same index may come up again on another question.
        Set<Integer> id_history = new HashSet<>();
        List<Integer> numbers = new ArrayList<>();
        // The correct answer's index goes in first, and the shuffle then hides which button holds
        // it.
        numbers.add(qstIndex);
        numbers.add(pickUniqueOption(id_history, qstIndex));
        numbers.add(pickUniqueOption(id_history, qstIndex));
        numbers.add(pickUniqueOption(id_history, qstIndex));
        Collections.shuffle(numbers);
        // Option labels come from sourceContext, while the prompt above comes from targetContext.
        // checkAnswer compares against the sourceContext string, so a tap counts as correct when
        // its text equals that string.
        optionButton1.setText(sourceContext.getString(QuizData.lesson9QuestionTextIds[numbers.get(0)]));
        optionButton2.setText(sourceContext.getString(QuizData.lesson9QuestionTextIds[numbers.get(1)]));
        optionButton3.setText(sourceContext.getString(QuizData.lesson9QuestionTextIds[numbers.get(2)]));
        optionButton4.setText(sourceContext.getString(QuizData.lesson9QuestionTextIds[numbers.get(3)]));
        Glide.with(hostActivity)
                .load(QuizData.lesson9ImageIds[qstIndex])
                .into(upperImage);

        // Each button gets a listener that differs by class and number, so the listener can tell
        // which button was tapped.
        optionButton1.setOnClickListener(new AnswerChoiceListener(this, 0));
        optionButton2.setOnClickListener(new AnswerSubmitListener(this, 1));
        optionButton3.setOnClickListener(new AnswerChoiceListener(this, 1));
        optionButton4.setOnClickListener(new AnswerSubmitListener(this, 2));
    }

    // Picks a random option index that is neither used yet nor the correct answer
    public int pickUniqueOption(Collection<Integer> id_history, int qstIndex) {
        int possible = 0;
        // The guard fires only when exactly 90000 ids are already recorded.
        if (id_history.size() == 90000) {
            throw new RuntimeException("All 5 figure IDs used");
        }
        do {
            possible = random.nextInt(QuizData.figureIds.length);
        } while (id_history.contains(possible) || possible == qstIndex);
        id_history.add(possible);
        return possible;
    }

    public final void showRewardDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        if (rewardView == null) {
            rewardView = LayoutInflater.from(hostActivity).inflate(R.layout.reward_layout_at_complete, null);
        }
        if (rewardView.getParent() != null) {
            ((ViewGroup) rewardView.getParent()).removeAllViews();
        }
        Button continueReward = rewardView.findViewById(R.id.continue_reward_button_id);
        TextView rewardTellerText = rewardView.findViewById(R.id.reward_teller_text_id);
        TextView totalAttemptsText = rewardView.findViewById(R.id.total_attempts_reward_text_id);
        TextView wrongAttemptsText = rewardView.findViewById(R.id.wrong_attempts_reward_text_id);
        RatingStarView rating = rewardView.findViewById(R.id.reward_rating_bar);

        String rewardMessage = "";
        // Tiers over the six questions: 5 or 6 correct answers give congratulations, 4 give the
        // middle message, and 0 to 3 give the normal one.
        if (correctAnswers >= 5) {
            rewardMessage = getString(R.string.congratulations);
        } else if (correctAnswers >= 4) {
            rewardMessage = getString(R.string.you_are_good);
        } else
            rewardMessage = getString(R.string.normal);


        rewardTellerText.setText(rewardMessage);
        // The total shown is the fixed question count, not totalAttempts.
        String t_a = 6 + " ";
        totalAttemptsText.setText(t_a);
        wrongAttemptsText.setText(wrongAttempts + "");
        // Integer division runs before the value is passed, so 5 correct answers give 2 stars, 6
        // give 3 and 1 gives 0.
        rating.setRating(correctAnswers / 2);
        continueReward.setOnClickListener(new AnswerSubmitListener(this, 3));
        builder.setView(rewardView);
        rewardDialog = builder.create();
        rewardDialog.setCancelable(false);
        if (rewardDialog.getWindow() != null) {
            rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

    /**
     * Returns whether the tapped label equals the correct text for questionIndex, updating the
     * sound, the streak and the stored progress either way.
     */
    public final boolean checkAnswer(int questionIndex, String tappedOptionStr) {
        boolean isCorrect = false;
        // The first question starts a fresh count, so slot 8 holds the number of taps in the
        // current run, and onPause saves it as "lesson1Pref9". Every tap adds one, including
        // repeated wrong taps on the same question.
        if (questionIndex == START_INDEX) SpeechHelper.counts[8] = 0;

        SpeechHelper.counts[8]++;

        currentAnswer = sourceContext.getString(QuizData.lesson9QuestionTextIds[questionIndex]);
        if (currentAnswer.equals(tappedOptionStr)) {
            correctSound.start();
            consecutiveWrong = 0;
            // Pre-increments store the new totals: with 3 correct and 1 wrong so far, a correct
            // tap stores (5, 4, 1) for lesson 9.
            phraseDao.updateProgress(++totalAttempts, ++correctAnswers, wrongAttempts, 9);
            isCorrect = true;
        } else {
            wrongSound.start();
            // A correct answer resets this streak to 0, and showQuestion checks it for a value of
            // 2.
            consecutiveWrong++;
            phraseDao.updateProgress(++totalAttempts, correctAnswers, ++wrongAttempts, 9);
        }
        return isCorrect;
    }

}
