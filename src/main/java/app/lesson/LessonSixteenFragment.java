/*
 * Runs a spelling quiz. For each question an image and a word label are shown, and the letters of
 * the source-language answer are shuffled onto letter tiles, with the same number of blank answer
 * slots revealed. Tiles and slots come from three parallel 20-entry arrays, found by generated
 * resource names in the activity's view hierarchy. Each tile gets an AnswerClickListener9 carrying
 * the shuffled letters and the question index, and answerSoFar and answerLength are cleared at the
 * start of each question. onResume loads the shared counts from preferences, and onPause saves
 * slot 15 and records the day's total.
 */
package app.lesson;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.model.LessonResult;
import app.quiz.QuizData;
import app.prefs.AppPreferences;
import app.speech.SpeechHelper;

import java.util.ArrayList;
import java.util.Collections;

public class LessonSixteenFragment extends BaseLessonFragment {
    public View retryView;
    public AlertDialog retryDialog;
    public AlertDialog rewardDialog;
    public View rewardView;
    public static final int INITIAL_VALUE = 0;
    /**
     * Host activity, used in onViewCreated to resolve tile ids by name and find the views.
     */
    public Activity activity4;
    /**
     * questionCount comes from the "number" argument and listSize from "numberList". listSize
     * drives the counter text and the progress bar.
     */
    public int questionCount, streakCount;
    public int listSize;
    public RelativeLayout fontMainLayout;
    /**
     * questionIndex is the question shown first when the view is created. wrongAttempts equal to 2
     * is what showQuestion tests before opening the retry dialog.
     */
    public int questionIndex = INITIAL_VALUE, wrongAttempts, pendingCount, bonusCount;
    public String answerSoFar = "";
    public int answerLength = INITIAL_VALUE;
    /**
     * These three arrays are parallel: position i holds letter tile i+1, that slot's layout and
     * that slot's text.
     */
    public TextView[] optionViews;

    public LinearLayoutCompat[] optionLayouts;

    public TextView[] optionTextViews;

    public AppCompatTextView attemptText, percentageText, toolText;
    public ProgressBar progressBar;
    public AppCompatImageView lessonImage;
    public LinearLayoutCompat answerLayout, secondAnswerLayout;
    public AppCompatTextView questionText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            questionCount = getArguments().getInt("number", 1);
            listSize = getArguments().getInt("numberList", listSize);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        int startScore = INITIAL_VALUE;
        // Sums every lesson's count into the shared daily total before it is stored.
        for (int i = INITIAL_VALUE; i < SpeechHelper.counts.length; i++) {
            startScore = startScore + SpeechHelper.counts[i];
        }
        // Only this lesson's slot, index 15, is persisted here, under the key lesson1Pref16 that
        // onResume reads back.
        lessonPrefs.edit().putInt("lesson1Pref16", SpeechHelper.counts[15]).apply();

        SpeechHelper.counter = startScore;


        // Updates today's row if one was already written, otherwise inserts a new row and saves
        // today as the last date.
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
        // Reloads slots 0 to 24 from keys lesson1Pref1 to lesson1Pref25, with missing keys read as
        // 0.
        for (int i = INITIAL_VALUE; i < 25; i++) {
            SpeechHelper.counts[i] = lessonPrefs.getInt("lesson1Pref" + (i + 1), INITIAL_VALUE);
        }
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity4 = getActivity();
        optionViews = new TextView[20];
        optionLayouts = new LinearLayoutCompat[20];
        optionTextViews = new AppCompatTextView[20];
        // The start task runs only while the "setFirstLesson16" flag is missing or true. Posting
        // it makes it run after onViewCreated returns.
        if (AppPreferences.preferences.getBoolean("setFirstLesson16", true)) {
            Handler handler = new Handler();
            handler.post(new LessonStartTask(this, 0));
        }

