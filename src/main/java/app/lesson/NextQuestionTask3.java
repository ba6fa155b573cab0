/*
 * Advances a LessonFiveFragment to its next question once the current one is finished, using the
 * fragment's score field as the question index. Branches 0, 1 and 2 do the same work and first
 * re-enable the four option buttons; any other branch value skips re-enabling and only advances.
 * When the incremented index reaches questionCount, the fragment's reward dialog is shown instead.
 */
package app.lesson;

/**
 * Re-enables the option buttons where needed, then shows the next question
 * or the reward dialog after the last one.
 */
public final class NextQuestionTask3 implements Runnable {

    /**
     * Decides whether the option buttons are re-enabled: yes for 0, 1 and 2, no for any other
     * value.
     */
    public final int branch;
    public final LessonFiveFragment host;

    @Override
    public final void run() {
        switch (this.branch) {
            case 0 -> {
                LessonFiveFragment fragment = this.host;
                // The buttons are enabled again before the next question is drawn, so the new
                // question can be answered.
                fragment.optionButton1.setEnabled(true);
                fragment.optionButton2.setEnabled(true);
                fragment.optionButton3.setEnabled(true);
                fragment.optionButton4.setEnabled(true);
                // score doubles as the question index: with questionCount 6 and score 5 it becomes
                // 6, so showRewardDialog runs instead of showQuestion(6).
                fragment.score += 1;
                if (fragment.score < fragment.questionCount) {
                    fragment.showQuestion(fragment.score);
                } else {
                    fragment.showRewardDialog();
                }
            }
            case 1 -> {
                LessonFiveFragment fragment = this.host;
                fragment.optionButton1.setEnabled(true);
                fragment.optionButton2.setEnabled(true);
                fragment.optionButton3.setEnabled(true);
                fragment.optionButton4.setEnabled(true);
                fragment.score += 1;
                if (fragment.score < fragment.questionCount) {
                    fragment.showQuestion(fragment.score);
                } else {
                    fragment.showRewardDialog();
                }
            }
            case 2 -> {
                LessonFiveFragment fragment = this.host;
                fragment.optionButton1.setEnabled(true);
                fragment.optionButton2.setEnabled(true);
                fragment.optionButton3.setEnabled(true);
                fragment.optionButton4.setEnabled(true);
                fragment.score += 1;
                if (fragment.score < fragment.questionCount) {
                    fragment.showQuestion(fragment.score);
                } else {
                    fragment.showRewardDialog();
                }
            }
            default -> {
                LessonFiveFragment fragment = this.host;
                fragment.score += 1;
                if (fragment.score < fragment.questionCount) {
                    fragment.showQuestion(fragment.score);
                } else {
                    fragment.showRewardDialog();
                }
            }
        }
    }

    public NextQuestionTask3(LessonFiveFragment lessonFiveFragment, int i) {
        this.branch = i;
        this.host = lessonFiveFragment;
    }
}
