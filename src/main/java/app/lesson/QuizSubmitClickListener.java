/*
 * Click handler for a LessonFragment3 that disables lowerLayout and upperLayout at once, then
 * posts a ClickHandler with the stored position after 700 ms and a second runnable on quiz after
 * 2000 ms. Mode 0 passes 0 to ClickHandler and posts d1_2; any other mode passes 1 and posts k_2.
 * Each new Handler() is bound to the calling thread's Looper, which for a click is the main
 * thread, so both runnables run there in time order.
 */
package app.lesson;

import android.os.Handler;
import android.view.View;

public final class QuizSubmitClickListener implements View.OnClickListener {

    public final int mode;
    public final LessonFragment3 quiz;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            {
                LessonFragment3 quiz = this.quiz;
                int position = this.position;

                quiz.lowerLayout.setEnabled(false);
                quiz.upperLayout.setEnabled(false);
                new Handler().postDelayed(new ClickHandler(quiz, position, 0), 700L);
                new Handler().postDelayed(new androidx.appcompat.widget.d1_2(quiz), 2000L);
                return;
            }
            default:
            {
                LessonFragment3 quiz = this.quiz;
                int position = this.position;

                quiz.lowerLayout.setEnabled(false);
                quiz.upperLayout.setEnabled(false);
                new Handler().postDelayed(new ClickHandler(quiz, position, 1), 700L);
                new Handler().postDelayed(new androidx.emoji2.text.k_2(quiz), 2000L);
                return;
            }
        }
    }

    public QuizSubmitClickListener(LessonFragment3 quiz, int position, int mode) {
        this.mode = mode;
        this.quiz = quiz;
        this.position = position;
    }
}
