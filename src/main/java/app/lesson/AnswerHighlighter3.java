package app.lesson;

import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

import app.quiz.QuizData;
import androidx.core.content.ContextCompat;

/**
 * A Runnable that shows the hint for the current word of a HelpDialogScreen
 * and marks it as the right answer.
 */
public final class AnswerHighlighter3 implements Runnable {

    public final int variant;
    public final QuizLessonFragment2 target;
    public final int index;

    public AnswerHighlighter3(QuizLessonFragment2 hostFragment, int wordIndex, int variant) {
        this.variant = variant;
        this.target = hostFragment;
        this.index = wordIndex;
    }

    @Override
    public final void run() {
        // Every variant does the same: show the indicator layout, set the hint text and style the layout
        target.indicatorLayout.setVisibility(View.VISIBLE);
        // index must be a valid position in QuizData.hintTextIds; the hint resolves through the
        // fragment's sourceContext.
        target.indicatorText.setText(
            target.sourceContext.getString(QuizData.lesson19AnswerIds[index])
        );
        // Every run applies the right-answer colour, whatever tint the layout had before.
        target.indicatorTextLayout.setBackgroundTintList(
            ContextCompat.getColorStateList(target.hostActivity, R.color.right_ans_color)
        );
    }
}
