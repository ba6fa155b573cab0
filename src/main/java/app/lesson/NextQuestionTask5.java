/*
 * Runnable that advances LessonEighteenFragment's currentIndex and shows that question, or the
 * reward dialog once the index reaches totalQuestions.
 */
package app.lesson;

public class NextQuestionTask5 implements Runnable {
    public final LessonEighteenFragment fragment;

    public NextQuestionTask5(LessonEighteenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.currentIndex++;
        if (fragment.currentIndex < fragment.totalQuestions) {
            fragment.showQuestion(fragment.currentIndex);
        } else {
            fragment.showRewardDialog(); // Show result at the end
        }
    }
}
