package androidx.appcompat.widget;

import app.lesson.Lesson6Fragment;
import app.lesson.LessonEightFragment;
import app.lesson.LessonEighteenFragment;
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
        } else if (host instanceof QuizLessonFragment) {
            // lesson 7: first-visit tutorial
        } else if (host instanceof LessonEightFragment) {
            // lesson 8: next question or reward
        } else if (host instanceof LessonLearningWordsActivity) {
            // word list: first-visit tour
        } else if (host instanceof PictureQuizFragment) {
            // lesson 11: next question or reward
        } else if (host instanceof LessonThirteenFragment) {
            // lesson 13: next round or result
        } else if (host instanceof LessonQuizFragment) {
            // lesson 15: next question or reward
        } else if (host instanceof LessonFragment3) {
            // lesson 17: next question or reward
        } else if (host instanceof LessonEighteenFragment) {
            // lesson 18: next question or reward
        } else if (host instanceof LessonFragment4) {
            // lesson 22: next question or reward
        } else if (host instanceof LessonTwentyFiveFragment) {
            // lesson 25: next question or reward
        } else if (host instanceof DailyConversationInDetailActivity) {
            // conversation: while the switch is on, show the next line and play it
            DailyConversationInDetailActivity activity = (DailyConversationInDetailActivity) host;
            int next = activity.currentIndex + 1;
            if (activity.autoPlaySwitch.isChecked() && next < activity.conversationItems.size()) {
                activity.conversationItems.get(next).shown = true;
                activity.conversationAdapter.notifyItemChanged(next);
                activity.conversationRecyclerView.scrollToPosition(next);
                activity.playConversationItem(next);
            }
        }
    }
}
