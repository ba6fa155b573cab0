package app.lesson;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

/**
 * One listener per option button. Kinds 0 to 2 map to optionButton1 to optionButton3, and any
 * other kind maps to optionButton4.
 */
public final class AnswerClickListener8 implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final ConfirmDialogScreen owner;

    public AnswerClickListener8(ConfirmDialogScreen confirmDialogScreen, int index, int kind) {
        this.kind = kind;
        this.owner = confirmDialogScreen;
        this.index = index;
    }

    // Locks all options, colours the chosen one and schedules the follow-up steps.
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ConfirmDialogScreen owner = this.owner;
                int index = this.index;
                // All four options are disabled before checking, so no further tap can be answered
                // while the follow-up steps are pending.
                owner.optionButton1.setEnabled(false);
                owner.optionButton2.setEnabled(false);
                owner.optionButton3.setEnabled(false);
                owner.optionButton4.setEnabled(false);
                if (owner.isCorrectAnswer(index, owner.optionButton1.getText().toString())) {
                    owner.optionButton1.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.right_ans_color)));
                } else {
                    owner.optionButton1.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.wrong_ans_color)));
                    // Only a wrong answer gets this extra task. The no-argument Handler posts to
                    // the calling thread's looper, which here is the UI thread.
                    new Handler().postDelayed(new ConfirmScreenTask(owner, 3), 500L);
                }
                // Scheduled whether or not the answer was right.
                new Handler().postDelayed(new ConfirmScreenStep(owner, 3), 2000L);
                return;
            }
            case 1: {
                ConfirmDialogScreen owner = this.owner;
                int index = this.index;
                owner.optionButton1.setEnabled(false);
                owner.optionButton2.setEnabled(false);
                owner.optionButton3.setEnabled(false);
                owner.optionButton4.setEnabled(false);
                if (owner.isCorrectAnswer(index, owner.optionButton2.getText().toString())) {
                    owner.optionButton2.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.right_ans_color)));
                } else {
                    owner.optionButton2.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.wrong_ans_color)));
                    // On a wrong answer this and the task below share the same 500 ms delay. Posts
                    // due at the same time run in posting order, so this step runs first.
                    new Handler().postDelayed(new ConfirmScreenStep(owner, 0), 500L);
                }
                new Handler().postDelayed(new ConfirmScreenTask(owner, 0), 500L);
                return;
            }
            case 2: {
                ConfirmDialogScreen owner = this.owner;
                int index = this.index;
                owner.optionButton1.setEnabled(false);
                owner.optionButton2.setEnabled(false);
                owner.optionButton3.setEnabled(false);
                owner.optionButton4.setEnabled(false);
                if (owner.isCorrectAnswer(index, owner.optionButton3.getText().toString())) {
                    owner.optionButton3.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.right_ans_color)));
                } else {
                    owner.optionButton3.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.wrong_ans_color)));
                    new Handler().postDelayed(new ConfirmScreenTask(owner, 2), 500L);
                }
                new Handler().postDelayed(new ConfirmScreenStep(owner, 2), 500L);
                return;
            }
            default: {
                ConfirmDialogScreen owner = this.owner;
                int index = this.index;
                owner.optionButton1.setEnabled(false);
                owner.optionButton2.setEnabled(false);
                owner.optionButton3.setEnabled(false);
                owner.optionButton4.setEnabled(false);
                if (owner.isCorrectAnswer(index, owner.optionButton4.getText().toString())) {
                    owner.optionButton4.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.right_ans_color)));
                } else {
                    owner.optionButton4.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.wrong_ans_color)));
                    new Handler().postDelayed(new ConfirmScreenTask(owner, 1), 500L);
                }
                new Handler().postDelayed(new ConfirmScreenStep(owner, 1), 2000L);
                return;
            }
        }
    }
}
