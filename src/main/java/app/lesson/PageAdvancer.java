/*
 * Advances a Lesson6Fragment to its next drag question. Past the end, showChoiceQuestion is
 * stepped back, so with 5 questions index 4 stays 4 and nothing is shown.
 */
package app.lesson;

public class PageAdvancer implements Runnable {
    public final Lesson6Fragment baseFragment;

    public PageAdvancer(Lesson6Fragment lesson6Fragment) {
        this.baseFragment = lesson6Fragment;
    }

    @Override
    public void run() {
        this.baseFragment.showChoiceQuestion++;
        if (this.baseFragment.showChoiceQuestion < this.baseFragment.totalQuestions) {
            this.baseFragment.showDragQuestion(this.baseFragment.showChoiceQuestion);
            return;
        }
        this.baseFragment.showChoiceQuestion--;
    }
}
