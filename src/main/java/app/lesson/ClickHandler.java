package app.lesson;

import android.media.MediaPlayer;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

/**
 * Runnable that checks the tapped option of QuizFragment2 against question index, shows
 * resultLayout tinted green-or-red by resource colour and plays the matching sound. Mode 0 checks
 * firstOptionText; any other mode checks secondOptionText.
 */
public final class ClickHandler implements Runnable {
    public final QuizFragment2 quiz;
    public final int index;
    public final int mode;

    public ClickHandler(QuizFragment2 quiz, int index, int mode) {
        super();
        this.mode = mode;
        this.quiz = quiz;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // The player is chosen in each branch and started once below, so exactly one of
                // the two sounds plays per tap.
                QuizFragment2 quiz = this.quiz;
                MediaPlayer player;
                if (quiz.isCorrectAnswer(quiz.firstOptionText.getText().toString(), this.index)) {
                    quiz.resultLayout.setVisibility(View.VISIBLE);
                    quiz.resultText.setTextColor(b0.a_2.b(quiz.hostActivity, R.color.white));
                    quiz.resultText.setText(quiz.firstOptionText.getText().toString());
                    quiz.resultLayout.setBackgroundTintList(b0.a_2.c(quiz.hostActivity, R.color.right_ans_color));
                    player = quiz.rightAnswerPlayer;
                } else {
                    quiz.resultLayout.setVisibility(View.VISIBLE);
                    quiz.resultText.setText(quiz.firstOptionText.getText().toString());
                    quiz.resultLayout.setBackgroundTintList(b0.a_2.c(quiz.hostActivity, R.color.wrong_ans_color));
                    player = quiz.wrongAnswerPlayer;
                }
                player.start();
                break;
            }
            default: {
                QuizFragment2 quiz = this.quiz;
                // resultText is set from firstOptionText in this branch as well as in mode 0.
                if (quiz.isCorrectAnswer(quiz.secondOptionText.getText().toString(), this.index)) {
                    quiz.resultLayout.setVisibility(View.VISIBLE);
                    quiz.resultText.setText(quiz.firstOptionText.getText().toString());
                    quiz.resultText.setTextColor(b0.a_2.b(quiz.hostActivity, R.color.white));
                    quiz.resultLayout.setBackgroundTintList(b0.a_2.c(quiz.hostActivity, R.color.right_ans_color));
                    quiz.rightAnswerPlayer.start();
                } else {
                    quiz.resultLayout.setVisibility(View.VISIBLE);
                    quiz.resultLayout.setBackgroundTintList(b0.a_2.c(quiz.hostActivity, R.color.wrong_ans_color));
                    quiz.wrongAnswerPlayer.start();
                    quiz.resultText.setText(quiz.firstOptionText.getText().toString());
                }
                break;
            }
        }
    }
}
