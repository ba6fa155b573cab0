/*
 * Runs a four-option word quiz. onViewCreated binds the views and calls showQuestion, which fills
 * in the progress, the prompt word, the picture and four shuffled options: the right word plus
 * three random others from QuizData. It also attaches an OptionClickListener4 to each option.
 * checkAnswer compares a chosen text with the right word, updates correctCount, wrongCount and
 * consecutiveWrongCount, plays a sound and writes progress through phraseDao; those counters then
 * drive the wrong-attempts dialog in showQuestion and the stars in showRewardDialog. onResume
 * loads the shared SpeechHelper.counts from lessonPrefs, and onPause saves one entry back and
 * records the day's total through lessonDao.
 */
package app.lesson;

import android.graphics.Color;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

import app.model.LessonResult;
import app.quiz.QuizData;
import app.speech.SpeechHelper;
import androidx.core.content.ContextCompat;

// The app's R class is written out in full here, because the inherited field R hides it.
public class LessonFragment extends BaseLessonFragment {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Shared source for pickOtherOption's draws; one instance serves every question, so the
     * distractors change from question to question.
     */
    public Random random = new Random();

    /**
     * Raised only in checkAnswer; showRewardDialog compares correctCount with totalQuestions for
     * the stars and shows wrongCount as the number of wrong attempts.
     */
    public int correctCount;
    public int wrongCount;
    // wrong answers in a row, reset by a correct one
    public int consecutiveWrongCount;
    /**
     * The first index onViewCreated shows; showQuestion's wrong-attempts test reads this field,
     * not its index argument.
     */
    public int questionIndex = 0;
    /**
     * Comes from the "numberList" argument, otherwise it stays 0; it sets the progress bar
     * maximum, the "n/total" text and the all-correct test for 3 stars.
     */
    public int totalQuestions;
    /**
     * Holds the right word for the last question passed to checkAnswer, as read from
     * sourceContext.
     */
    public String currentAnswer;


    public TextView toolbarTextView, attemptsTextView, lessonTextView, percentageTextView;
    public ProgressBar progressBar;
    public AppCompatImageView optionAImage, optionBImage, optionCImage, optionDImage;
    public TextView optionATextView, optionBTextView, optionCTextView, optionDTextView;
    public ImageView questionImage;
    public View wrongAttemptsView;
    public View rewardView;
    /**
     * Each show method builds a new dialog and stores it here, replacing the previous one.
     */
    public AlertDialog wrongAttemptsDialog;
    public AlertDialog rewardDialog;


    // dialog box shown when the lesson is complete
    public void showRewardDialog(){
        // Star rating is 3 when every question was right, else 2 when at least 4 were right, else
        // 1. The all-correct test runs first, so with 3 or fewer questions a full score still gets
        // 3 stars. With 10 questions: 10 right gives 3, 7 right gives 2, 2 right gives 1.
        AlertDialog.Builder builder =new AlertDialog.Builder (hostActivity);
        // onViewCreated already inflates rewardView, so this inflation only happens if that has
        // not run yet.
        if (rewardView == null) {
            rewardView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        }

        // The same view is reused for every new dialog, and a view that already has a parent
        // cannot be added again without an IllegalStateException, so it is first detached from the
        // old dialog's container.
        if (rewardView.getParent() != null)
            ((ViewGroup) rewardView.getParent()).removeAllViews();


        Button continueButton = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        TextView rewardTellerText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        TextView totalAttemptsText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        TextView wrongAttemptsText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        RatingStarView ratingBar = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);


