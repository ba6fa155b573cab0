/*
 * Adds one to LessonEighteenFragment's currentIndex and stores it first. It then shows that
 * question while the index is below totalQuestions; otherwise it opens the reward dialog.
 */
package app.lesson;

public class NextQuestionRunnable3 implements Runnable {
    public final LessonEighteenFragment quiz;

    public NextQuestionRunnable3(LessonEighteenFragment quiz) {
        this.quiz = quiz;
    }

    @Override
    public void run() {
        LessonEighteenFragment q2 = quiz;
        int i = q2.currentIndex + 1;
        q2.currentIndex = i;
        if (i < q2.totalQuestions) {
            q2.showQuestion(i);
        } else {
            q2.showRewardDialog();
        }
    }
}
