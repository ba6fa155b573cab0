/*
 * Moves LessonThreeFragment to its next question when run; both mode values do the same work. It
 * increments currentQuestionIndex, shows that question while the index is below totalQuestions,
 * and otherwise opens the reward dialog.
 */
package app.lesson;

public final class NextQuestionRunnable implements Runnable {
    public final int mode;
    public final LessonThreeFragment fragment;

    public NextQuestionRunnable(LessonThreeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                LessonThreeFragment fragment = this.fragment;
                // Example: with totalQuestions 6, index 4 becomes 5 and question 5 shows; index 5
                // becomes 6, which is not below 6, so the reward dialog opens instead.
                fragment.currentQuestionIndex = fragment.currentQuestionIndex + 1;
                if (fragment.currentQuestionIndex < fragment.totalQuestions) {
                    fragment.showQuestion(fragment.currentQuestionIndex);
                } else {
                    fragment.showRewardDialog();
                }
                break;
            // Any mode other than 0 repeats the same steps.
            default:
                fragment = this.fragment;
                fragment.currentQuestionIndex = fragment.currentQuestionIndex + 1;
                if (fragment.currentQuestionIndex < fragment.totalQuestions) {
                    fragment.showQuestion(fragment.currentQuestionIndex);
                } else {
                    fragment.showRewardDialog();
                }
                break;
        }
    }
}
