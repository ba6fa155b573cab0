/*
 * Scores a tap on one of four answer images in a phrase quiz page. The mode fixed at construction
 * names the tapped option: 0 to 2 for the first three, anything else for the fourth. On a tap all
 * four options are disabled, the owner adapter's isCorrect judges answerText against correctIndex,
 * and the tapped image is tinted with the right or wrong colour. After a wrong answer an
 * AnswerHighlighter is posted for the other three options. In both cases
 * PhrasesAndQuestionsActivity.showNextAfterDelay is then asked to move the quiz on.
 */
package app.quiz.tasks;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.PhrasesAndQuestionsActivity;
import com.easy.learn.languages.translate.language.learning.R;

import androidx.core.content.ContextCompat;

public final class AnswerClickListener implements View.OnClickListener {
    /**
     * Says which of option1 to option4 this listener stands for; it decides which image is tinted
     * and which three images go to AnswerHighlighter.
     */
    public final int mode;
    public final PhrasesAndQuestionsActivity.PhraseAdapter owner;
    public final AppCompatImageView option1;
    public final AppCompatImageView option2;
    public final AppCompatImageView option3;
    public final AppCompatImageView option4;
    public final int correctIndex;
    /**
     * Read and recoloured whatever the mode, so the text judged is always this view's text, never
     * anything taken from the tapped image.
     */
    public final TextView answerText;
    /**
     * The three feedback texts go to AnswerHighlighter in the same order in every mode, each
     * paired with one of the untapped images.
     */
    public final TextView feedbackText1;
    public final TextView feedbackText2;
    public final TextView feedbackText3;
    public final ConstraintLayout resultLayout;
    public final RelativeLayout overlayLayout;

    /**
     * The four options are disabled before scoring, so the first tap fixes the answer and later
     * taps on any option reach no listener.
     */
    @Override
    public final void onClick(View view) {
        // Lock all options, then mark the chosen one right or wrong
        option1.setEnabled(false);
        option2.setEnabled(false);
        option3.setEnabled(false);
        option4.setEnabled(false);
        switch (mode) {
            case 0:
                // SRC_IN keeps the image's shape but paints it entirely in the result colour, so
                // the tint replaces the icon's colours rather than blending with them.
                if (owner.isCorrect(correctIndex, answerText.getText().toString())) {
                    option1.setColorFilter(ContextCompat.getColor(owner.activity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    answerText.setTextColor(ContextCompat.getColor(owner.activity, R.color.white));
                } else {
                    option1.setColorFilter(ContextCompat.getColor(owner.activity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    // The Handler is created on the UI thread that delivers the click, so the
                    // highlighter runs there 500 ms after the wrong tint appears; the order of
                    // untapped images and the closing number differ per mode.
                    new Handler().postDelayed(new AnswerHighlighter(owner, feedbackText1, option2, feedbackText2, option3, feedbackText3, option4, 2), 500L);
                }
                // Called for right and wrong answers alike, after the tint, with the same index
                // that was used for scoring.
                PhrasesAndQuestionsActivity.showNextAfterDelay(owner.activity, correctIndex, resultLayout, overlayLayout);
                return;
            case 1:
                if (owner.isCorrect(correctIndex, answerText.getText().toString())) {
                    option2.setColorFilter(ContextCompat.getColor(owner.activity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    answerText.setTextColor(ContextCompat.getColor(owner.activity, R.color.white));
                } else {
                    option2.setColorFilter(ContextCompat.getColor(owner.activity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    new Handler().postDelayed(new AnswerHighlighter(owner, feedbackText1, option1, feedbackText2, option3, feedbackText3, option4, 1), 500L);
                }
                PhrasesAndQuestionsActivity.showNextAfterDelay(owner.activity, correctIndex, resultLayout, overlayLayout);
                return;
            case 2:
                if (owner.isCorrect(correctIndex, answerText.getText().toString())) {
                    option3.setColorFilter(ContextCompat.getColor(owner.activity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    answerText.setTextColor(ContextCompat.getColor(owner.activity, R.color.white));
                } else {
                    option3.setColorFilter(ContextCompat.getColor(owner.activity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    new Handler().postDelayed(new AnswerHighlighter(owner, feedbackText1, option1, feedbackText2, option2, feedbackText3, option4, 3), 500L);
                }
                PhrasesAndQuestionsActivity.showNextAfterDelay(owner.activity, correctIndex, resultLayout, overlayLayout);
                return;
            // The default case takes mode 3 and every other unmatched value, so it scores the
            // fourth option.
            default:
                if (owner.isCorrect(correctIndex, answerText.getText().toString())) {
                    option4.setColorFilter(ContextCompat.getColor(owner.activity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    answerText.setTextColor(ContextCompat.getColor(owner.activity, R.color.white));
                } else {
                    option4.setColorFilter(ContextCompat.getColor(owner.activity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    new Handler().postDelayed(new AnswerHighlighter(owner, feedbackText1, option1, feedbackText2, option2, feedbackText3, option3, 0), 500L);
                }
                PhrasesAndQuestionsActivity.showNextAfterDelay(owner.activity, correctIndex, resultLayout, overlayLayout);
        }
    }

    public AnswerClickListener(PhrasesAndQuestionsActivity.PhraseAdapter phraseAdapter, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, int i, TextView answerText, TextView feedbackText1, TextView feedbackText2, TextView feedbackText3, ConstraintLayout constraintLayout, RelativeLayout overlayLayout, int mode) {
        this.mode = mode;
        this.owner = phraseAdapter;
        this.option1 = appCompatImageView;
        this.option2 = appCompatImageView2;
        this.option3 = appCompatImageView3;
        this.option4 = appCompatImageView4;
        this.correctIndex = i;
        this.answerText = answerText;
        this.feedbackText1 = feedbackText1;
        this.feedbackText2 = feedbackText2;
        this.feedbackText3 = feedbackText3;
        this.resultLayout = constraintLayout;
        this.overlayLayout = overlayLayout;
    }

}
