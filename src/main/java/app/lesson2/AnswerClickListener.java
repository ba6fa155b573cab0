/*
 * Handles the answer clicks of one lesson screen, with the constructor's int choosing the
 * behaviour. Type 0 judges option B and type 1 judges option D of the word question. Type 2 shows
 * an interstitial ad before leaving. Any other value judges option D of the fill-in-the-blank
 * question. Each answer path works the same way: it disables the options, asks the activity
 * whether the chosen text is correct, and tints the choice. It then posts delayed Runnables on a
 * Handler to reveal the right answer and to move on.
 */
package app.lesson2;

import android.os.Handler;
import android.view.View;

import app.ads.InterstitialManager;
import app.config.AdUnits;
import app.quiz.QuizData;
import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.R;

import java.util.Objects;

public final class AnswerClickListener implements View.OnClickListener {
    public final int type;
    public final com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity activity;

    public AnswerClickListener(FragmentLessonSixActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // All four options are disabled first so that no second answer can be taken while
                // the delayed feedback and advance are still pending.
                activity.optionAButton.setEnabled(false);
                activity.optionBButton.setEnabled(false);
                activity.optionCButton.setEnabled(false);
                activity.optionDButton.setEnabled(false);
                // The activity judges the button's text against the current attempt index, and the
                // boolean it returns only decides the tint colour.
                boolean isCorrect = activity.checkWordAnswer(activity.attemptCount, activity.optionBButton.getText().toString());
                if (isCorrect) {
                    activity.optionBButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.hostActivity, R.color.right_ans_color));
                } else {
                    activity.optionBButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.hostActivity, R.color.wrong_ans_color));
                    // After 500 ms, CorrectButtonHighlighterR tints whichever of A, C or D holds
                    // the correct text, so the right answer shows beside the wrong pick.
                    new Handler().postDelayed(new CorrectButtonHighlighterR(activity), 500);
                }
                // This is posted whether or not the answer was right. At 2000 ms it increments the
                // attempt count and then shows the next question or the reward dialog.
                new Handler().postDelayed(new NextQuestionTask(activity), 2000);
                break;
            }
            case 1: {
                activity.optionBButton.setEnabled(false);
                activity.optionDButton.setEnabled(false);
                activity.optionCButton.setEnabled(false);
                activity.optionAButton.setEnabled(false);
                boolean isCorrect = activity.checkWordAnswer(activity.attemptCount, activity.optionDButton.getText().toString());
                if (isCorrect) {
                    activity.optionDButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.hostActivity, R.color.right_ans_color));
                } else {
                    activity.optionDButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.hostActivity, R.color.wrong_ans_color));
                    // CorrectButtonHighlighterS searches B, C and A, which are the three buttons
                    // other than the D that was just judged.
                    new Handler().postDelayed(new CorrectButtonHighlighterS(activity), 500);
                }
                // This path moves on after 1000 ms, which is sooner than the 2000 ms used for type
                // 0.
                new Handler().postDelayed(new AdvanceLessonRunnable(activity), 1000);
                break;
            }
            case 2:
                int i = FragmentLessonSixActivity.DEFAULT_INDEX;
                // A null activity throws NullPointerException here, before the ad manager is
                // reached.
                Objects.requireNonNull(activity);
                // ExitToMainCallbackAlt is handed to the ad manager as the callback to run around
                // the interstitial.
                InterstitialManager.getInstance().showInterstitial(AdUnits.interstitialId, activity, new ExitToMainCallbackAlt(activity));
                break;
            default: {
                activity.optionDQ2.setEnabled(false);
                activity.optionAQ2.setEnabled(false);
                activity.optionBQ2.setEnabled(false);
                activity.optionCQ2.setEnabled(false);
                // The fill-in-the-blank question uses checkChoiceAnswer rather than
                // checkWordAnswer, again with the current attempt index and option D's text.
                boolean isCorrect = activity.checkChoiceAnswer(activity.attemptCount, activity.optionDQ2.getText().toString());
                // The blank position decides which sentence part receives the chosen word. With 1
                // it goes into the first part; with 2 or 3 it goes into the second part, and 2
                // also centres it. For any other value nothing is filled or coloured, but the
                // option is still cleared and the advance still posted.
                switch (QuizData.blankPosition) {
                    case 1: {
                        activity.firstPartText.setText(activity.optionDQ2.getText().toString());
                        if (!isCorrect) {
                            activity.firstLayout.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.wrong_ans_color));
                            new Handler().postDelayed(new ShowAnswerRunnable4(activity), 800);
                        } else {
                            activity.firstLayout.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.right_ans_color));
                        }
                        break;
                    }
                    case 2: {
                        activity.secondPartText.setGravity(android.view.Gravity.CENTER);
                        activity.secondPartText.setText(activity.optionDQ2.getText().toString());
                        if (!isCorrect) {
                            activity.secondLayout.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.wrong_ans_color));
                            new Handler().postDelayed(new ShowAnswerRunnable5(activity), 800);
                        } else {
                            activity.secondLayout.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.right_ans_color));
                        }
                        break;
                    }
                    case 3: {
                        activity.secondPartText.setText(activity.optionDQ2.getText().toString());
                        if (!isCorrect) {
                            activity.secondLayout.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.wrong_ans_color));
                            new Handler().postDelayed(new ShowAnswerRunnable6(activity), 800);
                        } else {
                            activity.secondLayout.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.right_ans_color));
                        }
                        break;
                    }
                }
                // D's text is cleared only after it has been copied into the sentence, so the word
                // appears to move from the option into the blank.
                activity.optionDQ2.setText("");
                new Handler().postDelayed(new ResetAndAdvanceRunnableAlt(activity), 2000);
                break;
            }
        }
    }
}