        if (correctCount == totalQuestions) {
            rewardTellerText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.congratulations));
            ratingBar.setRating(3);
        } else if (correctCount <= 3) {
            ratingBar.setRating(1);
            rewardTellerText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.normal));
        } else {
            ratingBar.setRating(2);
            rewardTellerText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.you_are_good));

        }

        // Appending "" turns the int into text; setText with a plain int would be read as a string
        // resource id.
        totalAttemptsText.setText(totalQuestions + "");
        wrongAttemptsText.setText(wrongCount + "");


        // Mode 1 of ActionClickListener3 serves this continue button; mode 0 serves the retry
        // button in showQuestion.
        continueButton.setOnClickListener(new ActionClickListener3(this, 1));

        builder.setView(rewardView);
        rewardDialog = builder.create();
        // Together with setCanceledOnTouchOutside(false) below, neither the back key nor a tap
        // outside closes this dialog.
        rewardDialog.setCancelable(false);


        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame behind it.
        if (rewardDialog.getWindow() != null)
            rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        rewardDialog.setCanceledOnTouchOutside(false);

        // show() is skipped once the host activity is finishing, and any exception thrown while
        // showing is printed instead of passed up to the caller.
        try {
            if (!hostActivity.isFinishing() && !rewardDialog.isShowing())
                rewardDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lays out question index. It may first open the wrong-attempts dialog, then resets the option
     * tints, enables all four options and updates the progress texts and bar. After that it fills
     * in the prompt and the picture and places the right word and three distractors on the options
     * in random order. index must be valid for both QuizData.wordTextIds and
     * QuizData.wordImageIds.
     */
    public void showQuestion(int index) {

        // dialog for wrong attempts
        if (consecutiveWrongCount == 2 && questionIndex <= 3) {
            // Reached only after exactly two wrong answers in a row while questionIndex is 3 or
            // less; a third wrong answer makes the count 3, so the dialog does not appear again
            // until a correct answer resets the count to 0.
            AlertDialog.Builder builder = new AlertDialog.Builder (hostActivity);
            if (wrongAttemptsView == null) {
                wrongAttemptsView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
            }

            // Same reuse rule as in showRewardDialog: the shared view is detached from the
            // previous dialog before it is set on the new one.
            if (wrongAttemptsView.getParent() != null)
                ((ViewGroup) wrongAttemptsView.getParent()).removeAllViews();


            Button retryButton = wrongAttemptsView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);


            // Mode 0 of ActionClickListener3 handles retry.
            retryButton.setOnClickListener(new ActionClickListener3(this, 0));

            builder.setView(wrongAttemptsView);
            wrongAttemptsDialog = builder.create();
            wrongAttemptsDialog.setCancelable(false);


            if (wrongAttemptsDialog.getWindow() != null)
                wrongAttemptsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            wrongAttemptsDialog.setCanceledOnTouchOutside(false);

            try {
                // A failure in show() is only printed, and the rest of this method still runs, so
                // the question is drawn whether or not the dialog appears.
                if (!hostActivity.isFinishing() && !wrongAttemptsDialog.isShowing())
                    wrongAttemptsDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // reseting colors on re-attempt

        optionAImage.setColorFilter(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white), PorterDuff.Mode.MULTIPLY);
        optionBImage.setColorFilter(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white), PorterDuff.Mode.MULTIPLY);
        optionCImage.setColorFilter(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white), PorterDuff.Mode.MULTIPLY);
        optionDImage.setColorFilter(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white), PorterDuff.Mode.MULTIPLY);

        // Options start enabled on every question, whatever state the last answer left them in.
        optionATextView.setEnabled(true);
        optionBTextView.setEnabled(true);
        optionCTextView.setEnabled(true);
        optionDTextView.setEnabled(true);


        // here we will keep one correct and 3 other options
        ArrayList<Integer> numbersList = new ArrayList<>();

        // initializing the progress bar
        progressBar.setMax(totalQuestions);

        // setting the attempts text
        attemptsTextView.setText((index + 1) + "/" + totalQuestions);


        // setting the progress in percentage
        TextFormatHelper.setFormattedText("", index + 1, percentageTextView);
        // For index 0 with totalQuestions 10, the counter reads "1/10" and the bar shows 1 of 10;
        // the maximum is set again on each call.
        progressBar.setProgress(index + 1);


        // setting the question number in the toolbar
        toolbarTextView.setText(targetContext.getResources().getString(com.easy.learn.languages.translate.language.learning.R.string.quiz_name) + "# " + (index + 1));

        // The prompt is read through targetContext, while the options and checkAnswer use
        // sourceContext, so the learner matches a word with its counterpart in the other context.
        lessonTextView.setText(targetContext.getString(QuizData.wordTextIds[index]));

        HashSet<Integer> hashSet = new HashSet<>();
        int correctId;



        correctId = QuizData.wordTextIds[index];



        // the hashSet keeps the 3 other options distinct from each other and from the correct one
        numbersList.add(index);

        // These calls finish only if QuizData.wordTextIds has at least 4 entries; with fewer, the
        // loop cannot find a third distinct value other than index.
        numbersList.add(pickOtherOption(hashSet, index));
        numbersList.add(pickOtherOption(hashSet, index));
        numbersList.add(pickOtherOption(hashSet, index));


        // now displaying the option present in the list
        Collections.shuffle(numbersList);


        // After the shuffle, the right index can be at any of the four positions; for example, [7,
        // 2, 4, 9] puts question 4's word on option C.
        optionATextView.setText(sourceContext.getString(QuizData.wordTextIds[numbersList.get(0)]));
        optionBTextView.setText(sourceContext.getString(QuizData.wordTextIds[numbersList.get(1)]));
        optionCTextView.setText(sourceContext.getString(QuizData.wordTextIds[numbersList.get(2)]));
        optionDTextView.setText(sourceContext.getString(QuizData.wordTextIds[numbersList.get(3)]));

        // The picture always belongs to the question index, whatever order the options took.
        questionImage.setImageResource(QuizData.wordImageIds[index]);


        // Each listener gets the question index and its position, 0 for A through 3 for D; the new
        // listeners replace the ones from the previous question.
        optionATextView.setOnClickListener(new OptionClickListener4(this, index, 0));


        optionBTextView.setOnClickListener(new OptionClickListener4(this, index, 1));


        optionCTextView.setOnClickListener(new OptionClickListener4(this, index, 2));


        optionDTextView.setOnClickListener(new OptionClickListener4(this, index, 3));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            bundle.getInt("number", 1);
            // If "numberList" is absent, the current totalQuestions, 0 by default, is kept.
            totalQuestions = bundle.getInt("numberList", totalQuestions);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.lesson_twentythree_fragment, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {


        questionImage = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.imageview_lesson_one_id);
        attemptsTextView = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        lessonTextView = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson_text);
        percentageTextView = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        toolbarTextView = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);
        // Both dialog views are inflated here up front; the show methods inflate them again only
        // if these fields are null.
        wrongAttemptsView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
        rewardView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);

        optionAImage = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.optionA_layout_lesson1);
        optionBImage = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.optionB_layout_lesson1);
        optionCImage = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.optionC_layout_lesson1);
        optionDImage = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.optionD_layout_lesson1);

        optionATextView = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_A_lesson1);
        optionBTextView = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_B_lesson1);
        optionCTextView = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_C_lesson1);
        optionDTextView = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_D_lesson1);


        // Must come after the findViewById calls, since showQuestion writes to every bound view.
        showQuestion(questionIndex);

    }

    /**
     * Returns a random index into QuizData.wordTextIds that is neither index nor already in
     * usedOptions, and adds it to usedOptions so later calls skip it. Example: with length 10,
     * index 4 and used {2, 7}, a draw of 4, 2 or 7 is rejected and drawn again, and a draw of 5 is
     * added and returned. It throws a RuntimeException once usedOptions holds 90000 values.
     */
    public int pickOtherOption(Collection<Integer> usedOptions, int index) {
        if (usedOptions.size() == 90000) throw new RuntimeException("All 5 figure IDs used");
        int option;


        // keeps drawing until the value is not used yet
        // and is not the correct index
        do {
            // getting random index into QuizData
            option=
                    random.nextInt(QuizData.wordTextIds.length);
        } while (( usedOptions.contains(option)) || (option == index));
        usedOptions.add(option);
        return option;

    }

    public final boolean checkAnswer(int questionIndex, String selectedAnswer) {
        // counts[22] restarts on the first question. After that it rises once per answer, right or
        // wrong.
        if (questionIndex == 0)
            SpeechHelper.counts[22]=0;

        // Answering questions 0, 1 and 2 once each leaves counts[22] at 3; answering question 0
        // again sets it back to 1.
        ++SpeechHelper.counts[22];


        boolean correct = false;

        // This is for check correct answer regarding question
        int correctId = QuizData.wordTextIds[questionIndex];

        // The right word is read the same way the option texts were set, so equals compares exact
        // shown text; a null selectedAnswer makes equals return false and is counted as wrong.
        currentAnswer = sourceContext.getString(correctId);

        // This is for checking the given answer regarding that id

        if (currentAnswer.equals(selectedAnswer)) {
            correctSound.start();
            consecutiveWrongCount = 0;
            // The pre-increment passes the new total: at questionIndex 4 with 3 right and 1 wrong
            // so far, a right answer calls updateProgress(5, 4, 1, 23).
            phraseDao.updateProgress(questionIndex + 1, ++correctCount, wrongCount, 23);
            correct = true;

        } else {
            wrongSound.start();
            correct = false;
            // Two wrong answers in a row make this 2, the value showQuestion checks for the
            // wrong-attempts dialog.
            consecutiveWrongCount++;

            phraseDao.updateProgress(questionIndex + 1, correctCount, ++wrongCount, 23);
        }

        return correct;

    }

    @Override
    public void onResume() {
        super.onResume();
        // "lesson" + 1 joins into "lesson1", and I + 1 is in parentheses so it is added before
        // joining: I = 22 reads "lesson1Pref23". Missing keys load as 0, and SpeechHelper.counts
        // needs at least 25 entries.
        for (int I = 0; I < 25; I++) {
            SpeechHelper.counts[I]=
                    lessonPrefs.getInt("lesson" + 1 + "Pref" + (I + 1), 0);

        }

        // lastLabel is the date that onPause compares with today.
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }


    @Override
    public void onPause() {
        super.onPause();


        // Calculating the sum of all elements in the array using a for loop
        int sum = 0;
        // The sum covers every element: the counts loaded in onResume, with counts[22] as
        // checkAnswer changed it.
        for (int I = 0; I < SpeechHelper.counts.length; I++) {
            sum += SpeechHelper.counts[I];
        }



        // counts[22] is written under "lesson1Pref23". apply() saves in the background.
        lessonPrefs.edit().putInt("lesson" + 1 + "Pref" + (23), SpeechHelper.counts[22]).apply();

        SpeechHelper.counter = sum;
        // On the same day, the row for lastLabel gets the new sum. On a new day, a LessonResult
        // for today is inserted and today becomes the stored last date, which onResume loads into
        // lastLabel the next time.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel))
            lessonDao.update(SpeechHelper.counter, totalVocabularyCount, SpeechHelper.lastLabel);
        else {
            LessonResult result = new LessonResult(SpeechHelper.getCurrentDate(), totalVocabularyCount, SpeechHelper.counter);
            lessonDao.insert(result);
            appSettings.setLastDate(SpeechHelper.getCurrentDate());

        }

    }



}
