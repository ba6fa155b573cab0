/*
 * Handles a tap on one of four answer buttons of LessonOneFragment, where kind 0, 1 and 2 pick
 * options A, B and C and every other kind picks D. All four buttons are disabled first. The chosen
 * button's text is then checked by owner.checkAnswer against the question at index, and the button
 * is tinted with the right- or wrong-answer colour. Follow-up work runs later on Handlers: a wrong
 * pick posts a runnable after 500 ms, and every pick posts one after 2000 ms. The runnable types
 * and their kind arguments differ per option, as noted at each case.
 */
package app.lesson;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

public final class AnswerClickListener8 implements View.OnClickListener {
    public final int index;
    /**
     * Chooses the button: 0 is A, 1 is B, 2 is C, any other value is D.
     */
    public final int kind;
    public final LessonOneFragment owner;

    public AnswerClickListener8(LessonOneFragment confirmDialogScreen, int index, int kind) {
        this.kind = kind;
        this.owner = confirmDialogScreen;
        this.index = index;
    }

    // Locks all options, colours the chosen one and schedules the follow-up steps.
    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Case bodies differ only in the button read and tinted and in the runnables posted.
            case 0: {
                LessonOneFragment owner = this.owner;
                int index = this.index;
                // Disabling every button before checking stops a second answer while the delayed
                // runnables are still pending.
                owner.optionAButton.setEnabled(false);
                owner.optionBButton.setEnabled(false);
                owner.optionCButton.setEnabled(false);
                owner.optionDButton.setEnabled(false);
                if (owner.checkAnswer(index, owner.optionAButton.getText().toString())) {
                    owner.optionAButton.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.right_ans_color)));
                } else {
                    owner.optionAButton.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.wrong_ans_color)));
                    // Only a wrong pick gets this early step; for A it is ButtonHighlightRunnable
                    // with kind 3 after 500 ms.
                    new Handler().postDelayed(new ButtonHighlightRunnable(owner, 3), 500L);
                }
                // Posted for right and wrong picks alike, so the 2000 ms step always follows;
                // Handler() binds to the Looper of the thread handling the click.
                new Handler().postDelayed(new ButtonResetRunnable(owner, 3), 2000L);
                return;
            }
            case 1: {
                LessonOneFragment owner = this.owner;
                int index = this.index;
                owner.optionAButton.setEnabled(false);
                owner.optionBButton.setEnabled(false);
                owner.optionCButton.setEnabled(false);
                owner.optionDButton.setEnabled(false);
                if (owner.checkAnswer(index, owner.optionBButton.getText().toString())) {
                    owner.optionBButton.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.right_ans_color)));
                } else {
                    owner.optionBButton.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.wrong_ans_color)));
                    // For B the order is swapped: the 500 ms step on a wrong pick is
                    // ButtonResetRunnable with kind 0, and the 2000 ms step is
                    // ButtonHighlightRunnable with kind 0.
                    new Handler().postDelayed(new ButtonResetRunnable(owner, 0), 500L);
                }
                new Handler().postDelayed(new ButtonHighlightRunnable(owner, 0), 2000L);
                return;
            }
            case 2: {
                LessonOneFragment owner = this.owner;
                int index = this.index;
                owner.optionAButton.setEnabled(false);
                owner.optionBButton.setEnabled(false);
                owner.optionCButton.setEnabled(false);
                owner.optionDButton.setEnabled(false);
                if (owner.checkAnswer(index, owner.optionCButton.getText().toString())) {
                    owner.optionCButton.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.right_ans_color)));
                } else {
                    owner.optionCButton.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.wrong_ans_color)));
                    // For C both delayed steps use kind 2.
                    new Handler().postDelayed(new ButtonHighlightRunnable(owner, 2), 500L);
                }
                new Handler().postDelayed(new ButtonResetRunnable(owner, 2), 2000L);
                return;
            }
            default: {
                LessonOneFragment owner = this.owner;
                int index = this.index;
                owner.optionAButton.setEnabled(false);
                owner.optionBButton.setEnabled(false);
                owner.optionCButton.setEnabled(false);
                owner.optionDButton.setEnabled(false);
                if (owner.checkAnswer(index, owner.optionDButton.getText().toString())) {
                    owner.optionDButton.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.right_ans_color)));
                } else {
                    owner.optionDButton.setBackgroundTintList(ColorStateList.valueOf(owner.hostActivity.getResources()
                            .getColor(R.color.wrong_ans_color)));
                    // For D both delayed steps use kind 1.
                    new Handler().postDelayed(new ButtonHighlightRunnable(owner, 1), 500L);
                }
                new Handler().postDelayed(new ButtonResetRunnable(owner, 1), 2000L);
                return;
            }
        }
    }
}
