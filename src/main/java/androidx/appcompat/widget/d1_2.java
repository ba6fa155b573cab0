/*
 * Each constructor stores a different screen as host, and run() tests the host's type in a fixed
 * order to pick one action, so an instance performs just that screen's step. Most branches raise a
 * question counter and show the next question, or the reward dialog once the counter reaches the
 * total. Others tint the right answer, start a first-visit tutorial overlay, save lesson 13's
 * progress and reset its buttons, or reveal and play a conversation's next line. Every step reads
 * and writes the host's public fields directly, so those fields must be set before the runnable
 * runs.
 */
package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import app.lesson.ButtonTextChecker;
import app.lesson.FirstLessonCallback;
import app.lesson2.SpotlightListener;
import com.easy.learn.languages.translate.language.learning.R;
import shapes.CircleShape;
import targets.HighlightTarget;
import tutorial.TutorialOverlay;
import app.lesson.Lesson6Fragment;
import app.lesson.LessonEightFragment;
import app.lesson.LessonEighteenFragment;
import app.lesson.NextQuestionTask5;
import app.lesson.LessonFragment3;
import app.lesson.LessonFragment4;
import app.lesson.LessonQuizFragment;
import app.lesson.LessonThirteenFragment;
import app.lesson.LessonTwentyFiveFragment;
import app.lesson.PictureQuizFragment;
import app.lesson.QuizLessonFragment;
import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.LessonLearningWordsActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.DailyConversationInDetailActivity;

/** R8-merged app Runnable: one constructor per host; run() does that host's next step. */
public final class d1_2 implements Runnable {
    /**
     * Typed as Object so that one field can hold any of the hosts. It is set only by the
     * constructors, and each constructor's type has a branch in run(); a null host matches no
     * branch, so run() does nothing.
     */
    private final Object host;

    public d1_2(Lesson6Fragment host) {
        this.host = host;
    }

    public d1_2(QuizLessonFragment host) {
        this.host = host;
    }

    public d1_2(LessonEightFragment host) {
        this.host = host;
    }

    public d1_2(LessonLearningWordsActivity host) {
        this.host = host;
    }

    public d1_2(PictureQuizFragment host) {
        this.host = host;
    }

    public d1_2(LessonThirteenFragment host) {
        this.host = host;
    }

    public d1_2(LessonQuizFragment host) {
        this.host = host;
    }

    public d1_2(LessonFragment3 host) {
        this.host = host;
    }

    public d1_2(LessonEighteenFragment host) {
        this.host = host;
    }

    public d1_2(LessonFragment4 host) {
        this.host = host;
    }

    public d1_2(LessonTwentyFiveFragment host) {
        this.host = host;
    }

