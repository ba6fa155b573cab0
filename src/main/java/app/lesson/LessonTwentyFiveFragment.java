/*
 * Runs a spelling question. The word at index counter of QuizData.lesson25SpellingWords is split
 * into single characters, which feed a shuffled question grid and an ordered answer grid, joined
 * through AnswerSetHolder. The same word taken from targetContext is shown as the prompt.
 * onViewCreated starts at lessonIndex, and showQuestion sets the counter text, progress bar and
 * toolbar for that index. AnswerCheckClick and the listener classes carry the taps, and
 * showRewardDialog rates correctAnswers against numberList. onResume and onPause sync the shared
 * SpeechHelper slots with preferences and the daily LessonResult.
 */
package app.lesson;

import android.app.Activity;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.QuizAnswerAdapter;
import app.adapter.TextListAdapter;
import app.model.AnswerItem;
import app.model.LessonResult;
import app.model.TextItem;
import app.quiz.QuizData;
import app.speech.SpeechHelper;

public class LessonTwentyFiveFragment extends BaseLessonFragment {

    public View tutorialLayout1, tutorialLayout2, tutorialLayout4;
    /**
     * The field starts at 0, so the first word shown is lesson25SpellingWords[0].
     */
    public int lessonIndex;
    public View layoutWrongAttempts;
    public View layoutReward;
    public AlertDialog dialogWrongAttempts;
    public AlertDialog dialogReward;

    public TextView textViewAttemeptQuestion;
    public TextView textViewPercentage;
    public ProgressBar progressBar;
    public RecyclerView answerRecyclerView;
    public RecyclerView questionRecyclerView;
    public TextView nativeQuestion;
    public TextView toolbarText;
    public ImageView speakImageView;
    public MaterialButton checkAnswer;

    /**
     * numberList is the question count used for the counter text, the progress maximum and the
     * star thresholds.
     */
    public int number, numberList;
    public int lessonNumber;
    /**
     * Only the value 2 makes showQuestion show the wrong-attempts dialog.
     */
    public int lessonMode;
    /**
     * showRewardDialog reads these for the message, the stars and the wrong total.
     */
    public int correctAnswers, wrongAttempts;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // With no arguments numberList stays 0. With arguments but no "numberList" key, it becomes
        // 6.
        if (bundle != null) {
            bundle.getInt("number", 1);
            numberList = bundle.getInt("numberList", 6);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_lesson_25, container, false);

        LayoutInflater layoutInflater = LayoutInflater.from(hostActivity);

