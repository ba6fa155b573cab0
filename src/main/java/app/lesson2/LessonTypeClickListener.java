/*
 * Click handler that either opens a lesson fragment or plays a conversation row, depending on
 * which constructor built it. In lesson mode it hides the lesson-type picker layout and shows the
 * fragment container. It then maps the activity's lessonId, 1 to 25, onto one fragment class and
 * hands that fragment a bundle holding the lesson number and the list number parsed from
 * lessonSubtitle. In conversation mode it forwards the clicked row's position to
 * DailyConversationInDetailActivity for playback. The target and extra fields hold untyped
 * references that onClick casts back according to mode.
 */
package app.lesson2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.conversation.ConversationAdapter;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.LessonLearningWordsActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.DailyConversationInDetailActivity;
import com.easy.learn.languages.translate.language.learning.R;

import app.lesson.LessonOneFragment;
import app.lesson.LessonTwoFragment;
import app.lesson.LessonThreeFragment;
import app.lesson.LessonFourFragment;
import app.lesson.LessonFiveFragment;
import app.lesson.Lesson6Fragment;
import app.lesson.QuizLessonFragment;
import app.lesson.LessonEightFragment;
import app.lesson.ThemeDialogScreen;
import app.lesson.LessonTenFragment;
import app.lesson.PictureQuizFragment;
import app.lesson.LessonTwelveFragment;
import app.lesson.LessonThirteenFragment;
import app.lesson.LanguageDialogScreen;
import app.lesson.LessonQuizFragment;
import app.lesson.LessonSixteenFragment;
import app.lesson.LessonFragment3;
import app.lesson.LessonEighteenFragment;
import app.lesson.QuizLessonFragment2;
import app.lesson.LessonTwentyFragment;
import app.lesson.LessonTwentyOneFragment;
import app.lesson.LessonFragment4;
import app.lesson.LessonFragment;
import app.lesson.LessonFragment2;
import app.lesson.LessonTwentyFiveFragment;

public final class LessonTypeClickListener implements View.OnClickListener {
    /**
     * 0 means lesson selection and 1 means conversation playback; onClick treats every nonzero
     * value as playback.
     */
    public final int mode;
    /**
     * Holds either a LessonLearningWordsActivity or a ConversationAdapter, matching mode.
     */
    public final Object target;
    /**
     * Holds the picker layout to hide in mode 0, or the row's ViewHolder in mode 1.
     */
    public final Object extra;

    /**
     * Binds the listener to a words activity and to the picker layout it hides on click.
     */
    public LessonTypeClickListener(LessonLearningWordsActivity wordsActivity, LinearLayoutCompat layoutCompat) {
        this.mode = 0;
        this.target = wordsActivity;
        this.extra = layoutCompat;
    }

    /**
     * Binds the listener to a conversation row so that a click plays that row's item.
     */
    public LessonTypeClickListener(ConversationAdapter adapter, RecyclerView.ViewHolder holder) {
        this.mode = 1;
        this.target = adapter;
        this.extra = holder;
    }

    @Override
    public final void onClick(View view) {
        // Each lesson case assigns it and the default case throws, so it is always set before the
        // transaction is built.
        Fragment fragment;
        switch (this.mode) {
            case 0:
                LessonLearningWordsActivity wordsActivity = (LessonLearningWordsActivity) this.target;
                LinearLayoutCompat typeLayout = (LinearLayoutCompat) this.extra;
                // The picker is hidden and the container shown before the switch, so an unexpected
                // lessonId still leaves the container visible when the exception is thrown.
                typeLayout.setVisibility(View.GONE);
                wordsActivity.findViewById(R.id.lessons_container_frame).setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                // Each case stores its own number under "number", so the fragment learns which of
                // the 25 lessons it runs; for example, lessonId 6 with lessonSubtitle "3" builds
                // Lesson6Fragment with number 6 and numberList 3.
                switch (wordsActivity.lessonId) {
                    case 1:
                        fragment = new LessonOneFragment();
                        bundle.putInt("number", 1);
                        // Integer.parseInt throws NumberFormatException if lessonSubtitle is null
                        // or is not a plain decimal integer, and the same parse repeats in every
                        // case.
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 2:
                        fragment = new LessonTwoFragment();
                        bundle.putInt("number", 2);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 3:
                        fragment = new LessonThreeFragment();
                        bundle.putInt("number", 3);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 4:
                        fragment = new LessonFourFragment();
                        bundle.putInt("number", 4);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 5:
                        fragment = new LessonFiveFragment();
                        bundle.putInt("number", 5);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 6:
                        fragment = new Lesson6Fragment();
                        bundle.putInt("number", 6);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 7:
                        fragment = new QuizLessonFragment();
                        bundle.putInt("number", 7);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 8:
                        fragment = new LessonEightFragment();
                        bundle.putInt("number", 8);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 9:
                        // Lesson 9 opens ThemeDialogScreen, just as lesson 14 below opens
                        // LanguageDialogScreen; both receive the same two keys as the other
                        // lessons.
                        fragment = new ThemeDialogScreen();
                        bundle.putInt("number", 9);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 10:
                        fragment = new LessonTenFragment();
                        bundle.putInt("number", 10);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 11:
                        fragment = new PictureQuizFragment();
                        bundle.putInt("number", 11);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 12:
                        fragment = new LessonTwelveFragment();
                        bundle.putInt("number", 12);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 13:
                        fragment = new LessonThirteenFragment();
                        bundle.putInt("number", 13);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 14:
                        fragment = new LanguageDialogScreen();
                        bundle.putInt("number", 14);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 15:
                        fragment = new LessonQuizFragment();
                        bundle.putInt("number", 15);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 16:
                        fragment = new LessonSixteenFragment();
                        bundle.putInt("number", 16);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 17:
                        fragment = new LessonFragment3();
                        bundle.putInt("number", 17);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 18:
                        fragment = new LessonEighteenFragment();
                        bundle.putInt("number", 18);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 19:
                        fragment = new QuizLessonFragment2();
                        bundle.putInt("number", 19);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 20:
                        fragment = new LessonTwentyFragment();
                        bundle.putInt("number", 20);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 21:
                        fragment = new LessonTwentyOneFragment();
                        bundle.putInt("number", 21);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 22:
                        fragment = new LessonFragment4();
                        bundle.putInt("number", 22);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 23:
                        fragment = new LessonFragment();
                        bundle.putInt("number", 23);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 24:
                        fragment = new LessonFragment2();
                        bundle.putInt("number", 24);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    case 25:
                        fragment = new LessonTwentyFiveFragment();
                        bundle.putInt("number", 25);
                        bundle.putInt("numberList", Integer.parseInt(wordsActivity.lessonSubtitle));
                        break;
                    default:
                        // Any lessonId outside 1 to 25 ends here, before a fragment is created or
                        // a transaction is begun.
                        throw new IllegalStateException("Unexpected value: ");
                }
                FragmentManager fragmentManager = wordsActivity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace removes whatever fragment the container held, so repeated clicks leave a
                // single lesson fragment in the frame.
                transaction.replace(R.id.lessons_container_frame, fragment);
                transaction.commit();
                // commit only schedules the transaction, so arguments set right after it are in
                // place when the fragment is later created.
                fragment.setArguments(bundle);
                return;
            default:
                ConversationAdapter adapter = (ConversationAdapter) this.target;
                ((DailyConversationInDetailActivity) adapter.activity).playConversationItem(((RecyclerView.ViewHolder) this.extra).getAdapterPosition());
                return;
        }
    }
}
