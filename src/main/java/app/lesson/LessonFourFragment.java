/*
 * Runs a sentence-building quiz: each question shows the string at QuizData.sentenceIds[i] from
 * targetContext, and the words of the same string from sourceContext, shuffled into option views
 * that the user taps into answer slots in order. onCreateView binds the views, and onViewCreated
 * fills the three slot arrays by resource name before calling showQuestion. showQuestion resets
 * the board, updates progress and wires the option, check and speak listeners. The option taps and
 * the check listener share filledCount and userAnswers. onResume loads the per-slot tap counts
 * from preferences; onPause writes one of them back and records the day's total in the lesson
 * table.
 */
package app.lesson;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.R;
import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import app.prefs.AppPreferences;
import app.quiz.QuizData;
import app.model.LessonResult;
import app.speech.SpeechHelper;

public class LessonFourFragment extends BaseLessonFragment {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Number of questions in this lesson, from the "numberList" argument (6 if absent); it is also
     * the progress bar maximum and the total shown in the attempt text and the reward dialog.
     */
    public int lessonCount;

    public LinearLayout answerContainer;
    public Button checkButton;

    /**
     * Index i of each of these three arrays holds the view whose id ends in i + 1, so index 0
     * pairs text_opt_id_1, text_id_1 and text_id_ar_1.
     */
    public TextView[] optionViews;
    public TextView[] answerViews;
    public TextView[] answerArViews;
    public TextView choiceView1, choiceView2, choiceView3, choiceView4, choiceView5, choiceView6, choiceView7, choiceView8, choiceView9;
    public TextView optionView1, optionView2, optionView3, optionView4, optionView5, optionView6, optionView7, optionView8, optionView9;
    public TextView nativeQuestionView, rightAnswerView, attemptTextView, percentageView, toolbarTextView;
    public ProgressBar progressBar;
    public AlertDialog wrongAttemptsDialog;
    public AlertDialog rewardDialog;
    public ImageView speakIcon;

    /**
     * When this equals 2, showQuestion opens the wrong-attempts dialog for question indexes up to
     * 5.
     */
    public int attemptCount;
    public View wrongAttemptsView;
    public View rewardView;
    public View tutorialView;
    /**
     * The words in their correct order; userAnswers has the same length and is filled in tap
     * order.
     */
    public String[] sentenceWords;
    public String[] userAnswers;
    public ConstraintLayout sentenceLayout;
    /**
     * Index of the question shown when the view is created; 0 unless set before onViewCreated.
     */
    public int selectedIndex;
    /**
     * Read by showRewardDialog to pick the message and the star rating.
     */
    public int unusedCounter;
    /**
     * Shown in the reward dialog as the wrong-attempts count.
     */
    public int secondaryCounter;

    @Override
    public void onCreate(Bundle bundle) {
        Bundle arguments;
        super.onCreate(bundle);
        if (getArguments() != null) {
            arguments = getArguments();
        } else {
            // Without arguments the fields keep their defaults, so lessonCount stays 0 and the
            // progress bar gets a maximum of 0.
            return;
        }

        arguments.getInt("number", 1);
        this.lessonCount = arguments.getInt("numberList", 6);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_lesson_four, container, false);

        attemptTextView = layout.findViewById(R.id.text_attept_question_id);
        TextView lessonText = layout.findViewById(R.id.lesson_text);
        percentageView = layout.findViewById(R.id.text_percentage_all_lessons_id);
        progressBar = layout.findViewById(R.id.over_all_lessons_progress_bar_id);
        toolbarTextView = layout.findViewById(R.id.tool_text_id_lesson);