        answerLayout = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.ansLayout);
        secondAnswerLayout = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.ansLayout1);

        questionText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson_text);
        fontMainLayout = (RelativeLayout) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.font_main_layout);
        attemptText = (AppCompatTextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        percentageText = (AppCompatTextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar = (ProgressBar) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        toolText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);
        lessonImage = (AppCompatImageView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson_imageView);
        for (int i = INITIAL_VALUE; i < optionViews.length; i++) {
            // Ids are built from the position, e.g. i = 0 resolves option1, font1_layout_id and
            // font1_id. They are looked up in the activity rather than in view.
            optionViews[i] = (TextView) activity4.findViewById(activity4.getResources().getIdentifier("option" + (i + 1), "id", activity4.getPackageName()));
            optionLayouts[i] = (LinearLayoutCompat) activity4.findViewById(activity4.getResources().getIdentifier("font" + (i + 1) + "_layout_id", "id", activity4.getPackageName()));
            optionTextViews[i] = (TextView) activity4.findViewById(activity4.getResources().getIdentifier("font" + (i + 1) + "_id", "id", activity4.getPackageName()));
        }

        showQuestion(questionIndex);
    }

    public final void showQuestion(int index) {

        // Two wrong attempts on a question index below 5 open the non-cancellable retry dialog,
        // and the question is still set up behind it.
        if (wrongAttempts == 2 && index < 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            if (retryView == null) {
                retryView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
            } else {
                // The reused view must be detached from its previous dialog container, since a
                // View can have only one parent.
                if (retryView.getParent() != null) {
                    ((ViewGroup) retryView.getParent()).removeAllViews();
                }
            }
            Button retryButton = retryView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
            retryButton.setOnClickListener(new MultiClickListener(this));
            builder.setView(retryView);
            retryDialog = builder.create();
            retryDialog.setCancelable(false);
            if (retryDialog.getWindow() != null) {
                retryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }

            retryDialog.setCanceledOnTouchOutside(false);
            try {
                if (!hostActivity.isFinishing() && !retryDialog.isShowing()) {
                    retryDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every tile and slot is hidden first, and each slot is reset to "_". That way a shorter
        // word leaves no tiles from the previous question showing.
        for (int i = INITIAL_VALUE; i < optionViews.length; i++) {
            optionViews[i].setVisibility(View.INVISIBLE);
            optionLayouts[i].setVisibility(View.GONE);
            optionTextViews[i].setVisibility(View.GONE);
            optionTextViews[i].setText("_");
        }
        fontMainLayout.setBackgroundColor(Color.TRANSPARENT);
        answerLength = INITIAL_VALUE;
        answerSoFar = "";
        lessonImage.setImageResource(QuizData.spellingImages[index]);
        String result = sourceContext.getString(QuizData.lessonSixteenAnswers[index]);

        // The bar's maximum is listSize, the number the counter text divides by.
        progressBar.setMax(listSize);
        attemptText.setText((index + 1) + "/" + listSize);
        percentageText.setText((index + 1) + "");
        progressBar.setProgress(index + 1);
        // The answer may have at most 20 characters, one tile each, to fit the tile arrays.
        char[] chars = result.toCharArray();
        ArrayList<Character> characters = new ArrayList<>();
        for (char c : chars) {
            characters.add(c);
        }
        // Shuffle the characters
        Collections.shuffle(characters);
        for (int i = INITIAL_VALUE; i < characters.size(); i++) {
            optionViews[i].setVisibility(View.VISIBLE);
            optionViews[i].setText("" + characters.get(i));
            // Arabic fills the answer slots from the other end
            if (sourceLanguage.code.equals("ar")) {
                // With 4 letters, i = 0 reveals slot 3 and i = 3 reveals slot 0.
                optionLayouts[characters.size() - 1 - i].setVisibility(View.VISIBLE);
                optionTextViews[characters.size() - 1 - i].setVisibility(View.VISIBLE);
            } else {
                optionLayouts[i].setVisibility(View.VISIBLE);
                optionTextViews[i].setVisibility(View.VISIBLE);
            }
        }
        for (int i = INITIAL_VALUE; i < optionViews.length; i++) {
            // All 20 tiles get a new listener, hidden ones included. Each listener carries its
            // position, the shuffled letters and the question index.
            optionViews[i].setOnClickListener(new AnswerClickListener9(this, i, characters, index));
        }
        toolText.setText(targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.quiz_name) + "# " + (index + 1));
        // The word label uses the target language, while the tiles come from the source-language
        // answer.
        questionText.setText(targetContext.getString(QuizData.lessonSixteenAnswers[index]));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_main, container, false);
    }

}
