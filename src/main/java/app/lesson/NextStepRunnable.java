/*
 * Advances a LessonTwoFragment to its next question. The index is incremented first, then either
 * the question at the new index is shown or, once the index reaches questionCount, the reward
 * dialog opens. Both kinds run identical steps.
 */
package app.lesson;

public final class NextStepRunnable implements Runnable {
    public final int kind;
    public final LessonTwoFragment host;


    public NextStepRunnable(LessonTwoFragment fragment, int kind) {
        this.kind = kind;
        this.host = fragment ;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LessonTwoFragment fragment = this.host;
                // Incrementing before the bound check matters: with questionCount 10 and index 9,
                // the index becomes 10 and the reward dialog opens instead of an out-of-range
                // question.
                fragment.currentIndex = fragment.currentIndex + 1;
                if (fragment.currentIndex < fragment.questionCount) {
                    host.showQuestion(fragment.currentIndex);
                    break;
                } else {
                    host.showRewardDialog();
                    break;
                }
            default:
                fragment = this.host;
                fragment.currentIndex = fragment.currentIndex + 1;
                if (fragment.currentIndex < fragment.questionCount) {
                    host.showQuestion(fragment.currentIndex);
                    break;
                } else {
                    host.showRewardDialog();
                    break;
                }
        }
    }
}
