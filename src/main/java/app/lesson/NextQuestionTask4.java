package app.lesson;

/**
 * Advances to the next quiz question (or shows the reward dialog when done).
 */
public class NextQuestionTask4 implements Runnable {

    public final Lesson6Fragment fragment;

    public NextQuestionTask4(Lesson6Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The counter is stored before the check. With 10 questions, 9 becomes 10 and the reward
        // dialog shows.
        int next = fragment.showChoiceQuestion + 1;
        fragment.showChoiceQuestion = next;
        if (next < fragment.totalQuestions) {
            fragment.showTextQuestion(next);
        } else {
            Lesson6Fragment.showRewardDialog(fragment);
        }
    }
}
