/*
 * Moves a LessonTwentyFragment on after an answer: it increments questionIndex and shows that
 * question, or opens the reward dialog once the index reaches questionCount. All four switch
 * branches run identical code, so caseIndex does not change the outcome.
 */
package app.lesson;

public final class QuestionAdvancer2 implements Runnable {
    public final int caseIndex;
    public final LessonTwentyFragment reviewFragment;

    public QuestionAdvancer2(LessonTwentyFragment lessonTwentyFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.reviewFragment = lessonTwentyFragment;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                LessonTwentyFragment fragment = this.reviewFragment;
                // The index is raised before the check, so it equals questionCount when the reward
                // dialog opens; for example, with 10 questions, running at index 9 makes it 10 and
                // shows the dialog.
                fragment.questionIndex++;
                // An index already at or past the count, as after another run at the end, opens
                // the reward dialog again.
                if (fragment.questionIndex < fragment.questionCount) {
                    fragment.showQuestion(fragment.questionIndex);
                    return;
                } else {
                    fragment.showRewardDialog();
                    return;
                }
            }
            case 1: {
                LessonTwentyFragment fragment = this.reviewFragment;
                fragment.questionIndex++;
                if (fragment.questionIndex < fragment.questionCount) {
                    fragment.showQuestion(fragment.questionIndex);
                    return;
                } else {
                    fragment.showRewardDialog();
                    return;
                }
            }
            case 2: {
                LessonTwentyFragment fragment = this.reviewFragment;
                fragment.questionIndex++;
                if (fragment.questionIndex < fragment.questionCount) {
                    fragment.showQuestion(fragment.questionIndex);
                    return;
                } else {
                    fragment.showRewardDialog();
                    return;
                }
            }
            default: {
                LessonTwentyFragment fragment = this.reviewFragment;
                fragment.questionIndex++;
                if (fragment.questionIndex < fragment.questionCount) {
                    fragment.showQuestion(fragment.questionIndex);
                    return;
                } else {
                    fragment.showRewardDialog();
                    return;
                }
            }
        }
    }
}
