/*
 * Runs the two-option picture quiz and keeps its daily totals. onCreate reads the question count
 * from the arguments. onStart loads 25 per-lesson counts into SpeechHelper.counts and restores the
 * last saved date label. onViewCreated binds the views and shows question 0. showQuestion loads
 * the image, draws a different random word index, shuffles the two into the upper and lower
 * options and attaches OptionClickListener3 to each. checkAnswer updates the counters and stored
 * progress, and showRewardDialog summarises them. onPause sums all counts and writes or updates
 * today's row.
 */
package app.lesson;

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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.easy.learn.languages.translate.language.learning.R;
import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import app.quiz.QuizData;
import app.model.LessonResult;
import app.speech.SpeechHelper;

/**
 * Two-option picture quiz. Each question shows one image; one option carries that question's word
 * and the other a randomly chosen other word, in random order.
 */
public class PictureQuizFragment extends BaseLessonFragment{

    /**
     * Read only in onViewCreated to choose the first question shown.
     */
    public int currentQuestion = 0;
    public Random random = new Random();
    /**
     * Set from the "numberList" argument and kept at 0 when it is absent; used as the progress bar
     * maximum and the "/N" denominator.
     */
    public int totalQuestions;

    /**
     * Together with the two fields below, these are passed to phraseDao.updateProgress under
     * lesson number 11.
     */
    public int totalCorrect;
    public int totalWrong;
    public int totalSolvedAttempts;

    public TextView middleTxt, upTxt, downTxt;

    public LinearLayoutCompat linearLayout, downLinearLayout, upLinearLayout;
    public ImageView imageViewMain;
    public ProgressBar progressBar;
    public TextView attemptCounterTextView;
    public TextView statsPrefTextView;
    public TextView statsPrefTextViewText;

    public View rewardViewAtCompleteLesson;

