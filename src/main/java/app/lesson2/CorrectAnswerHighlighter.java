package app.lesson2;

import androidx.appcompat.widget.i1_2;

import app.theme.ThemeResources;
import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.R;

/**
 * Checks only buttons B, C and D, in that order. Only the first match is marked, and button A is
 * never highlighted here.
 */
public class CorrectAnswerHighlighter implements Runnable {

    public final FragmentLessonSixActivity activity;

    public CorrectAnswerHighlighter(FragmentLessonSixActivity fragmentLessonSixActivity) {
        this.activity = fragmentLessonSixActivity;
    }

    @Override
    public void run() {

        if(i1_2.a(activity.spareButtonB, activity.currentSentence)){
            // Both a drawable and a color are set as the background; the later setBackgroundColor
            // call replaces the drawable. The image is dimmed to alpha 0.3.
            activity.spareButtonB.setBackground(ThemeResources.DrawableLoader.loadDrawable(activity.activity, R.color.right_ans_color));
            activity.spareImageB.setAlpha(0.3f);
            activity.spareButtonB.setBackgroundColor(ThemeResources.getColor(activity.activity, R.color.right_ans_color));
            activity.spareButtonB.setTextColor(ThemeResources.getColor(activity.activity, R.color.white));

        } else if (i1_2.a(activity.spareButtonC, activity.currentSentence)) {
            activity.spareButtonC.setBackground(ThemeResources.DrawableLoader.loadDrawable(activity.activity, R.color.right_ans_color));
            activity.spareImageC.setAlpha(0.3f);
            activity.spareButtonC.setBackgroundColor(ThemeResources.getColor(activity.activity, R.color.right_ans_color));
            activity.spareButtonC.setTextColor(ThemeResources.getColor(activity.activity, R.color.white));

        } else if (i1_2.a(activity.spareButtonD, activity.currentSentence)) {
            activity.spareButtonD.setBackground(ThemeResources.DrawableLoader.loadDrawable(activity.activity, R.color.right_ans_color));
            activity.spareImageD.setAlpha(0.3f);
            activity.spareButtonD.setBackgroundColor(ThemeResources.getColor(activity.activity, R.color.right_ans_color));
            activity.spareButtonD.setTextColor(ThemeResources.getColor(activity.activity, R.color.white));
        }
    }
}
