package app.lesson;

/**
 * Runnable that moves a Lesson6Fragment on to its next step.
 */
public class StepRunner implements Runnable {
    public final Lesson6Fragment owner;

    public StepRunner(Lesson6Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Advance quiz index and show next question or reward
        int index = owner.showChoiceQuestion + 1;
        // Stored before showQuestion runs; once the index reaches totalQuestions, the reward
        // dialog shows instead.
        owner.showChoiceQuestion = index;
        if (index < owner.totalQuestions) {
            owner.showTextQuestion(index);
        } else {
            Lesson6Fragment.showRewardDialog(owner);
        }
    }
}