        // The dialog layouts are inflated once with no parent and reused by each dialog built
        // later.
        layoutWrongAttempts = layoutInflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
        layoutReward = layoutInflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);

        tutorialLayout1 = inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.tutorial_lesson4_1, null);
        tutorialLayout2 = inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.tutorial_lesson4_2, null);
        tutorialLayout4 = inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.tutorial_lesson4_4, null);

        textViewAttemeptQuestion = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        textViewPercentage = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);

        answerRecyclerView = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.answer_rv);
        questionRecyclerView = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.question_rv);
        nativeQuestion = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.native_question_textId);

        toolbarText = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);
        speakImageView = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.speak_text_id);
        checkAnswer = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.check_button_lesson4_id);


        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // hostActivity2 is set before showQuestion runs, because showQuestion passes it to
        // QuizAnswerAdapter.
        hostActivity2 = getActivity();
        showQuestion(lessonIndex);
    }

    public final void showQuestion(int counter) {
        // The check button is enabled again for every new question.
        checkAnswer.setEnabled(true);
        if (lessonMode == 2) {
            // In mode 2, for question indexes 0 to 5 only, a wrong-attempts dialog that cannot be
            // cancelled is built and shown first. The question below is still set up behind it.
            if (counter <= 5) {
                AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);

                if (layoutWrongAttempts == null) {
                    layoutWrongAttempts = LayoutInflater
                            .from(hostActivity)
                            .inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
                }

                // A view can have only one parent, so the layout is detached from the previous
                // dialog before it goes into a new one; otherwise adding it would fail.
                if ((layoutWrongAttempts.getParent() != null))
                    ((ViewGroup) layoutWrongAttempts.getParent()).removeAllViews();

                Button retry = layoutWrongAttempts.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
                retry.setOnClickListener(new ChoiceClickListener(this, 0));

                builder.setView(layoutWrongAttempts);

                dialogWrongAttempts = builder.create();

                dialogWrongAttempts.setCancelable(false);

                if (dialogWrongAttempts.getWindow() != null) {
                    dialogWrongAttempts.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }

                dialogWrongAttempts.setCanceledOnTouchOutside(false);

                // The dialog is not shown over a finishing activity or while it is already
                // visible, and any failure is logged instead of thrown.
                try {
                    if (!hostActivity.isFinishing()) {
                        if (!dialogWrongAttempts.isShowing()) {
                            dialogWrongAttempts.show();
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

        }


        ArrayList<TextItem> letters = new ArrayList<>();
        ArrayList<AnswerItem> letters2 = new ArrayList<>();

        // The word to spell comes from sourceContext, while the prompt shows the same resource
        // from targetContext.
        String string = sourceContext.getString(QuizData.lesson25SpellingWords[counter]);
        progressBar.setMax(numberList);

        /*
         * textview displaying number of questions
         */
        textViewAttemeptQuestion.setText(String.valueOf(counter + 1) + "/" + String.valueOf(numberList));
        TextFormatHelper.setFormattedText("", counter + 1, textViewPercentage);

        // Positions are shown 1-based: index 2 of 6 shows "3/6" and sets the bar to 3.
        progressBar.setProgress(counter + 1);
        nativeQuestion.setText(targetContext.getString(QuizData.lesson25SpellingWords[counter]));
        toolbarText.setText(ResourceTextBuilder.appendResourceText(targetContext, com.easy.learn.languages.translate.language.learning.R.string.quiz_name, new StringBuilder(), "# ", counter + 1));

        // There is one entry per char of the word, spaces included, so "ab c" gives a, b, space,
        // c. string2 keeps that full layout for QuizAnswerAdapter and AnswerCheckClick.
        String[] string2 = new String[string.toCharArray().length];

        for (int i = 0; i < string.toCharArray().length; i++) string2[i] = String.valueOf(string.toCharArray()[i]);

        for (String s : string2) {
            // Blank characters are left out of both item lists, so for "ab c" each list holds
            // three letters while string2 still has four entries.
            if (!s.trim().equals("")) {
                TextItem letter = new TextItem();
                letter.text = s;
                letters.add(letter);

                AnswerItem letter2 = new AnswerItem();
                letter2.text = s;
                letters2.add(letter2);
            }
        }

        // Only the question-side letters are shuffled; letters2 stays in spelling order.
        Collections.shuffle(letters);

        answerRecyclerView.setHasFixedSize(true);
        // Both grids use five columns, so longer words wrap onto more rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(hostActivity, 5);
        answerRecyclerView.setLayoutManager(layoutManager);
        QuizAnswerAdapter answerGridAdapter = new QuizAnswerAdapter(hostActivity2, letters2, string2);
        answerRecyclerView.setAdapter(answerGridAdapter);


        questionRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager questionLayoutManager = new GridLayoutManager(hostActivity, 5);
        questionRecyclerView.setLayoutManager(questionLayoutManager);
        // The shuffled list drives the question grid, and its holder receives both lists plus the
        // answer adapter.
        TextListAdapter questionGridAdapter = new TextListAdapter(letters, new AnswerSetHolder(letters, letters2, answerGridAdapter, 1));
        questionRecyclerView.setAdapter(questionGridAdapter);

        // Checking works from the ordered letters2, the answer adapter and the full character
        // array, not from the shuffled list.
        checkAnswer.setOnClickListener(new AnswerCheckClick(this, letters2, answerGridAdapter, string2));


        speakImageView.setOnClickListener(new ActionClickListener2(this));


    }

    /**
     * This is set in onViewCreated from getActivity(), and showQuestion reads it when it builds
     * QuizAnswerAdapter.
     */
    public Activity hostActivity2;


    /**
     * The player is released before anything else, then the same save-and-record steps as the
     * other lessons run. This lesson writes slot 24 under "lesson1Pref25".
     */
    @Override
    public void onPause() {
        SpeechHelper.releasePlayer();
        super.onPause();
        // The sum covers every slot, so the day record holds the total over all lessons.
        int sum = 0;

        // calculate sum
        for (int i : SpeechHelper.counts) sum += i;

        lessonPrefs.edit().putInt("lesson1Pref25", SpeechHelper.counts[24]).apply();

        SpeechHelper.counter = sum;

        // Today's row is updated when the last saved date is today. Otherwise a row is inserted
        // and today is stored as the last date.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            lessonDao
                    .update(SpeechHelper.counter, totalVocabularyCount, SpeechHelper.lastLabel);
        } else {
            lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(), totalVocabularyCount, SpeechHelper.counter));
            appSettings.setLastDate(SpeechHelper.getCurrentDate());
        }
    }

    /**
     * Same reload as the other lessons: slots 0..24 from 1-based keys, with missing keys read as
     * 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        for (int i = 0; i < 25; i++) {
            SpeechHelper.counts[i] = lessonPrefs.getInt("lesson1Pref" + (i + 1), DEFAULT_VALUE);
        }

        // lastLabel is refreshed on each resume so that onPause compares today with the date last
        // saved.
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }

    /**
     * Shown after the last question: the message and stars rise with the right answers, then the
     * total and the wrong count. Continue leaves the lesson.
     */
    public final void showRewardDialog() {
        // layoutReward is reused, so it is detached from any earlier dialog before it is set
        // again.
        if (layoutReward.getParent() != null) {
            ((ViewGroup) layoutReward.getParent()).removeAllViews();
        }
        // The total field further down shows numberList, the question count, rather than a count
        // of tries.
        TextView rewardText = layoutReward.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        RatingStarView ratingBar = layoutReward.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);
        // All right gives 3 stars, at least half gives 2, and anything less gives 1. Doubling
        // keeps the half test exact: with numberList 6, 6 right gives 3 stars, 3 to 5 give 2 and 0
        // to 2 give 1; with 5 questions, 3 right is the least that gives 2 stars.
        if (correctAnswers == numberList) {
            rewardText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.congratulations));
            ratingBar.setRating(3);
        } else if (correctAnswers * 2 >= numberList) {
            rewardText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.you_are_good));
            ratingBar.setRating(2);
        } else {
            rewardText.setText(getString(com.easy.learn.languages.translate.language.learning.R.string.normal));
            ratingBar.setRating(1);
        }
        ((TextView) layoutReward.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id)).setText(String.valueOf(numberList));
        ((TextView) layoutReward.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id)).setText(String.valueOf(wrongAttempts));
        Button continueButton = layoutReward.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        continueButton.setOnClickListener(new ChoiceClickListener(this, 1));
        dialogReward = new androidx.appcompat.app.AlertDialog.Builder(hostActivity).setView(layoutReward).create();
        dialogReward.setCancelable(false);
        if (dialogReward.getWindow() != null) {
            dialogReward.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialogReward.setCanceledOnTouchOutside(false);
        // Nothing is shown while the activity is finishing.
        if (!hostActivity.isFinishing()) {
            dialogReward.show();
        }
    }
}