    public d1_2(DailyConversationInDetailActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host instanceof Lesson6Fragment) {
            // lesson 6: after a wrong D, highlight the right answer among A, B, C
            Lesson6Fragment fragment = (Lesson6Fragment) host;
            // Only the first button whose text matches currentAnswer is tinted; if none of A, B or
            // C matches, nothing changes.
            if (ButtonTextChecker.matchesText(fragment.optionAButton, fragment.currentAnswer)) {
                fragment.optionAButton.setBackgroundTintList(ContextCompat.getColorStateList(fragment.hostActivity, R.color.right_ans_color));
            } else if (ButtonTextChecker.matchesText(fragment.optionBButton, fragment.currentAnswer)) {
                fragment.optionBButton.setBackgroundTintList(ContextCompat.getColorStateList(fragment.hostActivity, R.color.right_ans_color));
            } else if (ButtonTextChecker.matchesText(fragment.optionCButton, fragment.currentAnswer)) {
                fragment.optionCButton.setBackgroundTintList(ContextCompat.getColorStateList(fragment.hostActivity, R.color.right_ans_color));
            }
        } else if (host instanceof QuizLessonFragment) {
            // lesson 7: first-visit tutorial, two hints over the letter slots; its end clears the flag
            QuizLessonFragment fragment = (QuizLessonFragment) host;
            LayoutInflater inflater = LayoutInflater.from(fragment.hostActivity);
            // Both steps circle the same view, font9_id, found through the activity, with the same
            // CircleShape(1f). They differ only in their overlay layouts, so the tour shows two
            // hints in turn over one spot.
            HighlightTarget.Builder first = new HighlightTarget.Builder(fragment.hostActivity)
                    .setTargetView(fragment.hostActivity.findViewById(R.id.font9_id)).setShape(new CircleShape(1f));
            first.overlayView = inflater.inflate(R.layout.tutorial_lesson10_1, null);
            HighlightTarget.Builder second = new HighlightTarget.Builder(fragment.hostActivity)
                    .setTargetView(fragment.hostActivity.findViewById(R.id.font9_id)).setShape(new CircleShape(1f));
            second.overlayView = inflater.inflate(R.layout.tutorial_lesson10_2, null);
            TutorialOverlay tutorial = new TutorialOverlay(fragment.hostActivity);
            tutorial.overlayColor = R.color.bg_tut;
            // Each transition takes 800 ms and eases out. A touch outside the spotlight closes the
            // tour, and FirstLessonCallback is given the fragment so it can act when the tour
            // ends.
            tutorial.duration = 800L;
            tutorial.interpolator = new DecelerateInterpolator();
            tutorial.setTargets(new HighlightTarget[]{first.build(), second.build()});
            tutorial.closeOnTouchOutside = true;
            tutorial.listener = new FirstLessonCallback(fragment);
            tutorial.start();
        } else if (host instanceof LessonEightFragment) {
            // lesson 8: next question or reward
            LessonEightFragment fragment = (LessonEightFragment) host;
            // The counter is raised before the check. With totalQuestions 5 and currentIndex 4, it
            // becomes 5, fails the test, and the reward dialog shows instead of a sixth question.
            fragment.currentIndex++;
            if (fragment.currentIndex < fragment.totalQuestions) {
                fragment.showQuestion(fragment.currentIndex);
            } else {
                fragment.showRewardDialog();
            }
        } else if (host instanceof LessonLearningWordsActivity) {
            // word list: first-visit tour on the "learned" button; its end clears the flag
            LessonLearningWordsActivity activity = (LessonLearningWordsActivity) host;
            HighlightTarget.Builder target = new HighlightTarget.Builder(activity)
                    .setTargetView(activity.findViewById(R.id.learned_button_lesson1)).setShape(new CircleShape(1f));
            // Inflated with no parent, so the layout root's own layout params are not applied; the
            // overlay places the view itself.
            target.overlayView = LayoutInflater.from(activity).inflate(R.layout.tutorial_learning_words, null);
            TutorialOverlay tutorial = new TutorialOverlay(activity);
            tutorial.overlayColor = R.color.bg_tut;
            tutorial.duration = 800L;
            tutorial.interpolator = new DecelerateInterpolator();
            tutorial.setTargets(new HighlightTarget[]{target.build()});
            tutorial.closeOnTouchOutside = true;
            tutorial.listener = new SpotlightListener(activity);
            tutorial.start();
        } else if (host instanceof PictureQuizFragment) {
            // lesson 11: next question or reward
            PictureQuizFragment pictureQuiz = (PictureQuizFragment) host;
            // Same raise-then-compare order as lesson 8, so showQuestion only ever receives an
            // index below totalQuestions.
            pictureQuiz.currentQuestion++;
            if (pictureQuiz.currentQuestion < pictureQuiz.totalQuestions) {
                pictureQuiz.showQuestion(pictureQuiz.currentQuestion);
            } else {
                pictureQuiz.showRewardDialog();
            }
        } else if (host instanceof LessonThirteenFragment) {
            // lesson 13: the tap is stored, then a new label order on the six buttons (six rounds)
            // or the result
            LessonThirteenFragment thirteen = (LessonThirteenFragment) host;
            // The number answered is the right count plus the wrong count, and it is saved with
            // both counts under lesson 13. With 4 right and 2 wrong it is 6, so the reward dialog
            // shows. With 3 answered, a new round starts.
            int answered = thirteen.rightCount + thirteen.wrongCount;
            thirteen.phraseDao.updateProgress(answered, thirteen.rightCount, thirteen.wrongCount, 13);
            if (answered < 6) {
                // Calling onViewCreated again on the existing view rebuilds the round on the same
                // layout. The six buttons are then re-enabled and their tints cleared, so the
                // previous tap's colors and disabled state don't carry over.
                thirteen.onViewCreated(thirteen.getView(), null);
                for (com.google.android.material.button.MaterialButton button : new com.google.android.material.button.MaterialButton[]{
                        thirteen.headButton, thirteen.shoulderButton, thirteen.bellyButton,
                        thirteen.handButton, thirteen.kneeButton, thirteen.footButton}) {
                    button.setEnabled(true);
                    button.setBackgroundTintList(null);
                }
            } else {
                thirteen.showRewardDialog();
            }
        } else if (host instanceof LessonQuizFragment) {
            // lesson 15: next question or reward
            LessonQuizFragment lessonQuiz = (LessonQuizFragment) host;
            // Lesson 15 keeps the same order: raise questionIndex, compare it with totalQuestions,
            // then show the question or the reward.
            lessonQuiz.questionIndex++;
            if (lessonQuiz.questionIndex < lessonQuiz.totalQuestions) {
                lessonQuiz.showQuestion(lessonQuiz.questionIndex);
            } else {
                lessonQuiz.showRewardDialog();
            }
        } else if (host instanceof LessonFragment3) {
            // lesson 17: next question or reward
            LessonFragment3 lesson17 = (LessonFragment3) host;
            lesson17.questionIndex++;
            // For lesson 17 the limit is questionTotal, compared after the index is raised.
            if (lesson17.questionIndex < lesson17.questionTotal) {
                lesson17.showQuestion(lesson17.questionIndex);
            } else {
                lesson17.showRewardDialog();
            }
        } else if (host instanceof LessonEighteenFragment) {
            // lesson 18: next question or reward
            new NextQuestionTask5((LessonEighteenFragment) host).run();
        } else if (host instanceof LessonFragment4) {
            // lesson 22: next question or reward
            LessonFragment4 fragment = (LessonFragment4) host;
            fragment.questionIndex++;
            // For lesson 22 the limit is questionCount; with questionCount 4, indexes 1 to 3 show
            // questions and 4 shows the reward.
            if (fragment.questionIndex < fragment.questionCount) {
                fragment.showQuestion(fragment.questionIndex);
            } else {
                fragment.showRewardDialog();
            }
        } else if (host instanceof LessonTwentyFiveFragment) {
            // lesson 25: next question or reward
            LessonTwentyFiveFragment fragment = (LessonTwentyFiveFragment) host;
            fragment.lessonIndex++;
            // For lesson 25, lessonIndex is the question index and numberList its limit.
            if (fragment.lessonIndex < fragment.numberList) {
                fragment.showQuestion(fragment.lessonIndex);
            } else {
                fragment.showRewardDialog();
            }
        } else if (host instanceof DailyConversationInDetailActivity) {
            // conversation: while the switch is on, show the next line and play it
            DailyConversationInDetailActivity activity = (DailyConversationInDetailActivity) host;
            // next is one past the current line. Nothing happens if auto-play is off or the
            // current line is the last; with 10 items and currentIndex 9, next is 10 and the
            // branch is skipped.
            int next = activity.currentIndex + 1;
            if (activity.autoPlaySwitch.isChecked() && next < activity.conversationItems.size()) {
                // The item is marked shown before the change is reported, so the rebind draws it
                // visible. The list then scrolls to it and its playback starts.
                activity.conversationItems.get(next).shown = true;
                activity.conversationAdapter.notifyItemChanged(next);
                activity.conversationRecyclerView.scrollToPosition(next);
                activity.playConversationItem(next);
            }
        }
    }
}
