package app.lesson;

/**
 * Runs after lesson 6's sentence check: the picture-choice screen for the next index, or the reward
 * dialog once the last question is done.
 */
public final class AfterAnswerRunnable implements Runnable {
    public final Lesson6Fragment fragment;

    public AfterAnswerRunnable(Lesson6Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showChoiceQuestion++;
        if (fragment.showChoiceQuestion < fragment.totalQuestions) {
            fragment.showImageChoiceQuestion(fragment.showChoiceQuestion);
        } else {
            Lesson6Fragment.showRewardDialog(fragment);
        }
    }
}
