/*
 * One click handler class for the lesson-six screen, with an action code picking the button it
 * serves. Answer buttons disable their group and grade the chosen text through the activity's
 * check methods. They tint the pick right or wrong, post a runnable that reveals the correct
 * answer after a short delay when the pick is wrong, and post a step forward after two seconds.
 * The other codes handle back navigation, an interstitial shown before leaving for the main
 * screen, and speaking the question text in the target language. Every action reads and writes
 * fields of the activity the listener was built with.
 */
package app.lesson2;

import android.os.Handler;
import android.view.View;

import app.ads.InterstitialManager;
import app.config.AdUnits;
import app.quiz.QuizData;
import app.speech.SpeechHelper;
import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.R;

public final class LessonSixClickListener implements View.OnClickListener {
    public final FragmentLessonSixActivity activity;
    /**
     * 0 is back, 1 is option C of the word question, 2 is option C of the fill-in-the-blank
     * question, 3 exits after an ad, 4 speaks, and any other value is spare option A.
     */
    public final int action;

    public LessonSixClickListener(FragmentLessonSixActivity lessonActivity, int which) {
        this.action = which;
        this.activity = lessonActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.hostActivity.onBackPressed();
                return;
            case 1:
                // All four options are disabled before grading so no other option can be picked
                // while the result is shown.
                activity.optionAButton.setEnabled(false);
                activity.optionCButton.setEnabled(false);
                activity.optionBButton.setEnabled(false);
                activity.optionDButton.setEnabled(false);
                // attemptCount serves as the current question index and is passed to the checker
                // along with C's label.
                if (activity.checkWordAnswer(activity.attemptCount, activity.optionCButton.getText().toString())) {
                    activity.optionCButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.hostActivity, R.color.right_ans_color));
                } else {
                    activity.optionCButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.hostActivity, R.color.wrong_ans_color));
                    // On a wrong pick, RevealAnswerRunnable with action 0 tints the matching
                    // option after 500 ms, well before the step forward.
                    new Handler().postDelayed(new RevealAnswerRunnable(activity, 0), 500);
                }
                // After 2000 ms, NextLessonRunnable with action 1 adds one to attemptCount and
                // shows the next question two, or the reward dialog once the count reaches 6.
                new Handler().postDelayed(new NextLessonRunnable(activity, 1), 2000);
                return;
            case 2:
                activity.optionAQ2.setEnabled(false);
                activity.optionBQ2.setEnabled(false);
                activity.optionCQ2.setEnabled(false);
                activity.optionDQ2.setEnabled(false);
                // The result is computed before the blank is filled, while C still holds the
                // chosen text.
                boolean checkChoiceAnswer = activity.checkChoiceAnswer(activity.attemptCount, activity.optionCQ2.getText().toString());
                // blankPosition picks which part of the sentence receives the choice; any other
                // value fills and tints nothing, but C is still cleared and the question still
                // advances.
                switch (QuizData.blankPosition) {
                    case 1:
                        activity.firstPartText.setText(activity.optionCQ2.getText().toString());
                        if (!checkChoiceAnswer) {
                            activity.firstLayout.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.wrong_ans_color));
                            new Handler().postDelayed(new ShowAnswerRunnable1(activity), 800);
                            break;
                        } else {
                            activity.firstLayout.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.right_ans_color));
                            break;
                        }
                    case 2:
                        activity.secondPartText.setGravity(17);
                        activity.secondPartText.setText(activity.optionCQ2.getText().toString());
                        if (!checkChoiceAnswer) {
                            activity.secondLayout.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.wrong_ans_color));
                            new Handler().postDelayed(new ShowAnswerRunnable2(activity), 800);
                            break;
                        } else {
                            activity.secondLayout.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.right_ans_color));
                            break;
                        }
                    case 3:
                        activity.secondPartText.setText(activity.optionCQ2.getText().toString());
                        if (!checkChoiceAnswer) {
                            activity.secondLayout.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.wrong_ans_color));
                            new Handler().postDelayed(new ShowAnswerRunnable3(activity), 800);
                            break;
                        } else {
                            activity.secondLayout.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.right_ans_color));
                            break;
                        }
                }
                // C is emptied only after its text has been copied into the blank.
                activity.optionCQ2.setText("");
                // ResetAndAdvanceRunnable runs 2000 ms later, after any 800 ms answer reveal has
                // already appeared.
                new Handler().postDelayed(new ResetAndAdvanceRunnable(activity), 2000);
                return;
            case 3:
                // The interstitialEnabled flag is passed through, and ExitToMainCallback dismisses
                // the reward dialog and moves to MainActivity once the ad flow finishes.
                InterstitialManager.getInstance().showInterstitial(AdUnits.interstitialEnabled, activity, new ExitToMainCallback(activity));
                return;
            case 4:
                // Speaks the question button's current text using the target language code.
                SpeechHelper.speakText(activity.hostActivity, activity.questionTextButtonQ3.getText().toString(), activity.targetLanguage.code);
                return;
            default:
                activity.spareButtonA.setEnabled(false);
                activity.spareButtonB.setEnabled(false);
                activity.spareButtonC.setEnabled(false);
                activity.spareButtonD.setEnabled(false);
                // Spare A is graded with checkSentenceAnswer, and its image fades to 0.3 alpha
                // whichever way the answer goes.
                if (activity.checkSentenceAnswer(activity.attemptCount, activity.spareButtonA.getText().toString())) {
                    activity.spareButtonA.setBackground(ContextCompat.getDrawable(activity.hostActivity, R.color.right_ans_color));
                    activity.spareImageA.setAlpha(0.3f);
                    activity.spareButtonA.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.right_ans_color));
                    activity.spareButtonA.setTextColor(ContextCompat.getColor(activity.hostActivity, R.color.white));
                } else {
                    activity.spareButtonA.setBackground(ContextCompat.getDrawable(activity.hostActivity, R.color.wrong_ans_color));
                    activity.spareImageA.setAlpha(0.3f);
                    activity.spareButtonA.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.wrong_ans_color));
                    // Black text goes on the wrong color, while the right branch uses white.
                    activity.spareButtonA.setTextColor(ContextCompat.getColor(activity.hostActivity, R.color.black));
                    // CorrectAnswerHighlighter runs after 500 ms to mark the right option.
                    new Handler().postDelayed(new CorrectAnswerHighlighter(activity), 500);
                }
                // QuestionStepRunnable runs after 2000 ms, so the tints stay visible for two
                // seconds.
                new Handler().postDelayed(new QuestionStepRunnable(activity), 2000);
                return;
        }
    }
}
