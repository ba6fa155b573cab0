/*
 * Handles clicks for a Lesson6Fragment, with the branch fixed at construction choosing the action:
 * grading option B or option D against the current question, speaking the third question button's
 * text, or showing the lesson interstitial. Grading paints the tapped button with the right or
 * wrong answer color, posts a further runnable 500 ms later on a wrong answer, and in both cases
 * posts the fragment's next step 2000 ms later, so the color stays visible before the screen moves
 * on. All state read and written lives on the host fragment.
 */
package app.lesson;

import android.os.Handler;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

import app.config.AdUnits;
import app.ads.InterstitialManager;
import app.callbacks.AdDismissHandler;
import androidx.core.content.ContextCompat;
import app.speech.SpeechHelper;

import java.util.Objects;

/**
 * Click handler for {@link Lesson6Fragment}: grades an answer button and
 * paints it green or red before moving on, speaks a text, or shows an
 * interstitial.
 */
public final class AnswerClickListener4 implements View.OnClickListener {

    /**
     * Selects the action in onClick: 0 grades option B, 1 grades option D, 2 speaks text, and any
     * other value shows the interstitial.
     */
    public final int branch;
    public final app.lesson.Lesson6Fragment host;

    /**
     * Grades option D with checkWordAnswer against the current question; it keeps branch 0's 500
     * ms and 2000 ms timing but posts different runnables.
     */
    private void scrollStepper() {
        Lesson6Fragment fragment = this.host;
        if (fragment.checkWordAnswer(fragment.showChoiceQuestion, fragment.optionDButton.getText().toString())) {
            fragment.optionDButton.setBackgroundTintList(ContextCompat.getColorStateList(fragment.hostActivity, R.color.right_ans_color));
        } else {
            fragment.optionDButton.setBackgroundTintList(ContextCompat.getColorStateList(fragment.hostActivity, R.color.wrong_ans_color));
            new Handler().postDelayed(new androidx.appcompat.widget.d1_2(fragment), 500L);
        }
        new Handler().postDelayed(new ScrollStepper(fragment), 2000L);
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0 -> {
                Lesson6Fragment fragment = this.host;
                if (fragment.checkWordAnswer(fragment.showChoiceQuestion, fragment.optionBButton.getText().toString())) {
                    fragment.optionBButton.setBackgroundTintList(ContextCompat.getColorStateList(fragment.hostActivity, R.color.right_ans_color));
                } else {
                    fragment.optionBButton.setBackgroundTintList(ContextCompat.getColorStateList(fragment.hostActivity, R.color.wrong_ans_color));
                    // new Handler() binds to the looper of the calling thread, here the UI thread
                    // that delivered the click, so both delayed runnables run on it.
                    new Handler().postDelayed(new HighlightCorrectRunnable2(fragment), 500L);
                }
                new Handler().postDelayed(new StepRunner(fragment), 2000L);
            }
            case 1 -> scrollStepper();
            case 2 -> {
                Lesson6Fragment fragment = this.host;
                int unusedCounterValue = Lesson6Fragment.ZERO;
                SpeechHelper.speakText(fragment.hostActivity, fragment.question3Button.getText().toString(), fragment.targetLanguage.code);
            }
            default -> {
                Lesson6Fragment fragment = this.host;
                int unusedCounterValue = Lesson6Fragment.ZERO;
                Objects.requireNonNull(fragment);
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonInterstitialUnit, fragment.activity, new AdDismissHandler(fragment.hostActivity, fragment.rewardDialog));
            }
        }
    }

    public AnswerClickListener4(app.lesson.Lesson6Fragment lesson6Fragment, int i) {
        this.branch = i;
        this.host = lesson6Fragment;
    }
}
