/*
 * Advances a Lesson6Fragment when run: it increments the host's showChoiceQuestion index and shows
 * that text question, or shows the reward dialog once the index reaches totalQuestions.
 */
package app.lesson;

public class ScrollStepper implements Runnable {
    public final Lesson6Fragment host;

    public ScrollStepper(Lesson6Fragment lesson6Fragment) {
        this.host = lesson6Fragment;
    }

    @Override
    public void run() {
        Lesson6Fragment lesson6Fragment = this.host;
        int i = lesson6Fragment.showChoiceQuestion + 1;
        lesson6Fragment.showChoiceQuestion = i;
        if (i < lesson6Fragment.totalQuestions) {
            lesson6Fragment.showTextQuestion(i);
        } else {
            Lesson6Fragment.showRewardDialog(lesson6Fragment);
        }
    }
}
