/*
 * Runnable that reveals the answer on a LessonTwoFragment. It makes indicatorLayout visible, puts
 * the string with id QuizData.answerTextIds[index], read from sourceContext, into indicatorText,
 * and tints containerLayout with the right answer color. The mode only picks a switch branch: case
 * 0, cases 1 to 10, and default for any other value all run the same three steps, so every mode
 * gives the same screen. The fragment's views must be bound when the task runs. The fragment must
 * also still be attached, because the color is read through requireContext().
 */
package app.lesson;

import android.content.res.ColorStateList;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

import app.quiz.QuizData;

// 🔥 Repeated small logic
public final class AnswerRevealTask implements Runnable {
    /**
     * Any int is accepted; values outside 0 to 10 go to the default branch, which does the same
     * work.
     */
    public final int mode;
    public final LessonTwoFragment fragment;
    /**
     * Index into QuizData.answerTextIds, fixed at construction; a value outside that array makes
     * run throw ArrayIndexOutOfBoundsException.
     */
    public final int index;

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                LessonTwoFragment f = this.fragment;
                int idx = this.index;

                f.indicatorLayout.setVisibility(View.VISIBLE);
                f.indicatorText.setText(f.sourceContext.getString(QuizData.answerTextIds[idx]));
                // requireContext() throws IllegalStateException if the fragment is detached by the
                // time the task runs; the visibility and text set just above are already applied
                // in that case.
                f.containerLayout.setBackgroundTintList(
                        ColorStateList.valueOf(f.requireContext().getResources().getColor(R.color.right_ans_color))
                );
                break;
            }

            // Although it is written before case 1, default matches only values that no case label
            // names, because Java picks labels by value and not by order; its break keeps it from
            // falling into case 1.
            default: {
                LessonTwoFragment g = this.fragment;
                int idx = this.index;

                g.indicatorLayout.setVisibility(View.VISIBLE);
                g.indicatorText.setText(g.sourceContext.getString(QuizData.answerTextIds[idx]));
                g.containerLayout.setBackgroundTintList(
                        ColorStateList.valueOf(g.requireContext().getResources().getColor(R.color.right_ans_color))
                );
                break;
            }

            // Same three steps as case 0, here using the fields directly; return and break both
            // end run, since nothing follows the switch.
            case 1:
                fragment.indicatorLayout.setVisibility(View.VISIBLE);
                fragment.indicatorText.setText(fragment.sourceContext.getString(QuizData.answerTextIds[index]));
                fragment.containerLayout.setBackgroundTintList(ColorStateList.valueOf(fragment.requireContext().getResources().getColor(R.color.right_ans_color)));
                return;
            case 2:
                fragment.indicatorLayout.setVisibility(View.VISIBLE);
                fragment.indicatorText.setText(fragment.sourceContext.getString(QuizData.answerTextIds[index]));
                fragment.containerLayout.setBackgroundTintList(ColorStateList.valueOf(fragment.requireContext().getResources().getColor(R.color.right_ans_color)));
                return;
            case 3:
                fragment.indicatorLayout.setVisibility(View.VISIBLE);
                fragment.indicatorText.setText(fragment.sourceContext.getString(QuizData.answerTextIds[index]));
                fragment.containerLayout.setBackgroundTintList(ColorStateList.valueOf(fragment.requireContext().getResources().getColor(R.color.right_ans_color)));
                return;
            case 4:
                fragment.indicatorLayout.setVisibility(View.VISIBLE);
                fragment.indicatorText.setText(fragment.sourceContext.getString(QuizData.answerTextIds[index]));
                fragment.containerLayout.setBackgroundTintList(ColorStateList.valueOf(fragment.requireContext().getResources().getColor(R.color.right_ans_color)));
                return;
            case 5:
                fragment.indicatorLayout.setVisibility(View.VISIBLE);
                fragment.indicatorText.setText(fragment.sourceContext.getString(QuizData.answerTextIds[index]));
                fragment.containerLayout.setBackgroundTintList(ColorStateList.valueOf(fragment.requireContext().getResources().getColor(R.color.right_ans_color)));
                return;
            case 6:
                fragment.indicatorLayout.setVisibility(View.VISIBLE);
                fragment.indicatorText.setText(fragment.sourceContext.getString(QuizData.answerTextIds[index]));
                fragment.containerLayout.setBackgroundTintList(ColorStateList.valueOf(fragment.requireContext().getResources().getColor(R.color.right_ans_color)));
                return;
            case 7:
                fragment.indicatorLayout.setVisibility(View.VISIBLE);
                fragment.indicatorText.setText(fragment.sourceContext.getString(QuizData.answerTextIds[index]));
                fragment.containerLayout.setBackgroundTintList(ColorStateList.valueOf(fragment.requireContext().getResources().getColor(R.color.right_ans_color)));
                return;
            case 8:
                fragment.indicatorLayout.setVisibility(View.VISIBLE);
                fragment.indicatorText.setText(fragment.sourceContext.getString(QuizData.answerTextIds[index]));
                fragment.containerLayout.setBackgroundTintList(ColorStateList.valueOf(fragment.requireContext().getResources().getColor(R.color.right_ans_color)));
                return;
            case 9:
                fragment.indicatorLayout.setVisibility(View.VISIBLE);
                fragment.indicatorText.setText(fragment.sourceContext.getString(QuizData.answerTextIds[index]));
                fragment.containerLayout.setBackgroundTintList(ColorStateList.valueOf(fragment.requireContext().getResources().getColor(R.color.right_ans_color)));
                return;
            case 10:
                fragment.indicatorLayout.setVisibility(View.VISIBLE);
                fragment.indicatorText.setText(fragment.sourceContext.getString(QuizData.answerTextIds[index]));
                fragment.containerLayout.setBackgroundTintList(ColorStateList.valueOf(fragment.requireContext().getResources().getColor(R.color.right_ans_color)));
                return;
        }
    }

    /**
     * A switch with only a default label always runs, so fragment and index are set for every
     * mode, right after mode.
     */
    public AnswerRevealTask(LessonTwoFragment fragment, int index, int mode) {
        this.mode = mode;
        switch (mode) {
            default: {
                this.fragment = fragment;
                this.index = index;

            }
        }
    }
}
