/*
 * Runs a six-question lesson screen with four kinds of exercise: picking a word for a picture,
 * filling a blank in a sentence, dragging a prompt word onto one of four pictured options, and
 * rebuilding a shuffled sentence by tapping word tiles. onCreate builds the fixed views, and
 * onResume fills the view arrays and draws question one. Each show method hides the previous
 * section, shows its own, refreshes the progress bar, counters and toolbar title, and wires
 * listeners that grade the answer and later move on. The check methods and the drop listener share
 * the streak and score fields, play a sound and push the running totals to phrasesDao. The
 * per-lesson counters in SpeechHelper.counts are read in onResume and written back, with a daily
 * total, in onPause.
 */
package com.easy.learn.languages.translate.language.learning.LessonsWork.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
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
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.h1_2;

import com.easy.learn.languages.translate.language.learning.R;
import com.google.android.material.button.MaterialButton;
import com.idlestar.ratingstar.RatingStarView;

import app.lesson.BackgroundColorHelper;
import app.lesson.ButtonColorHelper;
import app.lesson.ButtonTextChecker;
import app.lesson.TextHandlerHelper;
import app.lesson.OptionClickListener;
import app.lesson.PreferenceKeyReader;
import app.lesson.ResourceTextBuilder;
import app.lesson.StringBuilderUtil;
import app.lesson.TextCopier;
import app.lesson.TextFormatHelper;
import app.lesson.TtsInitListener;
import app.lesson.ViewFinder;

import app.lesson2.AdvanceQuizTaskA;
import app.lesson2.AdvanceQuizTaskB;
import app.lesson2.AdvanceQuizTaskC;
import app.lesson2.AnswerClickListener;
import app.lesson2.AnswerClickListener2;
import app.lesson2.LessonBaseActivity;
import app.lesson2.LessonSixClickListener;
import app.lesson2.RevealAnswerRunnable;

import app.speech.SpeechHelper;

import androidx.core.content.ContextCompat;
import app.quiz.QuizData;
import app.model.LessonResult;
import app.config.AdUnits;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

public class FragmentLessonSixActivity extends LessonBaseActivity {
    public static final int DEFAULT_INDEX;
    /**
     * Index of the current question, used from 0 upward. It selects entries in the QuizData arrays
     * and decides in onResume whether question one is drawn. The question-two option listeners and
     * the drop listener raise it only inside their delayed step, after the feedback for the
     * current question has used it.
     */
    public int attemptCount = 0;
    /**
     * Shared source for pickDistinctIndex. The final option order comes from Collections.shuffle,
     * which uses its own randomness.
     */
    public final Random random = new Random();
    /**
     * Next free answer slot in the sentence question. showQuestionFour resets it to 0 and each
     * word tap raises it by one, so it also counts the words placed so far.
     */
    public int wordIndex = 0;
    public TextView firstPartText;
    public TextView secondPartText;
    public TextView thirdPartText;
    public LinearLayoutCompat firstLayout;
    public LinearLayoutCompat secondLayout;
    public LinearLayoutCompat thirdLayout;
    public LinearLayoutCompat rightWrongIndicatorLayout;
    public View wrongAttemptsView;
    public View rewardView;
    public LinearLayoutCompat rightAnswerContainer;
    public TextView rightAnswerText;
    public TextView wrongRightIndicatorText;
    public TextView nativeText;
    public LinearLayoutCompat wrongRightTextContainer;
    public MaterialButton checkLessonQuestion;
    // Section layouts
    public LinearLayoutCompat[] sectionLayouts;


    // Question 4 widgets
    public LinearLayoutCompat questionLayout1,questionLayout2,questionLayout3,questionLayout4,questionLayout5,questionLayout6,
            questionLayout7,questionLayout8,questionLayout9;
    public LinearLayoutCompat optionLayout1,optionLayout2,optionLayout3,optionLayout4,optionLayout5,optionLayout6,
            optionLayout7,optionLayout8,optionLayout9;

    /**
     * Parallel arrays of nine, filled by resource name in onResume. optionLayouts and optionTexts
     * are the shuffled word tiles, and slotLayouts and slotTexts are the answer slots in order.
     * Index i of a layout array pairs with index i of the matching text array.
     */
    public LinearLayoutCompat[] optionLayouts,slotLayouts;
    public TextView[] optionTexts,slotTexts;

    /**
     * Expected word last read by checkWordAnswer. It keeps its value after the call returns.
     */
    public String currentCorrectText;
    /**
     * Words of the current sentence, split on single spaces. Its length sets how many tiles appear
     * and when the check button is shown.
     */
    public String[] sentenceWords;
    /**
     * Expected sentence last read by checkSentenceAnswer.
     */
    public String currentSentence;

    // Arabic
    public String[] chosenWords;
    /**
     * Slots used in place of slotLayouts when the source language code is "ar". They are looked up
     * in onResume from the text_layout_id_ar_l4_ ids and kept index-aligned with arabicSlotTexts.
     */
    public LinearLayoutCompat[] arabicSlotLayouts;
    public TextView[] arabicSlotTexts;

    public TextView questionText;
    public ImageView lessonImage;

    // Question 3 widgets
    public MaterialButton questionTextButtonQ3;
    /**
     * Drop targets of question three. DropListener compares their text with the right answer and
     * colors the matching button together with the image at the same position.
     */
    public MaterialButton optionOneQ3, optionTwoQ3, optionThreeQ3, optionFourQ3;
    public ImageView  speakIconQ3, imageOneQ3, imageTwoQ3, imageThreeQ3, imageFourQ3;
    /**
     * Recreated each time question three is drawn, after the previous engine is shut down, and
     * released in onDestroy.
     */
    public TextToSpeech textToSpeech;
    // variables used in drag process
    public MaterialButton dropTargetButton; //option button on which the dragged view is dropped
    public MaterialButton dragSourceButton; //the button which is being dragged
    public MaterialButton spareButtonA, spareButtonB, spareButtonC, spareButtonD;
    public ImageView spareImageA, spareImageB, spareImageC, spareImageD;
    /**
     * Running totals handed to phrasesDao.updateProgress after every graded answer. Each is raised
     * with a pre-increment inside the call, so the stored values already include the answer being
     * graded.
     */
    public int totalAttempts, correctAnswers, wrongAnswers; // progress counters

    //To track the number of repeated wrong answers
    public int wrongStreak;

    // Views
    public MaterialButton optionAButton, optionBButton, optionCButton, optionDButton;
    public TextView questionFourText,attemptText,percentageText,toolbarTitleText;
    public ProgressBar progressBar;


    // Question 2 widgets

    public TextView optionAQ2, optionBQ2, optionCQ2, optionDQ2;
    /**
     * Each dialog field is reassigned on every call to its show method, so it refers to the dialog
     * built most recently. wrongAttemptsView and rewardView are likewise inflated anew each time.
     */
    public AlertDialog wrongAttemptsDialog;
    public AlertDialog rewardDialog;

    /**
     * Set to the lesson6 string in showQuestionOne, while toolbarTitleText carries the numbered
     * quiz name.
     */
    public TextView toolTitleText;

    static {
        DEFAULT_INDEX = 0;
    }


