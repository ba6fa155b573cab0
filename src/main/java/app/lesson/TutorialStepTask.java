/*
 * Runs one of two steps for LessonTwelveFragment. Step 0 shows a single circular highlight over
 * the host activity's `option1_img_id` view with the `tutorial12_1` hint, wiring
 * TutorialCompleteCallback as listener. Any other step advances `currentLesson` and either renders
 * that question or, once the count reaches 6, shows the reward dialog.
 */
package app.lesson;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.easy.learn.languages.translate.language.learning.R;

import shapes.CircleShape;
import targets.HighlightTarget;
import tutorial.TutorialOverlay;

public final class TutorialStepTask implements Runnable {
    /**
     * 0 starts the tutorial; every other value, including 1, advances the quiz.
     */
    public final int step;
    public final LessonTwelveFragment fragment;

    @Override
    public final void run() {
        LessonTwelveFragment fragment;
        switch (this.step) {
            case 0: {
                fragment = this.fragment;
                View tutorialView = LayoutInflater.from(fragment.hostActivity).inflate(R.layout.tutorial12_1, null);
                // The target is looked up in the host activity, so `option1_img_id` must be
                // present in its view hierarchy when the task runs.
                HighlightTarget.Builder highlightBuilder = new HighlightTarget.Builder(fragment.hostActivity).setTargetView(fragment.hostActivity.findViewById(R.id.option1_img_id)).setShape(new CircleShape(1.0F));
                highlightBuilder.overlayView = tutorialView;
                HighlightTarget highlight = highlightBuilder.build();
                TutorialOverlay tutorial = new TutorialOverlay(fragment.hostActivity);
                tutorial.overlayColor = R.color.bg_tut;
                tutorial.duration = 800L;
                tutorial.interpolator = new DecelerateInterpolator();
                tutorial.setTargets(new HighlightTarget[]{highlight});
                tutorial.closeOnTouchOutside = true;
                // TutorialCompleteCallback clears the lesson 12 tutorial flag when the overlay
                // starts.
                tutorial.listener = new TutorialCompleteCallback(fragment);
                tutorial.start();
                break;
            }
            case 1: {
                fragment = this.fragment;
                // The increment happens before the check: 4 becomes 5 and shows question 5, while
                // 5 becomes 6 and shows the reward dialog, so questions 0 to 5 are shown.
                fragment.currentLesson++;
                if (fragment.currentLesson >= 6) {
                    fragment.showRewardDialog();
                    break;
                }
                fragment.showQuestion(fragment.currentLesson);
                break;
            }
            default: {
                fragment = this.fragment;
                fragment.currentLesson++;
                // Same advance-or-finish logic as step 1.
                if (fragment.currentLesson >= 6) {
                    fragment.showRewardDialog();
                    break;
                }
                fragment.showQuestion(fragment.currentLesson);
            }
        }
    }

    /**
     * The second argument becomes `step`.
     */
    public TutorialStepTask(LessonTwelveFragment lessonTwelveFragment, int n) {
        this.step = n;
        this.fragment = lessonTwelveFragment;
    }
}
