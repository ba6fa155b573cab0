/*
 * Adds one to Lesson6Fragment's showChoiceQuestion and shows that text question, or the static
 * reward dialog once the value reaches totalQuestions. For example, with 5 questions, 4 becomes 5
 * and the quiz ends.
 */
package app.lesson;

public class NextItemRunnable implements Runnable {
    public final Lesson6Fragment quiz;

    public NextItemRunnable(Lesson6Fragment quiz) {
        this.quiz = quiz;
    }

    @Override
    public void run() {
        Lesson6Fragment q2 = quiz;
        int i = q2.showChoiceQuestion + 1;
        q2.showChoiceQuestion = i;
        if (i < q2.totalQuestions) {
            q2.showTextQuestion(i);
        } else {
            Lesson6Fragment.showRewardDialog(q2);
        }
    }
}
