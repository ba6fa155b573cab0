/*
 * Runs a quiz inside a fragment. It cycles through five screens that share one question index,
 * showChoiceQuestion: a word-choice screen, a fill-in-the-blank screen, a drag-to-match screen, a
 * sentence-building screen and a picture-choice screen. Each screen hides the previous entry of
 * containerLayouts and shows its own, in the order 0 to 4 and back to 0. Each screen then builds
 * four shuffled options from the correct index plus three pickDistinctIndex draws. Scoring updates
 * the fragment's counters, the static SpeechHelper.counts[5] slot and phraseDao. After a scored
 * tap or a wrong drop, a handler waits 2 s and builds the next screen. onResume loads every lesson
 * counter, and onPause writes them back and folds their sum into a per-date LessonResult row.
 */
package app.lesson;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import app.prefs.AppPreferences;
import app.quiz.QuizData;
import app.model.LessonResult;
import app.speech.SpeechHelper;

/**
 * hostActivity, sourceContext, targetContext, sourceLanguage, the sounds, the DAOs, lessonPrefs
 * and appSettings are used here but not declared, so they come from BaseLessonFragment or above
 * it. Throughout, targetContext supplies the prompt text and sourceContext supplies the option and
 * answer text for the same index.
 */
public class Lesson6Fragment extends BaseLessonFragment {
    /**
     * Serves as the starting index and counter value, and also as the colour passed to
     * ColorDrawable in both dialogs, where ARGB 0 is fully transparent.
     */
    public static final int ZERO = 0;
    public MaterialButton optionAButton;
    public MaterialButton optionBButton;
    public MaterialButton optionCButton;
    public MaterialButton optionDButton;
    public TextView optionATextView, optionBTextView, optionCTextView, optionDTextView;
    public MaterialButton optionOneButton;
    public MaterialButton optionTwoButton;
    public MaterialButton optionThreeButton;
    public MaterialButton optionFourButton;
    /**
     * The draggable word on the drag screen. DragStartListener is attached to it, and its text is
     * what ends up on the drop target.
     */
    public MaterialButton question3Button;
    /**
     * Set by DropListener to the view passed as drag local state, which DragStartListener sets to
     * the touched button.
     */
    public MaterialButton draggedSource;
    /**
     * The option button that received the drop. It is read for scoring and then overwritten with
     * the dragged text.
     */
    public MaterialButton dropTarget;
    /**
     * The five screen containers, looked up by name in onViewCreated as lesson6_layout_main1 to
     * lesson6_layout_main5. Index 0 is the word screen, 1 the blank screen, 2 the drag screen, 3
     * the sentence screen and 4 the picture screen.
     */
    public LinearLayoutCompat[] containerLayouts;
    /**
     * Nine sentence slot layouts, indexed from 0 for slot 1. They resolve to the same ids as
     * sentenceLayout1 to sentenceLayout9.
     */
    public LinearLayoutCompat[] questionLayouts;
    /**
     * Nine word-tile layouts on the sentence screen. showSentenceQuestion reveals one for each
     * word of the sentence, so a sentence can hold at most nine words.
     */
    public androidx.appcompat.widget.LinearLayoutCompat[] optionLayouts;
    /**
     * Nine layouts shown only in the Arabic variant of the sentence screen. Each build resets them
     * to INVISIBLE.
     */
    public androidx.appcompat.widget.LinearLayoutCompat[] arLayouts;
    /**
     * Tile labels whose text is the shuffled sentence words. Each label carries its own
     * AnswerTileClickListener.
     */
    public TextView[] wordOptionTexts;
    public TextView[] arWordTexts;
    public TextView[] sentenceTexts;
    public androidx.appcompat.widget.LinearLayoutCompat sentenceLayout1, sentenceLayout2, sentenceLayout3, sentenceLayout4, sentenceLayout5, sentenceLayout6, sentenceLayout7, sentenceLayout8, sentenceLayout9;
    public androidx.appcompat.widget.LinearLayoutCompat sentenceOptionLayout1, sentenceOptionLayout2, sentenceOptionLayout3, sentenceOptionLayout4, sentenceOptionLayout5, sentenceOptionLayout6, sentenceOptionLayout7, sentenceOptionLayout8, sentenceOptionLayout9;
    public androidx.appcompat.widget.LinearLayoutCompat checkSentenceLayout;
    /**
     * Count of wrong answers in a row. Every correct answer sets it to 0, and every wrong one adds
     * 1. When a screen is built while it equals exactly 2, and the index is within that screen's
     * bound, the wrong-attempts dialog opens.
     */
    public int consecutiveWrong;
    /**
     * Index of the current question, shared by all five screens and by every scoring method. The
     * delayed runnables increment it before building the next screen, so it also decides which
     * screen comes next.
     */
    public int showChoiceQuestion;
    public androidx.appcompat.widget.LinearLayoutCompat firstLayout;
    public androidx.appcompat.widget.LinearLayoutCompat secondLayout;
    public androidx.appcompat.widget.LinearLayoutCompat thirdLayout;
    public android.widget.TextView questionFirstPart;
    public android.widget.TextView questionSecondPart;
    public android.widget.TextView questionThirdPart;
    public android.widget.TextView nativeText;
    public android.widget.TextView wrongRightIndicator;
    public android.widget.TextView lessonQuestionText;
    public androidx.appcompat.widget.LinearLayoutCompat rightWrongIndicatorLayout;
    public androidx.appcompat.widget.LinearLayoutCompat wrongRightTextContainer;
    public android.view.View wrongAttemptsView;
    public AlertDialog wrongAttemptsDialog;
    public android.view.View rewardView;
    public AlertDialog rewardDialog;
    /**
     * Sized to the word count of the current sentence on each sentence-screen build, and left
     * unfilled by showSentenceQuestion.
     */
    public java.lang.String[] sentenceWords;
    public Random random;
    public ImageView lessonImage, imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight, speakIcon;
    public MaterialButton answerButtonOne, answerButtonTwo, answerButtonThree, answerButtonFour;
    /**
     * Correct source-language text for the picture screen. checkButtonAnswer writes it, and the
     * 500 ms reveal runnables read it to find which button to mark right.
     */
    public String lastAnswer;
    /**
     * The source-language sentence split on single spaces, in original order. The tiles show a
     * shuffled copy.
     */
    public java.lang.String[] wordsArray;
    /**
     * Running totals for this fragment. They are pre-incremented before each
     * phraseDao.updateProgress call, so the stored values always include the answer just given.
     */
    public int correctCount, wrongCount;
    /**
     * Set from the "numberList" argument. It bounds the progress bar and most advance checks, and
     * it stays 0 when that argument is missing.
     */
    public int totalQuestions;
    public int totalAttempts;
    /**
     * Reset to 0 on every sentence-screen build. It is not otherwise changed in this class.
     */
    public int selectedCount;
    /**
     * Recreated on each drag-screen build and shut down in onDestroy, so it stays null until the
     * drag screen first appears.
     */
    public android.speech.tts.TextToSpeech textToSpeech;
    /**
     * Set by checkWordAnswer to the expected source-language word for the question it checked.
     */
    public java.lang.String currentAnswer;
    public android.widget.TextView toolTitleText;
    public android.widget.TextView attemptCountText;
    public android.widget.TextView percentageText;
    public android.widget.ProgressBar progressBar;
    public android.widget.TextView questionText;
    public androidx.appcompat.widget.LinearLayoutCompat rightAnswerContainer;
    public android.widget.TextView rightAnswerText;

    /**
     * Starts at question 0 with no tiles selected. Counters and totals keep Java's default of 0
     * until arguments or answers change them.
     */
    public Lesson6Fragment() {
        this.showChoiceQuestion = ZERO;
        this.random = new Random();
        this.selectedCount = ZERO;
    }

