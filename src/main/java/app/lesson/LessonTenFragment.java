/*
 * Runs the letter-arranging quiz. Each question shows an image and a target-language sentence, and
 * the characters of the matching source-language text are shuffled onto up to ten letter buttons,
 * with one blank slot per character. onViewCreated looks up ten buttons, containers and slots by
 * resource name on the activity and renders the current question. Each button's listener receives
 * its position, the shuffled list and the question index. onResume loads the shared lesson
 * counters, and onPause stores this lesson's slot and the day's total.
 */
package app.lesson;

import android.app.Activity;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;
import java.util.Collections;

import format.LayoutIdFormatter;
import app.quiz.QuizData;
import app.speech.SpeechHelper;
import app.model.LessonResult;

/**
 * Lesson 10: an image and its translated text are shown, and the letters of
 * the source-language text are shuffled onto letter buttons with one blank
 * slot per letter.
 *
 * After two wrong answers in a row early in the lesson a retry dialog is shown.
 */
public class LessonTenFragment extends BaseLessonFragment {

    public static final int START_INDEX = 0;

    public int numberOfQuestions;                   // from the "numberList" argument

    /**
     * Set in onViewCreated; the letter views are found through it rather than through the
     * fragment's root view.
     */
    public Activity activity2;

    public int spareIndexA, spareIndexB, spareIndexC;

    // ==== View references ====
    public AppCompatTextView translatedText;           // text shown at top
    public LinearLayoutCompat mainLayout;              // overall layout (for background tint)
    public TextView attemptText;
    public TextView percentageText;
    public TextView toolText;
    public ProgressBar progressBar;
    public ImageView imageView;
    public View wrongAttemptsView;
    public AlertDialog wrongAttemptsDialog;
    public View rewardView;
    public AlertDialog rewardDialog;



    /**
     * Parallel arrays: index c of each comes from resource names numbered c + 1.
     */
    public TextView[] letterViews;
    public LinearLayoutCompat[] letterContainers;
    public TextView[] letterBlanks;


    public int consecutiveWrong;
    public int questionIndex = 0;
    /**
     * Cleared at the start of every question in showQuestion.
     */
    public String typedAnswer = "";
    public int typedCount = START_INDEX;



    // ==== Fragment lifecycle ====
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("number", 1);
            // Falls back to the field's own current value, 0, when numberList is missing.
            numberOfQuestions = getArguments().getInt("numberList", numberOfQuestions);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Sums all shared counts into SpeechHelper.counter and stores slot 9 as lesson1Pref10. It
        // then updates today's lessonDao row if the last saved date is today, or inserts a new row
        // and saves today as the last date.
        int total = START_INDEX;
        for (int i = 0; i < SpeechHelper.counts.length; i++) total += SpeechHelper.counts[i];
        lessonPrefs.edit().putInt("lesson1Pref10", SpeechHelper.counts[9]).apply();
        SpeechHelper.counter=total;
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
        // Reads 25 slots, counts[0] to counts[24], which includes slot 9 written by Z.
        for (int i=0; i<25; i++){
            SpeechHelper.counts[i] = PreferenceKeyReader.readIntPref(new StringBuilder("lesson1Pref"), i+1,
                    lessonPrefs, START_INDEX);
        }

        // Must run before onPause compares this date with today's date.
        SpeechHelper.lastLabel= appSettings.getLastDate();

    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        activity2 = getActivity();
        // Sized 10 to match the option1 to option10 names looked up below.
        letterViews          = new TextView[10];
        letterContainers = new LinearLayoutCompat[10];
        letterBlanks = new TextView[10];

        // The flag counts as true when it was never saved. The posted task runs from the message
        // queue after onViewCreated returns, so the views below are already bound when it runs.
        if (appSettings.preferences.getBoolean("setFirstLesson10", true)) {
            Handler h = new Handler();
            h.post(new androidx.emoji2.text.k_2(this));
        }

