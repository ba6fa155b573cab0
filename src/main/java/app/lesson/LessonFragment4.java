/*
 * Runs one spelling question of a lesson. showQuestion takes the entry at a given index from
 * QuizData and shows its prompt from targetContext and its image. It splits the string of the same
 * id from sourceContext into shuffled letter tiles, each with an empty answer slot, in two
 * six-column grids. The grids share their lists through AnswerSetHolder, and the check button is
 * handed to AnswerCheckClick with the slots and expected characters. Views must be bound in
 * onCreateView before onViewCreated calls showQuestion with questionIndex. onResume loads 25
 * lesson counters from preferences into SpeechHelper.counts; onPause writes this lesson's counter
 * back and stores the day's summed total through lessonDao.
 */
package app.lesson;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.QuizAnswerAdapter;
import app.adapter.TextListAdapter;
import app.model.LessonResult;
import app.model.AnswerItem;
import app.model.TextItem;
import app.quiz.QuizData;
import app.speech.SpeechHelper;

public class LessonFragment4 extends BaseLessonFragment {
    public Activity activity5;
    public ImageView questionImage;
    public RecyclerView questionRecycler, answerRecycler;
    public MaterialButton checkButton;

    /**
     * Position in QuizData's parallel arrays; showQuestion treats it as 0-based.
     */
    public int questionIndex;
    public TextView nativeQuestionText, toolbarText, attemptText, percentageText;

    public ProgressBar progressBar;
    /**
     * Number of questions in the lesson, used as the progress maximum and the star threshold.
     */
    public int questionCount;
    public View wrongAttemptView, rewardView, tutorialView;

    public androidx.appcompat.app.AlertDialog wrongAttemptDialog;
    public int wrongAttempts = START_STATE;
    public androidx.appcompat.app.AlertDialog completeDialog;
    public static final int START_STATE = 0;
    /**
     * lessonNumber is compared with questionCount to pick the stars; answerText is shown as the
     * wrong-attempt count.
     */
    public int lessonNumber, answerText;

