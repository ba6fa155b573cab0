/*
 * Moves QuizLessonFragment2 on to the next question, or to its reward dialog after the last one;
 * kind 0 and every other kind behave identically.
 */
package app.lesson;

public final class NextQuestionTask6 implements Runnable{
    public final QuizLessonFragment2 owner;
    public final int kind;
    @Override
    public void run() {
        switch (kind)
        {
            case 0:
                // The index is raised before the bound check, so showQuestion never gets an index
                // at or past totalQuestions.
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

    public NextQuestionTask6(QuizLessonFragment2 owner, int kind) {
        this.kind=kind;
        this.owner=owner;
    }
}