    @SuppressLint({ "ClickableViewAccessibility" })
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes attachToRoot as false so the fragment manager can attach the view itself. All
        // lookups into the layout happen later, in onViewCreated.
        return inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_lesson_six, container, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The arguments are optional. Without them totalQuestions stays 0, which then becomes the
        // progress bar maximum.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("number", 1);
            // The current field value is used as the default, so a missing key leaves
            // totalQuestions unchanged.
            totalQuestions = arguments.getInt("numberList", totalQuestions);
        }
    }

    /**
     * Saves progress. It stores this lesson's counter, sums every counter and records that total
     * for the current key. The screens are left as they are.
     */
    @Override
    public void onPause() {
        super.onPause();
        // sums all lesson counters and stores this lesson's counter
        int total = 0;
        // A static array shared with the other lessons. Slot 5 is the one this fragment increments
        // and stores.
        int[] counts = SpeechHelper.counts;
        for (int index = 0; index < counts.length; index++) {
            total += counts[index];
        }
        // Writes slot 5 under the key ending in 6, the same one-based numbering onResume uses when
        // it reads the slots back.
        lessonPrefs.edit().putInt("lesson1Pref6", counts[5]).apply();
        // The summed total becomes the value written to the day's row below.
        SpeechHelper.counter = total;
        // If the stored label equals today's value, the existing row is updated. Otherwise a new
        // row is inserted and today is recorded as the last label. A second pause on the same day
        // therefore updates instead of inserting again. For example, with counts of 3 and 4 in two
        // slots and zeros elsewhere, the row gets 7.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            lessonDao.update(SpeechHelper.counter, totalVocabularyCount, SpeechHelper.lastLabel);
        } else {
            lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(), totalVocabularyCount, SpeechHelper.counter));
            appSettings.setLastDate(SpeechHelper.getCurrentDate());
        }
    }

    /**
     * Restores the 15 per-lesson counters and the stored key. The checks and Z then add to the
     * saved values rather than starting from zero; the screens are left as they are.
     */
    @Override
    public void onResume() {
        super.onResume();
        // loads the stored counters of all lessons
        for (int index = 0; index < 15; index++) {
            StringBuilder builder = new StringBuilder("lesson1Pref");
            // The reader gets the "lesson1Pref" prefix and index + 1. Slot 5 therefore pairs with
            // the number 6, the same key onPause writes.
            SpeechHelper.counts[index] = PreferenceKeyReader.readIntPref(builder, index + 1, lessonPrefs, 0);
        }
        // onPause compares today's value with this label to choose between updating and inserting.
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }

    @Override
    public void onDestroy() {
        // Null when the drag screen was never built. shutdown releases the speech engine bound to
        // this activity.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Blocks further taps on the picture screen after the first one. The next
     * showImageChoiceQuestion call sets new click listeners, and setOnClickListener makes a view
     * clickable again.
     */
    private void disableAnswerButtons() {
        answerButtonOne.setClickable(false);
        answerButtonTwo.setClickable(false);
        answerButtonThree.setClickable(false);
        answerButtonFour.setClickable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Five entries, one per screen container, filled by the name lookup loop below.
        containerLayouts = new LinearLayoutCompat[5];
        // The dialog views are inflated once here with no parent. The dialog methods reuse them
        // and inflate again only if they are null.
        wrongAttemptsView = LayoutInflater.from(this.hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
        rewardView = LayoutInflater.from(this.hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        rightAnswerContainer = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.right_ans_container_layout_lesson6);
        rightAnswerText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.right_ans_for_lesson6_id);
        attemptCountText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        percentageText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        lessonQuestionText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_question4_lesson6);
        toolTitleText = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);
        TextView optionText1 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_text1);
        TextView optionText2 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_text2);
        TextView optionText3 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_text3);
        TextView optionText4 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_text4);
        TextView optionText5 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_text5);
        TextView optionText6 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_text6);
        TextView optionText7 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_text7);
        TextView optionText8 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_text8);
        TextView optionText9 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_text9);
        checkSentenceLayout = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.check_sentence_layout_lesson6_question4);
        TextView sentenceText1 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_text1);
        TextView sentenceText2 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_text2);
        TextView sentenceText3 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_text3);
        TextView sentenceText4 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_text4);
        TextView sentenceText5 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_text5);
        TextView sentenceText6 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_text6);
        TextView sentenceText7 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_text7);
        TextView sentenceText8 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_text8);
        TextView sentenceText9 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_text9);
        sentenceLayout1 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_layout1);
        sentenceLayout2 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_layout2);
        sentenceLayout3 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_layout3);
        sentenceLayout4 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_layout4);
        sentenceLayout5 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_layout5);
        sentenceLayout6 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_layout6);
        sentenceLayout7 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_layout7);
        sentenceLayout8 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_layout8);
        sentenceLayout9 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_layout9);
        sentenceOptionLayout1 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_layout1);
        sentenceOptionLayout2 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_layout2);
        sentenceOptionLayout3 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_layout3);
        sentenceOptionLayout4 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_layout4);
        sentenceOptionLayout5 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_layout5);
        sentenceOptionLayout6 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_layout6);
        sentenceOptionLayout7 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_layout7);
        sentenceOptionLayout8 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_layout8);
        sentenceOptionLayout9 = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question4_opt_layout9);
        this.wordOptionTexts = new TextView[9];
        this.arWordTexts = new TextView[9];
        this.arLayouts = new LinearLayoutCompat[9];
        this.optionLayouts = new LinearLayoutCompat[9];
        this.questionLayouts = new LinearLayoutCompat[9];
        this.sentenceTexts = new TextView[9];
        // Looks up ids by the generated names lesson6_layout_main1 to lesson6_layout_main5 through
        // ViewFinder.
        for (int index = 0; index < 5; index++) {
            Resources resources = hostActivity.getResources();
            String name = new StringBuilder("lesson6_layout_main").append(index + 1).toString();
            containerLayouts[index] = (LinearLayoutCompat) ViewFinder.findViewByName(this.hostActivity, resources, name, "id", hostActivity);
        }
        // Fills the six nine-entry arrays in one pass. For each number from 1 to 9, it builds the
        // resource name for the text, Arabic text, Arabic layout, slot layout, tile text and tile
        // layout.
        for (int index = 0; index < 9; index++) {
            int number = index + 1;
            Resources resources = hostActivity.getResources();
            String textName = new StringBuilder("lesson6_question4_text").append(number).toString();
            sentenceTexts[index] = (TextView) ViewFinder.findViewByName(this.hostActivity, resources, textName, "id", hostActivity);
            Resources resources1 = hostActivity.getResources();
            String arTextName = "text_id_ar_l4_" + number;
            arWordTexts[index] = (TextView) ViewFinder.findViewByName(this.hostActivity, resources1, arTextName, "id", hostActivity);
            Resources resources2 = hostActivity.getResources();
            String arLayoutName = "text_layout_id_ar_l4_" + number;
            arLayouts[index] = (LinearLayoutCompat) ViewFinder.findViewByName(this.hostActivity, resources2, arLayoutName, "id", hostActivity);
            Resources resources3 = hostActivity.getResources();
            String layoutName = "lesson6_question4_layout" + number;
            questionLayouts[index] = (LinearLayoutCompat) ViewFinder.findViewByName(this.hostActivity, resources3, layoutName, "id", hostActivity);
            Resources resources4 = hostActivity.getResources();
            String optionTextName = "lesson6_question4_opt_text" + number;
            wordOptionTexts[index] = (TextView) ViewFinder.findViewByName(this.hostActivity, resources4, optionTextName, "id", hostActivity);
            Resources resources5 = hostActivity.getResources();
            String optionLayoutName = "lesson6_question4_opt_layout" + number;
            optionLayouts[index] = (LinearLayoutCompat) ViewFinder.findViewByName(this.hostActivity, resources5, optionLayoutName, "id", hostActivity);
        }
        // Starts the cycle with the word screen at the current index, which is 0 on a fresh
        // instance.
        showOptionsQuestion(showChoiceQuestion);
    }

    /**
     * Builds a new non-cancelable dialog around the shared wrongAttemptsView. The only control it
     * wires is the retry button.
     */
    public void showWrongAttemptsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.hostActivity);
        if (this.wrongAttemptsView == null) {
            this.wrongAttemptsView = LayoutInflater.from(this.hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
        }
        // A view may have only one parent, and the previous dialog may still hold this one.
        // Emptying the old parent lets setView below attach it again without an
        // IllegalStateException.
        if (this.wrongAttemptsView.getParent() != null) {
            ((ViewGroup) this.wrongAttemptsView.getParent()).removeAllViews();
        }
        Button retryButton = this.wrongAttemptsView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
        retryButton.setOnClickListener(new AnswerClickListener5(this, 2));
        builder.setView(this.wrongAttemptsView);
        this.wrongAttemptsDialog = builder.create();
        // Together with setCanceledOnTouchOutside(false), this means neither back nor an outside
        // tap closes the dialog.
        this.wrongAttemptsDialog.setCancelable(false);
        if (this.wrongAttemptsDialog.getWindow() != null) {
            this.wrongAttemptsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ZERO));
        }
        this.wrongAttemptsDialog.setCanceledOnTouchOutside(false);
        try {
            // Showing a dialog on a finishing activity can fail with a window token error. That is
            // skipped here, and any other exception from show is caught and printed.
            if (!this.hostActivity.isFinishing() && !this.wrongAttemptsDialog.isShowing()) {
                this.wrongAttemptsDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // picks a random index that is neither the correct one nor picked before
    public int pickDistinctIndex(Collection<Integer> collection, int correctIndex) {
        // Throws once the collection has reached this many entries. Callers pass a fresh set for
        // each screen, so a set holds three entries at most.
        if (collection.size() == 90000) {
            throw new RuntimeException("All 5 figure IDs used");
        }
        int index = correctIndex;
        // The flag starts false so that at least one draw happens. After each draw it becomes true
        // only when the index is not yet in the set, and the loop repeats while the index is taken
        // or equals the answer. For example, with answer 4 and set {1}, drawing 4 or 1 repeats,
        // and drawing 7 stops.
        for (boolean used = false; !used || index == correctIndex; used = !collection.contains(index)) {
            index = this.random.nextInt(QuizData.choiceStringIds.length);
        }
        collection.add(index);
        return index;
    }

    /**
     * Scores a word answer against the source-language string at the same index. It updates the
     * sound, streak, totals and phraseDao in the same way as checkOptionAnswer.
     */
    public final boolean checkWordAnswer(int question, String answer) {
        boolean isCorrect = false;
        // Question 0 starts a run, so this lesson's slot is reset before the first answer is
        // counted. Later questions only add to it.
        if (question == 0) {
            SpeechHelper.counts[5] = 0;
        }
        SpeechHelper.counts[5]++;
        currentAnswer = sourceContext.getString(QuizData.wordStringIds[question]);
        if (currentAnswer.equals(answer)) {
            correctSound.start();
            consecutiveWrong = 0;
            // Pre-increment sends the updated totals. For example, 2 correct and 1 wrong before a
            // correct answer writes 4, 3, 1.
            phraseDao.updateProgress(++totalAttempts, ++correctCount, wrongCount, 6);
            isCorrect = true;
        } else {
            wrongSound.start();
            consecutiveWrong++;
            phraseDao.updateProgress(++totalAttempts, correctCount, ++wrongCount, 6);
        }
        return isCorrect;
    }

    /**
     * The word screen shows the target-language word, a lesson image and four source-language word
     * buttons. It hides the picture container (4) and shows container 0, so it is the step that
     * follows the picture screen.
     */
    public final void showOptionsQuestion(int question) {
        // The bound of question 5 or less limits the dialog to the early indices. After a correct
        // answer the streak is 0, so the dialog does not open.
        if (consecutiveWrong == 2 && question <= 5) {
            showWrongAttemptsDialog();
        }
        containerLayouts[4].setVisibility(View.GONE);
        containerLayouts[0].setVisibility(View.VISIBLE);
        progressBar.setMax(totalQuestions);
        StringBuilder builder = new StringBuilder();
        // The number returned here drives the percentage text, the quiz title and the progress
        // value, so all three show the same position.
        int number = StringBuilderUtil.appendSum(question, 1, builder, "/");
        attemptCountText.setText(builder.append(totalQuestions).toString());
        TextFormatHelper.setFormattedText("", number, percentageText);
        StringBuilder titleBuilder = new StringBuilder();
        toolTitleText.setText(ResourceTextBuilder.appendResourceText(targetContext, com.easy.learn.languages.translate.language.learning.R.string.quiz_name, titleBuilder, "# ", number));
        progressBar.setProgress(number);
        optionAButton = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_A_lesson6);
        optionBButton = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_B_lesson6);
        optionCButton = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_C_lesson6);
        optionDButton = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_D_lesson6);
        // Removes the Material tint so backgrounds set on these buttons show without a tint
        // colour.
        optionAButton.setBackgroundTintList(null);
        optionBButton.setBackgroundTintList(null);
        optionCButton.setBackgroundTintList(null);
        optionDButton.setBackgroundTintList(null);
        lessonImage = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.image_view_lesson6_id);
        questionText = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question_text_id);
        List<Integer> options = new ArrayList<>();
        // The prompt uses targetContext and the buttons use sourceContext for the same indices, so
        // the correct button is the one at options index question.
        questionText.setText(targetContext.getString(QuizData.wordStringIds[question]));
        // A new set for each screen only keeps the three wrong picks distinct within this screen.
        // Indices may repeat across screens.
        Set<Integer> set = new HashSet<>();
        options.add(question);
        options.add(pickDistinctIndex(set, question));
        options.add(pickDistinctIndex(set, question));
        options.add(pickDistinctIndex(set, question));
        // Randomises which of the four buttons holds the answer.
        Collections.shuffle(options);
        Collections.shuffle(options);
        optionAButton.setText(sourceContext.getString(QuizData.wordStringIds[options.get(0)]));
        optionBButton.setText(sourceContext.getString(QuizData.wordStringIds[options.get(1)]));
        optionCButton.setText(sourceContext.getString(QuizData.wordStringIds[options.get(2)]));
        optionDButton.setText(sourceContext.getString(QuizData.wordStringIds[options.get(3)]));
        // Indexed by the field rather than the parameter. The two match when callers pass
        // showChoiceQuestion, as onViewCreated and the picture screen do.
        lessonImage.setImageResource(QuizData.lessonImageIds[showChoiceQuestion]);
        // Each button gets its own listener object that holds this fragment and an integer.
        optionAButton.setOnClickListener(new AnswerClickListener5(this, 0));
        optionBButton.setOnClickListener(new AnswerClickListener4(this, 0));
        optionCButton.setOnClickListener(new AnswerClickListener5(this, 1));
        optionDButton.setOnClickListener(new AnswerClickListener4(this, 1));
    }

    /**
     * The sentence screen asks the user to rebuild a source-language sentence from shuffled word
     * tiles under its target-language text. It hides the drag container (2) and shows container 3,
     * and a wrong drop leads here.
     */
    public final void showSentenceQuestion(int question) {
        // The language code chooses between the Arabic layout and the general one, and only one of
        // the two is visible.
        if (sourceLanguage.code.equals("ar")) {
            hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.ar_lan_lesson4_id).setVisibility(View.VISIBLE);
            hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.all_lan_lesson4_id).setVisibility(View.GONE);
        } else {
            hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.ar_lan_lesson4_id).setVisibility(View.GONE);
            hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.all_lan_lesson4_id).setVisibility(View.VISIBLE);
        }
        // INVISIBLE keeps the Arabic slots in the layout while emptying them, so the row keeps its
        // width.
        for (int index = 0; index < 9; index++) {
            arLayouts[index].setVisibility(View.INVISIBLE);
        }
        // All nine slots and nine tiles start hidden. Only the tiles for the current sentence are
        // shown again below, so a shorter sentence leaves no tiles from the previous one.
        checkSentenceLayout.setVisibility(View.GONE);
        sentenceLayout1.setVisibility(View.GONE);
        sentenceLayout2.setVisibility(View.GONE);
        sentenceLayout3.setVisibility(View.GONE);
        sentenceLayout4.setVisibility(View.GONE);
        sentenceLayout5.setVisibility(View.GONE);
        sentenceLayout6.setVisibility(View.GONE);
        sentenceLayout7.setVisibility(View.GONE);
        sentenceLayout8.setVisibility(View.GONE);
        sentenceLayout9.setVisibility(View.GONE);
        sentenceOptionLayout1.setVisibility(View.GONE);
        sentenceOptionLayout2.setVisibility(View.GONE);
        sentenceOptionLayout3.setVisibility(View.GONE);
        sentenceOptionLayout4.setVisibility(View.GONE);
        sentenceOptionLayout5.setVisibility(View.GONE);
        sentenceOptionLayout6.setVisibility(View.GONE);
        sentenceOptionLayout7.setVisibility(View.GONE);
        sentenceOptionLayout8.setVisibility(View.GONE);
        sentenceOptionLayout9.setVisibility(View.GONE);
        // Re-enables the check control for the new sentence.
        checkSentenceLayout.setEnabled(true);
        if (consecutiveWrong == 2 && question <= 5) {
            showWrongAttemptsDialog();
        }
        containerLayouts[2].setVisibility(View.GONE);
        containerLayouts[3].setVisibility(View.VISIBLE);
        // A new sentence starts with no tiles chosen.
        selectedCount = 0;
        lessonQuestionText.setText(targetContext.getString(QuizData.questionStringIds[question]));
        String sentence = sourceContext.getString(QuizData.questionStringIds[question]);
        toolTitleText.setText(targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.quiz_name) + "# " + (question + 1));
        // Splits on single spaces. A sentence of n words fills tiles 0 to n-1, and more than nine
        // words would run past the nine-entry arrays.
        wordsArray = sentence.split(" ");
        sentenceWords = new String[wordsArray.length];
        List<String> words = new ArrayList<>();
        Collections.addAll(words, wordsArray);
        // Only the displayed copy is shuffled, and wordsArray keeps the original order for
        // comparison.
        Collections.shuffle(words);
        if (sourceLanguage.code.equals("ar")) {
            for (int index = 0; index < wordsArray.length; index++) {
                optionLayouts[index].setVisibility(View.VISIBLE);
                wordOptionTexts[index].setText(words.get(index));
                // The listener is given the tile index and 0 in the Arabic layout.
                wordOptionTexts[index].setOnClickListener(new AnswerTileClickListener(this, index, 0));
            }
        } else {
            for (int index = 0; index < wordsArray.length; index++) {
                optionLayouts[index].setVisibility(View.VISIBLE);
                wordOptionTexts[index].setText(words.get(index));
                // Outside Arabic, the same listener is given 1 instead.
                wordOptionTexts[index].setOnClickListener(new AnswerTileClickListener(this, index, 1));
            }
        }
        // The check control is handed the full source-language sentence.
        checkSentenceLayout.setOnClickListener(new AnswerAndSpeakListener(this, sentence));
    }

    /**
     * The drag screen asks the user to drag the target-language word onto one of four
     * source-language labels, each with a picture. It hides container 1 and shows container 2, and
     * the blank screen leads here.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void showDragQuestion(int question) {
        // Unlike the other screens, this check has no bound on the index.
        if (consecutiveWrong == 2) {
            showWrongAttemptsDialog();
        }
        question3Button = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.question3_text_lesson6);
        optionOneButton = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_view_one_lesson6_question3);
        optionTwoButton = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_view_two_lesson6_question3);
        optionThreeButton = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_view_three_lesson6_question3);
        optionFourButton = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_view_four_lesson6_question3);
        speakIcon = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.speak_icon_for_lesson6_q3);
        imageOne = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.image_view_one_lesson6_question3);
        imageTwo = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.image_view_two_lesson6_question3);
        imageThree = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.image_view_three_lesson6_question3);
        imageFour = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.image_view_four_lesson6_question3);
        Set<Integer> set = new HashSet<>();
        // The listeners get null for their unused constructor argument.
        question3Button.setOnTouchListener(new Lesson6Fragment.DragStartListener(null));
        optionOneButton.setOnDragListener(new Lesson6Fragment.DropListener(null));
        optionTwoButton.setOnDragListener(new Lesson6Fragment.DropListener(null));
        optionThreeButton.setOnDragListener(new Lesson6Fragment.DropListener(null));
        optionFourButton.setOnDragListener(new Lesson6Fragment.DropListener(null));
        containerLayouts[1].setVisibility(View.GONE);
        containerLayouts[2].setVisibility(View.VISIBLE);
        // Any engine from an earlier drag screen is shut down before a new one is bound, so only
        // one stays open.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        // The init callback runs asynchronously. The language is set only when the status is not
        // TextToSpeech.ERROR (-1), so speaking before init completes uses no chosen locale.
        textToSpeech = new TextToSpeech(this.hostActivity, status -> {
            if (status != -1) {
                textToSpeech.setLanguage(Locale.forLanguageTag(AppPreferences.languageTag()));
            }
        });
        toolTitleText.setText(targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.quiz_name) + "# " + (question + 1));
        // The draggable button shows the target-language word, and the labels below show
        // source-language words.
        question3Button.setText(targetContext.getString(QuizData.choiceStringIds[question]));
        speakIcon.setOnClickListener(new AnswerClickListener4(this, 2));
        List<Integer> options = new ArrayList<>();
        options.add(question);
        options.add(pickDistinctIndex(set, question));
        options.add(pickDistinctIndex(set, question));
        options.add(pickDistinctIndex(set, question));
        // Labels and pictures are filled from the same shuffled list, so each picture stays paired
        // with its own word.
        Collections.shuffle(options);
        optionOneButton.setText(sourceContext.getString(QuizData.choiceStringIds[options.get(0)]));
        optionTwoButton.setText(sourceContext.getString(QuizData.choiceStringIds[options.get(1)]));
        optionThreeButton.setText(sourceContext.getString(QuizData.choiceStringIds[options.get(2)]));
        optionFourButton.setText(sourceContext.getString(QuizData.choiceStringIds[options.get(3)]));
        imageOne.setImageResource(QuizData.choiceImageIds[options.get(0)]);
        imageTwo.setImageResource(QuizData.choiceImageIds[options.get(1)]);
        imageThree.setImageResource(QuizData.choiceImageIds[options.get(2)]);
        imageFour.setImageResource(QuizData.choiceImageIds[options.get(3)]);
    }

    /**
     * Builds the picture-choice screen, with questionIds labels on four buttons over imageIdsFive
     * pictures, shuffled together. The first tap scores the answer and disables the four buttons
     * until the next build, and 2 s later the flow returns to the options screen for the next index.
     */
    public final void showImageChoiceQuestion(int question) {
        // Uses the bound 4, where the word and blank screens use 5.
        if (consecutiveWrong == 2 && question <= Lesson6Fragment.ZERO + 4) {
            showWrongAttemptsDialog();
        }
        // Hides the sentence container (3) and shows the picture container (4), so this screen
        // follows the sentence screen.
        containerLayouts[3].setVisibility(View.GONE);
        containerLayouts[4].setVisibility(View.VISIBLE);
        imageFive = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.image_view_one_lesson6_question5);
        imageSix = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.image_view_two_lesson6_question5);
        imageSeven = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.image_view_three_lesson6_question5);
        imageEight = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.image_view_four_lesson6_question5);
        TextView questionTextView = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson6_question_textId);
        answerButtonOne = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_view_one_lesson6_question5);
        answerButtonTwo = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_view_two_lesson6_question5);
        answerButtonThree = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_view_three_lesson6_question5);
        answerButtonFour = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_view_four_lesson6_question5);
        toolTitleText.setText(targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.quiz_name) + "# " + (question + Lesson6Fragment.ZERO + 1));
        // The prompt and the button labels come from sentenceAnswerIds. The prompt uses
        // targetContext and the buttons use sourceContext.
        questionTextView.setText(targetContext.getString(QuizData.sentenceAnswerIds[question]));
        Set<Integer> set = new HashSet<>();
        List<Integer> options = new ArrayList<>();
        options.add(question);
        options.add(pickDistinctIndex(set, question));
        options.add(pickDistinctIndex(set, question));
        options.add(pickDistinctIndex(set, question));
        Collections.shuffle(options);
        answerButtonOne.setText(sourceContext.getString(QuizData.sentenceAnswerIds[options.get(0)]));
        answerButtonTwo.setText(sourceContext.getString(QuizData.sentenceAnswerIds[options.get(1)]));
        answerButtonThree.setText(sourceContext.getString(QuizData.sentenceAnswerIds[options.get(2)]));
        answerButtonFour.setText(sourceContext.getString(QuizData.sentenceAnswerIds[options.get(3)]));
        // The pictures come from imageIdsFive at the same shuffled indices, so each picture lines
        // up with its button.
        imageFive.setImageResource(QuizData.imageIdsFive[options.get(0)]);
        imageSix.setImageResource(QuizData.imageIdsFive[options.get(1)]);
        imageSeven.setImageResource(QuizData.imageIdsFive[options.get(2)]);
        imageEight.setImageResource(QuizData.imageIdsFive[options.get(3)]);
        // The handlers for all four buttons follow one pattern. They block further taps, score the
        // text, colour the tapped button, and on a wrong answer reveal the correct button 500 ms
        // later. After 2 s they advance.
        answerButtonOne.setOnClickListener(v -> {
            disableAnswerButtons();
            // Scores against the shared index rather than the parameter. checkButtonAnswer also
            // stores lastAnswer for the reveal below.
            if (Lesson6Fragment.checkButtonAnswer(this, showChoiceQuestion, answerButtonOne.getText().toString())) {
                answerButtonOne.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                imageFive.setAlpha(0.3f);
                answerButtonOne.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                answerButtonOne.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
            } else {
                answerButtonOne.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color));
                imageFive.setAlpha(0.3f);
                answerButtonOne.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color));
                // The reveal runs 500 ms later on whatever tintButton returns. It checks the other
                // three buttons in order against lastAnswer and marks the first match.
                ButtonColorHelper.tintButton(this.hostActivity, com.easy.learn.languages.translate.language.learning.R.color.black, answerButtonOne).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ButtonTextChecker.matchesText(answerButtonTwo, lastAnswer)) {
                            answerButtonTwo.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            imageSix.setAlpha(0.3f);
                            answerButtonTwo.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            answerButtonTwo.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
                        } else if (ButtonTextChecker.matchesText(answerButtonThree, lastAnswer)) {
                            answerButtonThree.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            imageSeven.setAlpha(0.3f);
                            answerButtonThree.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            answerButtonThree.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
                        } else if (ButtonTextChecker.matchesText(answerButtonFour, lastAnswer)) {
                            answerButtonFour.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            imageEight.setAlpha(0.3f);
                            answerButtonFour.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            answerButtonFour.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
                        }
                    }
                }, 500L);
            }
            // Runs 2 s after the tap. It advances the shared index and returns to the word screen
            // while the index is below totalQuestions. Otherwise it does nothing further here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showChoiceQuestion++;
                    if (showChoiceQuestion < totalQuestions) {
                        showOptionsQuestion(showChoiceQuestion);
                    }
                }
            }, 2000L);
        });
        // Same flow as button one, with the reveal checking buttons one, three and four.
        answerButtonTwo.setOnClickListener(v -> {
            disableAnswerButtons();
            if (Lesson6Fragment.checkButtonAnswer(this, showChoiceQuestion, answerButtonTwo.getText().toString())) {
                answerButtonTwo.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                imageSix.setAlpha(0.3f);
                answerButtonTwo.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                answerButtonTwo.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
            } else {
                answerButtonTwo.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color));
                imageSix.setAlpha(0.3f);
                answerButtonTwo.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color));
                // lastAnswer still holds this question's answer, because the index advance happens
                // later, at 2 s.
                ButtonColorHelper.tintButton(this.hostActivity, com.easy.learn.languages.translate.language.learning.R.color.black, answerButtonTwo).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ButtonTextChecker.matchesText(answerButtonOne, lastAnswer)) {
                            answerButtonOne.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            imageFive.setAlpha(0.3f);
                            answerButtonOne.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            answerButtonOne.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
                        } else if (ButtonTextChecker.matchesText(answerButtonThree, lastAnswer)) {
                            answerButtonThree.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            imageSeven.setAlpha(0.3f);
                            answerButtonThree.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            answerButtonThree.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
                        } else if (ButtonTextChecker.matchesText(answerButtonFour, lastAnswer)) {
                            answerButtonFour.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            imageEight.setAlpha(0.3f);
                            answerButtonFour.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            answerButtonFour.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
                        }
                    }
                }, 500L);
            }
            // Advances only after the 500 ms reveal has run, so the reveal and the index change do
            // not overlap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showChoiceQuestion++;
                    if (showChoiceQuestion < totalQuestions) {
                        showOptionsQuestion(showChoiceQuestion);
                    }
                }
            }, 2000L);
        });
        // Same flow, with the reveal checking buttons two, one and four.
        answerButtonThree.setOnClickListener(v -> {
            disableAnswerButtons();
            if (Lesson6Fragment.checkButtonAnswer(this, showChoiceQuestion, answerButtonThree.getText().toString())) {
                answerButtonThree.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                imageSeven.setAlpha(0.3f);
                answerButtonThree.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                answerButtonThree.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
            } else {
                answerButtonThree.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color));
                imageSeven.setAlpha(0.3f);
                answerButtonThree.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color));
                ButtonColorHelper.tintButton(this.hostActivity, com.easy.learn.languages.translate.language.learning.R.color.black, answerButtonThree).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ButtonTextChecker.matchesText(answerButtonTwo, lastAnswer)) {
                            answerButtonTwo.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            imageSix.setAlpha(0.3f);
                            answerButtonTwo.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            answerButtonTwo.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
                        } else if (ButtonTextChecker.matchesText(answerButtonOne, lastAnswer)) {
                            answerButtonOne.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            imageFive.setAlpha(0.3f);
                            answerButtonOne.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            answerButtonOne.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
                        } else if (ButtonTextChecker.matchesText(answerButtonFour, lastAnswer)) {
                            answerButtonFour.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            imageEight.setAlpha(0.3f);
                            answerButtonFour.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            answerButtonFour.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
                        }
                    }
                }, 500L);
            }
            // If showChoiceQuestion reaches totalQuestions, no screen is built and the picture
            // screen stays on display.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showChoiceQuestion++;
                    if (showChoiceQuestion < totalQuestions) {
                        showOptionsQuestion(showChoiceQuestion);
                    }
                }
            }, 2000L);
        });
        // Same flow, with the reveal checking buttons two, three and one.
        answerButtonFour.setOnClickListener(v -> {
            disableAnswerButtons();
            if (Lesson6Fragment.checkButtonAnswer(this, showChoiceQuestion, answerButtonFour.getText().toString())) {
                answerButtonFour.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                imageEight.setAlpha(0.3f);
                answerButtonFour.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                answerButtonFour.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
            } else {
                answerButtonFour.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color));
                imageEight.setAlpha(0.3f);
                answerButtonFour.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color));
                ButtonColorHelper.tintButton(this.hostActivity, com.easy.learn.languages.translate.language.learning.R.color.black, answerButtonFour).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ButtonTextChecker.matchesText(answerButtonTwo, lastAnswer)) {
                            answerButtonTwo.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            imageSix.setAlpha(0.3f);
                            answerButtonTwo.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            answerButtonTwo.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
                        } else if (ButtonTextChecker.matchesText(answerButtonThree, lastAnswer)) {
                            answerButtonThree.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            imageSeven.setAlpha(0.3f);
                            answerButtonThree.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            answerButtonThree.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
                        } else if (ButtonTextChecker.matchesText(answerButtonOne, lastAnswer)) {
                            answerButtonOne.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            imageFive.setAlpha(0.3f);
                            answerButtonOne.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                            answerButtonOne.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
                        }
                    }
                }, 500L);
            }
            // Each tap posts its own advance. The buttons are disabled first, so one tap produces
            // only one advance.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showChoiceQuestion++;
                    if (showChoiceQuestion < totalQuestions) {
                        showOptionsQuestion(showChoiceQuestion);
                    }
                }
            }, 2000L);
        });
    }

    /**
     * The blank screen shows the target-language sentence and the source-language sentence with
     * one answer word cut out, plus four word options. It hides container 0 and shows container 1,
     * so it follows the word screen.
     */
    public final void showTextQuestion(int question) {
        if (consecutiveWrong == 2 && question <= Lesson6Fragment.ZERO + 5) {
            showWrongAttemptsDialog();
        }
        containerLayouts[0].setVisibility(View.GONE);
        containerLayouts[1].setVisibility(View.VISIBLE);

        questionFirstPart = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.question_first_part_text_lesson6);
        questionSecondPart = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.question_second_part_text_lesson6);
        questionThirdPart = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.question_third_part_text_lesson6);
        wrongRightIndicator = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_right_indicator_text_lesson6);
        nativeText = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.native_text_lesson6);
        firstLayout = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.first_layout_lesson6);
        secondLayout = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.second_layout_lesson6);
        thirdLayout = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.third_layout_lesson6);
        rightWrongIndicatorLayout = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.right_wrong_indicator_layout_lesson6);
        wrongRightTextContainer = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.layout_container_for_wrong_right_text_lesson6);
        optionATextView = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_A_lesson6_q2);
        optionBTextView = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_B_lesson6_q2);
        optionCTextView = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_C_lesson6_q2);
        optionDTextView = this.hostActivity.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_D_lesson6_q2);
        Set<Integer> set;
        String correctAnswer;
        String sentence;
        toolTitleText.setText(targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.quiz_name) + "# " + (question + 1));
        // The answer word is cut from the source sentence by position, and QuizData.blankPosition
        // records that position for the option handlers.
        correctAnswer = sourceContext.getString(QuizData.answerIds[question]);
        nativeText.setText(targetContext.getString(QuizData.fullSentenceIds[question]));
        sentence = sourceLanguage.code.equals("ar") ? sourceContext.getString(QuizData.fullSentenceIds[question]) : sourceContext.getString(QuizData.fullSentenceIds[question]);
        // A leading answer gives position 1. For example, splitting "the cat sleeps" on "the"
        // gives "" and " cat sleeps", and the second part becomes the visible text.
        if (sentence.startsWith(correctAnswer)) {
            QuizData.blankPosition = 1;
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.VISIBLE);
            firstLayout.setBackgroundColor(ContextCompat.getColor(this.hostActivity, com.easy.learn.languages.translate.language.learning.R.color.bg));
            String[] word;
            // split treats the answer as a regular expression, so its text is matched as a
            // pattern.
            word = sentence.split(correctAnswer);
            questionSecondPart.setText(word[1]);
        } else {
            if (sentence.endsWith(correctAnswer)) {
                QuizData.blankPosition = 2;
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                secondLayout.setBackgroundColor(ContextCompat.getColor(this.hostActivity, com.easy.learn.languages.translate.language.learning.R.color.bg));
                String[] word;
                word = sentence.split(correctAnswer);
                questionFirstPart.setText(word[0]);
            } else {
                // An answer in the middle gives position 3. For example, "a big dog" split on
                // "big" gives "a " and " dog" for the first and third parts.
                QuizData.blankPosition = 3;
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                thirdLayout.setVisibility(View.VISIBLE);
                secondLayout.setBackgroundColor(ContextCompat.getColor(this.hostActivity, com.easy.learn.languages.translate.language.learning.R.color.bg));
                String[] word;
                word = sentence.split(correctAnswer);
                questionFirstPart.setText(word[0]);
                questionThirdPart.setText(word[1]);
            }
        }
        set = new HashSet<>();
        List<Integer> optionsForButton = new ArrayList<>();
        optionsForButton.add(question);
        optionsForButton.add(pickDistinctIndex(set, question));
        optionsForButton.add(pickDistinctIndex(set, question));
        optionsForButton.add(pickDistinctIndex(set, question));
        // Randomises which option holds the answer.
        Collections.shuffle(optionsForButton);
        optionATextView.setText(this.sourceContext.getString(QuizData.answerIds[optionsForButton.get(0)]));
        optionBTextView.setText(this.sourceContext.getString(QuizData.answerIds[optionsForButton.get(1)]));
        optionCTextView.setText(this.sourceContext.getString(QuizData.answerIds[optionsForButton.get(2)]));
        optionDTextView.setText(this.sourceContext.getString(QuizData.answerIds[optionsForButton.get(3)]));
        // Each option handler disables all four options and scores the text. It then fills the
        // blank according to blankPosition and colours that slot: right immediately, or wrong with
        // the answer shown 800 ms later. After 2 s it advances.
        optionATextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionATextView.setClickable(false);
                optionBTextView.setClickable(false);
                optionCTextView.setClickable(false);
                optionDTextView.setClickable(false);
                // Scores against showChoiceQuestion, which at this point still holds the answered
                // question.
                boolean isCorrect = checkOptionAnswer(Lesson6Fragment.this, showChoiceQuestion, optionATextView.getText().toString());
                switch (QuizData.blankPosition) {
                    // The leading blank sits in firstLayout, so the tapped option and
                    // questionFirstPart go to copyText.
                    case 1 -> {
                        TextCopier.copyText(optionATextView, questionFirstPart);
                        if (!isCorrect) {
                            // The 800 ms reveal comes before the 2 s advance, so
                            // answerIds[showChoiceQuestion] is still the answer for this question.
                            BackgroundColorHelper.tintBackground(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color, firstLayout).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rightWrongIndicatorLayout.setVisibility(View.VISIBLE);
                                    wrongRightIndicator.setText(sourceContext.getString(QuizData.answerIds[showChoiceQuestion]));
                                    wrongRightTextContainer.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                                }
                            }, 800L);
                        } else {
                            firstLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                        }
                    }
                    // The trailing blank uses the second part, centred.
                    case 2 -> {
                        questionSecondPart.setGravity(Gravity.CENTER);
                        TextCopier.copyText(optionATextView, questionSecondPart);
                        if (!isCorrect) {
                            BackgroundColorHelper.tintBackground(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color, secondLayout).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rightWrongIndicatorLayout.setVisibility(View.VISIBLE);
                                    wrongRightIndicator.setText(sourceContext.getString(QuizData.answerIds[showChoiceQuestion]));
                                    wrongRightTextContainer.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                                }
                            }, 800L);
                        } else {
                            secondLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                        }
                    }
                    // The middle blank also uses the second part. The first and third parts keep
                    // the text around the blank.
                    case 3 -> {
                        TextCopier.copyText(optionATextView, questionSecondPart);
                        if (!isCorrect) {
                            BackgroundColorHelper.tintBackground(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color, secondLayout).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rightWrongIndicatorLayout.setVisibility(View.VISIBLE);
                                    wrongRightIndicator.setText(sourceContext.getString(QuizData.answerIds[showChoiceQuestion]));
                                    wrongRightTextContainer.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                                }
                            }, 800L);
                        } else {
                            secondLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                        }
                    }
                }
                // The advance runs 2000 ms later on whatever setTextAndGetHandler returns for the
                // tapped option and the empty string.
                TextHandlerHelper.setTextAndGetHandler(optionATextView, "").postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showChoiceQuestion++;
                        // Moves on to the drag screen while the new index is below 5. Otherwise it
                        // steps the index back, so the blank screen stays on its last question.
                        if (showChoiceQuestion < 5) {
                            showDragQuestion(showChoiceQuestion);
                        } else {
                            showChoiceQuestion--;
                        }
                    }
                }, 2000L);
            }
        });
        // Same handling as option A, with the tapped option B text placed into the blank.
        optionBTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionATextView.setClickable(false);
                optionBTextView.setClickable(false);
                optionCTextView.setClickable(false);
                optionDTextView.setClickable(false);
                boolean isCorrect = checkOptionAnswer(Lesson6Fragment.this, showChoiceQuestion, optionBTextView.getText().toString());
                switch (QuizData.blankPosition) {
                    case 1 -> {
                        TextCopier.copyText(optionBTextView, questionFirstPart);
                        if (!isCorrect) {
                            BackgroundColorHelper.tintBackground(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color, firstLayout).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rightWrongIndicatorLayout.setVisibility(View.VISIBLE);
                                    wrongRightIndicator.setText(sourceContext.getString(QuizData.answerIds[showChoiceQuestion]));
                                    wrongRightTextContainer.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                                }
                            }, 800L);
                        } else {
                            firstLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                        }
                    }
                    case 2 -> {
                        questionSecondPart.setGravity(Gravity.CENTER);
                        TextCopier.copyText(optionBTextView, questionSecondPart);
                        if (!isCorrect) {
                            BackgroundColorHelper.tintBackground(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color, secondLayout).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rightWrongIndicatorLayout.setVisibility(View.VISIBLE);
                                    wrongRightIndicator.setText(sourceContext.getString(QuizData.answerIds[showChoiceQuestion]));
                                    wrongRightTextContainer.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                                }
                            }, 800L);
                        } else {
                            secondLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                        }
                    }
                    case 3 -> {
                        TextCopier.copyText(optionBTextView, questionSecondPart);
                        if (!isCorrect) {
                            BackgroundColorHelper.tintBackground(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color, secondLayout).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rightWrongIndicatorLayout.setVisibility(View.VISIBLE);
                                    wrongRightIndicator.setText(sourceContext.getString(QuizData.answerIds[showChoiceQuestion]));
                                    wrongRightTextContainer.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                                }
                            }, 800L);
                        } else {
                            secondLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                        }
                    }
                }
                TextHandlerHelper.setTextAndGetHandler(optionBTextView, "").postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showChoiceQuestion++;
                        // Here the bound is totalQuestions. At the end, the decrement keeps
                        // showChoiceQuestion on the last answered index.
                        if (showChoiceQuestion < totalQuestions) {
                            showDragQuestion(showChoiceQuestion);
                        } else {
                            showChoiceQuestion--;
                        }
                    }
                }, 2000L);
            }
        });
        // Same handling for option C.
        optionCTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionATextView.setClickable(false);
                optionBTextView.setClickable(false);
                optionCTextView.setClickable(false);
                optionDTextView.setClickable(false);
                boolean isCorrect = checkOptionAnswer(Lesson6Fragment.this, showChoiceQuestion, optionCTextView.getText().toString());
                switch (QuizData.blankPosition) {
                    case 1 -> {
                        TextCopier.copyText(optionCTextView, questionFirstPart);
                        if (!isCorrect) {
                            BackgroundColorHelper.tintBackground(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color, firstLayout).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rightWrongIndicatorLayout.setVisibility(View.VISIBLE);
                                    wrongRightIndicator.setText(sourceContext.getString(QuizData.answerIds[showChoiceQuestion]));
                                    wrongRightTextContainer.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                                }
                            }, 800L);
                        } else {
                            firstLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                        }
                    }
                    case 2 -> {
                        questionSecondPart.setGravity(Gravity.CENTER);
                        TextCopier.copyText(optionCTextView, questionSecondPart);
                        if (!isCorrect) {
                            BackgroundColorHelper.tintBackground(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color, secondLayout).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rightWrongIndicatorLayout.setVisibility(View.VISIBLE);
                                    wrongRightIndicator.setText(sourceContext.getString(QuizData.answerIds[showChoiceQuestion]));
                                    wrongRightTextContainer.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                                }
                            }, 800L);
                        } else {
                            secondLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                        }
                    }
                    case 3 -> {
                        TextCopier.copyText(optionCTextView, questionSecondPart);
                        if (!isCorrect) {
                            BackgroundColorHelper.tintBackground(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color, secondLayout).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rightWrongIndicatorLayout.setVisibility(View.VISIBLE);
                                    wrongRightIndicator.setText(sourceContext.getString(QuizData.answerIds[showChoiceQuestion]));
                                    wrongRightTextContainer.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                                }
                            }, 800L);
                        } else {
                            secondLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                        }
                    }
                }
                TextHandlerHelper.setTextAndGetHandler(optionCTextView, "").postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showChoiceQuestion++;
                        if (showChoiceQuestion < totalQuestions) {
                            showDragQuestion(showChoiceQuestion);
                        } else {
                            showChoiceQuestion--;
                        }
                    }
                }, 2000L);
            }
        });
        // Same handling for option D. It disables D first, and the order does not matter because
        // all four are disabled before scoring.
        optionDTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionDTextView.setClickable(false);
                optionATextView.setClickable(false);
                optionBTextView.setClickable(false);
                optionCTextView.setClickable(false);
                boolean isCorrect = checkOptionAnswer(Lesson6Fragment.this, showChoiceQuestion, optionDTextView.getText().toString());
                switch (QuizData.blankPosition) {
                    case 1 -> {
                        TextCopier.copyText(optionDTextView, questionFirstPart);
                        if (!isCorrect) {
                            BackgroundColorHelper.tintBackground(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color, firstLayout).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rightWrongIndicatorLayout.setVisibility(View.VISIBLE);
                                    wrongRightIndicator.setText(sourceContext.getString(QuizData.answerIds[showChoiceQuestion]));
                                    wrongRightTextContainer.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                                }
                            }, 800L);
                        } else {
                            firstLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                        }
                    }
                    case 2 -> {
                        questionSecondPart.setGravity(Gravity.CENTER);
                        TextCopier.copyText(optionDTextView, questionSecondPart);
                        if (!isCorrect) {
                            BackgroundColorHelper.tintBackground(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color, secondLayout).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rightWrongIndicatorLayout.setVisibility(View.VISIBLE);
                                    wrongRightIndicator.setText(sourceContext.getString(QuizData.answerIds[showChoiceQuestion]));
                                    wrongRightTextContainer.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                                }
                            }, 800L);
                        } else {
                            secondLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                        }
                    }
                    case 3 -> {
                        TextCopier.copyText(optionDTextView, questionSecondPart);
                        if (!isCorrect) {
                            BackgroundColorHelper.tintBackground(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color, secondLayout).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rightWrongIndicatorLayout.setVisibility(View.VISIBLE);
                                    wrongRightIndicator.setText(sourceContext.getString(QuizData.answerIds[showChoiceQuestion]));
                                    wrongRightTextContainer.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                                }
                            }, 800L);
                        } else {
                            secondLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                        }
                    }
                }
                TextHandlerHelper.setTextAndGetHandler(optionDTextView, "").postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showChoiceQuestion++;
                        if (showChoiceQuestion < totalQuestions) {
                            showDragQuestion(showChoiceQuestion);
                        } else {
                            showChoiceQuestion--;
                        }
                    }
                }, 2000L);
            }
        });
    }

    /**
     * Scores a blank-screen answer against answerIds in the source language. It plays the matching
     * sound, updates the streak, pushes the new totals to phraseDao with 6, and adds one to this
     * lesson's slot whether the answer is right or wrong.
     */
    public static boolean checkOptionAnswer(Lesson6Fragment fragment, int q, String userAnswer) {
        SpeechHelper.counts[5] = SpeechHelper.counts[5] + 1;
        String expectedAnswer = fragment.sourceContext.getString(QuizData.answerIds[q]);
        if (expectedAnswer.equals(userAnswer)) {
            fragment.correctSound.start();
            fragment.consecutiveWrong = 0;
            fragment.phraseDao.updateProgress(++fragment.totalAttempts, ++fragment.correctCount, fragment.wrongCount, 6);
            return true;
        } else {
            fragment.wrongSound.start();
            fragment.consecutiveWrong++;
            fragment.phraseDao.updateProgress(++fragment.totalAttempts, fragment.correctCount, ++fragment.wrongCount, 6);
            return false;
        }
    }

    /**
     * Stores the expected text in lastAnswer before comparing, so the reveal runnables scheduled
     * after a wrong tap can find the correct button.
     */
    public static boolean checkButtonAnswer(Lesson6Fragment fragment, int q, String userAnswer) {
        fragment.lastAnswer = fragment.sourceContext.getString(QuizData.sentenceAnswerIds[q]);
        SpeechHelper.counts[5] = SpeechHelper.counts[5] + 1;
        String expectedAnswer = fragment.lastAnswer;
        if (expectedAnswer.equals(userAnswer)) {
            fragment.correctSound.start();
            fragment.consecutiveWrong = 0;
            fragment.phraseDao.updateProgress(++fragment.totalAttempts, ++fragment.correctCount, fragment.wrongCount, 6);
            return true;
        } else {
            fragment.wrongSound.start();
            fragment.consecutiveWrong++;
            fragment.phraseDao.updateProgress(++fragment.totalAttempts, fragment.correctCount, ++fragment.wrongCount, 6);
            return false;
        }
    }

    /**
     * Handles drops onto the four drag-screen labels. It scores the dropped label against the
     * answer for the shared index and shows the dragged word on the target.
     */
    public class DropListener implements View.OnDragListener {
        public DropListener(ExitDialogListener ignored) {
        }

        @Override
        public boolean onDrag(View v, DragEvent dragEvent) {
            // Acts only on DragEvent.ACTION_DROP (3). Other drag events fall through to return
            // true.
            if (dragEvent.getAction() == 3) {
                SpeechHelper.counts[5]++;
                // The local state is the button passed to startDrag by DragStartListener. Hiding
                // it makes the word look moved rather than copied.
                View sourceView = (View) dragEvent.getLocalState();
                sourceView.setVisibility(View.INVISIBLE);
                dropTarget = (MaterialButton) v;
                draggedSource = (MaterialButton) sourceView;
                String correctAnswer = sourceContext.getString(QuizData.choiceStringIds[showChoiceQuestion]);
                // The label's text is compared before it is overwritten with the dragged word
                // further down.
                if (ButtonTextChecker.matchesText(dropTarget, correctAnswer)) {
                    correctSound.start();
                    phraseDao.updateProgress(++totalAttempts, ++correctCount, wrongCount, 6);
                    consecutiveWrong = 0;
                    // the label that holds the answer takes the right colour
                    correctAnswer = sourceContext.getString(QuizData.choiceStringIds[showChoiceQuestion]);
                    // Checks all four labels, so any label whose text matches the answer gets the
                    // right colour.
                    if (ButtonTextChecker.matchesText(optionOneButton, correctAnswer)) {
                        optionOneButton.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                    }
                    correctAnswer = sourceContext.getString(QuizData.choiceStringIds[showChoiceQuestion]);
                    if (ButtonTextChecker.matchesText(optionTwoButton, correctAnswer)) {
                        optionTwoButton.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                    }
                    correctAnswer = sourceContext.getString(QuizData.choiceStringIds[showChoiceQuestion]);
                    if (ButtonTextChecker.matchesText(optionThreeButton, correctAnswer)) {
                        optionThreeButton.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                    }
                    correctAnswer = sourceContext.getString(QuizData.choiceStringIds[showChoiceQuestion]);
                    if (ButtonTextChecker.matchesText(optionFourButton, correctAnswer)) {
                        optionFourButton.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                    }
                } else {
                    // A wrong drop breaks the streak and colours the target red with white text.
                    // The correct label is then marked below.
                    wrongSound.start();
                    consecutiveWrong++;
                    phraseDao.updateProgress(++totalAttempts, correctCount, ++wrongCount, 6);
                    dropTarget.setBackgroundColor(getResources().getColor(com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color));
                    dropTarget.setTextColor(getResources().getColor(com.easy.learn.languages.translate.language.learning.R.color.white));
                    correctAnswer = sourceContext.getString(QuizData.choiceStringIds[showChoiceQuestion]);
                    if (ButtonTextChecker.matchesText(optionOneButton, correctAnswer)) {
                        optionOneButton.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                    }
                    correctAnswer = sourceContext.getString(QuizData.choiceStringIds[showChoiceQuestion]);
                    if (ButtonTextChecker.matchesText(optionTwoButton, correctAnswer)) {
                        optionTwoButton.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                    }
                    correctAnswer = sourceContext.getString(QuizData.choiceStringIds[showChoiceQuestion]);
                    if (ButtonTextChecker.matchesText(optionThreeButton, correctAnswer)) {
                        optionThreeButton.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                    }
                    correctAnswer = sourceContext.getString(QuizData.choiceStringIds[showChoiceQuestion]);
                    if (ButtonTextChecker.matchesText(optionFourButton, correctAnswer)) {
                        optionFourButton.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.right_ans_color));
                    }
                    // Only a wrong drop schedules the next step. After 2 s the index advances, and
                    // either the sentence screen is built or, once the index reaches
                    // totalQuestions, the reward dialog opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showChoiceQuestion++;
                            if (showChoiceQuestion < totalQuestions) {
                                showSentenceQuestion(showChoiceQuestion);
                            } else {
                                Lesson6Fragment.showRewardDialog(Lesson6Fragment.this);
                            }
                        }
                    }, 2000L);
                }
                // The target shows the dragged word in bold whatever the result, after scoring has
                // already used its old text.
                dropTarget.setText(draggedSource.getText());
                dropTarget.setTypeface(Typeface.DEFAULT_BOLD);
                Object tag = dropTarget.getTag();
                if (tag != null) {
                    Integer previousViewId = (Integer) tag;
                }
                // Tags the target with the id of the view dropped on it.
                dropTarget.setTag(draggedSource.getId());
            }
            // Returning true is what registers a view for further drag events when a drag starts.
            // Returning false would stop these labels from ever receiving the drop.
            return true;
        }
    }

    /**
     * Starts a drag from the touched view on MotionEvent.ACTION_DOWN (0).
     */
    public final class DragStartListener implements View.OnTouchListener {
        public DragStartListener(ExitDialogListener ignored) {
        }

        @Override
        @SuppressLint({ "NewApi", "ClickableViewAccessibility" })
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == 0) {
                // The clip is empty because the data travels through the local state argument,
                // which DropListener reads back.
                ClipData dragData = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                v.startDrag(dragData, shadowBuilder, v, 0);
                return true;
            } else {
                // Other touch actions are not consumed, so the view's normal touch handling still
                // sees them.
                return false;
            }
        }
    }

    /**
     * Builds the non-cancelable end dialog from the shared rewardView. It shows a message tier,
     * the attempt counts and a star rating based on correctCount.
     */
    public static void showRewardDialog(Lesson6Fragment fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.hostActivity);
        if (fragment.rewardView == null) {
            fragment.rewardView = LayoutInflater.from(fragment.hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        }
        // The parent is emptied for the same reason as in showWrongAttemptsDialog: a view with a
        // parent cannot be set on a new dialog.
        if (fragment.rewardView.getParent() != null) {
            ((ViewGroup) fragment.rewardView.getParent()).removeAllViews();
        }
        Button continueButton = fragment.rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        TextView rewardTellerText = fragment.rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        TextView totalAttemptsTextView = fragment.rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        TextView wrongAttemptsTextView = fragment.rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        RatingStarView rewardRatingBar = fragment.rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);
        int correct = fragment.correctCount;
        // Picks the message by correct answers: 5 or more gives congratulations, 4 gives
        // you_are_good, and 3 or fewer gives normal.
        rewardTellerText.setText(fragment.getString(correct >= 5 ? com.easy.learn.languages.translate.language.learning.R.string.congratulations
                : correct >= 4 ? com.easy.learn.languages.translate.language.learning.R.string.you_are_good
                : com.easy.learn.languages.translate.language.learning.R.string.normal));
        StringBuilder textBuilder = new StringBuilder();
        androidx.appcompat.widget.h1_2.a(androidx.appcompat.widget.f1_2.a(fragment.totalQuestions, 0, textBuilder, "", totalAttemptsTextView), fragment.wrongCount, "", wrongAttemptsTextView);
        // Integer division runs before setRating, so 5 correct gives 2 stars and 1 correct gives
        // 0.
        rewardRatingBar.setRating(fragment.correctCount / 2);
        continueButton.setOnClickListener(new AnswerClickListener4(fragment, 3));
        builder.setView(fragment.rewardView);
        fragment.rewardDialog = builder.create();
        // Back and outside taps cannot close it, so the continue button's listener is the only
        // dismissal wired here.
        fragment.rewardDialog.setCancelable(false);
        if (fragment.rewardDialog.getWindow() != null) {
            fragment.rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ZERO));
        }
        fragment.rewardDialog.setCanceledOnTouchOutside(false);
        try {
            // Skipped on a finishing activity, and exceptions from show are caught and printed, as
            // in the wrong-attempts dialog.
            if (!fragment.hostActivity.isFinishing() && !fragment.rewardDialog.isShowing()) {
                fragment.rewardDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
