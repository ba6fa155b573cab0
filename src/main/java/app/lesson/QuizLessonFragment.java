/*
 * Fill-in-the-blank spelling lesson: each question sentence is shown with its answer word cut out,
 * and letter tiles built from the answer plus three random other answers are tapped into
 * per-letter slots. showQuestion does all layout per question, placing the blank at the start, end
 * or middle of the sentence, while tile clicks, the check button and the speak button go to
 * listener classes that receive this fragment. onResume loads 25 score counts from preferences
 * into SpeechHelper, and onPause totals them, saves one, and writes the day's total to lessonDao.
 * showRewardDialog builds the closing summary from pendingIndex, lastIndex and numberList.
 */
package app.lesson;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import app.prefs.AppPreferences;
import format.LayoutIdFormatter;
import app.quiz.QuizData;
import app.speech.SpeechHelper;
import app.model.LessonResult;

import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

public class QuizLessonFragment extends BaseLessonFragment
{
    public static final int INITIAL_VALUE = 0;

    public AppCompatTextView attemptText;
    public AppCompatTextView percentageText;
    public ProgressBar progressBar;

    public LinearLayoutCompat part1Layout, part2Layout, part3Layout;
    public LinearLayoutCompat fontLayout1, fontLayout2, fontLayout3;

    public AppCompatTextView[] optionViews, fontTexts;

    public LinearLayoutCompat[] fontLayouts;
    public RelativeLayout bgLayout;

    public View wrongAttemptView, overlayView;
    public AppCompatTextView questionText, ans1Text, ans2Text, ans3Text, toolText;
    public int attempts;
    /** Wrong answers so far. */
    public int lastIndex;

    public final Random random = new Random();
    public Activity parentActivity;
    /**
     * Reset to 0 by showQuestion at the start of every question, together with typedAnswer.
     */
    public int answeredCount = INITIAL_VALUE;
    public String typedAnswer = "";
    public MaterialButton checkButton;
    /**
     * Question index handed to showQuestion when the view is first created.
     */
    public int attemptsCount = INITIAL_VALUE;

    public ImageView speakButton;
    /**
     * Drives the reward dialog: its message thresholds and its star count.
     */
    public int pendingIndex;

    public AlertDialog dialog;

    public AppCompatTextView resultIndicatorText;

    /**
     * Recreated on every showQuestion call that meets the phase test, reusing the same inflated
     * view.
     */
    public AlertDialog wrongAttemptDialog;
    // "a": blank at the start, "b": blank at the end, "c": blank in the middle
    public String answerSlot = "";

    /**
     * When this is 2 and showQuestion is asked for an index below 5, the wrong-attempts dialog is
     * shown before the question is laid out.
     */
    public int phase = INITIAL_VALUE;
    public int wrongAttempts;

