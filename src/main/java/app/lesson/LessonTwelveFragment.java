/*
 * Runs a picture quiz shown as six questions. Each question shows a name from QuizData and four
 * images, one of which uses the question's own index, and taps go to ChoiceClickListener2 and on
 * to checkAnswer. Scores are stored through phraseDao under lesson 12. The per-lesson counts in
 * SpeechHelper are loaded from preferences in onResume, and onPause writes them back together with
 * a daily total in lessonDao. Two wrong answers in a row bring up a retry dialog, and
 * showRewardDialog rates the run from correctCount; each dialog reuses one inflated view.
 */
package app.lesson;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Random;

import app.model.LessonResult;
import app.quiz.QuizData;
import app.prefs.AppPreferences;
import app.speech.SpeechHelper;

public class LessonTwelveFragment extends BaseLessonFragment
{
    /**
     * Index of the question onViewCreated shows first.
     */
    public int currentLesson = 0;
    public TextView questionText;
    public ImageView selectedImage;
    public LinearLayoutCompat answerLayout;
    public ImageView option1Image;
    public ImageView option2Image;
    public ImageView option3Image;
    public ImageView option4Image;
    /**
     * Shared generator for the distractor picks in pickUnusedOption.
     */
    public Random random = new Random();
    public static final int DEFAULT_VALUE = 0;

    /**
     * Read from the "numberList" argument in onCreate; it keeps its current value when that key is
     * absent.
     */
    public int numberList;

    public int  attemptCount; //number of attempts
    /**
     * correctCount and wrongCount grow in checkAnswer together with attemptCount, and no method in
     * this class resets them, so they cover every answer since the fragment was created.
     */
    public int correctCount;
    public int wrongCount;

    public AlertDialog rewardDialog;
    public View rewardView;

    public View wrongAttemptView;
    public AlertDialog wrongAttemptDialog;

    /**
     * Wrong answers in a row. checkAnswer sets it back to 0 on a right answer, and showQuestion
     * opens the retry dialog when it equals 2.
     */
    public int consecutiveWrong;

    //textview of the toolbar
    public TextView toolbarLessonText;
    //for the overall progress of the lessons
    public TextView attemptsText;
    public TextView percentageText;
    public ProgressBar progressBar;



