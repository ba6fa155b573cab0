/*
 * Advances a LessonEighteenFragment: currentIndex rises by one, then the question at that index is
 * shown if it is below totalQuestions, or else the reward dialog.
 */
package app.lesson;

public class StepAdvancer implements Runnable {
    public final LessonEighteenFragment baseFragment;

    public StepAdvancer(LessonEighteenFragment lessonEighteenFragment) {
        this.baseFragment = lessonEighteenFragment;
    }

    @Override
    public void run() {
        LessonEighteenFragment lessonEighteenFragment = this.baseFragment;
        lessonEighteenFragment.currentIndex = lessonEighteenFragment.currentIndex + 1;
        // For example, with totalQuestions 8, running at index 7 makes it 8, so the dialog opens.
        if (this.baseFragment.currentIndex < this.baseFragment.totalQuestions) {
            this.baseFragment.showQuestion(this.baseFragment.currentIndex);
        } else {
            this.baseFragment.showRewardDialog();
        }
    }
}
