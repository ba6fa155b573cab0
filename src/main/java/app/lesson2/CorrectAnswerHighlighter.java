/*
 * Runnable that finds which of the activity's spare answer buttons holds the current sentence and
 * paints it in the right-answer style. It reads the spare button and image fields at run time, so
 * it acts on whichever views the activity has bound to those fields by then.
 */
package app.lesson2;

import app.lesson.ButtonTextChecker;

import androidx.core.content.ContextCompat;
import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.R;

public class CorrectAnswerHighlighter implements Runnable {

    public final FragmentLessonSixActivity activity;

    public CorrectAnswerHighlighter(FragmentLessonSixActivity fragmentLessonSixActivity) {
        this.activity = fragmentLessonSixActivity;
    }

    @Override
    public void run() {

        // Buttons are compared in the order B, C, D and only the first match is painted; button A
        // is not compared, and if no button matches, nothing changes.
        if(ButtonTextChecker.matchesText(activity.spareButtonB, activity.currentSentence)){
            // The right-answer style is the right-answer background colour, the option's picture
            // faded to 30% opacity, and white text.
            activity.spareButtonB.setBackground(ContextCompat.getDrawable(activity.hostActivity, R.color.right_ans_color));
            activity.spareImageB.setAlpha(0.3f);
            activity.spareButtonB.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.right_ans_color));
            activity.spareButtonB.setTextColor(ContextCompat.getColor(activity.hostActivity, R.color.white));

        } else if (ButtonTextChecker.matchesText(activity.spareButtonC, activity.currentSentence)) {
            activity.spareButtonC.setBackground(ContextCompat.getDrawable(activity.hostActivity, R.color.right_ans_color));
            activity.spareImageC.setAlpha(0.3f);
            activity.spareButtonC.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.right_ans_color));
            activity.spareButtonC.setTextColor(ContextCompat.getColor(activity.hostActivity, R.color.white));

        } else if (ButtonTextChecker.matchesText(activity.spareButtonD, activity.currentSentence)) {
            activity.spareButtonD.setBackground(ContextCompat.getDrawable(activity.hostActivity, R.color.right_ans_color));
            activity.spareImageD.setAlpha(0.3f);
            activity.spareButtonD.setBackgroundColor(ContextCompat.getColor(activity.hostActivity, R.color.right_ans_color));
            activity.spareButtonD.setTextColor(ContextCompat.getColor(activity.hostActivity, R.color.white));
        }
    }
}
