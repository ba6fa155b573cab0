/*
 * A runnable posted for a LessonFragment. Type 0 tints the image beside the option whose text
 * matches the current answer. Every other type moves to the next question, or shows the reward
 * dialog once the questions run out. It reads and writes the fragment's fields directly.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.R;

public final class QuizTask implements Runnable {
    public final int type;
    public final LessonFragment quiz;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Marks the image of the option that holds the current answer.
                ImageView optionAImage = null;
                LessonFragment fragment = this.quiz;
                if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionATextView.getText().toString())) {
                    optionAImage = fragment.optionAImage;
                } else {
                    if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionCTextView.getText().toString())) {
                        optionAImage = fragment.optionCImage;
                    } else if (fragment.currentAnswer.equalsIgnoreCase(fragment.optionDTextView.getText().toString())) {
                        optionAImage = fragment.optionDImage;
                    } else {
                        return;
                    }

                }

                // SRC_IN replaces the image's colours with the tint and keeps its alpha shape.
                optionAImage.setColorFilter(
                        ContextCompat.getColor(fragment.hostActivity, R.color.right_ans_color),
                        PorterDuff.Mode.SRC_IN);
            }
            break;
            case 1: {
                LessonFragment fragment = this.quiz;

                // The pre-increment stores the new index before the bound check. With
                // totalQuestions 10, index 8 becomes 9 and question 9 is shown; from 9 it becomes
                // 10, the reward dialog opens, and the index stays at 10.
                int questionIndex = ++fragment.questionIndex;
                if (questionIndex < fragment.totalQuestions) {
                    fragment.showQuestion(questionIndex);
                } else {
                    fragment.showRewardDialog();
                }
            }
            break;
            // Type 2 and every type above it run the same advance as type 1.
            case 2: {
                LessonFragment fragment = this.quiz;

                int questionIndex = ++fragment.questionIndex;
                if (questionIndex < fragment.totalQuestions) {
                    fragment.showQuestion(questionIndex);
                } else {
                    fragment.showRewardDialog();
                }
            }
            break;
            default: {
                LessonFragment fragment = this.quiz;

                int questionIndex = ++fragment.questionIndex;
                if (questionIndex < fragment.totalQuestions) {
                    fragment.showQuestion(questionIndex);
                } else {
                    fragment.showRewardDialog();
                }
            }
        }
    }

    /**
     * Type 0 selects the tint; any other value selects the advance.
     */
    public QuizTask(LessonFragment quiz, int type) {
        this.type = type;
        this.quiz = quiz;
    }

}
