/*
 * Runs a one-tap body-part quiz. Six buttons get word labels in a random order, and a tap scores
 * whether the tapped label is the word fixed for that button's position. Each answer locks all six
 * buttons, bumps shared slot 12 of SpeechHelper.counts and posts a delayed d1_2 task.
 * showRewardDialog sums up rightCount and wrongCount. The lifecycle callbacks keep the shared
 * counters in step with preferences and the daily record: onResume reloads every slot, and onPause
 * saves this lesson's slot and stores the sum of all slots for today.
 */
package app.lesson;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Random;

import app.model.LessonResult;
import app.quiz.QuizData;
import app.speech.SpeechHelper;

public class LessonThirteenFragment extends BaseLessonFragment implements View.OnClickListener{

    public static final int DEFAULT_VALUE = 0;

    public View rootView;
    /**
     * These are the six answer buttons, and onClick gives each one a fixed expected word index.
     */
    public MaterialButton handButton;
    public MaterialButton headButton;
    public MaterialButton shoulderButton;
    public MaterialButton kneeButton;
    public MaterialButton footButton;
    public MaterialButton bellyButton;

    /**
     * These tallies belong to this fragment instance. They start at 0 in each new instance and
     * feed lockButtons and the reward dialog.
     */
    public int rightCount,wrongCount;

    public AlertDialog dialog;


