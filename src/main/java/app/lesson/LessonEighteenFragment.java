/*
 * Runs a picture quiz. Each question shows the image and text of one QuizData entry and four text
 * options: that entry plus three random distinct distractors. A tap goes through
 * LessonAnswerClickListener to checkAnswer, which updates the counters and records progress under
 * id 18. showRewardDialog rates the run with stars at the end. showQuestion opens a retry dialog
 * after two wrong answers in a row early on. onResume loads 25 shared counters from preferences,
 * and onPause saves this lesson's slot and writes a per-day total through lessonDao.
 */
package app.lesson;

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
import androidx.appcompat.widget.AppCompatImageView;

import app.model.LessonResult;
import app.quiz.QuizData;
import app.speech.SpeechHelper;
import androidx.core.content.ContextCompat;

import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

public class LessonEighteenFragment extends BaseLessonFragment {


    public ImageView lessonImageView;
    public TextView lessonTextView,attemptTextView,percentageTextView,quizNameTextView;
    public ProgressBar progressBar;
    public View wrongAttemptsDialogView, rewardDialogView;
    public AlertDialog wrongAttemptsDialog,rewardDialog;
    /**
     * Total wrong answers in this run; sent to phraseDao and shown in the reward dialog.
     */
    public int wrongCount;
    /**
     * Total correct answers in this run; chooses the star rating.
     */
    public int correctCount;
    public int totalQuestions;
    public static final int START_INDEX = 0;
    public int currentIndex = START_INDEX;
    public TextView optionATextView, optionBTextView, optionCTextView, optionDTextView;
    public AppCompatImageView optionALayout, optionBLayout, optionCLayout, optionDLayout;
    public String correctAnswerText;
    /**
     * Reset to 0 on each correct answer; showQuestion opens the retry dialog when it equals 2.
     */
    public int wrongAttemptsInRow;
    public Random random = new Random();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("number", 1);
            // Without a "numberList" argument, totalQuestions keeps its field value, which is 0.
            totalQuestions = getArguments().getInt("numberList", totalQuestions);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Sums every lesson's slot into SpeechHelper.counter as the overall attempt total.
        int totalCount = 0;
        for (int i = 0; i < SpeechHelper.counts.length; i++) {
            totalCount += SpeechHelper.counts[i];
        }
        // Saves only slot 17 for this lesson; key suffix 18 matches the i + 1 that onResume passes
        // for slot 17.
        lessonPrefs.edit().putInt("lesson1Pref18", SpeechHelper.counts[17]).apply();
        SpeechHelper.counter = totalCount;
        // If today already has a row (lastLabel equals today), that row is updated; otherwise a
        // new row is inserted and today becomes the stored last date.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            lessonDao.update(SpeechHelper.counter,totalVocabularyCount, SpeechHelper.lastLabel);


        } else {
            lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(), totalVocabularyCount, SpeechHelper.counter));

            appSettings.setLastDate(SpeechHelper.getCurrentDate());
        }

    }
    @Override
    public void onResume() {
        super.onResume();

        // Loads 25 slots, so SpeechHelper.counts must hold at least 25 entries.
        for (int i = 0; i < 25; i++) SpeechHelper.counts[i] = PreferenceKeyReader.readIntPref(new StringBuilder("lesson1Pref"), (i + 1), lessonPrefs, 0);

        // onPause compares against lastLabel, so it must be loaded here first.
        SpeechHelper.lastLabel = appSettings.getLastDate();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.lesson_eighteen_fragment,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        lessonImageView= view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.imageview_lesson_one_id);
        attemptTextView= view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        lessonTextView= view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson_text);
        percentageTextView= view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar= view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        quizNameTextView= view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);

        wrongAttemptsDialogView= LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts,null);
        rewardDialogView= LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete,null);


        optionALayout= view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.optionA_layout_lesson1);
        optionBLayout= view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.optionB_layout_lesson1);
        optionCLayout= view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.optionC_layout_lesson1);
        optionDLayout= view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.optionD_layout_lesson1);
        optionATextView= view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_A_lesson1);
        optionBTextView= view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_B_lesson1);
        optionCTextView= view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_C_lesson1);
        optionDTextView= view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.option_D_lesson1);
        showQuestion(currentIndex);
    }
    public final void showQuestion(int index) {
        // Tests the field currentIndex, not the index argument. The dialog appears only when
        // exactly 2 wrong answers in a row happen at positions 0 to 3, and the question below is
        // still drawn behind it.
        if(wrongAttemptsInRow==2 && currentIndex<=3)
        {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(hostActivity);
            if(wrongAttemptsDialogView==null) wrongAttemptsDialogView=LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts,null);

            // A view can have only one parent, so the cached layout is detached from its previous
            // dialog before setView reuses it.
            if (wrongAttemptsDialogView.getParent() != null) {
                ((ViewGroup) wrongAttemptsDialogView.getParent()).removeAllViews();
            }
            Button retryButton= wrongAttemptsDialogView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
            retryButton.setOnClickListener(new ActionClickListener2(this));
            dialogBuilder.setView(wrongAttemptsDialogView);
            wrongAttemptsDialog=dialogBuilder.create();
            wrongAttemptsDialog.setCancelable(false);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            if(wrongAttemptsDialog.getWindow()!=null) wrongAttemptsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            wrongAttemptsDialog.setCanceledOnTouchOutside(false);
            try
            {
                // Showing a dialog on a finishing activity can throw, so this is both guarded and
                // wrapped in try/catch.
                if (!hostActivity.isFinishing() && !wrongAttemptsDialog.isShowing()) wrongAttemptsDialog.show();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Multiplying by white leaves the image unchanged, which clears any tint left from the
        // previous answer.
        optionALayout.setColorFilter(ContextCompat.getColor(requireContext(),com.easy.learn.languages.translate.language.learning.R.color.white),
                android.graphics.PorterDuff.Mode.MULTIPLY);
        optionBLayout.setColorFilter(ContextCompat.getColor(requireContext(),com.easy.learn.languages.translate.language.learning.R.color.white),
                android.graphics.PorterDuff.Mode.MULTIPLY);
        optionCLayout.setColorFilter(ContextCompat.getColor(requireContext(),com.easy.learn.languages.translate.language.learning.R.color.white),
                android.graphics.PorterDuff.Mode.MULTIPLY);
        optionDLayout.setColorFilter(ContextCompat.getColor(requireContext(),com.easy.learn.languages.translate.language.learning.R.color.white),
                android.graphics.PorterDuff.Mode.MULTIPLY);

        optionATextView.setClickable(true);
        optionBTextView.setClickable(true);
        optionCTextView.setClickable(true);
        optionDTextView.setClickable(true);

        ArrayList<Integer> options = new ArrayList<>();
        progressBar.setMax(totalQuestions);
        StringBuilder attemptBuilder = new StringBuilder();
        // The value returned here drives the progress bar, percentage text and title; the builder
        // then gets totalQuestions appended for the attempt label.
        int currentProgress = StringBuilderUtil.appendSum(index, 1, attemptBuilder, "/");
        attemptTextView.setText(attemptBuilder.append(totalQuestions).toString());
        TextFormatHelper.setFormattedText("", currentProgress, percentageTextView);
        progressBar.setProgress(currentProgress);
        StringBuilder titleBuilder = new StringBuilder();
        quizNameTextView.setText(ResourceTextBuilder.appendResourceText(targetContext, com.easy.learn.languages.translate.language.learning.R.string.quiz_name, titleBuilder, "# ", currentProgress));

        // The question text resolves through targetContext, while the options resolve through
        // sourceContext, so the same string id can read differently in each.
        lessonTextView.setText(targetContext.getString(QuizData.TEXT_IDS[index]));
        // A fresh set for each question keeps the three distractors apart from each other.
        HashSet<Integer> previousIDs = new HashSet<>();
        int correctImageId = QuizData.TEXT_IDS[index];
        // The correct option is entry index itself. After the shuffle it can land in any slot:
        // e.g. [5, 12, 3, 40] may become [40, 5, 3, 12], putting the answer at B.
        options.add(index);
        options.add(pickDistractor(previousIDs, index));
        options.add(pickDistractor(previousIDs, index));
        options.add(pickDistractor(previousIDs, index));
        Collections.shuffle(options);
        optionATextView.setText(sourceContext.getString(QuizData.TEXT_IDS[options.get(0)]));
        optionBTextView.setText(sourceContext.getString(QuizData.TEXT_IDS[options.get(1)]));
        optionCTextView.setText(sourceContext.getString(QuizData.TEXT_IDS[options.get(2)]));
        optionDTextView.setText(sourceContext.getString(QuizData.TEXT_IDS[options.get(3)]));

        lessonImageView.setImageResource(QuizData.IMAGE_RES[index]);
        // Each listener carries the question index and its slot number 0 to 3.
        optionATextView.setOnClickListener(new LessonAnswerClickListener(this,index,0));
        optionBTextView.setOnClickListener(new LessonAnswerClickListener(this,index,1));
        optionCTextView.setOnClickListener(new LessonAnswerClickListener(this,index,2));
        optionDTextView.setOnClickListener(new LessonAnswerClickListener(this,index,3));
    }
    /**
     * Compares the tapped text with TEXT_IDS[index] resolved through sourceContext. counts[17] is
     * reset at index 0 and then grows by one per attempt.
     */
    public final boolean checkAnswer(int index,String selectedText) {
        boolean isCorrect = false;
        if (index == 0) {
            SpeechHelper.counts[17] = 0;
        }
        SpeechHelper.counts[17]++;
        int correctImageId = QuizData.TEXT_IDS[index];
         // Kept in a field so the expected text stays available after the check.
         correctAnswerText=sourceContext.getString(correctImageId);

        // An exact, case-sensitive match decides the result.
        if (correctAnswerText.equals(selectedText)) {
            correctSound.start();
            wrongAttemptsInRow = 0;
            correctCount++;
            // Both outcomes report the 1-based question number and the running totals.
            phraseDao.updateProgress(index + 1, correctCount, wrongCount, 18);
            isCorrect = true;
        } else {
            wrongSound.start();
            wrongAttemptsInRow++;
            wrongCount++;
            phraseDao.updateProgress(index + 1, correctCount, wrongCount, 18);
        }
        return isCorrect;
    }

    /**
     * Draws random positions in QuizData.TEXT_IDS until one is neither in previous nor equal to
     * not, then adds it to previous. The cont flag forces at least one draw. Example: with not = 5
     * and previous = {12}, draws of 5 or 12 repeat. TEXT_IDS must offer more than previous.size()
     * + 1 positions for the loop to end.
     */
    public int pickDistractor(Collection<Integer> previous, int not) {
        if (previous.size() == 90000) {throw new RuntimeException("All 5 figure IDs used");}
        boolean cont = true;
        int rand = 0;
        while (cont || rand == not) {
            rand = random.nextInt(QuizData.TEXT_IDS.length);
            cont = previous.contains(rand);
        }
        previous.add(rand);
        return rand;
    }

    public final void showRewardDialog() {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(hostActivity);
        if(rewardDialogView==null) rewardDialogView= LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete,null);
        // The cached reward layout is detached from any earlier dialog before it is reused.
        if (rewardDialogView.getParent() != null) ((ViewGroup) rewardDialogView.getParent()).removeAllViews();

        Button continueRewardDialogButton= rewardDialogView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        TextView rewardTellerTextView=  rewardDialogView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        TextView totalAttemptsRewardTextView=  rewardDialogView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        TextView wrongAttemptsRewardTextView=  rewardDialogView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        RatingStarView rewardRatingStarView=  rewardDialogView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);
        int wishlistCongratulationMessageResId;
        // Three stars when every answer is right, two when at least 3 are right, and one otherwise.
        // When totalQuestions is 3, the first
        // branch wins.
        if (correctCount==totalQuestions)
        {
            rewardRatingStarView.setRating(3);
            wishlistCongratulationMessageResId= com.easy.learn.languages.translate.language.learning.R.string.congratulations;
        }
        else if (correctCount>=3)
        {
            rewardRatingStarView.setRating(2);
            wishlistCongratulationMessageResId= com.easy.learn.languages.translate.language.learning.R.string.you_are_good;
        }
        else
        {
            rewardRatingStarView.setRating(1);
            wishlistCongratulationMessageResId= com.easy.learn.languages.translate.language.learning.R.string.normal;
        }
        rewardTellerTextView.setText(getString(wishlistCongratulationMessageResId));
        StringBuilder attemptsBuilder = new StringBuilder();
        // The wrong-answer text ends with wrongCount; the total-questions figure goes through the
        // helper, which also receives the total-attempts view.
        wrongAttemptsRewardTextView.setText(androidx.appcompat.widget.f1_2.a(totalQuestions, 0, attemptsBuilder, "", totalAttemptsRewardTextView).append(wrongCount).append("").toString());
        continueRewardDialogButton.setOnClickListener(new MultiClickListener(this));;
        dialogBuilder.setView(rewardDialogView);
        rewardDialog=dialogBuilder.create();
        rewardDialog.setCancelable(false);
        if(rewardDialog.getWindow()!=null) rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        rewardDialog.setCanceledOnTouchOutside(false);
        try {
            // Same finishing and showing guards as the retry dialog.
            if (!hostActivity.isFinishing() && !rewardDialog.isShowing()) rewardDialog.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