        translatedText = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.translated_text);
        mainLayout = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.font_main_layout);
        attemptText = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        percentageText = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        toolText = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);
        progressBar = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        imageView = root.findViewById(com.easy.learn.languages.translate.language.learning.R.id.main_image_id_lesson10);

        // Button c is found by the name option(c + 1), and the container and slot names come from
        // LayoutIdFormatter with c + 1, so index 0 maps to the names numbered 1.
        for (int c = 0; c < letterViews.length; c++) {
            letterViews[c]=activity2.findViewById(
                    activity2.getResources().
                            getIdentifier(new StringBuilder("option").append(c + 1).toString(), "id", activity2.getPackageName()));
            letterContainers[c]=activity2.findViewById(
                    activity2.getResources().
                            getIdentifier(LayoutIdFormatter.format("font", c + 1, "_layout_id"), "id", activity2.getPackageName()));
            letterBlanks[c]=activity2.findViewById(
                    activity2.getResources().
                            getIdentifier(LayoutIdFormatter.format("font", c + 1, "_id"), "id", activity2.getPackageName()));
        }
        // Needs the three arrays filled by the loop above.
        showQuestion(questionIndex);
    }

    // =========================================================================
    //  Question display / retry control
    // =========================================================================

    /**
     * Renders the question at {@code idx}:
     *   1. resets all letter buttons and slots
     *   2. shows the translated text and the image
     *   3. shuffles the letters of the source-language text onto the buttons
     *      and shows one slot per letter (mirrored for Arabic)
     */
    public final void showQuestion(int idx) {
        /** Retry dialog after two wrong answers in a row */
        if (consecutiveWrong == 2 && idx < 5) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(hostActivity);
            if (wrongAttemptsView == null)
                wrongAttemptsView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
            // Detaches the reused view from an earlier dialog so it can be set as content again.
            if (wrongAttemptsView.getParent() != null)
                ((android.view.ViewGroup) wrongAttemptsView.getParent()).removeAllViews();
            Button retryButton = wrongAttemptsView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
            retryButton.setOnClickListener(new MultiClickListener(this));
            dialogBuilder.setView(wrongAttemptsView);
            wrongAttemptsDialog = dialogBuilder.create();
            wrongAttemptsDialog.setCancelable(false);
            if (wrongAttemptsDialog.getWindow() != null) wrongAttemptsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            wrongAttemptsDialog.setCanceledOnTouchOutside(false);
            try {
                // Skipped while the activity is finishing or the dialog is already showing; errors
                // from show() are only printed.
                if (!hostActivity.isFinishing() && !wrongAttemptsDialog.isShowing()) wrongAttemptsDialog.show();
            } catch (Exception e) { e.printStackTrace(); }
        }

        // ===== Bind UI =====

        for (int c = 0; c < letterViews.length; c++) {
            // Buttons become INVISIBLE and keep their space, while containers and slots become
            // GONE and the slots get "_" again, so nothing from the previous question remains.
            letterViews[c].setVisibility(View.INVISIBLE);
            letterContainers[c].setVisibility(View.GONE);
            letterBlanks[c].setVisibility(View.GONE);
            letterBlanks[c].setText("_");
        }

        mainLayout.setBackgroundTintList(null);



        translatedText.setText(targetContext.getString(QuizData.sentenceTextIds[idx]));
        // Typed progress restarts for each question.
        typedCount = START_INDEX;
        typedAnswer = "";
        imageView.setImageResource(QuizData.sentenceImageIds[idx]);


        // The source-language text must have at most 10 characters, one per button; spaces count
        // as characters.
        final char[] sentence =
                sourceContext.getString(QuizData.sentenceTextIds[idx]).toCharArray();
        progressBar.setMax(numberOfQuestions);
        StringBuilder attemptBuilder = new StringBuilder();
        // position is the number shown on the progress bar, in the percentage text and in the
        // title.
        int position = StringBuilderUtil.appendSum(idx, 1, attemptBuilder, "/");
        attemptText.setText(attemptBuilder.append(numberOfQuestions).toString());
        TextFormatHelper.setFormattedText("", position, percentageText);
        progressBar.setProgress(position);
        toolText.setText(ResourceTextBuilder.appendResourceText(targetContext, com.easy.learn.languages.translate.language.learning.R.string.quiz_name,
                new StringBuilder(), "# ", position));

        ArrayList<Character> list = new ArrayList<Character>();
        for (char s : sentence ) list.add(s);
        // The shuffle decides which button shows which character. The same list goes to every
        // listener so a listener can read its letter by position.
        Collections.shuffle(list);
        for (int c = 0; c < list.size(); c++){
            letterViews[c].setVisibility(View.VISIBLE);
            letterViews[c].setText(new StringBuilder("").append(list.get(c)).toString());
            // For Arabic source text the slot index is mirrored: with 4 characters, button 0 makes
            // slot 3 visible and button 3 makes slot 0 visible. Otherwise button c makes slot c
            // visible.
            if(sourceLanguage.code.equals("ar")){
                letterContainers[(list.size()- 1)-c].setVisibility(View.VISIBLE);
                letterBlanks[(list.size()- 1)-c].setVisibility(View.VISIBLE);
            } else {
                letterContainers[c].setVisibility(View.VISIBLE);
                letterBlanks[c].setVisibility(View.VISIBLE);

            }

        }


        // All ten buttons get a listener, hidden ones included, each with its own position c.
        for (int c = 0; c < letterViews.length; c++) {
            letterViews[c].setOnClickListener(new AnswerClickListener9(this,c,list,idx));
        }


    }



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_lesson_ten, container, false);
    }


}
