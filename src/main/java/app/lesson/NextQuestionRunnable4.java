/*
 * Advances QuizLessonFragment2 by one question, or opens its reward dialog once currentIndex
 * reaches totalQuestions; both kind values run the same steps.
 */
package app.lesson;

final public class NextQuestionRunnable4 implements Runnable {

    public final int kind;
    public final QuizLessonFragment2 owner;
    @Override
    public void run() {
        switch (kind)
        {
            case 0:
                // Example: with totalQuestions 10 and currentIndex 9, the index becomes 10, so the
                // reward dialog opens instead of a question.
                owner.currentIndex++;
                if (owner.currentIndex < owner.totalQuestions) owner.showQuestion(owner.currentIndex);
                else owner.showRewardDialog();
                return;
            default:
                owner.currentIndex++;
                if (owner.currentIndex < owner.totalQuestions) owner.showQuestion(owner.currentIndex);
                else owner.showRewardDialog();
        }
    }

    public NextQuestionRunnable4(QuizLessonFragment2 owner, int kind) {
        this.kind=kind;
        this.owner=owner;
    }
}