    /**
     * Builds the parts of the screen that do not change between questions. The theme is chosen
     * before the layout is inflated, the section array is allocated, and the back button and
     * banner are wired up. No question is drawn here; that happens in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (languagePrefs.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }

        setContentView(R.layout.fragment_lesson_six);
        // Only allocated here. The five entries stay null until onResume looks them up by name, so
        // a show method run before onResume would fail on sectionLayouts[i].
        sectionLayouts = new LinearLayoutCompat[5];
        rightAnswerContainer = findViewById(R.id.right_ans_container_layout_lesson6);

        rightAnswerText =findViewById(R.id.right_ans_for_lesson6_id);

        attemptText = findViewById(R.id.text_attept_question_id);
        percentageText = findViewById(R.id.text_percentage_all_lessons_id);
        progressBar = findViewById(R.id.over_all_lessons_progress_bar_id);


      questionFourText = findViewById(R.id.text_question4_lesson6);

      toolbarTitleText = findViewById(R.id.tool_text_id_lesson);
      toolTitleText = findViewById(R.id.tool_text_id);

        TextView firstOptionText = findViewById(R.id.lesson6_question4_opt_text1);
        TextView secondOptionText = findViewById(R.id.lesson6_question4_opt_text2);
        TextView thirdOptionText =  findViewById(R.id.lesson6_question4_opt_text3);
        TextView fourthOptionText = findViewById(R.id.lesson6_question4_opt_text4);
        TextView fifthOptionText = findViewById(R.id.lesson6_question4_opt_text5);
        TextView sixthOptionText = findViewById(R.id.lesson6_question4_opt_text6);
        TextView seventhOptionText = findViewById(R.id.lesson6_question4_opt_text7);
        TextView eighthOptionText = findViewById(R.id.lesson6_question4_opt_text8);
        TextView nineOptionText = findViewById(R.id.lesson6_question4_opt_text9);
        checkLessonQuestion = findViewById(R.id.check_sentence_layout_lesson6_question4);

        TextView firstSlotText = findViewById(R.id.lesson6_question4_text1);
        TextView secondSlotText2 = findViewById(R.id.lesson6_question4_text2);
        TextView thirdSlotText = findViewById(R.id.lesson6_question4_text3);
        TextView fourthSlotText = findViewById(R.id.lesson6_question4_text4);
        TextView fifthSlotText = findViewById(R.id.lesson6_question4_text5);
        TextView sixthSlotText = findViewById(R.id.lesson6_question4_text6);
        TextView seventhSlotText = findViewById(R.id.lesson6_question4_text7);
        TextView eighthSlotText = findViewById(R.id.lesson6_question4_text8);
        TextView nineSlotText = findViewById(R.id.lesson6_question4_text9);

// Find all 9 layouts & option layouts
        questionLayout1 = findViewById(R.id.lesson6_question4_layout1);
        questionLayout2 = findViewById(R.id.lesson6_question4_layout2);
        questionLayout3 = findViewById(R.id.lesson6_question4_layout3);
        questionLayout4 = findViewById(R.id.lesson6_question4_layout4);
        questionLayout5 = findViewById(R.id.lesson6_question4_layout5);
        questionLayout6 = findViewById(R.id.lesson6_question4_layout6);
        questionLayout7 = findViewById(R.id.lesson6_question4_layout7);
        questionLayout8 = findViewById(R.id.lesson6_question4_layout8);
        questionLayout9 = findViewById(R.id.lesson6_question4_layout9);

        optionLayout1 = findViewById(R.id.lesson6_question4_opt_layout1);
        optionLayout2 = findViewById(R.id.lesson6_question4_opt_layout2);
        optionLayout3 = findViewById(R.id.lesson6_question4_opt_layout3);
        optionLayout4 = findViewById(R.id.lesson6_question4_opt_layout4);
        optionLayout5 = findViewById(R.id.lesson6_question4_opt_layout5);
        optionLayout6 = findViewById(R.id.lesson6_question4_opt_layout6);
        optionLayout7 = findViewById(R.id.lesson6_question4_opt_layout7);
        optionLayout8 = findViewById(R.id.lesson6_question4_opt_layout8);
        optionLayout9 = findViewById(R.id.lesson6_question4_opt_layout9);

        AppCompatImageView backIv = findViewById(R.id.backIv);
        // The same LessonSixClickListener class is attached in this file to five controls, with
        // the indices 0 to 4.
        backIv.setOnClickListener(new LessonSixClickListener(this,0));

        LinearLayout lesson1BannerLayout = findViewById(R.id.banner_container);

        String bannerText = getString(R.string.admob_banner_for_main);

        // The ad unit id comes from AdUnits, and the text is read from a string resource.
        loadBanner(AdUnits.bannerUnitId,lesson1BannerLayout,bannerText);
    }

    /**
     * Draws the picture question for index q. Four word buttons are shown, and one of them holds
     * the text at QuizData.wordStringIds[q]. The buttons are looked up again on each call, their
     * tints cleared and re-enabled, so that colors or disabled states left by an earlier answer do
     * not carry over.
     */
    public final void showQuestionOne( int q){
        // Views
        optionAButton = hostActivity.findViewById(R.id.option_A_lesson6);
        optionBButton = hostActivity.findViewById(R.id.option_B_lesson6);
        optionCButton = hostActivity.findViewById(R.id.option_C_lesson6);
        optionDButton = hostActivity.findViewById(R.id.option_D_lesson6);
        // Two wrong answers in a row, as counted by the check methods, open the blocking retry
        // dialog before the new question is filled in.
        if (wrongStreak == 2 && q <= 5) {
            showWrongAttemptsDialog();
        }

        optionAButton.setBackgroundTintList(null);
        optionBButton.setBackgroundTintList(null);
        optionCButton.setBackgroundTintList(null);
        optionDButton.setBackgroundTintList(null);




        // Section 0 holds this question. Section 4 is hidden so that only this section is shown
        // when the lesson starts.
        sectionLayouts[4].setVisibility(View.GONE);

        sectionLayouts[0].setVisibility(View.VISIBLE);


        progressBar.setMax(6);
        StringBuilder builder = new StringBuilder();
        // appendSum writes the progress text into builder and returns questionNumber. That number
        // sets the percentage text, the bar against a maximum of 6, and the numbered toolbar
        // title.
        int questionNumber = StringBuilderUtil.appendSum(q, 1, builder, "/6");
        attemptText.setText(builder.toString());
        TextFormatHelper.setFormattedText("", questionNumber, percentageText);
        progressBar.setProgress(questionNumber);
        toolbarTitleText.setText(ResourceTextBuilder.appendResourceText(targetContext, R.string.quiz_name, new StringBuilder(), "# ", questionNumber));
        toolTitleText.setText(targetContext.getString(R.string.lesson6));
lessonImage = hostActivity.findViewById(R.id.image_view_lesson6_id);


        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);



        // The prompt is read through targetContext. The four answers below are read through
        // sourceContext from the same wordStringIds array, so the right button shows the
        // source-context text for the prompt's own id.
        int questionIndex = QuizData.wordStringIds[q];

        questionText = hostActivity.findViewById(R.id.lesson6_question_text_id);
        // displayOrder holds QuizData indices, not strings. It gets q first, then three indices
        // from pickDistinctIndex that differ from q and from each other. Exactly one button
        // therefore carries the right answer, provided the strings at distinct indices differ.
        ArrayList<Integer> displayOrder = new ArrayList<>();
        questionText.setText(targetContext.getString(questionIndex));

