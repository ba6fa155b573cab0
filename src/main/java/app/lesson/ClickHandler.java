/*
 * Grades one tap in a LessonFragment3 quiz against the question at index: mode 0 takes upperText
 * as the chosen answer and every other mode takes lowerText, and checkAnswer decides right or
 * wrong. Either way centerLayout is made visible and tinted with the right or wrong answer color,
 * centerText gets a string, and the matching MediaPlayer sound from the fragment starts.
 */
package app.lesson;

import android.media.MediaPlayer;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.R;

public final class ClickHandler implements Runnable {
    public final LessonFragment3 quiz;
    public final int index;
    public final int mode;

    public ClickHandler(LessonFragment3 quiz, int index, int mode) {
        super();
        this.mode = mode;
        this.quiz = quiz;
        this.index = index;
    }

    @Override
    public final void run() {
        // Only mode 0 reads upperText as the pick; any other value falls to default and reads
        // lowerText.
        switch (this.mode) {
            case 0: {
                LessonFragment3 quiz = this.quiz;
                MediaPlayer player;
                if (quiz.checkAnswer(quiz.upperText.getText().toString(), this.index)) {
                    quiz.centerLayout.setVisibility(View.VISIBLE);
                    quiz.centerText.setTextColor(ContextCompat.getColor(quiz.hostActivity, R.color.white));
                    quiz.centerText.setText(quiz.upperText.getText().toString());
                    quiz.centerLayout.setBackgroundTintList(ContextCompat.getColorStateList(quiz.hostActivity, R.color.right_ans_color));
                    player = quiz.correctSound;
                } else {
                    quiz.centerLayout.setVisibility(View.VISIBLE);
                    // After a wrong upper pick the center shows lowerText, the option that was not
                    // chosen.
                    quiz.centerText.setText(quiz.lowerText.getText().toString());
                    quiz.centerLayout.setBackgroundTintList(ContextCompat.getColorStateList(quiz.hostActivity, R.color.wrong_ans_color));
                    player = quiz.wrongSound;
                }
                // player holds whichever sound the branch chose, so one start call serves both
                // outcomes.
                player.start();
                break;
            }
            default: {
                LessonFragment3 quiz = this.quiz;
                if (quiz.checkAnswer(quiz.lowerText.getText().toString(), this.index)) {
                    quiz.centerLayout.setVisibility(View.VISIBLE);
                    quiz.centerText.setText(quiz.lowerText.getText().toString());
                    quiz.centerText.setTextColor(ContextCompat.getColor(quiz.hostActivity, R.color.white));
                    quiz.centerLayout.setBackgroundTintList(ContextCompat.getColorStateList(quiz.hostActivity, R.color.right_ans_color));
                    quiz.correctSound.start();
                } else {
                    quiz.centerLayout.setVisibility(View.VISIBLE);
                    quiz.centerLayout.setBackgroundTintList(ContextCompat.getColorStateList(quiz.hostActivity, R.color.wrong_ans_color));
                    quiz.wrongSound.start();
                    // Mirror of the mode 0 case: a wrong lower pick puts upperText in the center.
                    quiz.centerText.setText(quiz.upperText.getText().toString());
                }
                break;
            }
        }
    }
}
