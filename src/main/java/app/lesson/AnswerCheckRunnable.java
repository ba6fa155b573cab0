/*
 * Runs after a pick in PictureQuizFragment. Kind 0 checks upTxt's text and any other kind checks
 * downTxt's, each against the answer at index through owner.checkAnswer. A right pick copies that
 * text into middleTxt in white, tints linearLayout with the right-answer colour and plays
 * correctSound. A wrong pick shows the other option's text, tints with the wrong-answer colour and
 * plays wrongSound. The layout is then made visible.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.easy.learn.languages.translate.language.learning.R;

import androidx.core.content.ContextCompat;

public final class AnswerCheckRunnable implements Runnable {
    public final int index;
    /**
     * Selects the checked option: 0 for upTxt, anything else for downTxt.
     */
    public final int kind;
    public final PictureQuizFragment owner;

    public AnswerCheckRunnable(PictureQuizFragment owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    // Shows the result of the chosen option and plays the matching sound.
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PictureQuizFragment owner = this.owner;
                int index = this.index;
                MediaPlayer player;
                if (owner.checkAnswer(owner.upTxt.getText().toString(), index)) {
                    owner.middleTxt.setText(owner.upTxt.getText().toString());
                    owner.middleTxt.setTextColor(ContextCompat.getColor(owner.hostActivity, R.color.white));
                    owner.linearLayout.setBackgroundTintList(ContextCompat.getColorStateList(owner.hostActivity, R.color.right_ans_color));
                    player = owner.correctSound;
                } else {
                    // On a wrong pick the middle text shows the option that was not chosen.
                    owner.middleTxt.setText(owner.downTxt.getText().toString());
                    owner.linearLayout.setBackgroundTintList(ContextCompat.getColorStateList(owner.hostActivity, R.color.wrong_ans_color));
                    player = owner.wrongSound;
                }
                player.start();
                // 0 is View.VISIBLE; the result panel appears only after its text, tint and sound
                // are set.
                owner.linearLayout.setVisibility(0);
                return;
            }
            default: {
                PictureQuizFragment owner = this.owner;
                int index = this.index;
                MediaPlayer player;
                if (owner.checkAnswer(owner.downTxt.getText().toString(), index)) {
                    owner.middleTxt.setText(owner.downTxt.getText().toString());
                    owner.middleTxt.setTextColor(ContextCompat.getColor(owner.hostActivity, R.color.white));
                    owner.linearLayout.setBackgroundTintList(ContextCompat.getColorStateList(owner.hostActivity, R.color.right_ans_color));
                    player = owner.correctSound;
                } else {
                    owner.middleTxt.setText(owner.upTxt.getText().toString());
                    owner.linearLayout.setBackgroundTintList(ContextCompat.getColorStateList(owner.hostActivity, R.color.wrong_ans_color));
                    player = owner.wrongSound;
                }
                player.start();
                owner.linearLayout.setVisibility(0);
                return;
            }
        }
    }
}
