/*
 * Moves LessonTwelveFragment on after an answer by raising currentLesson by one. While the new
 * value is below 6 that question is shown, otherwise the reward dialog opens. Both index branches
 * run the same steps.
 */
package app.lesson;

public final class NextQuestionRunnable2 implements Runnable {

    public final int index;
    public final LessonTwelveFragment fragment;

    public NextQuestionRunnable2(LessonTwelveFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        switch (index) {
            case 0:
                LessonTwelveFragment fragment = this.fragment;
                fragment.currentLesson++;
                // Questions 0 to 5 make a round of six. From question 5 the count reaches 6, so
                // the reward dialog opens instead.
                if (fragment.currentLesson < 6) {
                    fragment.showQuestion(fragment.currentLesson);
                } else {
                    fragment.showRewardDialog();
                }
                break;
            default:
                LessonTwelveFragment fragmentONE = this.fragment;
                fragmentONE.currentLesson++;
                if (fragmentONE.currentLesson < 6) {
                    fragmentONE.showQuestion(fragmentONE.currentLesson);
                    break;
                } else {
                    fragmentONE.showRewardDialog();
                    break;
                }
        }
    }
}