    // The field R inherited from the fragment hides the resource class, so R is written out in full here
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_lesson_twelve, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if (bundle != null) {
            bundle.getInt( "number", 1);
            numberList=bundle.getInt("numberList", numberList);
        }
    }

    // Stores this lesson's count and the day's total
    @Override
    public void onPause() {
        super.onPause();
        // Example: if counts holds 3 and 5 and all other slots are 0, totalCounts is 8, and that
        // becomes SpeechHelper.counter.
        int totalCounts=0;
        for (int anInt : SpeechHelper.counts) {
            totalCounts += anInt;
        }
        lessonPrefs.edit().putInt( "lesson1Pref12", SpeechHelper.counts[11]).apply();
        SpeechHelper.counter=totalCounts;
        // lastLabel holds the date loaded in onResume. If today matches it, today's row is
        // updated; otherwise a new row is inserted and today becomes the stored last date, which
        // the next onResume reads back.
        if(SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)){
            lessonDao.update(SpeechHelper.counter,totalVocabularyCount,SpeechHelper.lastLabel);
        }else{
            lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(),totalVocabularyCount,SpeechHelper.counter));
            appSettings.setLastDate(SpeechHelper.getCurrentDate());
        }
    }

    // Loads the stored counts of the 25 lessons
    @Override
    public void onResume() {
        super.onResume();
        int counterValue = 0;
        // Fills counts[0..24]; the number passed is counterValue + 1, which lines up with Z saving
        // counts[11] under lesson1Pref12. A missing key gives DEFAULT_VALUE.
        for (int i = 0; i < 25; i++, counterValue++) {
            SpeechHelper.counts[counterValue] = PreferenceKeyReader.readIntPref(new StringBuilder().append("lesson1Pref"), counterValue + 1, lessonPrefs, DEFAULT_VALUE);

        }
        SpeechHelper.lastLabel = appSettings.getLastDate();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws a NullPointerException at once if appSettings was never set, rather than failing
        // later in onPause.
        Objects.requireNonNull(appSettings);
        boolean isFirstTime = AppPreferences.preferences.getBoolean("setFirstLesson12",true);
        // The tutorial step is posted instead of run directly, so it executes only after this
        // method has found the views and shown the first question.
        if(isFirstTime){
            Handler handler=new Handler();
            handler.post(new TutorialStepTask(this,0));
        }
        option1Image=view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option1_img_id);
        option2Image=view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option2_img_id);
        option3Image=view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option3_img_id);
        option4Image=view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option4_img_id);
        selectedImage=view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.after_selected_img_id);
        answerLayout=view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.answer_layout);
        questionText=view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.question_txt);

        attemptsText=view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        percentageText=view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar=view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        toolbarLessonText=view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);


        // Initialize first question
        showQuestion(currentLesson);
    }

    //method to show question
    public void showQuestion(int questionIndex) {

        // The retry dialog appears only for question indices below 5, and the new question below
        // is still set up behind it.
        if(consecutiveWrong==2 && questionIndex <5){
            AlertDialog.Builder builder=new AlertDialog.Builder(hostActivity);
            // The wrong-attempt view is inflated once and kept. A view can have only one parent,
            // so any container still holding it from an earlier dialog is emptied before setView.
            if(wrongAttemptView==null) {wrongAttemptView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);}
            ViewGroup parentViewGroup=(ViewGroup) wrongAttemptView.getParent();
            if(parentViewGroup!=null){parentViewGroup.removeAllViews();}
            Button retryLessonButton=wrongAttemptView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
            retryLessonButton.setOnClickListener(new ActionClickListener2(this));
            builder.setView(wrongAttemptView);
            wrongAttemptDialog=builder.create();
            wrongAttemptDialog.setCancelable(false);
            if(wrongAttemptDialog.getWindow() !=null){
                wrongAttemptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            wrongAttemptDialog.setCanceledOnTouchOutside(false);
            try{
                // Showing a dialog on a finishing activity can throw, so that case is skipped; any
                // other exception from show is printed instead of crashing.
                if(!hostActivity.isFinishing() && !wrongAttemptDialog.isShowing()){
                    wrongAttemptDialog.show();
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        // Reset visibility and states
        option1Image.setVisibility(View.VISIBLE);
        option2Image.setVisibility(View.VISIBLE);
        option3Image.setVisibility(View.VISIBLE);
        option4Image.setVisibility(View.VISIBLE);
        option1Image.setClickable(true);
        option2Image.setClickable(true);
        option3Image.setClickable(true);
        option4Image.setClickable(true);
        selectedImage.setVisibility(View.GONE);
        answerLayout.setBackgroundTintList(null); // Reset color
        //set the name of the quiz
        String quizName=targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.quiz_name);
        // Example: questionIndex 2 gives a title ending in "# 3", an attempts text of "3/6" and a
        // progress of 3.
        toolbarLessonText.setText(quizName+"# "+ (questionIndex+1));
        // Load question data
        String q1 = sourceContext.getString(QuizData.nameResIds[questionIndex]);
        questionText.setText(q1);
        //now show the attempts percentage and marks
        int totalQuestions=6;
        progressBar.setMax(totalQuestions);
        attemptsText.setText((questionIndex+1)+"/"+totalQuestions);
        //for the percentage
        TextFormatHelper.setFormattedText("",(questionIndex+1),percentageText);
        progressBar.setProgress((questionIndex+1));

        // Select 4 unique random answer IDs including the actual image
        HashSet<Integer> id = new HashSet<>();
        ArrayList<Integer> choices = new ArrayList<>();
        choices.add(questionIndex);
        choices.add(pickUnusedOption(id, questionIndex));
        choices.add(pickUnusedOption(id, questionIndex));
        choices.add(pickUnusedOption(id, questionIndex));
        Collections.shuffle(choices);

        // Assign images to answer options
        option1Image.setImageResource(QuizData.u[choices.get(0)]);
        option2Image.setImageResource(QuizData.u[choices.get(1)]);
        option3Image.setImageResource(QuizData.u[choices.get(2)]);
        option4Image.setImageResource(QuizData.u[choices.get(3)]);

        // Set click listeners
        option1Image.setOnClickListener(new ChoiceClickListener2(this,choices,questionIndex,0));
        option2Image.setOnClickListener(new ChoiceClickListener2(this,choices,questionIndex,1));
        option3Image.setOnClickListener(new ChoiceClickListener2(this,choices,questionIndex,2));
        option4Image.setOnClickListener(new ChoiceClickListener2(this,choices,questionIndex,3));
    }

    //method to make sure the id is not repeated
    public int pickUnusedOption(Collection<Integer> ids, int excludedId) {
        if (ids.size() == 90000) {
            throw new RuntimeException("All 5 figure IDs used");
        }

        // Draws from 0 to entries.length - 1 until it gets a value that is neither in ids nor
        // equal to excludedId. The loop ends only if such a value exists, so the three calls per
        // question need at least four entries.
        int newId = 0;
        boolean isUnique = false;

        while (!isUnique || newId == excludedId) {
            newId = random.nextInt(QuizData.entries.length);
            isUnique = !ids.contains(newId);
        }

        // Recording the pick keeps later calls with the same set from returning it again.
        ids.add(newId);
        return newId;
    }

    //method to check the answer
    public final boolean checkAnswer(Integer selectedAnswer, int questionIndex) {
        // Question 0 starts a fresh run, so counts[11], the slot onPause saves for this lesson, is
        // zeroed before this answer is counted; each later answer adds one.
        if (questionIndex == 0) SpeechHelper.counts[11] = 0;
        SpeechHelper.counts[11]++;

        String correctAnseString = sourceContext.getString(QuizData.nameResIds[questionIndex]);
        String userAnswerString = sourceContext.getString(QuizData.nameResIds[selectedAnswer]);
        // Check if the answer is correct
        if (correctAnseString.equals(userAnswerString)) {
            consecutiveWrong = 0;
            // The pre-increments mean the stored totals already include this answer; for example,
            // a right first answer stores attempt 1, correct 1, wrong 0 for lesson 12.
            phraseDao.updateProgress(++attemptCount, ++correctCount,wrongCount,12);
            return true;
        } else {
            phraseDao.updateProgress(++attemptCount,correctCount,++wrongCount,12);
            consecutiveWrong++;
            return false;
        }


    }


    //method for the reward dialog
    @SuppressLint({"SetTextI18n","InflateParams"})
    public final void showRewardDialog() {

        AlertDialog.Builder builder=new AlertDialog.Builder(hostActivity);
        // Same reuse rule as the retry dialog: the view is inflated once and detached from any old
        // parent before it is set on the new dialog.
        if(rewardView==null) {rewardView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);}
        ViewGroup parentViewGroup=(ViewGroup) rewardView.getParent();
        if(parentViewGroup!=null){parentViewGroup.removeAllViews();}
        Button continueBtn=rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        TextView rewardTeller=rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        TextView attemptText=rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        TextView wrongAttemptText=rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        RatingStarView ratingBar=rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);

        String judgementText;
        // Example: 5 or more right gives the congratulations text, 4 gives the good text, and 3 or
        // fewer gives the normal one.
        if(correctCount >=5){
            judgementText=getString(com.easy.learn.languages.translate.language.learning.R.string.congratulations);
        }else if(correctCount >=4){
            judgementText=getString(com.easy.learn.languages.translate.language.learning.R.string.you_are_good);
        }else{
            judgementText=getString(com.easy.learn.languages.translate.language.learning.R.string.normal);
        }
        rewardTeller.setText(judgementText);
        // Total attempts always shows the fixed 6, while the wrong count comes from wrongCount.
        attemptText.setText(6 +" ");
        wrongAttemptText.setText(wrongCount+"");
        // Integer division: 5 correct gives a rating of 2, and 6 correct gives 3.
        ratingBar.setRating(correctCount /2);
        //for clicking the button
        continueBtn.setOnClickListener(new MultiClickListener(this));
        builder.setView(rewardView);
        rewardDialog=builder.create();
        // Disable outside touch to close the dialog
        rewardDialog.setCancelable(false);
        if (rewardDialog.getWindow() != null) {
            rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        // Prevent closing by tapping outside
        rewardDialog.setCanceledOnTouchOutside(false);

        // Show the dialog
        try{
            // Same guard as the retry dialog: the dialog is not shown on a finishing activity, and
            // a failing show is only printed.
            if(!hostActivity.isFinishing() && !rewardDialog.isShowing()){
                rewardDialog.show();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

}
