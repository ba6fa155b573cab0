/*
 * Handles clicks for a Lesson6Fragment, with caseIndex choosing the action. Cases 0 and 1 read the
 * label of option A or option C, grade it through the fragment's checkWordAnswer, and tint that
 * button with the right or wrong answer color. A wrong answer also queues a follow-up task at 500
 * ms. Both cases then queue an advance task at 2000 ms. Any other index shows an interstitial,
 * passing an ExitDialogListener as its callback.
 */
package app.lesson;

import android.os.Handler;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

import app.ads.InterstitialManager;
import app.config.AdUnits;
import androidx.core.content.ContextCompat;

public final class AnswerClickListener5
implements View.OnClickListener {
    /**
     * 0 grades optionAButton and 1 grades optionCButton; every other value, negative ones
     * included, takes the interstitial branch.
     */
    public final int caseIndex;
    public final Lesson6Fragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                Lesson6Fragment lesson6Fragment = this.owner;
                String string = lesson6Fragment.optionAButton.getText().toString();
                if (lesson6Fragment.checkWordAnswer(lesson6Fragment.showChoiceQuestion, string)) {
                    lesson6Fragment.optionAButton.setBackgroundTintList(ContextCompat.getColorStateList(lesson6Fragment.hostActivity, R.color.right_ans_color));
                } else {
                    lesson6Fragment.optionAButton.setBackgroundTintList(ContextCompat.getColorStateList(lesson6Fragment.hostActivity, R.color.wrong_ans_color));
                    // The no-argument Handler binds to the calling thread's looper, and clicks
                    // arrive on the main thread, so both delayed tasks run there. The 500 ms task
                    // always starts before the 2000 ms one.
                    new Handler().postDelayed(new CorrectAnswerHighlighter2(lesson6Fragment), 500L);
                }
                // Posted on both paths, so the screen moves on two seconds after any graded click,
                // whether the answer was right or wrong.
                new Handler().postDelayed(new NextItemRunnable(lesson6Fragment), 2000L);
                return;
            }
            case 1: {
                Lesson6Fragment lesson6Fragment = this.owner;
                String string = lesson6Fragment.optionCButton.getText().toString();
                if (lesson6Fragment.checkWordAnswer(lesson6Fragment.showChoiceQuestion, string)) {
                    lesson6Fragment.optionCButton.setBackgroundTintList(ContextCompat.getColorStateList(lesson6Fragment.hostActivity, R.color.right_ans_color));
                } else {
                    lesson6Fragment.optionCButton.setBackgroundTintList(ContextCompat.getColorStateList(lesson6Fragment.hostActivity, R.color.wrong_ans_color));
                    new Handler().postDelayed(new AnswerTintTask(lesson6Fragment), 500L);
                }
                new Handler().postDelayed(new NextQuestionTask4(lesson6Fragment), 2000L);
                return;
            }
            default: {
                Lesson6Fragment lesson6Fragment = this.owner;
                // The interstitial uses the fragment's activity field, while the tint calls above
                // use hostActivity.
                InterstitialManager.getInstance().showInterstitial(AdUnits.interstitialId, lesson6Fragment.activity, new ExitDialogListener(lesson6Fragment));
                return;
            }
        }
    }

    public AnswerClickListener5(Lesson6Fragment owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
}