        // The dialog layouts are inflated with no parent so that showQuestion and showRewardDialog
        // can attach them to a dialog later.
        wrongAttemptsView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_for_wrong_attempts, null);
        rewardView = LayoutInflater.from(requireContext()).inflate(R.layout.reward_layout_at_complete, null);
        tutorialView = inflater.inflate(R.layout.tutorial_lesson4_1, null);

        // Sized for nine words, the most a question can use, since each word needs its own option
        // view and slot.
        optionViews = new TextView[9];
        answerViews = new TextView[9];
        answerArViews = new TextView[9];

        rightAnswerView = layout.findViewById(R.id.right_ans_for_lesson4_id);
        answerContainer = layout.findViewById(R.id.right_ans_container_layout_lesson4);
        nativeQuestionView = layout.findViewById(R.id.native_question_textId);
        speakIcon = layout.findViewById(R.id.speak_icon_for_lesson3);

        optionView1 = layout.findViewById(R.id.text_opt_id_1);
        optionView2 = layout.findViewById(R.id.text_opt_id_2);
        optionView3 = layout.findViewById(R.id.text_opt_id_3);
        optionView4 = layout.findViewById(R.id.text_opt_id_4);
        optionView5 = layout.findViewById(R.id.text_opt_id_5);
        optionView6 = layout.findViewById(R.id.text_opt_id_6);
        optionView7 = layout.findViewById(R.id.text_opt_id_7);
        optionView8 = layout.findViewById(R.id.text_opt_id_8);
        optionView9 = layout.findViewById(R.id.text_opt_id_9);
        checkButton = layout.findViewById(R.id.check_sentence_layout);
        sentenceLayout = layout.findViewById(R.id.one);

        choiceView1 = layout.findViewById(R.id.text_id_1);
        choiceView2 = layout.findViewById(R.id.text_id_2);
        choiceView3 = layout.findViewById(R.id.text_id_3);
        choiceView4 = layout.findViewById(R.id.text_id_4);
        choiceView5 = layout.findViewById(R.id.text_id_5);
        choiceView6 = layout.findViewById(R.id.text_id_6);
        choiceView7 = layout.findViewById(R.id.text_id_7);
        choiceView8 = layout.findViewById(R.id.text_id_8);
        choiceView9 = layout.findViewById(R.id.text_id_9);

        return layout;
    }

    @Override
    public void onPause() {
        super.onPause();
        SpeechHelper.releasePlayer();
        // Sums the tap counts of every slot into one total for today's row.
        int totalTaps = 0;
        for (int count : SpeechHelper.counts) {
            totalTaps += count;
        }

        // Only slot 3 is persisted here, under the key "lesson1Pref4", which is the 1-based key
        // that onResume passes for that slot.
        this.lessonPrefs.edit().putInt("lesson1Pref4", SpeechHelper.counts[3]).apply();
        SpeechHelper.counter = totalTaps;

        // On the same day as the stored date the existing row is updated. Otherwise a new row is
        // inserted and the date is saved, so later pauses that day update it instead of inserting
        // again.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            this.lessonDao.update(SpeechHelper.counter, this.totalVocabularyCount, SpeechHelper.lastLabel);
        } else {
            this.lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(), this.totalVocabularyCount, SpeechHelper.counter));
            this.appSettings.setLastDate(SpeechHelper.getCurrentDate());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads all 25 slots, passing the "lesson1Pref" prefix, the 1-based slot number and a
        // default of 0.
        for (int i = 0; i < 25; i++) {
            SpeechHelper.counts[i] = PreferenceKeyReader.readIntPref(new StringBuilder("lesson1Pref"), i + 1, this.lessonPrefs, 0);
        }
        // onPause compares this date with today's to choose between update and insert.
        SpeechHelper.lastLabel = this.appSettings.getLastDate();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Objects.requireNonNull(this.appSettings);
        // The flag defaults to true, so a first run posts the tutorial; posting defers it until
        // after the current view setup finishes.
        if (AppPreferences.preferences.getBoolean("setFirstLesson4", true)) {
            new Handler().post(new LessonFourTutorialTask(this, view));
        }
        for (int i = 0; i < 9; i++) {
            // Ids are looked up by name, so i = 0 resolves text_id_1, text_opt_id_1 and
            // text_id_ar_1.
            this.answerViews[i] = view.findViewById(requireContext().getResources().getIdentifier(new StringBuilder("text_id_").append(i + 1).toString(), "id", requireContext().getPackageName()));
            this.optionViews[i] = view.findViewById(requireContext().getResources().getIdentifier("text_opt_id_" + (i + 1), "id", requireContext().getPackageName()));
            this.answerArViews[i] = view.findViewById(requireContext().getResources().getIdentifier("text_id_ar_" + (i + 1), "id", requireContext().getPackageName()));
        }
        showQuestion(this.selectedIndex);
    }

    public final void showQuestion(final int i) {
        // 8 is View.GONE; below, 4 is View.INVISIBLE and 0 is View.VISIBLE.
        int i2 = 8;
        // Arabic uses its own layout, so only one of the two containers is shown.
        if (this.sourceLanguage.code.equals("ar")) {
            this.hostActivity.findViewById(R.id.ar_lan_lesson4_id).setVisibility(0);
            this.hostActivity.findViewById(R.id.all_lan_lesson4_id).setVisibility(8);
        } else {
            this.hostActivity.findViewById(R.id.ar_lan_lesson4_id).setVisibility(8);
            this.hostActivity.findViewById(R.id.all_lan_lesson4_id).setVisibility(0);
        }
        for (int i3 = 0; i3 < 9; i3++) {
            this.answerViews[i3].setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.fragment_lesson_three_question_style));
            this.answerArViews[i3].setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.fragment_lesson_three_question_style));
            // INVISIBLE rather than GONE keeps each slot's space, so the row does not shift as
            // words are placed.
            this.answerArViews[i3].setVisibility(4);
            this.answerViews[i3].setVisibility(4);
        }
        this.answerContainer.setVisibility(4);
        // The check button stays hidden until the last word is placed.
        this.checkButton.setVisibility(i2);
        this.sentenceLayout.setVisibility(0);
        this.optionView1.setVisibility(i2);
        this.optionView2.setVisibility(i2);
        this.optionView3.setVisibility(i2);
        this.optionView4.setVisibility(i2);
        this.optionView5.setVisibility(i2);
        this.optionView6.setVisibility(i2);
        this.optionView7.setVisibility(i2);
        this.optionView8.setVisibility(i2);
        this.optionView9.setVisibility(i2);
        this.choiceView1.setVisibility(i2);
        this.choiceView2.setVisibility(i2);
        this.choiceView3.setVisibility(i2);
        this.choiceView4.setVisibility(i2);
        this.choiceView5.setVisibility(i2);
        this.choiceView6.setVisibility(i2);
        this.choiceView7.setVisibility(i2);
        this.choiceView8.setVisibility(i2);
        this.choiceView9.setVisibility(i2);
        this.checkButton.setEnabled(true);
        if (this.attemptCount == 2 && i <= 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.hostActivity);
            if (this.wrongAttemptsView == null) {
                this.wrongAttemptsView = LayoutInflater.from(this.hostActivity).inflate(R.layout.dialog_for_wrong_attempts, null);
            }
            // A view can have only one parent, so it is detached before being reused in a new
            // dialog.
            if (this.wrongAttemptsView.getParent() != null) {
                ((ViewGroup) this.wrongAttemptsView.getParent()).removeAllViews();
            }
            ((Button) this.wrongAttemptsView.findViewById(R.id.retry_lesson_button_id)).setOnClickListener(new ActionClickListener(this, 1));
            builder.setView(this.wrongAttemptsView);
            this.wrongAttemptsDialog = builder.create();
            // With cancel and outside-touch dismissal turned off, the retry button is the only way
            // out.
            this.wrongAttemptsDialog.setCancelable(false);
            if (this.wrongAttemptsDialog.getWindow() != null) {
                // A transparent window background leaves only the layout's own drawing visible.
                this.wrongAttemptsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            this.wrongAttemptsDialog.setCanceledOnTouchOutside(false);
            // Showing is skipped while the activity is finishing, and any exception from show is
            // printed instead of thrown.
            try {
                if (!this.hostActivity.isFinishing() && !this.wrongAttemptsDialog.isShowing()) {
                    this.wrongAttemptsDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reset so that the first tap of the new question fills slot 0.
        this.filledCount = 0;
        // Holds 0, which is used below as View.VISIBLE for the option views.
        int progress = 0;
        this.progressBar.setMax(this.lessonCount);
        StringBuilder attemptText = new StringBuilder();
        // The attempt text is built as the helper's output followed by lessonCount, and the
        // returned number also drives the percentage, the progress bar and the toolbar title.
        int questionNumber = StringBuilderUtil.appendSum(i, 1, attemptText, "/");
        this.attemptTextView.setText(attemptText.append(this.lessonCount).toString());
        TextFormatHelper.setFormattedText("", questionNumber, this.percentageView);
        this.progressBar.setProgress(questionNumber);
        this.toolbarTextView.setText(ResourceTextBuilder.appendResourceText(this.targetContext, R.string.quiz_name, new StringBuilder(), "# ", questionNumber));
        this.nativeQuestionView.setText(this.targetContext.getString(QuizData.sentenceIds[i]));
        // The same string id read through sourceContext gives the sentence the user must rebuild;
        // it is also passed to the check listener.
        String sentence = this.sourceContext.getString(QuizData.sentenceIds[i]);
        // Splits on single spaces, so the word count decides how many options and slots are used,
        // and it must be at most nine.
        this.sentenceWords = sentence.split(" ");
        this.userAnswers = new String[this.sentenceWords.length];
        ArrayList<String> arrayList = new ArrayList<>();

        for (int j = 0; j < this.sentenceWords.length; j++) {
            arrayList.add(this.sentenceWords[j]);
        }

        // Only the copy is shuffled; sentenceWords keeps the correct order for comparison.
        Collections.shuffle(arrayList);

        if (this.sourceLanguage.code.equals("ar")) {
            for (int i4 = 0; i4 < this.sentenceWords.length; i4++) {
                this.optionViews[i4].setVisibility(progress);
                this.optionViews[i4].setText(arrayList.get(i4));
                // Arabic options use OptionClickListener; the other languages use the inline
                // listener below.
                this.optionViews[i4].setOnClickListener(new OptionClickListener(this, i4));
            }
        } else {
            for (int i5 = 0; i5 < this.sentenceWords.length; i5++) {
                this.optionViews[i5].setVisibility(progress);
                this.optionViews[i5].setText(arrayList.get(i5));
                // The loop index is copied to a final local so the listener keeps its own option
                // position.
                final int position = i5;
                this.optionViews[i5].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String text = LessonFourFragment.this.optionViews[position].getText().toString();
                        LessonFourFragment lessonFourFragment = LessonFourFragment.this;

                        lessonFourFragment.userAnswers[lessonFourFragment.filledCount] = text;
                        // Hiding the tapped option stops the same word from being placed twice.
                        LessonFourFragment.this.optionViews[position].setVisibility(4);


                        LessonFourFragment.this.answerViews[LessonFourFragment.this.filledCount].setVisibility(0);
                        LessonFourFragment.this.answerViews[LessonFourFragment.this.filledCount].setText(text);
                        // The tap that places the last word (filledCount 2 for a three-word
                        // sentence) reveals the check button and hides the option layout.
                        if (LessonFourFragment.this.filledCount == LessonFourFragment.this.sentenceWords.length - 1) {
                            LessonFourFragment.this.checkButton.setVisibility(0);
                            LessonFourFragment.this.sentenceLayout.setVisibility(8);
                        }
                        LessonFourFragment.this.filledCount++;
                    }
                });
            }
        }
        this.checkButton.setOnClickListener(new ResultClickListener(this, sentence));
        this.speakIcon.setOnClickListener(new ActionClickListener(this, 0));
    }

    /**
     * Counts the words placed so far, and is also the index of the next empty slot; it is shared
     * by the option listeners.
     */
    public int filledCount = 0;

    /**
     * End-of-lesson dialog: the message for the number of right sentences, the question count, the
     * wrong count and the stars. Its button leaves the lesson after the interstitial.
     */
    public final void showRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.hostActivity);
        if (this.rewardView.getParent() != null) {
            ((ViewGroup) this.rewardView.getParent()).removeAllViews();
        }
        TextView rewardText = this.rewardView.findViewById(R.id.reward_teller_text_id);
        // 5 or more gives congratulations, exactly 4 gives you_are_good, and anything lower gives
        // normal.
        rewardText.setText(getString(this.unusedCounter >= 5 ? R.string.congratulations
                : this.unusedCounter >= 4 ? R.string.you_are_good : R.string.normal));
        TextView totalText = this.rewardView.findViewById(R.id.total_attempts_reward_text_id);
        totalText.setText(this.lessonCount + "");
        TextView wrongText = this.rewardView.findViewById(R.id.wrong_attempts_reward_text_id);
        wrongText.setText(this.secondaryCounter + "");
        RatingStarView rating = this.rewardView.findViewById(R.id.reward_rating_bar);
        // Integer division halves the value, so 5 gives 2 stars and 3 gives 1.
        rating.setRating(this.unusedCounter / 2);
        Button continueButton = this.rewardView.findViewById(R.id.continue_reward_button_id);
        continueButton.setOnClickListener(new MultiClickListener(this));
        builder.setView(this.rewardView);
        this.rewardDialog = builder.create();
        this.rewardDialog.setCancelable(false);
        if (this.rewardDialog.getWindow() != null) {
            this.rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        this.rewardDialog.setCanceledOnTouchOutside(false);
        if (!this.hostActivity.isFinishing()) {
            this.rewardDialog.show();
        }
    }
}
