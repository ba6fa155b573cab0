/*
 * Runs one picture quiz lesson as a fragment. Each screen shows the picture and prompt for one
 * entry of QuizData's lesson-20 tables, plus four answer buttons: that entry's text and the text
 * of three other random entries, in shuffled order. onViewCreated binds the views and calls
 * showQuestion. checkAnswer scores a pick against the question's own text, plays a sound and
 * records progress through phraseDao. Score fields in the fragment drive a wrong-attempts dialog
 * after two misses in a row, and showRewardDialog summarises the run. onResume loads every
 * lesson's count from preferences into the shared SpeechHelper.counts array, and onPause writes
 * this lesson's slot back and stores the day's total through lessonDao.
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import app.model.LessonResult;
import app.speech.SpeechHelper;
import app.quiz.QuizData;

public class LessonTwentyFragment extends BaseLessonFragment {
    public TextView attemptCountText,
            lessonText,
            toolTitleText,
            percentageText,
            optionATextView,
            optionBTextView,
            optionCTextView,
            optionDTextView;
    public ProgressBar overallProgressBar;
    public ImageView lessonImage;
    public androidx.appcompat.widget.AppCompatImageView optionAImage,
            optionBImage, optionCImage, optionDImage;

    public View wrongAttemptsView,
            rewardView;
    public AlertDialog wrongAttemptsDialog,
            rewardDialog;

    /**
     * Used as the ARGB colour of each dialog window's ColorDrawable; 0 is fully transparent, so
     * only the inflated layout is visible, not the default dialog frame.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Correct text for the question checked most recently; checkAnswer overwrites it on every
     * call.
     */
    public String currentAnswer;
    /**
     * questionCount is set in onCreate and sizes the progress bar and the "n/total" label. The
     * other three are score counters changed only by checkAnswer, and any correct pick resets
     * consecutiveWrongCount to 0.
     */
    public int questionCount,
            wrongCount,
            correctCount,
            consecutiveWrongCount;

    /**
     * Passed by onViewCreated as the first question to show, and read again by showQuestion's
     * wrong-attempts gate.
     */
    public int questionIndex = 0;
    /**
     * Single generator shared by every pickDistractor call on this fragment.
     */
    public Random random = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle value = getArguments();

        // Without an arguments bundle, questionCount keeps its field default of 0. A bundle
        // lacking "numberList" yields 6.
        if (value != null) {

            // Get data
            value.getInt("number", 1);
            int questionCount = value.getInt("numberList", 6);

            this.questionCount = questionCount;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sums every lesson slot, not just this one, so counter is a grand total; for example,
        // slots holding 3, 0 and 5 give 8.
        int total = 0;
        for (int count : SpeechHelper.counts) {
            total += count;
        }
        SpeechHelper.counter = total;


        // Put pref
        lessonPrefs.edit().putInt("lesson1Pref20", SpeechHelper.counts[19]).apply();

        // lastLabel was loaded in onResume. If it matches today, the row for that date is updated.
        // Otherwise a new row is inserted and today's date is saved, so the next onResume reads it
        // back and later pauses that day take the update branch.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            lessonDao.update(SpeechHelper.counter, totalVocabularyCount, SpeechHelper.lastLabel);
        } else {
            /*Save to db*/
            lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(), totalVocabularyCount, SpeechHelper.counter));
                /*Set label*/
            appSettings.setLastDate(SpeechHelper.getCurrentDate());

        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Reloads all 25 slots, passing the prefix, the 1-based number i + 1 and a default of 0.
        // Slot 19 therefore pairs with number 20, the same number in the key onPause writes. This
        // must run before onPause relies on counts and lastLabel.
        for (int i = 0; i < 25; i++) {
            SpeechHelper.counts[i] = PreferenceKeyReader.readIntPref(new StringBuilder("lesson1Pref"), i + 1, lessonPrefs, 0);
        }
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every view that showQuestion dereferences is bound here, before the showQuestion call at
        // the end of this method.
        lessonImage = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.imageview_lesson_one_id);

        attemptCountText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);

        lessonText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson_text);
        percentageText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        overallProgressBar = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        toolTitleText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);

        // Both dialog layouts are inflated once with no parent; the dialog builders reinflate them
        // only when the fields are null.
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

        showQuestion(questionIndex);
    }

    /**
     * currentQuestion must be a valid index into both lesson20TextIds and lesson20ImageIds, since
     * it selects the prompt, the image and the correct option.
     */
    public final void showQuestion(final int currentQuestion) {
        // The gate reads the field questionIndex, not the parameter. It fires when the last two
        // checks both failed; a correct pick in between resets the count to 0.
        if (consecutiveWrongCount == 2 && questionIndex <= 5) {
            AlertDialog.Builder wrongAttemptsBuilder = new AlertDialog.Builder(hostActivity);
            if (wrongAttemptsView == null)
                wrongAttemptsView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);

            // A view can have only one parent. Detaching the reused layout from an earlier
            // dialog's container lets it be set on a new builder without an IllegalStateException.
            if (wrongAttemptsView.getParent() != null) ((ViewGroup) wrongAttemptsView.getParent()).removeAllViews();

            wrongAttemptsView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id).setOnClickListener(new ActionClickListener2(this));

            wrongAttemptsBuilder.setView(wrongAttemptsView);

            wrongAttemptsDialog = wrongAttemptsBuilder.create();
            // The dialog ignores back presses here and outside touches below, so it stays open
            // until it is dismissed from its own layout.
            wrongAttemptsDialog.setCancelable(false);

            if (wrongAttemptsDialog.getWindow() != null) {
                wrongAttemptsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(DEFAULT_STATE));
            }

            wrongAttemptsDialog.setCanceledOnTouchOutside(false);
            try {
                // Showing is skipped while the activity is finishing or if this dialog is already
                // up. Any exception from show is only printed, so the question below still
                // renders.
                if (!hostActivity.isFinishing() && !wrongAttemptsDialog.isShowing()) {
                    wrongAttemptsDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Multiplying by white leaves the image colours unchanged, so this resets each option
        // image to its untinted look for the new question.
        optionAImage.setColorFilter(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white), PorterDuff.Mode.MULTIPLY);
        optionBImage.setColorFilter(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white), PorterDuff.Mode.MULTIPLY);
        optionCImage.setColorFilter(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white), PorterDuff.Mode.MULTIPLY);
        optionDImage.setColorFilter(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white), PorterDuff.Mode.MULTIPLY);

        // All four options start enabled on every question.
        optionATextView.setEnabled(true);
        optionBTextView.setEnabled(true);
        optionCTextView.setEnabled(true);
        optionDTextView.setEnabled(true);

        List<Integer> questionOrder = new ArrayList<>();

        // Set max value of progress bar
        overallProgressBar.setMax(questionCount);

        // initialize the progress counter
        // ui update
        attemptCountText.setText(currentQuestion + 1 + "/" + questionCount);

        // Represent stat in percentage
        TextFormatHelper.setFormattedText("", currentQuestion + 1, percentageText);
        // Progress is 1-based against the maximum set from questionCount: index 0 of 6 fills one
        // of six steps. In the label, the int addition runs before string concatenation, giving
        // "1/6" rather than "01/6".
        overallProgressBar.setProgress(currentQuestion + 1);

        // Title is the quiz_name string, then "# ", then the 1-based question number.
        toolTitleText.setText(ResourceTextBuilder.appendResourceText(targetContext, com.easy.learn.languages.translate.language.learning.R.string.quiz_name, new StringBuilder(), "# ", currentQuestion + 1));

        // The prompt comes from targetContext, while the options come from sourceContext.
        // checkAnswer also compares against sourceContext text, so pick and answer use the same
        // resources.
        lessonText.setText(targetContext.getString(QuizData.lesson20TextIds[currentQuestion]));

        // chosenOnes is new for each question, so distractors are unique within one screen only.
        Collection<Integer> chosenOnes = new HashSet<>();

        // The correct entry is the question index itself, the same one used for the prompt and the
        // image.
        questionOrder.add(currentQuestion); // add correct answer

        // Each pick excludes currentQuestion and earlier picks, giving four distinct indices;
        // lesson20TextIds therefore needs at least four entries.
        questionOrder.add(pickDistractor(chosenOnes, currentQuestion)); // Choose another one.
        questionOrder.add(pickDistractor(chosenOnes, currentQuestion)); // Choose another one.
        questionOrder.add(pickDistractor(chosenOnes, currentQuestion)); // Choose another one.

        // Example: currentQuestion 3 with picks 7, 1 and 9 gives [3, 7, 1, 9], which may shuffle
        // to [9, 3, 7, 1] and put the correct text on option B.
        Collections.shuffle(questionOrder);

        // set the first answer
        optionATextView.setText(sourceContext.getString(QuizData.lesson20TextIds[questionOrder.get(0)]));

        // Set the second one
        optionBTextView.setText(sourceContext.getString(QuizData.lesson20TextIds[questionOrder.get(1)]));

        // set the third
        optionCTextView.setText(sourceContext.getString(QuizData.lesson20TextIds[questionOrder.get(2)]));

        optionDTextView.setText(sourceContext.getString(QuizData.lesson20TextIds[questionOrder.get(3)]));

        lessonImage.setImageResource(QuizData.lesson20ImageIds[currentQuestion]);

        // New listeners replace the previous question's listeners, each carrying this question's
        // index and its option slot from 0 to 3.
        optionATextView.setOnClickListener(new DisabledOptionClickListener(this, currentQuestion, 0));

        optionBTextView.setOnClickListener(new DisabledOptionClickListener(this, currentQuestion, 1));

        optionCTextView.setOnClickListener(new DisabledOptionClickListener(this, currentQuestion, 2));

        optionDTextView.setOnClickListener(new DisabledOptionClickListener(this, currentQuestion, 3));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.lesson_twenty_fragment, container, false);
    }

    /**
     * checkAnswer method checks the user attempt is correct or not by checking
     * user's attempt and correct text
     *
     * @param userValue optionPicked is string from TextView which is assigned to Answers array
     * @return a data type called boolean which takes true or false
     */
    public final boolean checkAnswer(int position, String userValue) {
        /*
         * Initializing the default value to false
         */
        boolean isCorrect = false;

        // position is the question index. Checking question 0 clears this lesson's slot 19, so the
        // count restarts with each run; every call then adds one. For example, single picks on
        // questions 0, 1 and 2 leave 3.
        if (position == 0) {
            SpeechHelper.counts[19] = 0;
        }

        SpeechHelper.counts[19]++;

        // The expected text is looked up by question index, not by option slot, and is compared
        // with exact String equality.
        int currentItem = QuizData.lesson20TextIds[position];

        currentAnswer = sourceContext.getString(currentItem);

        if (currentAnswer.equals(userValue)) {
            // 1)Play sound when user attempts correct pickup
            correctSound.start();

            isCorrect = true;
            consecutiveWrongCount = 0;
            // Pre-increment passes the new total. The call receives the 1-based question number,
            // both totals and lesson number 20.
            phraseDao.updateProgress(position + 1, ++correctCount, wrongCount, 20);
        } else {
            wrongSound.start();

            // A miss raises the streak that showQuestion checks against 2 before drawing the next
            // screen.
            consecutiveWrongCount++;
            phraseDao.updateProgress(position + 1, correctCount, ++wrongCount, 20);
        }
        return isCorrect;
    }

    /**
     * Draws random indices over lesson20TextIds until one is neither in chosenOnes nor
     * currentQuestion, then records and returns it. The loop ends only if such an index exists.
     * For example, with 4 entries and two prior picks, only one index qualifies, and it takes
     * about four draws on average.
     */
    public int pickDistractor(Collection<Integer> chosenOnes, int currentQuestion) {
        if (chosenOnes.size() == 90000) {
            throw new RuntimeException("All 5 figure IDs used");
        }

        int p;
        boolean unique = false;

        do {
            p = random.nextInt(QuizData.lesson20TextIds.length);
            if (!chosenOnes.contains(p) && p != currentQuestion) unique = true;

        } while (!unique);

        chosenOnes.add(p);
        return p;
    }



    /**
     * Builds the end-of-run summary from correctCount, wrongCount and questionCount, reusing the
     * reward layout.
     */
    public final void showRewardDialog() {
        AlertDialog.Builder rewardBuilder = new AlertDialog.Builder(hostActivity);
        if (rewardView == null)
            rewardView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);

        // Detaching the layout first lets a second call reuse it in a new dialog.
        if (rewardView.getParent() != null) ((ViewGroup) rewardView.getParent()).removeAllViews();

        // Initialize the rewardDialog view
        Button continueReward = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        TextView rewardMessageDisplay = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        TextView totalAttemptsView = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        TextView wrongAttemptsView = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        RatingStarView ratingBar = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);

        // notify user of goodness
        if (correctCount >= 5) {
            // Thresholds are tested top-down: 5 or more correct shows congratulations, exactly 4
            // shows you_are_good, and anything lower shows normal. For example, 4 of 6 shows
            // you_are_good.
            rewardMessageDisplay.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.congratulations));
        } else if (correctCount >= 4) {
            rewardMessageDisplay.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.you_are_good));
        } else {
            rewardMessageDisplay.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.normal));
        }

        // The total shown is questionCount, not the number of picks made.
        totalAttemptsView.setText(questionCount + "" + "");
        // The star rating set next uses integer division: 6 correct gives 3 stars, 5 gives 2 and 1
        // gives 0.
        wrongAttemptsView.setText(wrongCount + "");

        // Create and show star rating dynamically
        ratingBar.setRating(correctCount / 2);

        continueReward.setOnClickListener(new MultiClickListener(this));

        rewardBuilder.setView(rewardView);
        rewardDialog = rewardBuilder.create();
        // Like the wrong-attempts dialog, this one can be left only through its own layout, here
        // the continue button.
        rewardDialog.setCancelable(false);

        if (rewardDialog.getWindow() != null) {
            rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(DEFAULT_STATE));
        }

        rewardDialog.setCanceledOnTouchOutside(false);
        try {
            // Guarded like the other dialog; a failed show is printed and ignored.
            if (!hostActivity.isFinishing() && !rewardDialog.isShowing()) {
                rewardDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