    public LessonFragment4() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments questionCount stays 0; with arguments but no numberList key it becomes
        // 6.
        if (getArguments() != null) {
            getArguments().getInt("number", 1);
            questionCount = getArguments().getInt("numberList", 6);
        }
    }

    // The R class is written out in full here because the inherited field R hides it.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View lessonView22 = inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_lesson_22, container, false);
        // Dialog views are inflated with no parent because they are later given to AlertDialogs as
        // content.
        wrongAttemptView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
        rewardView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        tutorialView = inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.tutorial_lesson4_1, null);
        attemptText = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        percentageText = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        answerRecycler = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.answer_rv);
        answerRecycler = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.answer_rv);
        questionRecycler = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.question_rv);
        nativeQuestionText = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.native_question_textId);
        toolbarText = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);
        checkButton = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.check_button_lesson4_id);
        questionImage = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.imageview_lesson_one_id);
        return lessonView22;
    }

    // Stores the lesson counters and records today's total.
    @Override
    public void onPause() {
        super.onPause();
        int sum = 0;
        // Sums every lesson's counter into the day's total before it is stored.
        for (int i = 0; i < SpeechHelper.counts.length; i++) {
            sum = sum + SpeechHelper.counts[i];
        }
        // Index 21 is this lesson's slot; its key lesson1Pref22 matches the key onResume builds
        // for i = 21.
        lessonPrefs.edit().putInt("lesson1Pref22", SpeechHelper.counts[21]).apply();
        SpeechHelper.counter = sum;

        // On the same day as the last saved date, that day's row is updated. Otherwise a new row
        // is inserted and today becomes the last date, so later pauses on the same day update
        // instead of inserting again.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            lessonDao.update(SpeechHelper.counter, totalVocabularyCount, SpeechHelper.lastLabel);
        } else {
            lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(), totalVocabularyCount, SpeechHelper.counter));
            appSettings.setLastDate(SpeechHelper.getCurrentDate());
        }
    }

    // Reloads the lesson counters and the last saved date.
    @Override
    public void onResume() {
        super.onResume();
        // Assumes counts holds at least 25 entries. Keys that were never saved read as 0.
        for (int i = 0; i < 25; i++) {
            SpeechHelper.counts[i] = lessonPrefs.getInt("lesson1Pref" + (i + 1), 0);
        }
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }

    public final void showQuestion(int id) {

        checkButton.setEnabled(true);
        // The retry dialog opens only at exactly two wrong attempts and for ids 0 to 5; for
        // example wrongAttempts 2 with id 3 shows it, with id 6 it does not.
        if (wrongAttempts == 2 && id <= 5) {
            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(hostActivity);
            // Guards against a null view by inflating a fresh one.
            if (wrongAttemptView == null) {
                wrongAttemptView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
            }
            // A view can have only one parent, so it is detached from an earlier dialog before
            // being reused; otherwise setting it as content again would throw.
            if (wrongAttemptView.getParent() != null) {
                ((ViewGroup) wrongAttemptView.getParent()).removeAllViews();
            }
            Button retryLessonButton = wrongAttemptView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
            retryLessonButton.setOnClickListener(new MultiClickListener(this));
            alertDialogBuilder.setView(wrongAttemptView);
            wrongAttemptDialog = alertDialogBuilder.create();
            // Back press and outside taps are both blocked, leaving the retry button as the way
            // out.
            wrongAttemptDialog.setCancelable(false);
            if(wrongAttemptDialog.getWindow() != null) {
                wrongAttemptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            wrongAttemptDialog.setCanceledOnTouchOutside(false);
            try {
                // Showing on a finishing activity can fail with a window token error, so that case
                // is skipped and any other failure is only logged.
                if (!hostActivity.isFinishing() && !wrongAttemptDialog.isShowing()) {
                    wrongAttemptDialog.show();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        ArrayList<TextItem> questionList = new ArrayList<>();
        ArrayList<AnswerItem> answerList = new ArrayList<>();

        // id is 0-based while the display is 1-based: id 2 of 6 shows "3/6" and fills the bar to
        // 3.
        progressBar.setMax(questionCount);
        attemptText.setText((id + 1) + "/" + questionCount);
        TextFormatHelper.setFormattedText("", id + 1, percentageText);
        progressBar.setProgress(id + 1);

        // The same string id is read in targetContext for the shown prompt and in sourceContext
        // for the word to spell.
        nativeQuestionText.setText(targetContext.getString(QuizData.twentySecondQuizItems[id]));
        toolbarText.setText(ResourceTextBuilder.appendResourceText(targetContext, com.easy.learn.languages.translate.language.learning.R.string.quiz_name, new StringBuilder(), "# ", id + 1));

        String questionText = sourceContext.getString(QuizData.twentySecondQuizItems[id]);
        // questionImageIds must be at least id + 1 long, like twentySecondQuizItems, or indexing
        // throws.
        questionImage.setImageResource(QuizData.questionImageIds[id]);

        // Every non-blank letter becomes a shuffled tile with an empty answer slot.
        char[] arr = questionText.toCharArray();
        // questionString keeps every character, blanks included, and goes to the answer adapter;
        // for "ab c" it is [a, b, " ", c] while three tiles and three slots are made.
        String[] questionString = new String[arr.length];
        for (int i = 0; i < arr.length; i++) {
            questionString[i] = String.valueOf(arr[i]);
        }
        for (String s : questionString) {
            // trim removes spaces and other whitespace, so any whitespace character is skipped.
            if (s.trim().equals("")) {
                continue;
            }
            TextItem item = new TextItem();
            item.text = s;
            questionList.add(item);
            AnswerItem answerItem = new AnswerItem();
            answerItem.text = "";
            answerList.add(answerItem);
        }
        // Only the tiles are shuffled; the answer slots keep their order.
        Collections.shuffle(questionList);
        answerRecycler.setHasFixedSize(true);
        // activity5 must already be set, which onViewCreated does before calling showQuestion.
        answerRecycler.setLayoutManager(new GridLayoutManager(activity5, 6));
        QuizAnswerAdapter answerAdapter = new QuizAnswerAdapter(activity5, answerList, questionString);
        answerRecycler.setAdapter(answerAdapter);
        questionRecycler.setHasFixedSize(true);
        questionRecycler.setLayoutManager(new GridLayoutManager(activity5, 6));
        // The holder hands the tile adapter the same lists and answer adapter, so both grids work
        // on shared data.
        AnswerSetHolder holder = new AnswerSetHolder(questionList, answerList, answerAdapter, 0);
        TextListAdapter questionAdapter = new TextListAdapter(questionList, holder);
        questionRecycler.setAdapter(questionAdapter);

        // A new listener per question binds the check to this question's slots and expected
        // characters.
        checkButton.setOnClickListener(new AnswerCheckClick(this, answerList, answerAdapter, questionString));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set first because showQuestion uses it for the grid layout managers and the answer
        // adapter.
        activity5 = getActivity();
        showQuestion(questionIndex);
    }

    /**
     * Shown after the last question: the message and stars rise with the right answers, then the
     * total and the wrong count. Continue leaves the lesson.
     */
    public final void showRewardDialog() {
        // Detached from any earlier dialog so it can be set as this dialog's content.
        if (rewardView.getParent() != null) {
            ((ViewGroup) rewardView.getParent()).removeAllViews();
        }
        TextView rewardText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        RatingStarView ratingBar = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);
        // With questionCount 6: lessonNumber 6 gives three stars, 3 to 5 give two since 3 * 2 >=
        // 6, and 0 to 2 give one.
        if (lessonNumber == questionCount) {
            rewardText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.congratulations));
            ratingBar.setRating(3);
        } else if (lessonNumber * 2 >= questionCount) {
            rewardText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.you_are_good));
            ratingBar.setRating(2);
        } else {
            rewardText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.normal));
            ratingBar.setRating(1);
        }
        ((TextView) rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id)).setText(String.valueOf(questionCount));
        ((TextView) rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id)).setText(String.valueOf(answerText));
        Button continueButton = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        // Continue is the way out, as back and outside taps are blocked below.
        continueButton.setOnClickListener(new ActionClickListener2(this));
        completeDialog = new androidx.appcompat.app.AlertDialog.Builder(hostActivity).setView(rewardView).create();
        completeDialog.setCancelable(false);
        if (completeDialog.getWindow() != null) {
            // 0 is a fully transparent colour, so only the reward layout's own background shows.
            completeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        completeDialog.setCanceledOnTouchOutside(false);
        // Not shown if the activity is finishing, since its window can no longer host a dialog.
        if (!hostActivity.isFinishing()) {
            completeDialog.show();
        }
    }
}