    @Override
    public void onPause() {
        super.onPause();
        // The total runs over every slot, so it also includes the counts of lessons that are not
        // on screen.
        int sum = 0;

        // calculate sum
        for(int i : SpeechHelper.counts) sum += i;

        // Only this lesson's slot 12 is written back, under the 1-based key "lesson1Pref13" that
        // onResume reads into the same slot.
        lessonPrefs.edit().putInt("lesson1Pref13", SpeechHelper.counts[12]).apply();

        SpeechHelper.counter = sum;
        // One LessonResult is kept per day. When today equals the last saved date the row is
        // updated; otherwise a new row is inserted and today becomes the last date, so later
        // pauses on the same day update that row.
        if(SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            lessonDao
                    .update(SpeechHelper.counter,totalVocabularyCount,SpeechHelper.lastLabel);
        }
        else {
            lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(),totalVocabularyCount,SpeechHelper.counter));
            appSettings.setLastDate(SpeechHelper.getCurrentDate());
        }
    }

    /**
     * Reloads slots 0..24 from keys "lesson1Pref1".."lesson1Pref25", and a missing key reads as 0.
     * lastLabel is loaded here because Z compares it with today's date.
     */
    @Override
    public void onResume() {
        super.onResume();
        for (int i=0; i<25;i++) {
            SpeechHelper.counts[i] = lessonPrefs.getInt("lesson1Pref"+(i+1), DEFAULT_VALUE);
        }

        SpeechHelper.lastLabel = appSettings.getLastDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_thirteen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each button is looked up and wired to this fragment's onClick, which tells the buttons
        // apart by view id.
        headButton = (MaterialButton) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.head_txt);
        headButton.setOnClickListener(this);
        shoulderButton = (MaterialButton) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.shoulder_txt);
        shoulderButton.setOnClickListener(this);
        bellyButton = (MaterialButton) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.belly_txt);
        bellyButton.setOnClickListener(this);
        handButton = (MaterialButton) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.hand_txt);
        handButton.setOnClickListener(this);
        kneeButton = (MaterialButton) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.knee_txt);
        kneeButton.setOnClickListener(this);
        footButton = (MaterialButton) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.foot_txt);
        footButton.setOnClickListener(this);

        // The random case picks which word each button shows. The correct word for a button does
        // not change; only where that word appears changes.
        Random r = new Random();
        int random = r.nextInt(5);
        ArrayList<Integer> randomArray = new ArrayList<>();

        // add items to array
        switch (random){
            case 1:
                randomArray.add(4);
                randomArray.add(1);
                randomArray.add(3);
                randomArray.add(2);
                randomArray.add(5);
                randomArray.add(0);
                randomArray.add(3);
                randomArray.add(0);
                randomArray.add(2);
                randomArray.add(4);
                randomArray.add(5);
                randomArray.add(1);
                break;
            case 2:
                randomArray.add(3);
                randomArray.add(0);
                randomArray.add(2);
                randomArray.add(4);
                randomArray.add(5);
                randomArray.add(1);
                break;
            case 3:
                randomArray.add(2);
                randomArray.add(4);
                randomArray.add(1);
                randomArray.add(3);
                randomArray.add(5);
                randomArray.add(0);
                break;
            case 4:
                randomArray.add(5);
                randomArray.add(2);
                randomArray.add(0);
                randomArray.add(1);
                randomArray.add(4);
                randomArray.add(3);
                break;
            case 5:
                randomArray.add(2);
                randomArray.add(4);
                randomArray.add(1);
                randomArray.add(0);
                randomArray.add(3);
                randomArray.add(5);
                break;
            default:
                randomArray.add(0);
                randomArray.add(2);
                randomArray.add(3);
                randomArray.add(4);
                randomArray.add(5);
                randomArray.add(1);
                break;

        }

        // The labels come from sourceContext, the same context onClick uses for the expected
        // words, so a right tap compares equal strings.
        headButton.setText(sourceContext.getString(QuizData.bodyPartWords[randomArray.get(0)]));
        shoulderButton.setText(sourceContext.getString(QuizData.bodyPartWords[randomArray.get(1)]));
        bellyButton.setText(sourceContext.getString(QuizData.bodyPartWords[randomArray.get(2)]));
        handButton.setText(sourceContext.getString(QuizData.bodyPartWords[randomArray.get(3)]));
        kneeButton.setText(sourceContext.getString(QuizData.bodyPartWords[randomArray.get(4)]));
        footButton.setText(sourceContext.getString(QuizData.bodyPartWords[randomArray.get(5)]));
    }

    @Override
    public void onClick(View v) {
        // Buttons and expected indices pair up as head 0, shoulder 1, belly 2, hand 3, knee 4 and
        // foot 5, and a button is right only when its label is the word at its own index.
        // lockButtons runs before the tally changes, so its first-answer test sees the counts from
        // before this tap.
        if(v.getId() == com.easy.learn.languages.translate.language.learning.R.id.head_txt){
            lockButtons();
            if(!headButton.getText().toString().trim().equals(sourceContext.getString(QuizData.bodyPartWords[0]))){
                wrongCount ++;
                wrongSound.start();
                headButton.setBackgroundTintList(ContextCompat.getColorStateList(hostActivity, (com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color)));
            }

            else {
                rightCount ++;
                correctSound.start();
                headButton.setBackgroundTintList(ContextCompat.getColorStateList(hostActivity, (com.easy.learn.languages.translate.language.learning.R.color.right_ans_color)));
            }
        }

        else if(v.getId() == com.easy.learn.languages.translate.language.learning.R.id.shoulder_txt){
            lockButtons();
            if(!shoulderButton.getText().toString().trim().equals(sourceContext.getString(QuizData.bodyPartWords[1]))){
                wrongCount ++;
                wrongSound.start();
                shoulderButton.setBackgroundTintList(ContextCompat.getColorStateList(hostActivity, (com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color)));
            }
            else {
                rightCount ++;
                correctSound.start();
                shoulderButton.setBackgroundTintList(ContextCompat.getColorStateList(hostActivity, (com.easy.learn.languages.translate.language.learning.R.color.right_ans_color)));
            }
        }

        else if(v.getId() == com.easy.learn.languages.translate.language.learning.R.id.belly_txt){
            lockButtons();
            if(!bellyButton.getText().toString().trim().equals(sourceContext.getString(QuizData.bodyPartWords[2]))){
                wrongCount ++;
                wrongSound.start();
                bellyButton.setBackgroundTintList(ContextCompat.getColorStateList(hostActivity, (com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color)));
            }
            else {
                rightCount ++;
                correctSound.start();
                bellyButton.setBackgroundTintList(ContextCompat.getColorStateList(hostActivity, (com.easy.learn.languages.translate.language.learning.R.color.right_ans_color)));
            }
        }

        else if(v.getId() == com.easy.learn.languages.translate.language.learning.R.id.hand_txt){
            lockButtons();
            if(!handButton.getText().toString().trim().equals(sourceContext.getString(QuizData.bodyPartWords[3]))){
                wrongCount ++;
                wrongSound.start();
                handButton.setBackgroundTintList(ContextCompat.getColorStateList(hostActivity, (com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color)));
            }
            else {
                rightCount ++;
                correctSound.start();
                handButton.setBackgroundTintList(ContextCompat.getColorStateList(hostActivity, (com.easy.learn.languages.translate.language.learning.R.color.right_ans_color)));
            }
        }
        else {
            // Any id not matched above reaches this branch. Knee is tested next, and every other
            // id is scored as the foot button.
            lockButtons();
            if(v.getId() == com.easy.learn.languages.translate.language.learning.R.id.knee_txt){
                if(!kneeButton.getText().toString().trim().equals(sourceContext.getString(QuizData.bodyPartWords[4]))){
                    wrongCount ++;
                    wrongSound.start();
                    kneeButton.setBackgroundTintList(ContextCompat.getColorStateList(hostActivity, (com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color)));
                }
                else {
                    rightCount ++;
                    correctSound.start();
                    kneeButton.setBackgroundTintList(ContextCompat.getColorStateList(hostActivity, (com.easy.learn.languages.translate.language.learning.R.color.right_ans_color)));
                }
            }
            else {
                if(!footButton.getText().toString().trim().equals(sourceContext.getString(QuizData.bodyPartWords[5]))){
                    wrongCount ++;
                    wrongSound.start();
                    footButton.setBackgroundTintList(ContextCompat.getColorStateList(hostActivity, (com.easy.learn.languages.translate.language.learning.R.color.wrong_ans_color)));
                }
                else {
                    rightCount ++;
                    correctSound.start();
                    footButton.setBackgroundTintList(ContextCompat.getColorStateList(hostActivity, (com.easy.learn.languages.translate.language.learning.R.color.right_ans_color)));
                }
            }

        }
    }

    /**
     * Ends the round. All six buttons are disabled so that only one answer counts, the lesson slot
     * is advanced and the next step is posted.
     */
    public final void lockButtons() {
        headButton.setEnabled(false);
        shoulderButton.setEnabled(false);
        bellyButton.setEnabled(false);
        handButton.setEnabled(false);
        kneeButton.setEnabled(false);
        footButton.setEnabled(false);
        // rightCount plus wrongCount is 0 only at this fragment's first answer. There slot 12
        // restarts: it is set to 0 and then becomes 1, and a later answer in the same fragment
        // raises it to 2.
        if (rightCount + wrongCount == 0) SpeechHelper.counts[12] = 0;
        SpeechHelper.counts[12]++;

        // After 1000 ms a d1_2 holding this fragment runs on the clicking thread's looper.
        new Handler().postDelayed(new androidx.appcompat.widget.d1_2(this), 1000L);
    }

    /**
     * The result after the last round: the message for the score, the rounds played, the wrong
     * count and the stars. Continue leaves the lesson (MultiClickListener code 13).
     */
    public final void showRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        View rewardView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        Button continueButton = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        TextView rewardText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        TextView totalText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        TextView wrongText = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        RatingStarView rating = rewardView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);
        // The message follows rightCount: 5 or more gives congratulations, exactly 4 gives
        // you_are_good, and anything lower gives normal.
        rewardText.setText(getString(rightCount >= 5 ? com.easy.learn.languages.translate.language.learning.R.string.congratulations
                : rightCount >= 4 ? com.easy.learn.languages.translate.language.learning.R.string.you_are_good
                : com.easy.learn.languages.translate.language.learning.R.string.normal));
        // The total counts every scored tap, right or wrong, and is followed by a space.
        totalText.setText((rightCount + wrongCount) + " ");
        wrongText.setText(wrongCount + "");
        // Integer division rounds the stars down: 5 right gives 2 stars, 3 gives 1 and 1 gives 0.
        rating.setRating(rightCount / 2);
        continueButton.setOnClickListener(new MultiClickListener(this));
        builder.setView(rewardView);
        dialog = builder.create();
        // Back presses and outside taps cannot close the dialog; only its own views can act on it.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        }
        dialog.setCanceledOnTouchOutside(false);
        try {
            // The dialog is not shown over a finishing activity or shown twice, and any failure
            // from show is caught and logged.
            if (!hostActivity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