        // Generate distinct options
        HashSet<Integer> options = new HashSet<>();
        displayOrder.add(q);
        displayOrder.add(pickDistinctIndex(options, q));
        displayOrder.add(pickDistinctIndex(options, q));
        displayOrder.add(pickDistinctIndex(options, q));

        // After shuffling, positions 0 to 3 map to buttons A to D, so the right index can land on
        // any button.
        Collections.shuffle(displayOrder);
        Collections.shuffle(displayOrder);

        optionAButton.setText(sourceContext.getString(QuizData.wordStringIds[displayOrder.get(0)]));
        optionBButton.setText(sourceContext.getString(QuizData.wordStringIds[displayOrder.get(1)]));
        optionCButton.setText(sourceContext.getString(QuizData.wordStringIds[displayOrder.get(2)]));
        optionDButton.setText(sourceContext.getString(QuizData.wordStringIds[displayOrder.get(3)]));

        // The picture is chosen by attemptCount rather than q. onResume passes attemptCount as q,
        // so on that path both point at the same question.
        lessonImage.setImageResource(QuizData.lessonImageIds[attemptCount]);



        // Grading of question one is left to these listener objects, each handed this activity.
        // OptionClickListener also receives q.
        optionAButton.setOnClickListener(new OptionClickListener(this,q));