    public LinearLayoutCompat resultIndicatorLayout;
    /**
     * Question total: shown after the slash in attemptText, used as progressBar's max and shown in
     * the reward dialog. onCreate takes it from the numberList argument and keeps the current
     * value when the argument is absent.
     */
    public int numberList;


    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        Bundle args = getArguments();
        if (args != null) {
            args.getInt("number", 1);
            numberList = args.getInt("numberList", numberList);

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        SpeechHelper.releasePlayer();
        int total = 0;
        // counts holds the 25 slots loaded in onResume; their sum becomes SpeechHelper.counter,
        // the day's total.
        int[] scores = SpeechHelper.counts;
        for (int score : scores) {
            total += score;
        }
        // Only slot 6 is saved, under lesson1Pref7, which matches onResume reading slot i from the
        // preference numbered i + 1.
        lessonPrefs.edit().putInt("lesson1Pref7", scores[6]).apply();
        SpeechHelper.counter = total;
        // If the date last recorded equals today, today's row is updated with the new total;
        // otherwise a new LessonResult row is inserted and today is stored as the last date, which
        // onResume reads back into lastLabel.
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
        // Loads 25 score slots; slot i reads the preference numbered i + 1 and defaults to 0.
        for (int i = 0; i < 25; i++) {
            SpeechHelper.counts[i] = PreferenceKeyReader.readIntPref(new StringBuilder("lesson1Pref"), i + 1,
                    lessonPrefs, 0);
        }
        // Loaded here so onPause can compare it with the current date.
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        parentActivity = getActivity();
        // Fixed sizes bound each question: the four joined answers may give at most 20 letter
        // tiles, and since end and middle blanks fill slots from index 5 of 15, those answers may
        // have at most 10 letters (15 for a start blank).
        fontLayouts = new LinearLayoutCompat[15];
        fontTexts = new AppCompatTextView[15];
        optionViews = new AppCompatTextView[20];
        // The setFirstLesson7 flag defaults to true, so the posted Runnable runs on the first
        // visit unless false has been stored; post defers it until after the current main-thread
        // work.
        if (AppPreferences.preferences.getBoolean("setFirstLesson7", true)) {
            new Handler().post(new androidx.appcompat.widget.d1_2(this));
        }
        attemptText = (AppCompatTextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        percentageText = (AppCompatTextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar = (ProgressBar) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        part1Layout = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.part1_ans_layout_id);
        part2Layout = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.part2_ans_layout_id);
        part3Layout = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.part3_ans_layout_id);
        fontLayout1 = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.fontMainLayout1);
        fontLayout2 = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.fontMainLayout2);
        fontLayout3 = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.fontMainLayout3);
        checkButton = (MaterialButton) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.check_sentence_layout);
        bgLayout = (RelativeLayout) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.bgLayout1);
        questionText = (AppCompatTextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.default_lang_quesiton);
        ans1Text = (AppCompatTextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.ans_1st_part_txt_id);
        ans2Text = (AppCompatTextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.ans_2nd_part_txt_id);
        ans3Text = (AppCompatTextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.ans_3rd_part_txt_id);
        resultIndicatorLayout = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.right_wrong_indicator_layout);
        resultIndicatorText = (AppCompatTextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.right_wrong_indicator_text);
        toolText = (AppCompatTextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);
        speakButton = (ImageView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.speak_text_id);

        // Views are looked up by generated ids "optionN", "fontN_layout_id" and "fontN_id"
        for (int i = 0; i < optionViews.length; i++) {
            int number = i + 1;
            optionViews[i] = (AppCompatTextView) parentActivity.findViewById(parentActivity.getResources()
                    .getIdentifier(new StringBuilder("option").append(number).toString(), "id",
                            parentActivity.getPackageName()));
            // Options use all 20 ids, font slots only the first 15, matching the array sizes.
            // These lookups go through the activity's view hierarchy rather than view.
            if (i < fontTexts.length) {
                fontLayouts[i] = (LinearLayoutCompat) parentActivity.findViewById(parentActivity.getResources()
                        .getIdentifier(LayoutIdFormatter.format("font", number, "_layout_id"), "id",
                                parentActivity.getPackageName()));
                fontTexts[i] = (AppCompatTextView) parentActivity.findViewById(parentActivity.getResources()
                        .getIdentifier(LayoutIdFormatter.format("font", number, "_id"), "id",
                                parentActivity.getPackageName()));
            }
        }
        // Listener mode 0 is wired here; mode 1 of LessonClickListener goes on the retry button
        // and mode 1 of AnswerClickListener on the reward continue button.
        checkButton.setOnClickListener(new AnswerClickListener(this, 0));
        speakButton.setOnClickListener(new LessonClickListener(this, 0));
        showQuestion(attemptsCount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_lesson_seven,
                container, false);
    }

    public final void showQuestion(int index) {

        // This dialog does not stop the rest of the method, so the question is still laid out
        // behind it.
        if (phase == 2 && index < 5) {

            AlertDialog.Builder wvl = new AlertDialog.Builder(hostActivity);

            // Inflated once and reused by later calls.
            if (wrongAttemptView == null) {
                wrongAttemptView = LayoutInflater.from(hostActivity)
                        .inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
            }

            // A view can belong to only one parent, so it is detached from the previous dialog's
            // container before setView; without this the new dialog would fail to add it.
            if (wrongAttemptView.getParent() != null) {
                ((ViewGroup) wrongAttemptView.getParent()).removeAllViews();}

            Button wvr = (Button) wrongAttemptView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
            wvr.setOnClickListener(new LessonClickListener(this, 1));
            wvl.setView(wrongAttemptView);
            wrongAttemptDialog = wvl.create();
            wrongAttemptDialog.setCancelable(false);

            // A transparent window background lets the layout's own shape show.
            if (wrongAttemptDialog.getWindow() != null) {wrongAttemptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));}
            wrongAttemptDialog.setCanceledOnTouchOutside(false);
            // Showing is skipped while the activity is finishing; any exception from show is only
            // printed.
            try {if (!hostActivity.isFinishing() && !wrongAttemptDialog.isShowing()){
                    wrongAttemptDialog.show();}}

            catch (Exception e) {e.printStackTrace();}

        }

        // Everything is reset to a hidden, empty state first; the branches below then make visible
        // only the parts this question's blank position needs.
        checkButton.setEnabled(true);
        part1Layout.setBackgroundColor(0);
        part2Layout.setBackgroundColor(0);
        part3Layout.setBackgroundColor(0);
        part1Layout.setVisibility(View.GONE);
        part2Layout.setVisibility(View.GONE);
        part3Layout.setVisibility(View.GONE);

        ans1Text.setVisibility(View.GONE);
        ans2Text.setVisibility(View.GONE);
        ans3Text.setVisibility(View.GONE);

        fontLayout1.setVisibility(View.GONE);
        fontLayout2.setVisibility(View.GONE);
        fontLayout3.setVisibility(View.GONE);

        checkButton.setVisibility(View.GONE);
        bgLayout.setVisibility(View.VISIBLE);
        resultIndicatorLayout.setVisibility(View.GONE);

        for (TextView t : optionViews) {
            // Listeners are cleared and tiles re-enabled so each question starts from fresh tiles;
            // only tiles used below get a new listener.
            t.setOnClickListener(null);
            t.setEnabled(true);
            t.setVisibility(View.GONE);
        }

        for (int i = INITIAL_VALUE; i < fontLayouts.length; i++) {

            fontLayouts[i].setVisibility(View.GONE);
            // Each slot shows "-" as its empty mark.
            fontTexts[i].setText("-");

        }

        answeredCount = 0;
        typedAnswer = "";
        // The sentence shown comes from targetContext, while the one parsed for the blank comes
        // from sourceContext below, so the displayed language and the split language can differ.
        questionText.setText(targetContext.getString(QuizData.questionIds[index]));

        progressBar.setMax(numberList);
        StringBuilder attemptBuilder = new StringBuilder();
        // val, returned by StringBuilderUtil.appendSum along with the text it appends, is reused
        // as percentage text, progress value and the number in toolText.
        int val = StringBuilderUtil.appendSum(index, 1, attemptBuilder, "/");
        attemptText.setText(attemptBuilder.append(numberList).toString());

        percentageText.setText("" + val);
        progressBar.setProgress(val);

        String question = sourceContext.getString(QuizData.questionIds[index]);
        String answer = sourceContext.getString(QuizData.correctAnswers[index]);
        toolText.setText(ResourceTextBuilder.appendResourceText(targetContext,
                com.easy.learn.languages.translate.language.learning.R.string.quiz_name, new StringBuilder(), "# ", val));
        // answerChars keeps the correct spelling in order and goes to every tile listener, while
        // the pool below mixes it with three other answers picked by pickDistinctIndex. Example:
        // answer "cat" with picks "dog", "sun" and "red" gives 12 shuffled letters on 12 tiles.
        final char[] answerChars = answer.toCharArray();
        HashSet<Integer> usedIndexes;
        usedIndexes = new HashSet<>();
        String[] words = new String[4];
        ArrayList<Character> charsArray = new ArrayList<>();
        words[0] = sourceContext.getString(QuizData.correctAnswers[index]);
        words[1] = sourceContext.getString(QuizData.correctAnswers[pickDistinctIndex(usedIndexes, index)]);
        words[2] = sourceContext.getString(QuizData.correctAnswers[pickDistinctIndex(usedIndexes, index)]);
        words[3] = sourceContext.getString(QuizData.correctAnswers[pickDistinctIndex(usedIndexes, index)]);
        String join = TextUtils.join("", words);
        char[] ujn = join.toCharArray();

        for (char o : ujn) {charsArray.add(o);}
        Collections.shuffle(charsArray);

        // Start blank: slots run from fontLayouts[0], one per answer letter, and ans2Text holds
        // the rest of the sentence. Example: "cat sat" split on "cat" gives ["", " sat"], so
        // ans2Text shows " sat".
        if (question.startsWith(answer)) {

            part1Layout.setBackgroundTintList(null);
            part1Layout.setVisibility(View.VISIBLE);
            fontLayout1.setVisibility(View.VISIBLE);

            for (int i = 0; i < answerChars.length; i++) { fontLayouts[i].setVisibility(View.VISIBLE);}

            answerSlot = "a";
            ans2Text.setVisibility(View.VISIBLE);
            part2Layout.setVisibility(View.VISIBLE);
            String[] taw = question.split(answer);
            ans2Text.setText(taw[1]);

        } else if (question.endsWith(answer)) {

            // End blank: ans1Text holds the text before the answer; split drops trailing empty
            // strings, so taw has one element and only taw[0] is read. Slots start at
            // fontLayouts[5].
            part2Layout.setBackgroundTintList(null);
            part1Layout.setVisibility(View.VISIBLE);
            part2Layout.setVisibility(View.VISIBLE);
            fontLayout2.setVisibility(View.VISIBLE);
            ans1Text.setVisibility(View.VISIBLE);
            part2Layout.setVisibility(View.VISIBLE);
            String[] taw = question.split(answer);
            ans1Text.setText(taw[0]);
            answerSlot = "b";

            for (int i = 0; i < answerChars.length; i++) { fontLayouts[i + 5].setVisibility(View.VISIBLE);}

        } else {

            // Middle blank: the split gives the text before and after the answer, shown on either
            // side of slots that start at fontLayouts[5]. Example: "a red car" on "red" gives ["a
            // ", " car"].
            part2Layout.setBackgroundTintList(null);
            part1Layout.setVisibility(View.VISIBLE);
            part2Layout.setVisibility(View.VISIBLE);
            part3Layout.setVisibility(View.VISIBLE);
            fontLayout2.setVisibility(View.VISIBLE);
            ans1Text.setVisibility(View.VISIBLE);
            ans3Text.setVisibility(View.VISIBLE);
            String[] taw = question.split(answer);
            ans1Text.setText(taw[0]);
            ans3Text.setText(taw[1]);
            answerSlot = "c";

            for (int i = 0; i < answerChars.length; i++) { fontLayouts[i + 5].setVisibility(View.VISIBLE);}
        }

        // Tiles are filled in pool order; each listener gets the correct letters and its own tile.
        for (int i = 0; i < charsArray.size(); i++) {
            TextView ph = optionViews[i];
            ph.setVisibility(View.VISIBLE);
            ph.setText(charsArray.get(i).toString());
            ph.setOnClickListener(new LetterTileClickListener(this, answerChars, ph));
        }
    }

    // Picks a random answer index other than exclude and records it in used
    public int pickDistinctIndex(Collection<Integer> used, int exclude) {
        if (used.size() == 90000) {throw new RuntimeException("All 5 figure IDs used");}
        int i;

        // Redraws until the index differs from exclude, so QuizData.correctAnswers needs at least
        // two entries for the loop to end.
        do {i = random.nextInt(QuizData.correctAnswers.length);}
        while (i == exclude);
        used.add(i);
        return i;

    }

    /**
     * End-of-lesson dialog: the message for the number of right answers, the question count, the
     * wrong count and the stars. Its button leaves the lesson after the interstitial.
     */
    public final void showRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        View rewardView = LayoutInflater.from(hostActivity)
                .inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        TextView rewardText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        // Example: pendingIndex 5 or more gives congratulations, exactly 4 gives you_are_good, and
        // 3 or less gives normal.
        rewardText.setText(getString(pendingIndex >= 5 ? com.easy.learn.languages.translate.language.learning.R.string.congratulations
                : pendingIndex >= 4 ? com.easy.learn.languages.translate.language.learning.R.string.you_are_good
                : com.easy.learn.languages.translate.language.learning.R.string.normal));
        TextView totalText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        totalText.setText(numberList + "");
        TextView wrongText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        wrongText.setText(lastIndex + "");
        RatingStarView rating = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);
        // Integer division halves it rounding down, so 5 gives 2 stars and 1 gives 0.
        rating.setRating(pendingIndex / 2);
        Button continueButton = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        continueButton.setOnClickListener(new AnswerClickListener(this, 1));
        builder.setView(rewardView);
        dialog = builder.create();
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));}
        dialog.setCanceledOnTouchOutside(false);
        // A finishing activity cannot show a new dialog, so the summary is skipped then.
        if (!hostActivity.isFinishing()) {
            dialog.show();
        }
    }
}
