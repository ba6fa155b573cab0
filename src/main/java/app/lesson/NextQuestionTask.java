/*
 * Advances a LessonTwoFragment to its next question when run. The index is incremented first; the
 * next question is shown if the index is still below questionCount, and the reward dialog opens
 * otherwise. Every mode takes the same path.
 */
package app.lesson;

/**
 * Runnable that advances to the next question (or shows the reward dialog
 * if the quiz is complete).
 */
public final class NextQuestionTask implements Runnable {

    public final int mode;
    public final LessonTwoFragment quiz;

    public NextQuestionTask(LessonTwoFragment quiz, int mode) {
        this.mode = mode;
        this.quiz = quiz;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // With questionCount 8 and currentIndex 7, the index becomes 8 and the reward
                // dialog opens.
                quiz.currentIndex = quiz.currentIndex+1 ;
                if (quiz.currentIndex < quiz.questionCount) {
                    quiz.showQuestion(quiz.currentIndex );
                } else {
                    quiz.showRewardDialog();
                }
                return;
            default:
                quiz.currentIndex = quiz.currentIndex+1 ;
                if (quiz.currentIndex < quiz.questionCount) {
                    quiz.showQuestion(quiz.currentIndex );
                } else {
                    quiz.showRewardDialog();
                }
                return;
        }
    }


}