        optionBButton.setOnClickListener(new AnswerClickListener(this,0));
        optionCButton.setOnClickListener(new LessonSixClickListener(this,1));
        optionDButton.setOnClickListener(new AnswerClickListener(this,1));
    }

    /**
     * Draws the fill-in-the-blank question for index q. The target-context sentence is shown as a
     * hint, the source sentence is cut around the answer word, and four buttons offer answerIds[q]
     * and three other answers. Picking A or B grades the choice, writes it into the gap and colors
     * the gap, then two seconds later moves on to question three.
     */
    public final void showQuestionTwo(int q) {
        if (wrongStreak == 2 && q <= 5) {
            showWrongAttemptsDialog();
        }

        progressBar.setMax(6);
        StringBuilder builder = new StringBuilder();
        int questionNumber = StringBuilderUtil.appendSum(q, 1, builder, "/6");
        attemptText.setText(builder.toString());
        TextFormatHelper.setFormattedText("", questionNumber, percentageText);
        progressBar.setProgress(questionNumber);
        toolbarTitleText.setText(ResourceTextBuilder.appendResourceText(targetContext, R.string.quiz_name, new StringBuilder(), "# ", questionNumber));

        // Hides question one's section and shows section 1, which holds the views looked up below.
        sectionLayouts[0].setVisibility(View.GONE);
        sectionLayouts[1].setVisibility(View.VISIBLE);

        firstPartText = hostActivity.findViewById(R.id.question_first_part_text_lesson6);
        secondPartText = hostActivity.findViewById(R.id.question_second_part_text_lesson6);
        thirdPartText = hostActivity.findViewById(R.id.question_third_part_text_lesson6);
        wrongRightIndicatorText = hostActivity.findViewById(R.id.wrong_right_indicator_text_lesson6);
        nativeText = hostActivity.findViewById(R.id.native_text_lesson6);
        firstLayout = hostActivity.findViewById(R.id.first_layout_lesson6);
        secondLayout = hostActivity.findViewById(R.id.second_layout_lesson6);
        thirdLayout = hostActivity.findViewById(R.id.third_layout_lesson6);
        rightWrongIndicatorLayout = hostActivity.findViewById(R.id.right_wrong_indicator_layout_lesson6);
        wrongRightTextContainer = hostActivity.findViewById(R.id.layout_container_for_wrong_right_text_lesson6);
        optionAQ2 = hostActivity.findViewById(R.id.option_A_lesson6_q2);
        optionBQ2 = hostActivity.findViewById(R.id.option_B_lesson6_q2);
        optionCQ2 = hostActivity.findViewById(R.id.option_C_lesson6_q2);
        optionDQ2 = hostActivity.findViewById(R.id.option_D_lesson6_q2);

        int answerIndex = QuizData.answerIds[q];
        nativeText.setText(targetContext.getString(QuizData.fullSentenceIds[q]));

        // Both language branches read the same sentence
        int sentenceId;
        if (sourceLanguage.code.equals("ar")) {
            sentenceId = QuizData.fullSentenceIds[q];
        } else {
            sentenceId = QuizData.fullSentenceIds[q];
        }
        String sentence = sourceContext.getString(sentenceId);
        String answer = sourceContext.getString(answerIndex);

        // Place the blank at the start, the end or the middle of the sentence
        if (sentence.startsWith(answer)) {
            // blankPosition records where the gap sits: 1 at the start, 2 at the end, 3 in the
            // middle. It is a static field that the option listeners read when the learner
            // answers, so it has to be set before any option can be tapped.
            QuizData.blankPosition = 1;
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.VISIBLE);
            firstLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.bg));
            String[] parts = sentence.split(answer);
            secondPartText.setText(parts.length > 1 ? parts[1] : "");
        } else if (sentence.endsWith(answer)) {
            QuizData.blankPosition = 2;
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.VISIBLE);
            secondLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.bg));
            String[] parts = sentence.split(answer);
            firstPartText.setText(parts[0]);
        } else {
            QuizData.blankPosition = 3;
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.VISIBLE);
            thirdLayout.setVisibility(View.VISIBLE);
            secondLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.bg));
            String[] parts = sentence.split(answer);
            firstPartText.setText(parts[0]);
            thirdPartText.setText(parts[1]);
        }

        // Generate distinct options
        HashSet<Integer> set = new HashSet<>();
        ArrayList<Integer> displayOrder = new ArrayList<>();
        // Same selection as in question one, but the indices are read from answerIds: q plus three
        // distinct other indices, shuffled onto buttons A to D.
        displayOrder.add(q);
        displayOrder.add(pickDistinctIndex(set, q));
        displayOrder.add(pickDistinctIndex(set, q));
        displayOrder.add(pickDistinctIndex(set, q));

        Collections.shuffle(displayOrder);

        optionAQ2.setText(sourceContext.getString(QuizData.answerIds[displayOrder.get(0)]));
        optionBQ2.setText(sourceContext.getString(QuizData.answerIds[displayOrder.get(1)]));
        optionCQ2.setText(sourceContext.getString(QuizData.answerIds[displayOrder.get(2)]));
        optionDQ2.setText(sourceContext.getString(QuizData.answerIds[displayOrder.get(3)]));

        // Shows the right answer after a wrong choice
        final Runnable revealRightAnswer = new Runnable() {
            @Override
            public void run() {
                rightWrongIndicatorLayout.setVisibility(View.VISIBLE);
                wrongRightIndicatorText.setText(sourceContext.getString(QuizData.answerIds[attemptCount]));
                wrongRightTextContainer.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.right_ans_color));
            }
        };

        optionAQ2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four options are disabled first, so a second tap cannot grade the same
                // question again while the delayed feedback is pending.
                optionAQ2.setEnabled(false);
                optionBQ2.setEnabled(false);
                optionCQ2.setEnabled(false);
                optionDQ2.setEnabled(false);
                // checkChoiceAnswer also plays the sound and updates the streak and the saved
                // totals, so it runs exactly once per tap, before the gap is filled.
                boolean correct = checkChoiceAnswer(attemptCount, optionAQ2.getText().toString());
                int position = QuizData.blankPosition;
                LinearLayoutCompat blankLayout = null;
                // The picked text goes into the box that blankPosition marks as the gap:
                // firstPartText for 1, secondPartText for 2 and 3. For 2 the text is centered,
                // because the second box then holds only the answer.
                if (position == 1) {
                    TextCopier.copyText(optionAQ2, firstPartText);
                    blankLayout = firstLayout;
                } else if (position == 2) {
                    secondPartText.setGravity(Gravity.CENTER);
                    TextCopier.copyText(optionAQ2, secondPartText);
                    blankLayout = secondLayout;
                } else if (position == 3) {
                    TextCopier.copyText(optionAQ2, secondPartText);
                    blankLayout = secondLayout;
                }
                if (blankLayout != null) {
                    // A wrong pick tints the gap with the wrong-answer color at once and queues
                    // the reveal 800 ms later on the Handler the helper returns. A right pick
                    // colors the gap with the right-answer color.
                    if (!correct) {
                        BackgroundColorHelper.tintBackground(hostActivity, R.color.wrong_ans_color, blankLayout)
                                .postDelayed(revealRightAnswer, 800L);
                    } else {
                        blankLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.right_ans_color));
                    }
                }
                // The tapped button's text is cleared. After 2000 ms the count is raised, and
                // question three is drawn with the new index while the count is below 5; otherwise
                // the count is stepped back down.
                TextHandlerHelper.setTextAndGetHandler(optionAQ2, "").postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        incrementAttemptCount(FragmentLessonSixActivity.this);
                        if (attemptCount < 5) {
                            showQuestionThree(FragmentLessonSixActivity.this, attemptCount);
                        } else {
                            decrementAttemptCount(FragmentLessonSixActivity.this);
                        }
                    }
                }, 2000L);
            }
        });
        optionBQ2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as option A: disable all four options, grade, fill and color the gap,
                // then schedule the next step.
                optionAQ2.setEnabled(false);
                optionBQ2.setEnabled(false);
                optionCQ2.setEnabled(false);
                optionDQ2.setEnabled(false);
                boolean correct = checkChoiceAnswer(attemptCount, optionBQ2.getText().toString());
                int position = QuizData.blankPosition;
                LinearLayoutCompat blankLayout = null;
                if (position == 1) {
                    TextCopier.copyText(optionBQ2, firstPartText);
                    blankLayout = firstLayout;
                } else if (position == 2) {
                    secondPartText.setGravity(Gravity.CENTER);
                    TextCopier.copyText(optionBQ2, secondPartText);
                    blankLayout = secondLayout;
                } else if (position == 3) {
                    TextCopier.copyText(optionBQ2, secondPartText);
                    blankLayout = secondLayout;
                }
                if (blankLayout != null) {
                    if (!correct) {
                        BackgroundColorHelper.tintBackground(hostActivity, R.color.wrong_ans_color, blankLayout)
                                .postDelayed(revealRightAnswer, 800L);
                    } else {
                        blankLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.right_ans_color));
                    }
                }
                TextHandlerHelper.setTextAndGetHandler(optionBQ2, "").postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        incrementAttemptCount(FragmentLessonSixActivity.this);
                        // Unlike option A, this listener moves on to question three while the
                        // raised count is below 6, and steps the count back otherwise.
                        if (attemptCount < 6) {
                            showQuestionThree(FragmentLessonSixActivity.this, attemptCount);
                        } else {
                            decrementAttemptCount(FragmentLessonSixActivity.this);
                        }
                    }
                }, 2000L);
            }
        });
        // Options C and D are handed to separate listener classes with the indices shown.
        optionCQ2.setOnClickListener(new LessonSixClickListener(this, 2));
        optionDQ2.setOnClickListener(new AnswerClickListener(this, 3));
    }

    /**
     * Grades a question-one answer by comparing the selected text, exactly and case-sensitively,
     * with the source-context string at wordStringIds[lessonIndex]. A right answer clears
     * wrongStreak and a wrong one adds one to it. Both outcomes play a sound and save the new
     * totals, with the constant 6 as the last argument.
     */
    public final boolean checkWordAnswer(int lessonIndex, String selectedText) {
        boolean correct = false;

        // Grading index 0 resets this lesson's slot, counts[5], before counting, so a new pass
        // through question one starts the tally again. onPause saves this slot under lesson1Pref6.
        if (lessonIndex == 0) {
            SpeechHelper.counts[5] = 0;
        }

        SpeechHelper.counts[5]++;

        int questionIndex = QuizData.wordStringIds[lessonIndex];
        currentCorrectText = sourceContext.getString(questionIndex);

        if (currentCorrectText.equals(selectedText)) {
            correct = true;
            correctSound.start();
            wrongStreak = 0;
            // Because of the pre-increments, updateProgress receives totals that already count
            // this answer. After one right and then one wrong answer, the second call passes 2, 1,
            // 1.
            phrasesDao.updateProgress(++totalAttempts, ++correctAnswers, wrongAnswers, 6);
        } else {
            correct = false;
            wrongSound.start();
            wrongStreak += 1;
            phrasesDao.updateProgress(++totalAttempts, correctAnswers, ++wrongAnswers, 6);
        }

        return correct;
    }

    /**
     * Grades the sentence question: the selected text must equal the source string at
     * sentenceAnswerIds[lesson2sindex]. Unlike checkWordAnswer it never resets counts[5] and only
     * adds one. The streak, sound and totals follow the same rules as the other check methods.
     */
    public final boolean checkSentenceAnswer(int lesson2sindex, String selectedText) {
        boolean correct=false;

        int questionIndex = QuizData.sentenceAnswerIds[lesson2sindex];
        currentSentence = sourceContext.getString(questionIndex);

        SpeechHelper.counts[5] = SpeechHelper.counts[5]+1;

        if (currentSentence.equals(selectedText)) {
            correct = true;
            correctSound.start();
            wrongStreak = 0;
            phrasesDao.updateProgress(++totalAttempts, ++correctAnswers, wrongAnswers, 6);
        } else {
            correct = false;
            wrongSound.start();
            wrongStreak += 1;
            phrasesDao.updateProgress(++totalAttempts, correctAnswers, ++wrongAnswers, 6);
        }

        return correct;
    }

    /**
     * Grades the fill-in-the-blank pick against answerIds[indexNumber]. The counter, sound, streak
     * and total updates are the same as in the other two check methods.
     */
    public final boolean checkChoiceAnswer(int indexNumber, String selectedText) {
        boolean correct = false;

        SpeechHelper.counts[5] = SpeechHelper.counts[5]+1;

        int questionTwoIndex = QuizData.answerIds[indexNumber];

        if (sourceContext.getString(questionTwoIndex).equals(selectedText)) {
            correct = true;
            correctSound.start();
            wrongStreak = 0;
            phrasesDao.updateProgress(++totalAttempts, ++correctAnswers, wrongAnswers, 6);
        } else {
            correct = false;
            wrongSound.start();
            wrongStreak += 1;
            phrasesDao.updateProgress(++totalAttempts, correctAnswers, ++wrongAnswers, 6);
        }

        return correct;
    }



    /**
     * Draws the drag-and-drop question for initialPosition. The prompt word sits on a button that
     * the learner drags onto one of four pictured options, one of which holds
     * choiceStringIds[initialPosition]. It is static and works on the activity it is given,
     * reaching all fields through that reference.
     */
    public static void showQuestionThree(FragmentLessonSixActivity activity, int initialPosition) {
        // This check has no bound on the index: two wrong answers in a row open the retry dialog.
        if (activity.wrongStreak == 2) {
            activity.showWrongAttemptsDialog();
        }

        activity.progressBar.setMax(6);
        StringBuilder builder = new StringBuilder();
        int questionNumber = StringBuilderUtil.appendSum(initialPosition, 1, builder, "/6");
        activity.attemptText.setText(builder.toString());
        TextFormatHelper.setFormattedText("", questionNumber, activity.percentageText);
        activity.progressBar.setProgress(questionNumber);
        activity.toolbarTitleText.setText(ResourceTextBuilder.appendResourceText(activity.targetContext, R.string.quiz_name, new StringBuilder(), "# ", questionNumber));


        activity.questionTextButtonQ3 = activity.hostActivity.findViewById(R.id.question3_text_lesson6);
        activity.optionOneQ3 = activity.hostActivity.findViewById(R.id.text_view_one_lesson6_question3);
        activity.optionTwoQ3 = activity.hostActivity.findViewById(R.id.text_view_two_lesson6_question3);
        activity.optionThreeQ3 = activity.hostActivity.findViewById(R.id.text_view_three_lesson6_question3);
        activity.optionFourQ3 = activity.hostActivity.findViewById(R.id.text_view_four_lesson6_question3);

        activity.speakIconQ3 = activity.hostActivity.findViewById(R.id.speak_icon_for_lesson6_q3);
        activity.imageOneQ3 = activity.hostActivity.findViewById(R.id.image_view_one_lesson6_question3);
        activity.imageTwoQ3 = activity.hostActivity.findViewById(R.id.image_view_two_lesson6_question3);
        activity.imageThreeQ3 = activity.hostActivity.findViewById(R.id.image_view_three_lesson6_question3);
        activity.imageFourQ3 = activity.hostActivity.findViewById(R.id.image_view_four_lesson6_question3);


        HashSet<Integer> set = new HashSet<>();

        // Drag source and drop targets
        activity.questionTextButtonQ3.setOnTouchListener(activity.new DragStartListener());
        // Each option gets its own DropListener instance. As inner-class objects they share the
        // activity's fields, so each grades against attemptCount as it stands at drop time.
        activity.optionOneQ3.setOnDragListener(activity.new DropListener());
        activity.optionTwoQ3.setOnDragListener(activity.new DropListener());
        activity.optionThreeQ3.setOnDragListener(activity.new DropListener());
        activity.optionFourQ3.setOnDragListener(activity.new DropListener());

        // switch from the second section to the third
        activity.sectionLayouts[1].setVisibility(View.GONE);
        activity.sectionLayouts[2].setVisibility(View.VISIBLE);

        // text-to-speech used by the speak icon
        if (activity.textToSpeech != null) {
            // The previous engine is shut down before a new one is made, so drawing this question
            // again does not leave older engines running.
            activity.textToSpeech.shutdown();
        }
        activity.textToSpeech = new TextToSpeech(activity.hostActivity,new TtsInitListener(activity));
        // The prompt is read through targetContext; the four options below are read through
        // sourceContext from the same choiceStringIds array.
        activity.questionTextButtonQ3.setText(activity.targetContext.getString(QuizData.choiceStringIds[initialPosition]));
        activity.speakIconQ3.setOnClickListener(new LessonSixClickListener(activity,4));

        ArrayList<Integer> displayOrder = new ArrayList<>();
        displayOrder.add(initialPosition);
        // Generate distinct options
        displayOrder.add(activity.pickDistinctIndex(set, initialPosition));
        displayOrder.add(activity.pickDistinctIndex(set, initialPosition));
        displayOrder.add(activity.pickDistinctIndex(set, initialPosition));

        Collections.shuffle(displayOrder);

        // Text and image at each position come from the same shuffled index, so every picture
        // stays paired with its word.
        activity.optionOneQ3.setText(activity.sourceContext.getString(QuizData.choiceStringIds[displayOrder.get(0)]));
        activity.optionTwoQ3.setText(activity.sourceContext.getString(QuizData.choiceStringIds[displayOrder.get(1)]));
        activity.optionThreeQ3.setText(activity.sourceContext.getString(QuizData.choiceStringIds[displayOrder.get(2)]));
        activity.optionFourQ3.setText(activity.sourceContext.getString(QuizData.choiceStringIds[displayOrder.get(3)]));

        activity.imageOneQ3.setImageResource(QuizData.choiceImageIds[displayOrder.get(0)]);
        activity.imageTwoQ3.setImageResource(QuizData.choiceImageIds[displayOrder.get(1)]);
        activity.imageThreeQ3.setImageResource(QuizData.choiceImageIds[displayOrder.get(2)]);
        activity.imageFourQ3.setImageResource(QuizData.choiceImageIds[displayOrder.get(3)]);
    }

    /**
     * Draws the sentence-building question for index q. The target-context sentence is shown, the
     * source sentence is split into words, and each word becomes a shuffled tile. Taps fill the
     * answer slots in tap order. Once the last word is placed the check button appears, and its
     * listener receives the full source sentence.
     */
    public final void showQuestionFour(int q) {
        // The Arabic case uses its own container and slot set. The matching container is shown and
        // the other hidden before any tiles are set up.
        if(sourceLanguage.code.equals("ar")){

            hostActivity.findViewById(R.id.ar_lan_lesson4_id).setVisibility(View.VISIBLE);
            hostActivity.findViewById(R.id.all_lan_lesson4_id).setVisibility(View.GONE);
        }else{
            hostActivity.findViewById(R.id.ar_lan_lesson4_id).setVisibility(View.GONE);
            hostActivity.findViewById(R.id.all_lan_lesson4_id).setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < 9; i++) {
            // Every slot and tile starts hidden, and the check button stays hidden until the last
            // word is placed. This clears whatever an earlier sentence left on screen.
            arabicSlotLayouts[i].setVisibility(View.INVISIBLE);
        }
        checkLessonQuestion.setVisibility(View.GONE);

        // Hide all layouts & options first
        for (LinearLayoutCompat layout : new LinearLayoutCompat[]{
                questionLayout1, questionLayout2, questionLayout3, questionLayout4, questionLayout5,
                questionLayout6, questionLayout7, questionLayout8, questionLayout9
        }) {
            layout.setVisibility(View.GONE);
        }

        for (LinearLayoutCompat option : new LinearLayoutCompat[]{
                optionLayout1, optionLayout2, optionLayout3, optionLayout4, optionLayout5,
                optionLayout6, optionLayout7, optionLayout8, optionLayout9
        }) {
            option.setVisibility(View.GONE);
        }

        checkLessonQuestion.setEnabled(true);
        if (wrongStreak == 2 && q <= 5) {
            showWrongAttemptsDialog();
        }

        progressBar.setMax(6);
        StringBuilder builder = new StringBuilder();
        int questionNumber = StringBuilderUtil.appendSum(q, 1, builder, "/6");
        attemptText.setText(builder.toString());
        TextFormatHelper.setFormattedText("", questionNumber, percentageText);
        progressBar.setProgress(questionNumber);
        toolbarTitleText.setText(ResourceTextBuilder.appendResourceText(targetContext, R.string.quiz_name, new StringBuilder(), "# ", questionNumber));

        sectionLayouts[2].setVisibility(View.GONE);
        sectionLayouts[3].setVisibility(View.VISIBLE);
        // Reset so that the first tap fills slot 0.
        wordIndex = 0;
        int questionIndex = QuizData.questionStringIds[q];

        questionFourText.setText(targetContext.getString(questionIndex));


        String sentence = sourceContext.getString(questionIndex);
        sentenceWords = sentence.split(" ");
        chosenWords = new String[sentenceWords.length];

        // The tiles get a shuffled copy, while sentenceWords keeps the original order.
        ArrayList<String> options2 = new ArrayList<>();
        for (String option : sentenceWords) {
            options2.add(option);
        }

        Collections.shuffle(options2);

        // Arabic specific layout (RTL)
        if (sourceLanguage.code.equals("ar")) {
            for (int i = 0; i < sentenceWords.length; i++) {

                optionLayouts[i].setVisibility(View.VISIBLE);
                optionTexts[i].setText(options2.get(i));
                // slotIndex captures i, because the listener runs later and needs the index of its
                // own tile.
                int slotIndex = i;
                optionTexts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap stores the word at wordIndex, hides the tile with INVISIBLE so
                        // the row keeps its spacing, and fills the next slot. An invisible view
                        // receives no clicks, so a tile cannot be placed twice. With three words,
                        // the third tap finds wordIndex 2, equal to length minus one, so the check
                        // button appears and wordIndex becomes 3.
                        String selectedText = optionTexts[slotIndex].getText().toString();
                        chosenWords[wordIndex] = selectedText;
                        optionLayouts[slotIndex].setVisibility(View.INVISIBLE);
                        arabicSlotLayouts[wordIndex].setVisibility(View.VISIBLE);
                        arabicSlotTexts[wordIndex].setText(selectedText);
                        if (wordIndex == sentenceWords.length - 1) {
                            checkLessonQuestion.setVisibility(View.VISIBLE);
                        }
                        wordIndex++;
                    }
                });
            }
        }
        // Non-Arabic layout (LTR)
        else {
            // Same flow as the Arabic branch, but the placed words go into slotLayouts and
            // slotTexts.
            for (int i = 0; i < sentenceWords.length; i++) {

                optionLayouts[i].setVisibility(View.VISIBLE);
                optionTexts[i].setText(options2.get(i));
                int slotIndex = i;
                optionTexts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String selectedText = optionTexts[slotIndex].getText().toString();
                        chosenWords[wordIndex] = selectedText;
                        optionLayouts[slotIndex].setVisibility(View.INVISIBLE);
                        slotLayouts[wordIndex].setVisibility(View.VISIBLE);
                        slotTexts[wordIndex].setText(selectedText);
                        if (wordIndex == sentenceWords.length - 1) {
                            checkLessonQuestion.setVisibility(View.VISIBLE);
                        }
                        wordIndex++;
                    }
                });
            }
        }

        // The listener gets the correct source sentence, while chosenWords holds the words in the
        // order the learner tapped them.
        checkLessonQuestion.setOnClickListener(new AnswerClickListener2(this, sentence));
    }

    /**
     * Starts a drag as soon as a finger touches the prompt button. The ClipData is empty, the
     * shadow is drawn from the button itself, and the button is passed as local state so that
     * DropListener can read it back with getLocalState. Any other touch action returns false and
     * is left to the view.
     */
    public final class DragStartListener implements View.OnTouchListener {
        @SuppressLint({"NewApi", "ClickableViewAccessibility"})
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //drag started
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                v.startDrag(data, shadowBuilder, v, 0);

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Acts only on ACTION_DROP but returns true for every event, because a drag listener must
     * return true for ACTION_DRAG_STARTED to receive the later drop. On a drop it hides the
     * dragged prompt, grades the target, highlights whichever of the four options holds the right
     * word, and copies the dragged text onto the target.
     */
    public class DropListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View view, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // Each drop counts toward this lesson's slot, counts[5], whether the drop is right
                // or wrong.
                SpeechHelper.counts[5] = SpeechHelper.counts[5]+1;
                //dropped
                View v = (View) event.getLocalState();
                //make the dragged view invisible
                v.setVisibility(View.INVISIBLE);
                //store the drop target button instance
                dropTargetButton = (MaterialButton) view;

                //store the button (drag source button) instance
                dragSourceButton = (MaterialButton) v;
                //check if the drop target holds the correct answer

                String correctAnswer = sourceContext.getString(QuizData.choiceStringIds[attemptCount]);
                // The target is right when its text matches the source-context string at
                // choiceStringIds[attemptCount], with the index read at drop time.
                if (ButtonTextChecker.matchesText(dropTargetButton, correctAnswer)) {
                    //match
                    correctSound.start();

                    phrasesDao.updateProgress(++totalAttempts, ++correctAnswers, wrongAnswers, 6);

                    wrongStreak = 0;
                    // Highlight the correct option
                    String optionOneText = sourceContext.getString(QuizData.choiceStringIds[attemptCount]);
                    // The right option is searched for in order, one to four. Each position's
                    // branch posts its own runnable class after 2000 ms on the Handler that
                    // tintButton returns.
                    if (ButtonTextChecker.matchesText(optionOneQ3, optionOneText)) {
                        imageOneQ3.setBackground(ContextCompat.getDrawable(hostActivity,R.color.right_ans_color));
                        imageOneQ3.setAlpha(0.3f);
                        optionOneQ3.setBackgroundColor(ContextCompat.getColor(hostActivity,R.color.right_ans_color));
                        ButtonColorHelper.tintButton(hostActivity,R.color.white,optionOneQ3).postDelayed(new RevealAnswerRunnable(FragmentLessonSixActivity.this,1), 2000);
                    } else {
                        String optionTwoText = sourceContext.getString(QuizData.choiceStringIds[attemptCount]);
                        if (ButtonTextChecker.matchesText(optionTwoQ3, optionTwoText)) {
                            imageTwoQ3.setBackground(ContextCompat.getDrawable(hostActivity,R.color.right_ans_color));
                            imageTwoQ3.setAlpha(0.3f);
                            optionTwoQ3.setBackgroundColor(ContextCompat.getColor(hostActivity,R.color.right_ans_color));
                            ButtonColorHelper.tintButton(hostActivity,R.color.white,optionTwoQ3).postDelayed(new AdvanceQuizTaskA(FragmentLessonSixActivity.this), 2000);
                        } else {
                            String optionThreeText = sourceContext.getString(QuizData.choiceStringIds[attemptCount]);
                            if (ButtonTextChecker.matchesText(optionThreeQ3, optionThreeText)) {
                                imageThreeQ3.setBackground(ContextCompat.getDrawable(hostActivity,R.color.right_ans_color));
                                imageThreeQ3.setAlpha(0.3f);
                                optionThreeQ3.setBackgroundColor(ContextCompat.getColor(hostActivity,R.color.right_ans_color));
                                ButtonColorHelper.tintButton(hostActivity,R.color.white,optionThreeQ3).postDelayed(new AdvanceQuizTaskB(FragmentLessonSixActivity.this), 2000);
                            } else {
                                String optionFourText = sourceContext.getString(QuizData.choiceStringIds[attemptCount]);
                                if (ButtonTextChecker.matchesText(optionFourQ3, optionFourText)) {
                                    imageFourQ3.setBackground(ContextCompat.getDrawable(hostActivity,R.color.right_ans_color));
                                    imageFourQ3.setAlpha(0.3f);
                                    optionFourQ3.setBackgroundColor(ContextCompat.getColor(hostActivity,R.color.right_ans_color));
                                    ButtonColorHelper.tintButton(hostActivity,R.color.white,optionFourQ3).postDelayed(new AdvanceQuizTaskC(FragmentLessonSixActivity.this), 2000);
                                }
                            }
                        }
                    }
                } else {
                    wrongSound.start();
                    wrongStreak += 1;
                    phrasesDao.updateProgress(++totalAttempts, correctAnswers, ++wrongAnswers, 6);

                    // The wrong target is marked. The right option is then found and highlighted
                    // the same way as on success, but with its text turned white directly.
                    dropTargetButton.setBackgroundColor(getResources().getColor(R.color.wrong_ans_color));
                    dropTargetButton.setTextColor(getResources().getColor(R.color.white));

                    // Reveal correct answer
                    String optionOneText1 = sourceContext.getString(QuizData.choiceStringIds[attemptCount]);
                    if (ButtonTextChecker.matchesText(optionOneQ3, optionOneText1)) {
                        imageOneQ3.setBackground(ContextCompat.getDrawable(hostActivity,R.color.right_ans_color));
                        imageOneQ3.setAlpha(0.3f);
                        optionOneQ3.setBackgroundColor(ContextCompat.getColor(hostActivity,R.color.right_ans_color));
                        optionOneQ3.setTextColor(ContextCompat.getColor(hostActivity,R.color.white));
                    } else {
                        String optionTwoText1 = sourceContext.getString(QuizData.choiceStringIds[attemptCount]);
                        if (ButtonTextChecker.matchesText(optionTwoQ3, optionTwoText1)) {
                            imageTwoQ3.setBackground(ContextCompat.getDrawable(hostActivity,R.color.right_ans_color));
                            imageTwoQ3.setAlpha(0.3f);
                            optionTwoQ3.setBackgroundColor(ContextCompat.getColor(hostActivity,R.color.right_ans_color));
                            optionTwoQ3.setTextColor(ContextCompat.getColor(hostActivity,R.color.white));
                        } else {
                            String optionThreeText1 = sourceContext.getString(QuizData.choiceStringIds[attemptCount]);
                            if (ButtonTextChecker.matchesText(optionThreeQ3, optionThreeText1)) {
                                imageThreeQ3.setBackground(ContextCompat.getDrawable(hostActivity,R.color.right_ans_color));
                                imageThreeQ3.setAlpha(0.3f);
                                optionThreeQ3.setBackgroundColor(ContextCompat.getColor(hostActivity,R.color.right_ans_color));
                                optionThreeQ3.setTextColor(ContextCompat.getColor(hostActivity,R.color.white));
                            } else {
                                String optionFourText1 = sourceContext.getString(QuizData.choiceStringIds[attemptCount]);
                                if (ButtonTextChecker.matchesText(optionFourQ3, optionFourText1)) {
                                    imageFourQ3.setBackground(ContextCompat.getDrawable(hostActivity,R.color.right_ans_color));
                                    imageFourQ3.setAlpha(0.3f);
                                    optionFourQ3.setBackgroundColor(ContextCompat.getColor(hostActivity,R.color.right_ans_color));
                                    optionFourQ3.setTextColor(ContextCompat.getColor(hostActivity,R.color.white));
                                }
                            }
                        }
                    }

                    // After 2000 ms a wrong drop raises the count and draws question four while
                    // the count is below 6. Once the count reaches 6 it opens the reward dialog
                    // instead.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            attemptCount += 1;
                            if (attemptCount < 6) {
                                showQuestionFour(attemptCount);
                            } else {
                                showRewardDialog();
                            }

                        }
                    }, 2000);
                }

                //copy the dragged text into the drop target
                dropTargetButton.setText(dragSourceButton.getText());
                // This runs for right and wrong drops alike, after the grading above, so the
                // target ends up showing the dragged word in bold.
                dropTargetButton.setTypeface(Typeface.DEFAULT_BOLD);
                //store the id of the drag source as the drop target's tag
                Object posObj = dropTargetButton.getTag();
                if (posObj != null) {
                    int pos = (Integer) posObj;
                }
                // The tag is replaced with the view id of the dragged button.
                dropTargetButton.setTag(dragSourceButton.getId());
            }
            return true;
        }
    }



    // Draws a random index that is neither already picked nor the excluded one
    public int pickDistinctIndex(Collection<Integer> options, int require) {
        int value;
        if (options.size() == 90000) {
            throw new RuntimeException("All 5 figure IDs used");
        } else {
            // Indices range over choiceStringIds, and the same values index wordStringIds and
            // answerIds in questions one and two, so those arrays must be at least as long. The
            // loop retries until it finds an index that is not in options and not equal to
            // require. The excluded index plus three picks per question means the array needs at
            // least four entries, or the loop never ends.
            value = random.nextInt(QuizData.choiceStringIds.length);
            while (options.contains(value) || value == require) {
                value = random.nextInt(QuizData.choiceStringIds.length);
            }
            // Recording the pick in the caller's set makes later calls with the same set avoid it.
            options.add(value);
        }
        return value;
    }


    /**
     * Builds a fresh retry dialog on each call from dialog_for_wrong_attempts. Back presses and
     * outside taps are both disabled, so the learner leaves it through the retry button, whose
     * listener receives index 2.
     */
    public void showWrongAttemptsDialog() {
        wrongAttemptsView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_for_wrong_attempts,null);

        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);

        if (wrongAttemptsView == null) {
            wrongAttemptsView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_for_wrong_attempts, null);
        }

        // Any parent of the view has its children cleared first, so setView receives a view that
        // is not attached elsewhere.
        ViewParent parent = wrongAttemptsView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeAllViews();
        }

        Button retryLessonButton = wrongAttemptsView.findViewById(R.id.retry_lesson_button_id);
        retryLessonButton.setOnClickListener(new AnswerClickListener(this,2));

        builder.setView(wrongAttemptsView);
        wrongAttemptsDialog = builder.create();
        wrongAttemptsDialog.setCancelable(false); // Prevent cancelling the dialog
        if (wrongAttemptsDialog.getWindow() != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            wrongAttemptsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Disallow dismissing by touching outside
        wrongAttemptsDialog.setCanceledOnTouchOutside(false);

// Show the dialog
        try {
            // Showing is skipped while the host is finishing or the dialog is already up. Any
            // exception from show is printed rather than thrown.
            if (!hostActivity.isFinishing() && !wrongAttemptsDialog.isShowing()) {
                wrongAttemptsDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the end-of-lesson dialog: a message chosen by correctAnswers, the fixed total of 6,
     * the wrong count and a star rating. It is set up like the retry dialog: freshly inflated, not
     * cancelable and with a transparent window.
     */
    public final void showRewardDialog() {
        rewardView = LayoutInflater.from(hostActivity).inflate(R.layout.reward_layout_at_complete,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        if (rewardView == null) {
            rewardView = LayoutInflater.from(hostActivity).inflate(R.layout.reward_layout_at_complete, null);
        }
        ViewParent parent = rewardView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeAllViews();
        }

        Button continueRewardButton = rewardView.findViewById(R.id.continue_reward_button_id);
        TextView rewardTellerText = rewardView.findViewById(R.id.reward_teller_text_id);
        TextView totalAttemptRewardText = rewardView.findViewById(R.id.total_attempts_reward_text_id);
        TextView wrongAttemptRewardText = rewardView.findViewById(R.id.wrong_attempts_reward_text_id);
        RatingStarView rewardRatingBar = rewardView.findViewById(R.id.reward_rating_bar);

        // Five or six right answers give the congratulations text, four give the you_are_good
        // text, and anything lower the normal text.
        if (correctAnswers >= 5) {
            rewardTellerText.setText(getString(R.string.congratulations));
        } else if (correctAnswers >= 4) {
            rewardTellerText.setText(getString(R.string.you_are_good));
        } else {
            rewardTellerText.setText(getString(R.string.normal));
        }

        totalAttemptRewardText.setText("6");
        h1_2.a(new StringBuilder(), wrongAnswers, "", wrongAttemptRewardText);
        // Integer division halves the score before it becomes the rating: 6 right gives 3, 5 gives
        // 2, and 1 gives 0.
        rewardRatingBar.setRating(correctAnswers / 2);


        continueRewardButton.setOnClickListener(new LessonSixClickListener(this,3));

        builder.setView(rewardView);
        rewardDialog = builder.create();

        rewardDialog.setCancelable(false); // Prevent cancelling the dialog

        if (rewardDialog.getWindow() != null) {
            rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        // Disallow dismissing by touching outside
        rewardDialog.setCanceledOnTouchOutside(false);

        // Show the dialog
        try {
            if (!hostActivity.isFinishing() && !rewardDialog.isShowing()) {
                rewardDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves progress each time the screen leaves the foreground. This lesson's slot goes to
     * preferences, the sum of all slots becomes SpeechHelper.counter, and the day's row in
     * lessonDao is updated, or a new one inserted.
     */
    @Override
    public void onPause() {
        super.onPause();

        // saving all the question counters
        int totalCount = 0;
        // The total is summed over every slot before the database call, because that call stores
        // SpeechHelper.counter.
        for (int count : SpeechHelper.counts) {
            totalCount += count;
        }
        lessonPrefs.edit().putInt("lesson1Pref6",SpeechHelper.counts[5]).apply();
        SpeechHelper.counter = totalCount;
        // lastLabel holds the date of the last saved row, loaded in onResume. A match updates that
        // row; otherwise a row is inserted for the current date and the date is saved, so the next
        // pause on the same day updates that row.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            lessonDao.update(SpeechHelper.counter,totalVocabCounter,SpeechHelper.lastLabel);
        } else {
            lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(),totalVocabCounter,SpeechHelper.counter));
            languagePrefs.setLastDate(SpeechHelper.getCurrentDate());
        }

    }

    @Override
    public void onResume() {
        super.onResume();


        // Loads 25 counters, keyed from 1 upward, so counts[5] pairs with the key saved in
        // onPause.
        for (int i = 0; i < 25; i++) {
            StringBuilder prefKey = new StringBuilder("lesson1Pref");
            SpeechHelper.counts[i] = PreferenceKeyReader.readIntPref(prefKey,i + 1,lessonPrefs,0);
        }
        SpeechHelper.lastLabel = languagePrefs.getLastDate();

        // The nine-view arrays are recreated on every resume and refilled by resource name, so
        // they refer to the views of the current host layout.
        optionTexts = new TextView[9];
        arabicSlotTexts = new TextView[9];

        arabicSlotLayouts = new LinearLayoutCompat[9];
        optionLayouts = new LinearLayoutCompat[9];
        slotLayouts = new LinearLayoutCompat[9];
        slotTexts = new TextView[9];


        // Sections are found by the names lesson6_layout_main1 to lesson6_layout_main5, so index 0
        // is main1.
        for (int i = 0; i < sectionLayouts.length; i++) {
            String name = new StringBuilder("lesson6_layout_main").append(i + 1).toString();
            sectionLayouts[i] = (LinearLayoutCompat) ViewFinder.findViewByName(hostActivity,hostActivity.getResources(),name,"id", hostActivity);
        }

        for (int i = 0; i < 9; i++) {
            String slotTextName = new StringBuilder("lesson6_question4_text").append(i + 1).toString();
            slotTexts[i] = (TextView) ViewFinder.findViewByName(hostActivity,hostActivity.getResources(),slotTextName,"id", hostActivity);

            // The Arabic slots come from the text_id_ar_l4_ and text_layout_id_ar_l4_ ids,
            // numbered from 1 like the others.
            arabicSlotTexts[i] = (TextView) ViewFinder.findViewByName(hostActivity,hostActivity.getResources(),"text_id_ar_l4_" + (i + 1),"id", hostActivity);
            arabicSlotLayouts[i] = (LinearLayoutCompat) ViewFinder.findViewByName(hostActivity,hostActivity.getResources(),"text_layout_id_ar_l4_" + (i + 1),"id", hostActivity);
            slotLayouts[i] = (LinearLayoutCompat) ViewFinder.findViewByName(hostActivity,hostActivity.getResources(),"lesson6_question4_layout" + (i + 1),"id", hostActivity);
            optionTexts[i] = (TextView) ViewFinder.findViewByName(hostActivity,hostActivity.getResources(),"lesson6_question4_opt_text" + (i + 1),"id", hostActivity);


            optionLayouts[i] = (LinearLayoutCompat) ViewFinder.findViewByName(hostActivity,hostActivity.getResources(),"lesson6_question4_opt_layout" + (i + 1),"id", hostActivity);

        }
        // Only the first resume shows question one; a later one keeps the section that was
        // visible before pausing. It must come after the lookups above, because showQuestionOne
        // uses sectionLayouts.
        if (attemptCount == 0) {
            showQuestionOne(attemptCount);
        }
    }

    @Override
    public void onDestroy() {
        // The engine is shut down before super.onDestroy, and the field is nulled so that a later
        // check finds no engine.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        super.onDestroy();
    }

    public static int incrementAttemptCount(FragmentLessonSixActivity activity) {
        // Post-increment returns the count as it was before the change. The callers in this file
        // ignore the returned value.
        return activity.attemptCount++;

    }

    public static int decrementAttemptCount(FragmentLessonSixActivity activity) {
        // Post-decrement returns the count as it was before the change. The callers in this file
        // ignore the returned value.
        return activity.attemptCount--;

    }

}
