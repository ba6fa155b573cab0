/*
 * Runnable that moves a LessonThreeFragment on from the current question. It raises
 * currentQuestionIndex and shows that question while the index is below totalQuestions; otherwise
 * it shows the reward dialog. Both mode branches do the same, so with totalQuestions 10 an index
 * of 9 becomes 10 and the reward dialog opens.
 */
package app.lesson;

public final class NextQuestionTask2 implements Runnable {
    public final int mode;
    public final LessonThreeFragment fragment;

    @Override
    public void run() {
        if (mode == 0) {
            LessonThreeFragment fragment = this.fragment;

            fragment.currentQuestionIndex++;
            if (fragment.currentQuestionIndex < fragment.totalQuestions) {
                fragment.showQuestion(fragment.currentQuestionIndex);
            } else {
                fragment.showRewardDialog();
            }
        } else {
            LessonThreeFragment fragment = this.fragment;

            fragment.currentQuestionIndex++;
            if (fragment.currentQuestionIndex < fragment.totalQuestions) {
                fragment.showQuestion(fragment.currentQuestionIndex);
            } else {
                fragment.showRewardDialog();
            }
        }
    }

    public NextQuestionTask2(LessonThreeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
