/*
 * Steps a LessonTwentyOneFragment to its next question, or to the reward dialog once questionIndex
 * reaches questionCount.
 */
package app.lesson;

public class QuizAdvancer implements Runnable {
    public final LessonTwentyOneFragment quizFragment;

    public QuizAdvancer(LessonTwentyOneFragment lessonTwentyOneFragment) {
        this.quizFragment = lessonTwentyOneFragment;
    }

    @Override
    public void run() {
        LessonTwentyOneFragment lessonTwentyOneFragment = this.quizFragment;
        lessonTwentyOneFragment.questionIndex = lessonTwentyOneFragment.questionIndex + 1;
        // The increment comes first; with 3 questions, running at index 2 makes it 3 and opens the
        // dialog.
        if (this.quizFragment.questionIndex < this.quizFragment.questionCount) {
            this.quizFragment.showQuestion(this.quizFragment.questionIndex);
        } else {
            this.quizFragment.showRewardDialog();
        }
    }
}