    /**
     * Reset on a correct answer and incremented on a wrong one; at exactly 2, showQuestion raises
     * the try-again dialog.
     */
    public int consecutiveWrongAttempts=0;
    public static final int ZERO =0;
    public View mDialogTryAgainView;
    public AlertDialog mTryAgainDialog;
    public AlertDialog mRewardAtCompleteDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            args.getInt("number", 1);
            totalQuestions = args.getInt("numberList", totalQuestions);
        }
    } // onCreate()

    @Override
    public void onPause(){
        int sum = ZERO;
        // Adds up every slot of the shared counts array, not only this lesson's slot 10.
        for (int vocaIndex=0; vocaIndex< (SpeechHelper.counts.length); ++vocaIndex){ sum += SpeechHelper.counts[vocaIndex];  }
        //////   storing individual vocabulary count
        lessonPrefs.edit().putInt("lesson1Pref11", SpeechHelper.counts[10]).apply();
        //////   storing cumulative vocabulary count
        SpeechHelper.counter = sum;
        // If the stored label equals today's date, today's row is updated. Otherwise a new row is
        // inserted and today's date is saved as the label.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            lessonDao.update(SpeechHelper.counter, totalVocabularyCount, SpeechHelper.lastLabel);
        } else {
            String labelForSummary= SpeechHelper.getCurrentDate();
            // The constructor takes label, total and counter, which is a different order from the
            // update call above.
            LessonResult lessonResultItem=new LessonResult(labelForSummary, totalVocabularyCount, SpeechHelper.counter );
            lessonDao.insert(lessonResultItem);
            // The date is persisted so that onStart can restore lastLabel after a restart, and the
            // next pause then updates this row instead of inserting another.
            appSettings.setLastDate(SpeechHelper.getCurrentDate());
            SpeechHelper.lastLabel = labelForSummary;
        }
        // super.onPause() runs last, so saving happens while the fragment is still
        // in its paused transition.
        super.onPause();
    }
    @Override
    public void onStart(){
        super.onStart();
        // Reads 25 slots, so lesson_prefs_count needs at least 25 entries. Missing keys load as 0.
        for(int k=0; k<25; k++){
            // Key numbering starts at 1: slot 10 reads "lesson1Pref11", the same key onPause
            // writes.
            SpeechHelper.counts[k] = lessonPrefs.getInt("lesson1Pref" + (k + 1), 0);
        }

        ///////////    reading last time label    ///////////
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }
    @Override
    public void onViewCreated(View ruedaView, Bundle savedInstanceState) {
        ConstraintLayout constraintLayout = (ConstraintLayout) ruedaView.findViewById(R.id.mainLayout);
        upLinearLayout=ruedaView.findViewById(R.id.upper_layout);
        downLinearLayout=ruedaView.findViewById(R.id.lower_layout);
        linearLayout = ruedaView.findViewById(R.id.center_layout);
        downTxt = ruedaView.findViewById(R.id.lower_txt_id_11);
        upTxt = ruedaView.findViewById(R.id.upper_txt_id_11);
        middleTxt = ruedaView.findViewById(R.id.center_txt_id_11);
        imageViewMain = (ImageView) ruedaView.findViewById(R.id.main_image_view);
        attemptCounterTextView = (TextView) ruedaView.findViewById(R.id.text_attept_question_id);
        statsPrefTextViewText = (TextView) ruedaView.findViewById(R.id.text_percentage_all_lessons_id);
        progressBar=(ProgressBar) ruedaView.findViewById(R.id.over_all_lessons_progress_bar_id);
        statsPrefTextView = (TextView) ruedaView.findViewById(R.id.tool_text_id_lesson);

        // Must follow the lookups above, because showQuestion writes to all of these views.
        showQuestion(currentQuestion);
    } // onViewCreated()

        ///////////    customized show question    ///////////
    public final void showQuestion(int quest){

        // The dialog appears only with exactly two wrong answers in a row and before question 5;
        // the question below is still rendered behind it.
        if(consecutiveWrongAttempts==2 && quest<5){
            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            // The dialog view is inflated once and reused across calls.
            if (mDialogTryAgainView == null) {
                mDialogTryAgainView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_for_wrong_attempts, null);
            }
            //used to delete any previous inflated view in the parent so that it no longer shows that view
            if (mDialogTryAgainView.getParent() != null){
                ((ViewGroup)mDialogTryAgainView.getParent()).removeAllViews();
            }
            Button retry_button=mDialogTryAgainView.findViewById(R.id.retry_lesson_button_id);
            retry_button.setOnClickListener(new MultiClickListener(this));
            builder.setView(mDialogTryAgainView);
            mTryAgainDialog = builder.create();
            mTryAgainDialog.setCancelable(false);
            // A transparent window background lets the inflated layout's own shape show.
            if (mTryAgainDialog.getWindow() != null) mTryAgainDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            mTryAgainDialog.setCanceledOnTouchOutside(false);
            try {
                // Showing is skipped when the activity is finishing or the dialog is already up;
                // any exception from show is printed and not rethrown.
                if (!hostActivity.isFinishing() && !mTryAgainDialog.isShowing()) {
                    mTryAgainDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Clears the tint left by the previous answer's feedback and re-enables both options.
        linearLayout.setBackgroundTintList(null);
        downLinearLayout.setEnabled(true);
        upLinearLayout.setEnabled(true);

        linearLayout.setVisibility(View.GONE);
        upLinearLayout.setVisibility(View.VISIBLE);
        downLinearLayout.setVisibility(View.VISIBLE);
        middleTxt.setTextColor(upTxt.getCurrentTextColor());
        // quest indexes both pictureImages and pictureWords, so it must be within both arrays.
        int quest_image = QuizData.pictureImages[quest];
        imageViewMain.setImageResource(quest_image);
        Set<Integer> mItemSet = new HashSet<Integer>();
        List<Integer> mItemList = new ArrayList<Integer>();
        mItemList.add(quest);
        if (mItemSet.size() == 90000) {
            throw new RuntimeException("All 5 figure IDs used");
        }
        int randomInt = 0;         // random wrong option
        // Draws until the index differs from quest; with fewer than two words to draw from, the
        // loop cannot end.
        do {
            randomInt = random.nextInt(QuizData.allWords.length);
        }
        while (
                mItemSet.contains(randomInt) || randomInt == quest);
        mItemSet.add(randomInt);
        mItemList.add(randomInt);
        // Example: with quest 3 and a drawn 7, the list [3, 7] may become [7, 3], which puts the
        // correct word in the lower option.
        Collections.shuffle(mItemList);

        // The shuffle puts the correct word in the upper or the lower option.
        upTxt.setText(sourceContext.getString(QuizData.pictureWords[mItemList.get(0)]));
        downTxt.setText(sourceContext.getString(QuizData.pictureWords[mItemList.get(1)]));

        /////   progress bar   //////
        progressBar.setMax(totalQuestions);
        // Example: question 0 of 6 shows "1/6", and the bar is set to 1 out of 6.
        attemptCounterTextView.setText((quest+1) + "/" + totalQuestions);
        statsPrefTextViewText.setText("" + (quest+1));
        progressBar.setProgress(quest+1);

        statsPrefTextView.setText(targetContext.getString(R.string.quiz_name)+ "# "+(quest+1));
        // Mode 0 is the upper option and 1 the lower; both receive quest so the tapped text can be
        // checked against it.
        upLinearLayout.setOnClickListener(new OptionClickListener3(
                this, quest ,0));
        downLinearLayout.setOnClickListener(new OptionClickListener3(
                this, quest ,1));

    } // showQuestion()

        ///////////    lesson eleven fragment    ///////////
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup ruedaContainer, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View ruedaView = inflater.inflate(R.layout.fragment_lesson_eleven, ruedaContainer, false);
        return ruedaView;
    } // onCreateView()

        ///////////    checking correct answer;   ///////////
    public final boolean checkAnswer(String yourDirectTxt, int quest) {
        // Slot 10 restarts on question 0, so a new run counts from 1; onPause saves this slot as
        // "lesson1Pref11".
        if (quest == 0) SpeechHelper.counts[10] = 0;
        SpeechHelper.counts[10]++;
        // Exact, case-sensitive comparison of the tapped option text with this question's word
        // resource.
        if(yourDirectTxt.equals(sourceContext.getString(QuizData.pictureWords[quest]))) {
            consecutiveWrongAttempts=0;
            // Pre-increments make the saved attempt and correct totals include this answer.
            phraseDao.updateProgress(++totalSolvedAttempts, ++totalCorrect, totalWrong, 11);
            return true;
        }
        else{
            phraseDao.updateProgress(++totalSolvedAttempts, totalCorrect, ++totalWrong, 11);
            consecutiveWrongAttempts=consecutiveWrongAttempts+1;
        }
        return false;
    } // checkAnswer()


        /////////  Inflating Reward dialog  /////////
    public final void showRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        if (rewardViewAtCompleteLesson == null) {
            rewardViewAtCompleteLesson = LayoutInflater.from(hostActivity).inflate(R.layout.reward_layout_at_complete, null);
        }
        //used to delete any previous inflated view in the parent so that it no longer shows that view
        if (rewardViewAtCompleteLesson.getParent() != null){
            ((ViewGroup)rewardViewAtCompleteLesson.getParent()).removeAllViews();
        }

        Button continueToNextLesson=rewardViewAtCompleteLesson.findViewById(R.id.continue_reward_button_id);
        TextView rewardTextTeller =(TextView) rewardViewAtCompleteLesson.findViewById(R.id.reward_teller_text_id);
        TextView rewardTotalTextTeller =(TextView) rewardViewAtCompleteLesson.findViewById(R.id.total_attempts_reward_text_id);
        TextView rewardTotalTextWrong =(TextView) rewardViewAtCompleteLesson.findViewById(R.id.wrong_attempts_reward_text_id);
        RatingStarView ratingStarViewReward = (RatingStarView) rewardViewAtCompleteLesson.findViewById(R.id.reward_rating_bar);

        int trueValue=totalCorrect;
        int wrongValue=totalWrong;

        // Example: 5 or more correct gives congratulations, 4 gives you_are_good, and 3 or fewer
        // gives normal.
        int stringValue= trueValue >= 5 ? R.string.congratulations : (trueValue >= 4 ? R.string.you_are_good : R.string.normal);
        rewardTextTeller.setText(getString(stringValue));
        // The total shown is the fixed text "6 " and does not depend on totalQuestions.
        rewardTotalTextTeller.setText("6 ");
        rewardTotalTextWrong.setText(wrongValue+"");
        // Integer division: 5 correct gives a rating of 2, and 3 correct gives 1.
        ratingStarViewReward.setRating(trueValue/2);

        continueToNextLesson.setOnClickListener(new ActionClickListener2(this));

        builder.setView(rewardViewAtCompleteLesson);
        // A new dialog is built on each call around the reused view, which is detached from any
        // earlier parent above.
        mRewardAtCompleteDialog = builder.create();
        mRewardAtCompleteDialog.setCancelable(false);
        if (mRewardAtCompleteDialog.getWindow() != null) mRewardAtCompleteDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        mRewardAtCompleteDialog.setCanceledOnTouchOutside(false);
        try {
            if (!hostActivity.isFinishing() && !mRewardAtCompleteDialog.isShowing()) {
                mRewardAtCompleteDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

} // class
