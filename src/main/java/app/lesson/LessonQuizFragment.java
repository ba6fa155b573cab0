/*
 * Runs a fill-in-the-blank quiz in which each sentence is shown with its answer replaced by a
 * spinner. The spinner offers four shuffled choices: the correct answer and three others picked at
 * random. showQuestion lays out a question and wires the check button to an OptionClickListener
 * built with its index, while showRewardDialog closes the run with a score summary. On resume, the
 * shared SpeechHelper.counts array is loaded from preferences. On pause, one slot is saved, all
 * slots are totalled, and the total is written to today's LessonResult row. When wrongAttemptCount
 * is exactly 2, a non-cancelable dialog with a retry button is shown.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.idlestar.ratingstar.RatingStarView;

import app.quiz.QuizData;
import app.model.LessonResult;
import app.prefs.AppPreferences;
import app.speech.SpeechHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

public class LessonQuizFragment extends BaseLessonFragment {
    public static final int FIRST_INDEX = 0;
    public TextView  /** Parts of the sentence around the blank**/
            firstPartText, secondPartText, thirdPartText,
            /** Displays the result indicator text**/
            indicatorText,
            /** Text displaying the current attempt**/
            attemptText,
            /** Text displaying the completion percentage**/
            percentageText,
            /** Title of the screen**/
            titleText;
    /**
     * Only one spinner is visible per question: the first when the sentence starts with the
     * answer, otherwise the second.
     */
    public Spinner firstSpinner, secondSpinner, thirdSpinner;
    /**
     * The three layouts hold the sentence parts, and showQuestion tints one of them gray for each
     * question.
     */
    public LinearLayoutCompat    firstLayout, secondLayout, thirdLayout,

            /** Displays the result indicator layout**/
            indicatorLayout;
    public Button checkButton;
    /**
     * Source of the random indices drawn by pickUniqueIndex.
     */
    public Random random = new Random();
    /** Index of the current question**/
    public int questionIndex,
    /**
     * totalQuestions: Total number of questions in the quiz
     */
    totalQuestions,
    /** Counts the number of wrong attempts**/
    wrongAttemptCount,
    correctCount,
    pendingCount,
    attemptTotal;
    /**
     * The four choice strings of the current question, in shuffled order, rebuilt on every
     * showQuestion call.
     */
    public String[] choices;
    public ProgressBar progressBar;
    public AlertDialog wrongAttemptDialog,
    resultDialog;
    public ArrayAdapter<String> choiceAdapter;
    /**
     * Set to "a", "b" or "c" by showQuestion to record whether the blank sits at the start, at the
     * end or inside the sentence.
     */
    public String questionType = "";
    /**
     * Inflated once and reused for every retry dialog. Any former parent is cleared before a new
     * dialog takes it.
     */
    public View wrongAttemptView;
    public View resultView;
    /**
     * Reset to an empty string for each question and filled by the spinner listener. The check
     * button stays hidden until a selection is made.
     */
    public String selectedAnswer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("number", 1);
            // numberList gives the question count. Without it, totalQuestions keeps its current
            // value, which is 0 on a fresh instance.
            totalQuestions = arguments.getInt("numberList", totalQuestions);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        int totalScore = 0;
        // Every slot of the shared counts array is summed into totalScore, but only slot 14 is
        // written back here, under lesson1Pref15.
        for (int k : SpeechHelper.counts) totalScore += k;
        lessonPrefs.edit().putInt("lesson1Pref15", SpeechHelper.counts[14]).apply();

        SpeechHelper.counter = totalScore;
        // Update today's record, or start a new one when the day has changed
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel))
            lessonDao.update(SpeechHelper.counter, totalVocabularyCount, SpeechHelper.lastLabel);
        else {
            // A new day gets a new LessonResult row, and the stored last date moves to today, so
            // the next pause on the same day updates that row instead.
            lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(), totalVocabularyCount, SpeechHelper.counter));
            appSettings.setLastDate(SpeechHelper.getCurrentDate());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Slot i is read through PreferenceKeyReader with the prefix lesson1Pref, number i + 1 and
        // default 0. Slot 14 thus pairs with the lesson1Pref15 key that onPause writes. The last
        // date loaded below is what onPause compares with today.
        for (int i = 0; i < 25; i++)
            SpeechHelper.counts[i] = PreferenceKeyReader.readIntPref(new StringBuilder("lesson1Pref"), i + 1, lessonPrefs, 0);
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Objects.requireNonNull(appSettings);
        // The tutorial is posted rather than run inline, and only while setFirstLesson15 is still
        // true (the default). TutorialSetupRunnable sets it to false when the tutorial ends.
        if (AppPreferences.preferences.getBoolean("setFirstLesson15", true))
            new Handler().post(new TutorialSetupRunnable(LessonQuizFragment.this));
        firstSpinner = (Spinner) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.spinner1);
        secondSpinner = (Spinner) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.spinner2);
        thirdSpinner = (Spinner) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.spinner3);
        firstPartText = (TextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.ans_first_part_txt);
        secondPartText = (TextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.ans_second_part_txt);
        thirdPartText = (TextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.ans_third_part_txt);

        indicatorText = (TextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_right_indicator_text);

        firstLayout = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.first_layout_lesson);
        secondLayout = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.second_layout_lesson);
        thirdLayout = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.third_layout_lesson);
        indicatorLayout = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.right_wrong_indicator_layout);
        checkButton = (Button) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.check_btn);

        attemptText = (TextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        percentageText = (TextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar = (ProgressBar) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        titleText = (TextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);
        // Must come after all the view lookups above, because showQuestion touches every one of
        // them.
        showQuestion(questionIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_lesson_fifteen, container, false);
    }


    /**
     * The parameter shadows the field questionIndex. The sentence, answer and listener use the
     * parameter, while the title further down reads the field.
     */
    public final void showQuestion(int questionIndex) {

        // Everything is hidden first, and each case below re-shows only the views it uses, so
        // views from the previous question do not stay visible.
        firstSpinner.setVisibility(View.GONE);
        secondSpinner.setVisibility(View.GONE);
        thirdSpinner.setVisibility(View.GONE);
        indicatorLayout.setVisibility(View.GONE);

        thirdLayout.setVisibility(View.GONE);
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.GONE);


        thirdPartText.setVisibility(View.GONE);
        secondPartText.setVisibility(View.GONE);
        firstPartText.setVisibility(View.GONE);
        checkButton.setVisibility(View.GONE);

        // The retry dialog appears only when wrongAttemptCount equals exactly 2 and questions
        // remain. The rest of the method still lays out the question beneath it.
        if (wrongAttemptCount == 2 && questionIndex < totalQuestions) {
            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            if (wrongAttemptView == null)
                wrongAttemptView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
            // A reused view must be detached from its old dialog's container before setView,
            // because Android throws IllegalStateException when adding a child that already has a
            // parent.
            if (wrongAttemptView.getParent() != null)
                ((ViewGroup) wrongAttemptView.getParent()).removeAllViews();

            Button retryLesson = wrongAttemptView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
            retryLesson.setOnClickListener(new MenuClickListener(LessonQuizFragment.this, 0));

            builder.setView(wrongAttemptView);
            wrongAttemptDialog = builder.create();
            wrongAttemptDialog.setCancelable(false);
            if (wrongAttemptDialog.getWindow() != null) {
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background shows.
                wrongAttemptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            wrongAttemptDialog.setCanceledOnTouchOutside(false);

            try {
                // Showing a dialog on a finishing activity can throw. The check and the catch keep
                // that from ending the screen.
                if (!hostActivity.isFinishing() && !wrongAttemptDialog.isShowing()) {
                    wrongAttemptDialog.show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        checkButton.setEnabled(true);
        if (choiceAdapter != null)
            choices = null;
        // Clears the gray tint that the previous question left on its blank layout.
        firstLayout.getBackground().setColorFilter(null);
        thirdLayout.getBackground().setColorFilter(null);
        secondLayout.getBackground().setColorFilter(null);
        String answer = "", hindiSentence = "", mySentence = "";

        progressBar.setMax(totalQuestions);
        StringBuilder builder = new StringBuilder();
        // The position returned here is also passed to the percentage text and used as the
        // progress bar value below.
        int position = StringBuilderUtil.appendSum(questionIndex, 1, builder, "/");
        attemptText.setText(builder.append(totalQuestions).toString());

        TextFormatHelper.setFormattedText("", position, percentageText);

        progressBar.setProgress(position);
        // set collects the distractor indices, so pickUniqueIndex returns three different ones
        // within a question.
        Set<Integer> set = new HashSet<>();
        List<Integer> list = new ArrayList<Integer>();

        // The sentence and its answer come from parallel resource arrays at the same index, and
        // the distractors are other entries of blankAnswers.
        mySentence = sourceContext.getString(QuizData.blankSentences[questionIndex]);
        answer = sourceContext.getString(QuizData.blankAnswers[questionIndex]);
        list.add(questionIndex);
        list.add(pickUniqueIndex(set, questionIndex));
        list.add(pickUniqueIndex(set, questionIndex));
        list.add(pickUniqueIndex(set, questionIndex));

        // Shuffling puts the correct choice at a random spinner position.
        Collections.shuffle(list);


        choices = new String[4];

        for (int i = 0; i < list.size(); i++) {
            choices[i] = sourceContext.getString(QuizData.blankAnswers[list.get(i)]);
        }

        // A new adapter is built for each question and attached to whichever spinner the matching
        // case below shows.
        choiceAdapter = new ArrayAdapter<String>(hostActivity, com.easy.learn.languages.translate.language.learning.R.layout.support_simple_spinner_dropdown_item);
        choiceAdapter.setDropDownViewResource(com.easy.learn.languages.translate.language.learning.R.layout.support_simple_spinner_dropdown_item);
        choiceAdapter.setNotifyOnChange(true);
        choiceAdapter.addAll(choices);
        choiceAdapter.notifyDataSetChanged();

        selectedAnswer = "";

        /**
         *   spinner on item selected listener
         * */


        // First case: question string starts with the answer string
        if (mySentence.startsWith(answer)) {
            // Set visibility of relevant views (layouts and text)
            secondLayout.setVisibility(View.VISIBLE);
            firstLayout.setVisibility(View.VISIBLE);
            firstSpinner.setVisibility(View.VISIBLE);
            secondPartText.setVisibility(View.VISIBLE);

            // Indicate the question type as "a" (first case)
            questionType = "a";

            // Tint the first layout, which holds the blank, gray
            firstLayout.getBackground().setColorFilter(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.gry), PorterDuff.Mode.SRC_ATOP);

            // Split the sentence and set the second part of the text view
            hindiSentence = mySentence.split(answer)[1];
            // Splitting on an answer that starts the sentence leaves an empty first piece, so
            // index 1 is the text after the blank. For example, "go home now" with answer "go"
            // gives "" and " home now".
            secondPartText.setText(hindiSentence);

            // Set up the spinner for first choice
            firstSpinner.setAdapter(choiceAdapter);
            firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    selectedAnswer = adapterView.getItemAtPosition(position).toString();
                    checkButton.setVisibility(View.VISIBLE);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
// Second case: question string ends with the answer string
        else if (mySentence.endsWith(answer)) {
            // Set visibility of relevant views (layouts and text)
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.VISIBLE);
            firstPartText.setVisibility(View.VISIBLE);

            // Indicate the question type as "b" (second case)
            questionType = "b";

            // Set the second spinner visibility to VISIBLE
            secondSpinner.setVisibility(View.VISIBLE);

            // Tint the second layout, which holds the blank, gray
            secondLayout.getBackground().setColorFilter(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.gry), PorterDuff.Mode.SRC_ATOP);

            // Split the sentence and set the first part of the text view
            hindiSentence = mySentence.split(answer)[0];
            firstPartText.setText(hindiSentence);

            // Set up the spinner for second choice
            secondSpinner.setAdapter(choiceAdapter);
            secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { // Listener for selection
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    selectedAnswer = adapterView.getItemAtPosition(position).toString(); // Update selected answer
                    checkButton.setVisibility(View.VISIBLE); // Show the check button
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // No implementation needed
                }
            });
        }
// Third case: otherwise
        else {
            // Indicate the question type as "c" (third case)
            questionType = "c";

            // Set visibility of all relevant views and layouts
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.VISIBLE);
            thirdLayout.setVisibility(View.VISIBLE);

            firstPartText.setVisibility(View.VISIBLE);
            thirdPartText.setVisibility(View.VISIBLE);

            // Set the second spinner visibility to VISIBLE
            secondSpinner.setVisibility(View.VISIBLE);

            // Tint the third layout gray
            thirdLayout.getBackground().setColorFilter(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.gry), PorterDuff.Mode.SRC_ATOP);

            // Split the sentence into two parts based on the answer
            String[] str = mySentence.split(answer);

            try {
                // Set the first part of the sentence in the first part text view
                firstPartText.setText(str[0]);
                // Set the second part of the sentence in the third part text view
                thirdPartText.setText(str[1]);
            } catch (Exception e) {
                // Print stack trace in case of an exception (such as if the sentence splitting fails)
                e.printStackTrace();
            }

            // Set up the spinner for second choice
            secondSpinner.setAdapter(choiceAdapter);
            secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { // Listener for selection
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    selectedAnswer = adapterView.getItemAtPosition(position).toString(); // Update selected answer
                    checkButton.setVisibility(View.VISIBLE); // Show the check button
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // No implementation needed
                }
            });
        }


        // The listener captures the parameter index. The title adds one to the field, so a field
        // value of 4 shows "# 5".
        checkButton.setOnClickListener(new OptionClickListener(LessonQuizFragment.this, questionIndex));
        titleText.setText(targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.quiz_name) + "# " + (LessonQuizFragment.this.questionIndex + 1));
    }

    /**
     * Draws random indices below QuizData.words.length until one differs from currentIndex and is
     * absent from collection, then adds it to collection so later calls with the same collection
     * skip it. For example, with currentIndex 3 and collection {7}, draws of 3 and 7 are rejected,
     * and a draw of 12 is added and returned.
     */
    public int pickUniqueIndex(Collection<Integer> collection, int currentIndex) {
        if (collection.size() == 90000) throw new RuntimeException("All 5 figure IDs used");
        int selectedIndex;
        boolean isUnique = false;
        do {
            selectedIndex = random.nextInt(QuizData.words.length);
            if (selectedIndex == currentIndex) continue;
            if (!collection.contains(selectedIndex)) isUnique = true;
        } while (!isUnique);
        collection.add(selectedIndex);
        return selectedIndex;
    }

    /**
     * The reward after the last question: the message for the score, the total, the wrong count
     * and the stars. Continue leaves the lesson (MenuClickListener mode 1).
     */
    public final void showRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        if (resultView == null)
            resultView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        // Same detach-and-reuse handling as the retry dialog, so the cached resultView can join a
        // new dialog.
        if (resultView.getParent() != null)
            ((ViewGroup) resultView.getParent()).removeAllViews();
        Button continueButton = resultView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        TextView rewardText = resultView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        TextView totalText = resultView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        TextView wrongText = resultView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        RatingStarView rating = resultView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);
        // attemptTotal counts the right answers and pendingCount the wrong ones (OptionClickListener).
        rewardText.setText(getString(attemptTotal >= 5 ? com.easy.learn.languages.translate.language.learning.R.string.congratulations
                : attemptTotal >= 4 ? com.easy.learn.languages.translate.language.learning.R.string.you_are_good
                : com.easy.learn.languages.translate.language.learning.R.string.normal));
        totalText.setText(totalQuestions + " ");
        wrongText.setText(pendingCount + "");
        // Integer division halves the right count and rounds down, so 5 right answers give 2 stars
        // and 7 give 3.
        rating.setRating(attemptTotal / 2);
        continueButton.setOnClickListener(new MenuClickListener(LessonQuizFragment.this, 1));
        builder.setView(resultView);
        resultDialog = builder.create();
        resultDialog.setCancelable(false);
        if (resultDialog.getWindow() != null) {
            resultDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        }
        resultDialog.setCanceledOnTouchOutside(false);
        try {
            if (!hostActivity.isFinishing() && !resultDialog.isShowing()) {
                resultDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
