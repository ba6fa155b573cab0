/*
 * A runnable whose constructor picks one screen, and whose run() tests that screen's type in order
 * to perform its next step. For lessons 4 and 7, run() raises the screen's counter and shows the
 * next question or the reward. Lessons 8, 11 and 17 hand the host to a d1_2 built for the same
 * type, so they share that class's advance step. Lesson 10 starts its two-step tutorial, lesson 14
 * shows its result, lesson 18 tints the right option's picture, and the splash controller is
 * passed to an ActionRunnable.
 */
package androidx.emoji2.text;

import app.ads.ActionRunnable;
import app.ads.InterstitialController;
import app.lesson.LanguageDialogScreen;
import app.lesson.LessonEightFragment;
import app.lesson.LessonEighteenFragment;
import app.lesson.LessonFourFragment;
import app.lesson.LessonFragment3;
import app.lesson.LessonTenFragment;
import app.lesson.PictureQuizFragment;
import app.lesson.QuizLessonFragment;

/** R8-merged app Runnable: one constructor per host; run() does that host's next step. */
public final class k_2 implements Runnable {
    /**
     * Set only through the typed constructors, each of which has a branch in run(); a null host
     * runs nothing.
     */
    private final Object host;

    public k_2(LessonFourFragment host) {
        this.host = host;
    }

    public k_2(QuizLessonFragment host) {
        this.host = host;
    }

    public k_2(LessonEightFragment host) {
        this.host = host;
    }

    public k_2(LessonTenFragment host) {
        this.host = host;
    }

    public k_2(PictureQuizFragment host) {
        this.host = host;
    }

    public k_2(LanguageDialogScreen host) {
        this.host = host;
    }

    public k_2(LessonFragment3 host) {
        this.host = host;
    }

    public k_2(LessonEighteenFragment host) {
        this.host = host;
    }

    public k_2(InterstitialController host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host instanceof LessonFourFragment) {
            // lesson 4: next question or reward
            LessonFourFragment fragment = (LessonFourFragment) host;
            // Raised before the test: with lessonCount 3 and selectedIndex 2, the index becomes 3
            // and the reward dialog shows.
            fragment.selectedIndex++;
            if (fragment.selectedIndex < fragment.lessonCount) {
                fragment.showQuestion(fragment.selectedIndex);
            } else {
                fragment.showRewardDialog();
            }
        } else if (host instanceof QuizLessonFragment) {
            // lesson 7: next question or reward
            QuizLessonFragment fragment = (QuizLessonFragment) host;
            // attempts serves as the question index here, and numberList as its limit; the order
            // is the same as in the other lessons.
            fragment.attempts++;
            if (fragment.attempts < fragment.numberList) {
                fragment.showQuestion(fragment.attempts);
            } else {
                fragment.showRewardDialog();
            }
        } else if (host instanceof LessonEightFragment) {
            // lesson 8: next question or reward (the icons are tinted when tapped)
            new androidx.appcompat.widget.d1_2((LessonEightFragment) host).run();
        } else if (host instanceof LessonTenFragment) {
            // lesson 10: first-visit tutorial, the picture and then the letter tiles; the
            // LessonStartHandler clears the flag when it starts
            LessonTenFragment lessonTen = (LessonTenFragment) host;
            android.view.LayoutInflater inflater = android.view.LayoutInflater.from(lessonTen.hostActivity);
            // The first step circles the picture and the second the first letter tile,
            // letterViews[0], so both views must exist before the tour starts.
            targets.HighlightTarget.Builder pictureStep = new targets.HighlightTarget.Builder(lessonTen.hostActivity)
                    .setTargetView(lessonTen.imageView).setShape(new shapes.CircleShape(1f));
            pictureStep.overlayView = inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.tutorial_lesson10_1, null);
            targets.HighlightTarget.Builder tilesStep = new targets.HighlightTarget.Builder(lessonTen.hostActivity)
                    .setTargetView(lessonTen.letterViews[0]).setShape(new shapes.CircleShape(1f));
            tilesStep.overlayView = inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.tutorial_lesson10_2, null);
            tutorial.TutorialOverlay overlay = new tutorial.TutorialOverlay(lessonTen.hostActivity);
            overlay.overlayColor = com.easy.learn.languages.translate.language.learning.R.color.bg_tut;
            // The look matches the other tours: bg_tut backdrop, 800 ms transitions that ease out,
            // and an outside touch closes the tour.
            overlay.duration = 800L;
            overlay.interpolator = new android.view.animation.DecelerateInterpolator();
            overlay.setTargets(new targets.HighlightTarget[]{pictureStep.build(), tilesStep.build()});
            overlay.closeOnTouchOutside = true;
            overlay.listener = new app.lesson.LessonStartHandler(lessonTen);
            overlay.start();
        } else if (host instanceof PictureQuizFragment) {
            // lesson 11: next question or reward
            new androidx.appcompat.widget.d1_2((PictureQuizFragment) host).run();
        } else if (host instanceof LanguageDialogScreen) {
            // lesson 14: after the check, the result
            ((LanguageDialogScreen) host).showRewardDialog();
        } else if (host instanceof LessonFragment3) {
            // lesson 17: next question or reward
            new androidx.appcompat.widget.d1_2((LessonFragment3) host).run();
        } else if (host instanceof LessonEighteenFragment) {
            // lesson 18: after a wrong A, highlight the right answer among B, C, D
            LessonEighteenFragment owner = (LessonEighteenFragment) host;
            android.widget.ImageView imgView;
            // l_2.a compares the shown text with the answer, ignoring case, so "Cat" matches
            // "cat". B, C and D are tried in that order, and only the first match is tinted.
            if (l_2.a(owner.optionBTextView, owner.correctAnswerText)) {
                imgView = owner.optionBLayout;
            } else if (l_2.a(owner.optionCTextView, owner.correctAnswerText)) {
                imgView = owner.optionCLayout;
            } else if (l_2.a(owner.optionDTextView, owner.correctAnswerText)) {
                imgView = owner.optionDLayout;
            } else {
                // When no option's text matches, the method returns without tinting anything.
                return;
            }
            // SRC_IN paints right_ans_color over the picture's drawn pixels but keeps its
            // transparent ones, so the whole shape takes that color. The color is read through
            // getActivity(), so the fragment must still be attached when this runs.
            imgView.setColorFilter(androidx.core.content.ContextCompat.getColor(owner.getActivity(),
                    com.easy.learn.languages.translate.language.learning.R.color.right_ans_color), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (host instanceof InterstitialController) {
            // splash: dismiss the loading dialog and show the ad
            new ActionRunnable((InterstitialController) host, 1).run();
        }
    }
}
