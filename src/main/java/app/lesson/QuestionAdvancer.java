/*
 * Runnable that moves a LessonFragment2 on to its next question: it increments currentQuestion,
 * shows that question while it is below questionCount, and otherwise calls finishLesson. Each mode
 * value, including unknown ones that fall to default, runs the same steps.
 */
package app.lesson;

public final class QuestionAdvancer implements Runnable {
    public final LessonFragment2 fragment;
    public final int mode;

    public QuestionAdvancer(LessonFragment2 fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (this.mode) {
            default: {
                LessonFragment2 fragment = this.fragment;
                // The counter is bumped before the bound check, so it ends equal to questionCount
                // when the lesson finishes. Example: questionCount 5 and currentQuestion 4 gives
                // 5, which fails 5 < 5 and calls finishLesson; currentQuestion 2 gives 3 and shows
                // question 3.
                fragment.currentQuestion = fragment.currentQuestion + 1;
                if (fragment.currentQuestion < fragment.questionCount) {
                    fragment.showQuestion(fragment.currentQuestion);
                } else {
                    fragment.finishLesson();
                }
                break;
            }

            case 2:
            {
                LessonFragment2 fragment = this.fragment;
                fragment.currentQuestion = fragment.currentQuestion + 1;
                if (fragment.currentQuestion < fragment.questionCount) {
                    fragment.showQuestion(fragment.currentQuestion);
                } else {
                    fragment.finishLesson();
                }
                break;
            }

            case 1:
            {
                LessonFragment2 fragment = this.fragment;
                fragment.currentQuestion = fragment.currentQuestion + 1;
                if (fragment.currentQuestion < fragment.questionCount) {
                    fragment.showQuestion(fragment.currentQuestion);
                } else {
                    fragment.finishLesson();
                }
                break;
            }

            case 0:
            {
                LessonFragment2 fragment = this.fragment;
                // Last case in the switch, so it needs no break to stop falling through.
                fragment.currentQuestion = fragment.currentQuestion + 1;
                if (fragment.currentQuestion < fragment.questionCount) {
                    fragment.showQuestion(fragment.currentQuestion);
                } else {
                    fragment.finishLesson();
                }
            }

        }

    }
}
