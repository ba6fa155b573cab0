package androidx.emoji2.text;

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
            fragment.selectedIndex++;
            if (fragment.selectedIndex < fragment.lessonCount) {
                fragment.showQuestion(fragment.selectedIndex);
            } else {
                fragment.showRewardDialog();
            }
        } else if (host instanceof QuizLessonFragment) {
            // lesson 7: next question or reward
            QuizLessonFragment fragment = (QuizLessonFragment) host;
            fragment.attempts++;
            if (fragment.attempts < fragment.numberList) {
                fragment.showQuestion(fragment.attempts);
            } else {
                fragment.showRewardDialog();
            }
        } else if (host instanceof LessonEightFragment) {
            // lesson 8: next question or reward (the icons are tinted when tapped)
            LessonEightFragment fragment = (LessonEightFragment) host;
            fragment.currentIndex++;
            if (fragment.currentIndex < fragment.totalQuestions) {
                fragment.showQuestion(fragment.currentIndex);
            } else {
                fragment.showRewardDialog();
            }
        } else if (host instanceof LessonTenFragment) {
            // lesson 10: first-visit tutorial
        } else if (host instanceof PictureQuizFragment) {
            // lesson 11: next question or reward
        } else if (host instanceof LanguageDialogScreen) {
            // lesson 14: after the check, the result
        } else if (host instanceof LessonFragment3) {
            // lesson 17: next question or reward
        } else if (host instanceof LessonEighteenFragment) {
            // lesson 18: highlight the right option
        } else if (host instanceof InterstitialController) {
            // splash: dismiss the loading dialog and show the ad
        }
    }
}
