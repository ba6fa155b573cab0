/*
 * Handles a tap on one of LessonFragment's four options; the mode picks the option (0 to 2 for A
 * to C, any other value for D). Each tap disables all four option views and passes the choice
 * index and the option's text to checkAnswer. The result tints that option's image with the right
 * or wrong colour. A wrong answer also posts a follow-up runnable after 500 ms, and every tap
 * posts another after 2000 ms. Option A is paired with AnswerHighlighter 1 and QuizTask 2, B with
 * QuizTask 0 and AnswerHighlighter 0, C with AnswerHighlighter 2 and QuizTask 3, and D with
 * ColorFeedbackRunnable and QuizTask 1.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

import androidx.core.content.ContextCompat;

/**  Listener for the multiple-choice options in the LessonFragment quiz.
 */
public final class OptionClickListener4 implements View.OnClickListener {

    private final int mode;
    private final LessonFragment quiz;
    /**
     * Index handed unchanged to checkAnswer together with the tapped option's text.
     */
    private final int choice;

    /**
     * Constructs a new listener for a specific mode.
     *
     * @param quiz The LessonFragment instance.
     * @param option The index of the selected option.
     * @param mode The mode of operation, determining which option was selected.
     */
    public OptionClickListener4(LessonFragment quiz, int option, int mode) {
        this.mode = mode;
        this.quiz = quiz;
        this.choice = option;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Logic for Option A
                quiz.optionATextView.setEnabled(false);
                quiz.optionBTextView.setEnabled(false);
                quiz.optionCTextView.setEnabled(false);
                quiz.optionDTextView.setEnabled(false);
                if (quiz.checkAnswer(this.choice, quiz.optionATextView.getText().toString())) {
                    // SRC_IN paints the tint only where the image is opaque, so the icon keeps its
                    // shape but takes the feedback colour.
                    quiz.optionAImage.setColorFilter(ContextCompat.getColor(quiz.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                } else {
                    quiz.optionAImage.setColorFilter(ContextCompat.getColor(quiz.hostActivity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    new Handler().postDelayed(new AnswerHighlighter(quiz, 1), 500);
                }
                new Handler().postDelayed(new QuizTask(quiz, 2), 2000);
                break;

            case 1:
                // Logic for Option B
                quiz.optionATextView.setEnabled(false);
                quiz.optionBTextView.setEnabled(false);
                quiz.optionCTextView.setEnabled(false);
                quiz.optionDTextView.setEnabled(false);
                if (quiz.checkAnswer(this.choice, quiz.optionBTextView.getText().toString())) {
                    quiz.optionBImage.setColorFilter(ContextCompat.getColor(quiz.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                } else {
                    quiz.optionBImage.setColorFilter(ContextCompat.getColor(quiz.hostActivity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    // For option B the 500 ms and 2000 ms runnables are a QuizTask and an
                    // AnswerHighlighter, the reverse of options A and C.
                    new Handler().postDelayed(new QuizTask(quiz, 0), 500);
                }
                new Handler().postDelayed(new AnswerHighlighter(quiz, 0), 2000);
                break;

            case 2:
                // Logic for Option C
                quiz.optionATextView.setEnabled(false);
                quiz.optionBTextView.setEnabled(false);
                quiz.optionCTextView.setEnabled(false);
                quiz.optionDTextView.setEnabled(false);
                if (quiz.checkAnswer(this.choice, quiz.optionCTextView.getText().toString())) {
                    quiz.optionCImage.setColorFilter(ContextCompat.getColor(quiz.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                } else {
                    quiz.optionCImage.setColorFilter(ContextCompat.getColor(quiz.hostActivity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    new Handler().postDelayed(new AnswerHighlighter(quiz, 2), 500);
                }
                new Handler().postDelayed(new QuizTask(quiz, 3), 2000);
                break;

            default:
                // Logic for Option D (default)
                quiz.optionATextView.setEnabled(false);
                quiz.optionBTextView.setEnabled(false);
                quiz.optionCTextView.setEnabled(false);
                quiz.optionDTextView.setEnabled(false);
                if (quiz.checkAnswer(this.choice, quiz.optionDTextView.getText().toString())) {
                    quiz.optionDImage.setColorFilter(ContextCompat.getColor(quiz.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                } else {
                    quiz.optionDImage.setColorFilter(ContextCompat.getColor(quiz.hostActivity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    // Option D is the only one whose wrong-answer follow-up is a
                    // ColorFeedbackRunnable.
                    new Handler().postDelayed(new ColorFeedbackRunnable(quiz), 500);
                }
                new Handler().postDelayed(new QuizTask(quiz, 1), 2000);
                break;
        }
    }

}
