/*
 * Drives lessons 1 to 8 the way a user reaches them and checks what each screen shows and what it
 * stores. fromLessonsList opens a lesson from the home screen's lessons list, and openLesson
 * carries lessons 1 to 5, 7 and 8 on through the word list's "learned" button to the lesson
 * fragment; lesson 6 runs in its own activity. The lesson tests answer six questions each and
 * check the header, the sound played, the colour of the answer, the static counts in SpeechHelper
 * and the lesson's database row. A run ends through the reward or retry dialog and then through
 * leave, which runs pause, stop and destroy. The checks after leaving read the SharedPreferences
 * file "LessonPref" and the day's LessonResult row.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.easy.learn.languages.translate.language.learning.AppDriver;
import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.LessonLearningWordsActivity;
import com.easy.learn.languages.translate.language.learning.MainActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db.PhrasesDatabase;
import com.easy.learn.languages.translate.language.learning.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.idlestar.ratingstar.RatingStarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.model.LessonResult;
import app.model.VocabProgress;
import app.quiz.QuizData;
import app.speech.SpeechHelper;

/**
 * Lessons 1 to 8 as a user reaches them: the home screen's lessons list, the lesson's word list,
 * then "learned". Each lesson test answers every question, some right and at least one wrong.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonsOneToEightTest {

    // ---- the user's way in and out ----

    /** Home screen, "Lessons" tab, the lesson's row: the activity that row opens. */
    static Activity fromLessonsList(int lesson) {
        // Starts the main activity and selects the tab at index 2. The class comment calls it the
        // "Lessons" tab.
        MainActivity main = AppDriver.startMain();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(2).select();
        // Lets the tab change and the list lay out its rows. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out yet, and the next line would then throw.
        AppDriver.idle(500);
        RecyclerView list = main.findViewById(R.id.lesson_name_recycler_view);
        // Lessons count from 1 and adapter positions from 0, so lesson 2 is the row at position 1.
        list.findViewHolderForAdapterPosition(lesson - 1).itemView.performClick();
        // Hands back whichever activity the row click started, as AppDriver.next reports it.
        return AppDriver.next(main);
    }

    /** The lesson's word list, then "learned": the lesson in its container. */
    @SuppressWarnings("unchecked")
    static <T extends BaseLessonFragment> T openLesson(int lesson) {
        // The cast holds for the lessons that open the word list. Lesson 6 opens
        // FragmentLessonSixActivity instead, so it has to go through fromLessonsList.
        LessonLearningWordsActivity words = (LessonLearningWordsActivity) fromLessonsList(lesson);
        // Clears the word list's first-visit tour before the lesson starts, as a user has to. On
        // later visits tour finds no overlay and this does nothing.
        tapThrough(words);
        words.findViewById(R.id.learned_button_lesson1).performClick();
        // Gives the fragment transaction started by "learned" time to commit, so findFragmentById
        // can see the lesson.
        AppDriver.idle(100);
        // The unchecked cast is only checked where the caller assigns the result. A lesson of
        // another type fails there with a ClassCastException.
        return (T) words.getSupportFragmentManager().findFragmentById(R.id.lessons_container_frame);
    }

    /** The system's part once the app finished the activity: pause, stop, destroy. */
    static void leave(Activity activity) {
        // Precondition: the app itself must already have finished the activity, through Continue,
        // the retry button or back. This helper only plays the system's part after that.
        assertTrue("the lesson is left", activity.isFinishing());
        // Runs the callbacks on the main thread, in lifecycle order. assertLeft expects the
        // lesson's count to be stored by the time destroy has run.
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        });
    }

    // ---- what the screen shows and what is stored ----

    static int color(int res) {
        // Resolves a colour resource to an ARGB int, the form that tints and ColorDrawables
        // report.
        return ContextCompat.getColor(AppDriver.app(), res);
    }

    static int tint(View view) {
        // Returns 0 for a view without a background tint list, so the comparison fails plainly
        // instead of throwing a NullPointerException.
        return view.getBackgroundTintList() == null ? 0 : view.getBackgroundTintList().getDefaultColor();
    }

    static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void assertHeader(View root, int number) {
        // The counter reads "n/6", so every lesson here is expected to have six questions. For
        // example, question 3 shows "3/6".
        assertEquals(number + "/6", text(root, R.id.text_attept_question_id));
        // Only the start of the percentage text is compared with the question number. For question
        // 3, any text beginning with "3" passes.
        assertTrue(text(root, R.id.text_percentage_all_lessons_id).startsWith(String.valueOf(number)));
        assertEquals("Quiz# " + number, text(root, R.id.tool_text_id_lesson));
    }

    /** The lesson's LessonsTable row: attempts, right, wrong. */
    static void assertStored(int lessonId, int attempts, int right, int wrong) {
        // Scans every VocabProgress row and checks the first one whose lessonId matches. For
        // example, lesson 1 after its third answer, with one of them wrong, must read 3 attempts,
        // 2 right and 1 wrong.
        for (VocabProgress row : PhrasesDatabase.getInstance(AppDriver.app()).getVocabPhrasesDao().getAll()) {
            if (row.lessonId == lessonId) {
                assertEquals("attempts", attempts, row.attemptsQuestions);
                assertEquals("right", right, row.rightAttempts);
                assertEquals("wrong", wrong, row.wrongAttempts);
                return;
            }
        }
        // Reached only when no row has this lesson's id. That happens if the lesson never saved an
        // answer.
        throw new AssertionError("no row for lesson " + lessonId);
    }

    /** The reward dialog: message, total, wrong count, stars; Continue leaves the lesson. */
    static void finishWithReward(Activity host, int message, String total, int wrong, int stars) {
        // The reward dialog has to be the most recently created dialog. Any later dialog would
        // make this check the wrong window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("reward dialog", dialog.isShowing());
        // The message is a string resource. These tests use congratulations for one wrong answer,
        // you_are_good for two and normal for three.
        assertEquals(host.getString(message), text(dialog.getWindow().getDecorView(), R.id.reward_teller_text_id));
        // Both counts are trimmed, so padding around the number in the layout text does not
        // matter.
        assertEquals(total, text(dialog.getWindow().getDecorView(), R.id.total_attempts_reward_text_id).trim());
        assertEquals(String.valueOf(wrong), text(dialog.getWindow().getDecorView(), R.id.wrong_attempts_reward_text_id).trim());
        // The star rating must match exactly, with a tolerance of 0.
        assertEquals(stars, ((RatingStarView) dialog.findViewById(R.id.reward_rating_bar)).getRating(), 0f);
        // Continue must both close the dialog and finish the host activity, because leave asserts
        // isFinishing.
        dialog.findViewById(R.id.continue_reward_button_id).performClick();
        AppDriver.idle(100);
        assertFalse("reward dialog closed", dialog.isShowing());
        leave(host);
    }

    /** Leaving stored the lesson's count under its key and today's statistics row. */
    static void assertLeft(int lesson, int count) {
        // Mode 0 is MODE_PRIVATE. The key joins "lesson1Pref" with the lesson number, so lesson 5
        // is stored under "lesson1Pref5". The default of -1 makes a missing key fail.
        SharedPreferences prefs = AppDriver.app().getSharedPreferences("LessonPref", 0);
        assertEquals(count, prefs.getInt("lesson1Pref" + lesson, -1));
        // SpeechHelper.counts is indexed from 0, so lesson n keeps its count in slot n - 1.
        assertEquals(count, SpeechHelper.counts[lesson - 1]);
        List<LessonResult> rows = PhrasesDatabase.getInstance(AppDriver.app()).getLessonDao().getAll();
        // Expects exactly one statistics row, dated today by SpeechHelper.getCurrentDate, that
        // holds this lesson's count.
        assertEquals(1, rows.size());
        assertEquals(SpeechHelper.getCurrentDate(), rows.get(0).dateString);
        assertEquals(count, rows.get(0).lessonAttempts);
    }

    /** The tutorial overlay over the screen (null when none): each tap moves on, the last closes it. */
    static View tour(Activity activity) {
        // Finds the overlay by shape rather than by id. It must be the last child of the content
        // frame, have no id and have a click listener. Any other top view makes this return null.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        return top.getId() == View.NO_ID && top.hasOnClickListeners() ? top : null;
    }

    /**
     * Taps the overlay until tour stops finding one and returns the number of taps. The
     * first-visit word list takes 1, lesson 4 takes 3 and lesson 7 takes 2.
     */
    static int tapThrough(Activity activity) {
        int steps = 0;
        for (View overlay = tour(activity); overlay != null; overlay = tour(activity), steps++) {
            overlay.performClick();
        }
        return steps;
    }

    /** A finger down on the word, then the drop on a target. */
    static void drag(View word, View target) {
        // Only a finger-down on the word and a drop on the target are sent, with no drag-start
        // events in between. The dragged view travels as the drop event's local state.
        word.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        target.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, word, null, null, null, null, false));
    }

    static int resource(View view) {
        // Reads an ImageView's drawable and the background of any other view. Robolectric's shadow
        // then reports the drawable's source resource id, which the tests compare with R.drawable
        // and QuizData ids.
        android.graphics.drawable.Drawable d = view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground();
        return Shadows.shadowOf(d).getCreatedFromResId();
    }

    static int background(View view) {
        // The background must be a ColorDrawable. Any other drawable throws a ClassCastException.
        return ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor();
    }

    static <V extends TextView> V withText(String text, V... views) {
        // Returns the first view whose text equals the given text. The tests use it to find the
        // right option.
        for (V v : views) if (v.getText().toString().equals(text)) return v;
        throw new AssertionError("no option " + text);
    }

    static <V extends TextView> V notText(String text, V... views) {
        // Returns the first view whose text differs, which gives a wrong option. It fails only
        // when all the views read the same text.
        for (V v : views) if (!v.getText().toString().equals(text)) return v;
        throw new AssertionError();
    }

    /** Taps the shown tile that reads {@code text}. */
    static void tap(String text, TextView... tiles) {
        for (TextView tile : tiles) {
            // Only tiles that are shown count, and the first match is tapped. Hidden tiles with
            // the same text are passed over.
            if (tile.isShown() && tile.getText().toString().equals(text)) {
                tile.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + text);
    }

    static String spoken() {
        // SpeechHelper keeps this static field. The tests compare it with the request fragment
        // that url builds.
        return SpeechHelper.lastSpokenText;
    }

    static String url(String text) throws Exception {
        // URL-encodes the text and adds the target-language parameter fr. For example, "good
        // morning" becomes "q=good+morning&tl=fr&".
        return "q=" + java.net.URLEncoder.encode(text, "UTF-8") + "&tl=fr&";
    }

    // ---- the jobs ----

    @Test
    public void wordListShowsTheLessonAndOpensIt() throws Exception {
        // Lesson 2's word list is used to check the list itself before any quiz.
        LessonLearningWordsActivity words = (LessonLearningWordsActivity) fromLessonsList(2);
        assertEquals(words.getString(R.string.lesson2), text(words.getWindow().getDecorView(), R.id.tool_text_id));
        RecyclerView list = words.findViewById(R.id.lesson_one_words_recyclerview);
        // The list has one row per entry in QuizData.lesson2WordIds, and row 0 shows the first of
        // those words.
        assertEquals(QuizData.lesson2WordIds.length, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(words.getString(QuizData.lesson2WordIds[0]), text(row, R.id.learning_word_text));
        // The first visit shows a one-step tour. Closing it writes getIsFirstTimeLearningWords as
        // false, which the second visit below depends on.
        assertEquals("the first-visit tour", 1, tapThrough(words));
        assertFalse(app.prefs.AppPreferences.preferences.getBoolean("getIsFirstTimeLearningWords", true));
        row.findViewById(R.id.learning_word_speak).performClick();
        // The row's speak icon must send the row's own word in the speech request.
        assertTrue(spoken().contains(url(text(row, R.id.learning_word_text))));
        words.findViewById(R.id.backIv).performClick();
        assertTrue("the back icon closes it", words.isFinishing());

        // Opening the list again checks that the stored flag keeps the tour from appearing a
        // second time.
        words = (LessonLearningWordsActivity) fromLessonsList(2);
        assertNull("the tour shows once", tour(words));
        // findViewById returns the first speak icon in the hierarchy. Tapping it is enough to
        // create the shared media player.
        words.findViewById(R.id.learning_word_speak).performClick();
        assertNotNull(SpeechHelper.mediaPlayer);
        words.findViewById(R.id.learned_button_lesson1).performClick();
        AppDriver.idle(100);
        // "Learned" hides itself and shows the lesson container in its place.
        assertEquals(View.GONE, words.findViewById(R.id.learned_button_lesson1).getVisibility());
        assertEquals(View.VISIBLE, words.findViewById(R.id.lessons_container_frame).getVisibility());
        BaseLessonFragment lesson = (BaseLessonFragment) words.getSupportFragmentManager().findFragmentById(R.id.lessons_container_frame);
        assertTrue(lesson instanceof LessonTwoFragment);
        // The fragment gets its lesson number and a question count of 6 through its arguments.
        assertEquals(2, lesson.requireArguments().getInt("number"));
        assertEquals(6, lesson.requireArguments().getInt("numberList"));
        words.onBackPressed();
        leave(words);
        // The static media player must be null again once the activity is destroyed.
        assertNull("leaving releases the speech player", SpeechHelper.mediaPlayer);
    }

    @Test
    public void lessonOneAsksForTheWordOfAPicture() {
        LessonOneFragment lesson = openLesson(1);
        View root = lesson.requireView();
        MaterialButton[] buttons = {lesson.optionAButton, lesson.optionBButton, lesson.optionCButton, lesson.optionDButton};
        // Question index q runs from 0 to 5. Only q == 1 is answered wrong, which gives 5 right
        // and 1 wrong.
        for (int q = 0; q < 6; q++) {
            assertHeader(root, q + 1);
            // The picture must be the image QuizData lists for this question.
            assertEquals(QuizData.imageIds[q], resource(lesson.imageView));
            String right = lesson.sourceContext.getString(QuizData.optionTextIds[q]);
            MaterialButton rightButton = withText(right, buttons);
            MaterialButton pick = q != 1 ? rightButton : notText(right, buttons);
            pick.performClick();
            assertTrue((q != 1 ? lesson.correctSound : lesson.wrongSound).isPlaying());
            // The picked button takes the right or the wrong colour at once.
            assertEquals(color(q != 1 ? R.color.right_ans_color : R.color.wrong_ans_color), tint(pick));
            assertEquals(q + 1, SpeechHelper.counts[0]);
            // Before the wrong answer, right equals attempts. After it, right stays one below
            // attempts. For example, q = 3 gives 4 attempts, 3 right and 1 wrong.
            assertStored(1, q + 1, q < 1 ? q + 1 : q, q < 1 ? 0 : 1);
            // After 500 ms the right button is highlighted, even after a wrong pick. The further
            // 1500 ms lets the next question load before the loop checks its header.
            AppDriver.idle(500);
            assertEquals("the right word is shown", color(R.color.right_ans_color), tint(rightButton));
            AppDriver.idle(1500);
        }
        // One wrong answer out of six leads to the congratulations message with 2 stars.
        finishWithReward(lesson.requireActivity(), R.string.congratulations, "6", 1, 2);
        assertLeft(1, 6);
    }

    @Test
    public void lessonTwoFillsTheBlank() throws Exception {
        LessonTwoFragment lesson = openLesson(2);
        View root = lesson.requireView();
        // Only q == 2 is answered wrong here.
        for (int q = 0; q < 6; q++) {
            assertHeader(root, q + 1);
            // The speak icon reads the native-language sentence.
            lesson.speakImageView.performClick();
            assertTrue(spoken(), spoken().contains(url(lesson.nativeTextLesson.getText().toString())));
            String right = lesson.sourceContext.getString(QuizData.answerTextIds[q]);
            TextView[] options = {lesson.optionATextView, lesson.optionBTextView, lesson.optionCTextView, lesson.optionDTextView};
            TextView pick = q != 2 ? withText(right, options) : notText(right, options);
            String chosen = pick.getText().toString();
            pick.performClick();
            // QuizData.blankPosition decides which half of the sentence is the blank. That half
            // shows the picked word and its layout takes the answer colour.
            TextView blank = QuizData.blankPosition == 1 ? lesson.firstQuestionPartText : lesson.secondQuestionPartText;
            View blankLayout = QuizData.blankPosition == 1 ? lesson.firstLayout : lesson.secondLayout;
            assertEquals("the blank takes the word", chosen, blank.getText().toString());
            assertTrue((q != 2 ? lesson.correctSound : lesson.wrongSound).isPlaying());
            assertEquals(color(q != 2 ? R.color.right_ans_color : R.color.wrong_ans_color), tint(blankLayout));
            assertEquals(q + 1, SpeechHelper.counts[1]);
            assertStored(2, q + 1, q < 2 ? q + 1 : q, q < 2 ? 0 : 1);
            AppDriver.idle(1000);
            // Only after a wrong answer does the indicator show the right word, and the check
            // waits 1000 ms for it.
            if (q == 2) assertEquals(right, lesson.indicatorText.getText().toString());
            AppDriver.idle(1000);
        }
        finishWithReward(lesson.requireActivity(), R.string.congratulations, "6", 1, 2);
        assertLeft(2, 6);
    }

    @Test
    public void lessonThreeDragsTheWordOntoItsPicture() throws Exception {
        LessonThreeFragment lesson = openLesson(3);
        Activity host = lesson.requireActivity();
        // On the first visit lesson 3 opens a tutorial dialog with a video, and setFirstLesson3 is
        // stored as false.
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue("tutorial video on the first visit", tutorial.isShowing());
        assertNotNull(tutorial.findViewById(R.id.videoViewTutorial));
        assertFalse(app.prefs.AppPreferences.preferences.getBoolean("setFirstLesson3", true));
        tutorial.findViewById(R.id.skip).performClick();
        assertFalse(tutorial.isShowing());
        // The help icon opens the same tutorial again through the fragment's tutorialDialog.
        lesson.requireView().findViewById(R.id.icon_help).performClick();
        assertTrue("the help icon shows it again", lesson.tutorialDialog.isShowing());
        lesson.tutorialDialog.findViewById(R.id.skip).performClick();

        View root = lesson.requireView();
        for (int q = 0; q < 6; q++) {
            assertHeader(root, q + 1);
            lesson.speakIcon.performClick();
            assertTrue(spoken(), spoken().contains(url(lesson.questionText.getText().toString())));
            String right = lesson.sourceContext.getString(QuizData.stringResIds[q]);
            TextView[] captions = {lesson.textOne, lesson.textTwo, lesson.textThree, lesson.textFour};
            ImageView[] pictures = {lesson.imageOne, lesson.imageTwo, lesson.imageThree, lesson.imageFour};
            // For each of the four captions, indexOf finds the caption in stringResIds. The
            // picture beside it must be the image at the same index in lesson3ImageIds.
            for (int i = 0; i < 4; i++) {
                assertEquals("caption and picture agree",
                        QuizData.lesson3ImageIds[indexOf(QuizData.stringResIds, lesson.sourceContext, captions[i].getText().toString())], resource(pictures[i]));
            }
            TextView rightTarget = withText(right, captions);
            // Only q == 3 drops the word on a wrong caption.
            TextView target = q != 3 ? rightTarget : notText(right, captions);
            drag(lesson.questionText, target);
            assertTrue((q != 3 ? lesson.correctSound : lesson.wrongSound).isPlaying());
            // A wrong drop tints the chosen caption red. In every case the right caption's parent
            // turns green.
            if (q == 3) assertEquals(color(R.color.wrong_ans_color), tint(target));
            assertEquals("the right caption is shown", color(R.color.right_ans_color), tint((View) rightTarget.getParent()));
            assertEquals(q + 1, SpeechHelper.counts[2]);
            assertStored(3, q + 1, q < 3 ? q + 1 : q, q < 3 ? 0 : 1);
            AppDriver.idle(2000);
        }
        finishWithReward(host, R.string.congratulations, "6", 1, 2);
        assertLeft(3, 6);
    }

    /**
     * Linear search that returns the first index whose string equals the text. Text that is not in
     * the list fails the test.
     */
    static int indexOf(int[] ids, android.content.Context context, String text) {
        for (int i = 0; i < ids.length; i++) if (context.getString(ids[i]).equals(text)) return i;
        throw new AssertionError(text);
    }

    @Test
    public void lessonFourBuildsTheSentence() throws Exception {
        LessonFourFragment lesson = openLesson(4);
        Activity host = lesson.requireActivity();
        // Lesson 4's first visit has a three-step overlay tour, after which setFirstLesson4 is
        // false.
        assertEquals("the overlay tutorial on the first visit", 3, tapThrough(host));
        assertFalse(app.prefs.AppPreferences.preferences.getBoolean("setFirstLesson4", true));
        View root = lesson.requireView();
        for (int q = 0; q < 6; q++) {
            assertHeader(root, q + 1);
            lesson.speakIcon.performClick();
            assertTrue(spoken().contains(url(lesson.nativeQuestionView.getText().toString())));
            String sentence = lesson.sourceContext.getString(QuizData.sentenceIds[q]);
            // The sentence is split on single spaces, one tile per word.
            String[] words = sentence.split(" ");
            String[] order = words.clone();
            // At q == 4 the words are tapped in reverse order, which makes the answer wrong.
            if (q == 4) java.util.Collections.reverse(java.util.Arrays.asList(order));
            for (String word : order) {
                // The check button stays hidden until every word has been placed.
                assertFalse(lesson.checkButton.getVisibility() == View.VISIBLE);
                tap(word, lesson.optionViews);
            }
            assertEquals(View.VISIBLE, lesson.checkButton.getVisibility());
            lesson.checkButton.performClick();
            assertTrue((q != 4 ? lesson.correctSound : lesson.wrongSound).isPlaying());
            // Each answer slot holds the word tapped in that position. It is green where it
            // matches the sentence and red where it does not. For example, "a b c" tapped as "c b
            // a" gives red, green, red.
            for (int i = 0; i < words.length; i++) {
                assertEquals(order[i], lesson.answerViews[i].getText().toString());
                assertEquals(words[i].equals(order[i]) ? R.drawable.right_ans_green_background : R.drawable.wrong_ans_red_background,
                        resource(lesson.answerViews[i]));
            }
            // After checking, the full right sentence is shown in the answer container, whether
            // the answer was right or wrong.
            assertEquals(sentence, lesson.rightAnswerView.getText().toString());
            assertEquals(View.VISIBLE, lesson.answerContainer.getVisibility());
            assertEquals(q + 1, SpeechHelper.counts[3]);
            assertStored(4, q + 1, q < 4 ? q + 1 : q, q < 4 ? 0 : 1);
            AppDriver.idle(1000);
        }
        finishWithReward(host, R.string.congratulations, "6", 1, 2);
        assertLeft(4, 6);
    }

    @Test
    public void lessonFiveAsksTheMeaningOfAWord() {
        LessonFiveFragment lesson = openLesson(5);
        View root = lesson.requireView();
        for (int q = 0; q < 6; q++) {
            assertHeader(root, q + 1);
            // The question shows the word in the target language next to its picture. The options
            // are in the source language.
            assertEquals(lesson.targetContext.getString(QuizData.choiceWords[q]), lesson.questionText.getText().toString());
            assertEquals(QuizData.choiceImages[q], resource(lesson.questionImage));
            String right = lesson.sourceContext.getString(QuizData.choiceWords[q]);
            MaterialButton[] buttons = {lesson.optionButton1, lesson.optionButton2, lesson.optionButton3, lesson.optionButton4};
            MaterialButton rightButton = withText(right, buttons);
            // Questions q = 0, 2 and 4 are answered wrong, so three of the six are wrong.
            boolean wrong = q % 2 == 0;
            MaterialButton pick = wrong ? notText(right, buttons) : rightButton;
            pick.performClick();
            assertTrue((wrong ? lesson.wrongSound : lesson.correctSound).isPlaying());
            assertEquals(color(wrong ? R.color.wrong_ans_color : R.color.right_ans_color), tint(pick));
            assertEquals(q + 1, SpeechHelper.counts[4]);
            // For example, q = 0 gives 0 right and 1 wrong, q = 1 gives 1 and 1, and q = 5 gives 3
            // and 3.
            assertStored(5, q + 1, (q + 1) / 2, q / 2 + 1);
            AppDriver.idle(500);
            assertEquals(color(R.color.right_ans_color), tint(rightButton));
            AppDriver.idle(1500);
        }
        // Three wrong answers lead to the "normal" message with 1 star.
        finishWithReward(lesson.requireActivity(), R.string.normal, "6", 3, 1);
        assertLeft(5, 6);
    }

    @Test
    public void lessonSixRunsItsFiveSectionsInTurn() throws Exception {
        // Lesson 6 opens straight from the lessons list in its own activity. One of five sections
        // is shown for each question.
        FragmentLessonSixActivity six = (FragmentLessonSixActivity) fromLessonsList(6);
        View root = six.getWindow().getDecorView();
        assertEquals(six.getString(R.string.lesson6), text(root, R.id.tool_text_id));

        // word choice: a picture and four words
        assertSection(six, 0);
        assertHeader(root, 1);
        assertEquals(QuizData.lessonImageIds[0], resource(six.lessonImage));
        MaterialButton word = withText(six.sourceContext.getString(QuizData.wordStringIds[0]),
                six.optionAButton, six.optionBButton, six.optionCButton, six.optionDButton);
        word.performClick();
        assertTrue(six.correctSound.isPlaying());
        assertEquals(color(R.color.right_ans_color), tint(word));
        // The first answer is stored before the activity is paused.
        assertStored(6, 1, 1, 0);
        AppDriver.idle(2000);

        // the user switches away and back: the progress is stored, the section stays
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(six);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(six);
        });
        // After the pause the key "lesson1Pref6" and the day's row both hold 1.
        assertEquals(1, AppDriver.app().getSharedPreferences("LessonPref", 0).getInt("lesson1Pref6", 0));
        assertEquals(1, PhrasesDatabase.getInstance(AppDriver.app()).getLessonDao().getAll().get(0).lessonAttempts);

        // fill the blank: a wrong word, then the right one is shown
        assertSection(six, 1);
        assertHeader(root, 2);
        String right = six.sourceContext.getString(QuizData.answerIds[1]);
        // The fill-the-blank question is answered wrong on purpose.
        TextView option = notText(right, six.optionAQ2, six.optionBQ2, six.optionCQ2, six.optionDQ2);
        String chosen = option.getText().toString();
        option.performClick();
        assertTrue(six.wrongSound.isPlaying());
        TextView blank = QuizData.blankPosition == 1 ? six.firstPartText : six.secondPartText;
        assertEquals(chosen, blank.getText().toString());
        // In this activity the blank's parent gets a ColorDrawable background, not a tint.
        assertEquals(color(R.color.wrong_ans_color), background((View) blank.getParent()));
        assertStored(6, 2, 1, 1);
        AppDriver.idle(800);
        // The right word appears in the indicator 800 ms after the wrong answer.
        assertEquals(right, six.wrongRightIndicatorText.getText().toString());
        AppDriver.idle(1200);

        // drag the word onto its picture
        assertSection(six, 2);
        assertHeader(root, 3);
        six.speakIconQ3.performClick();
        assertTrue(spoken().contains(url(six.questionTextButtonQ3.getText().toString())));
        MaterialButton target = withText(six.sourceContext.getString(QuizData.choiceStringIds[2]),
                six.optionOneQ3, six.optionTwoQ3, six.optionThreeQ3, six.optionFourQ3);
        // The dragged word is dropped on the option that reads its right answer.
        drag(six.questionTextButtonQ3, target);
        assertTrue(six.correctSound.isPlaying());
        assertEquals(color(R.color.right_ans_color), background(target));
        assertStored(6, 3, 2, 1);
        AppDriver.idle(2000);

        // build the sentence
        assertSection(six, 3);
        assertHeader(root, 4);
        String sentence = six.sourceContext.getString(QuizData.questionStringIds[3]);
        String[] words = sentence.split(" ");
        // The words are tapped in sentence order, so the answer is right.
        for (String w : words) {
            tap(w, six.optionTexts);
        }
        six.checkLessonQuestion.performClick();
        assertTrue(six.correctSound.isPlaying());
        for (int i = 0; i < words.length; i++) {
            assertEquals(words[i], six.slotTexts[i].getText().toString());
            // Every slot shows its word and takes the right-answer tint.
            assertEquals(color(R.color.right_ans_color), tint(six.slotLayouts[i]));
        }
        assertEquals(sentence, six.rightAnswerText.getText().toString());
        assertStored(6, 4, 3, 1);
        AppDriver.idle(2000);

        // picture choice
        assertSection(six, 4);
        assertHeader(root, 5);
        // The fifth section uses the activity's spare buttons.
        MaterialButton picture = withText(six.sourceContext.getString(QuizData.sentenceAnswerIds[4]),
                six.spareButtonA, six.spareButtonB, six.spareButtonC, six.spareButtonD);
        picture.performClick();
        assertTrue(six.correctSound.isPlaying());
        assertEquals(color(R.color.right_ans_color), background(picture));
        assertStored(6, 5, 4, 1);
        AppDriver.idle(2000);

        // word choice again, then the reward
        assertSection(six, 0);
        assertHeader(root, 6);
        withText(six.sourceContext.getString(QuizData.wordStringIds[5]),
                six.optionAButton, six.optionBButton, six.optionCButton, six.optionDButton).performClick();
        // The totals after six answers are 6 attempts, 5 right and 1 wrong.
        assertStored(6, 6, 5, 1);
        AppDriver.idle(2000);
        finishWithReward(six, R.string.congratulations, "6", 1, 2);
        // Leaving lesson 6 starts MainActivity.
        assertEquals("back to the main screen", MainActivity.class.getName(),
                Shadows.shadowOf(six).getNextStartedActivity().getComponent().getClassName());
        assertLeft(6, 6);
    }

    static void assertSection(FragmentLessonSixActivity six, int shown) {
        // Exactly the given section out of the five must be visible, and the other four hidden.
        for (int i = 0; i < 5; i++) {
            assertEquals("section " + (i + 1), i == shown, six.sectionLayouts[i].getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void lessonSevenSpellsTheMissingWord() throws Exception {
        QuizLessonFragment lesson = openLesson(7);
        Activity host = lesson.requireActivity();
        // Lesson 7's first visit has a two-step overlay tour, after which setFirstLesson7 is
        // false.
        assertEquals("the overlay tutorial on the first visit", 2, tapThrough(host));
        assertFalse(app.prefs.AppPreferences.preferences.getBoolean("setFirstLesson7", true));
        View root = lesson.requireView();
        for (int q = 0; q < 6; q++) {
            assertHeader(root, q + 1);
            lesson.speakButton.performClick();
            assertTrue(spoken(), spoken().contains(url(lesson.questionText.getText().toString())));
            String answer = lesson.sourceContext.getString(QuizData.correctAnswers[q]);
            // At q == 5 the answer's letters are tapped in reverse order, which makes the answer
            // wrong.
            String typed = q == 5 ? new StringBuilder(answer).reverse().toString() : answer;
            for (char letter : typed.toCharArray()) {
                assertFalse(lesson.checkButton.getVisibility() == View.VISIBLE);
                tap(String.valueOf(letter), lesson.optionViews);
            }
            // typedAnswer collects the letters in the order they were tapped.
            assertEquals(typed, lesson.typedAnswer);
            assertEquals(View.VISIBLE, lesson.checkButton.getVisibility());
            lesson.checkButton.performClick();
            assertTrue((q != 5 ? lesson.correctSound : lesson.wrongSound).isPlaying());
            // When answerSlot is "a", the missing word is in the first part, so that part's
            // background shows the result. Otherwise the second part shows it.
            View part = "a".equals(lesson.answerSlot) ? lesson.part1Layout : lesson.part2Layout;
            assertEquals(color(q != 5 ? R.color.right_ans_color : R.color.wrong_ans_color),
                    ((android.graphics.drawable.ColorDrawable) part.getBackground()).getColor());
            if (q == 5) assertEquals(answer, lesson.resultIndicatorText.getText().toString());
            assertEquals(q + 1, SpeechHelper.counts[6]);
            assertStored(7, q + 1, q < 5 ? q + 1 : q, q < 5 ? 0 : 1);
            AppDriver.idle(2000);
        }
        finishWithReward(host, R.string.congratulations, "6", 1, 2);
        assertLeft(7, 6);
    }

    @Test
    public void lessonEightTicksAMatchAndCrossesAMismatch() {
        LessonEightFragment lesson = openLesson(8);
        View root = lesson.requireView();
        for (int q = 0; q < 6; q++) {
            assertHeader(root, q + 1);
            assertEquals(QuizData.lesson8ImageIds[q], resource(lesson.mainImage));
            // match tells whether the shown word is the word that belongs to this question's
            // picture.
            boolean match = lesson.languageText.getText().toString().equals(lesson.sourceContext.getString(QuizData.wordIds[q]));
            // Questions q = 0 and q = 3 show a different word.
            assertEquals("every third picture shows another word", q % 3 != 0, match);
            // Questions q = 1 and q = 4 are answered wrong.
            boolean answerRight = q != 1 && q != 4;
            // The tick is tapped when match and answerRight agree, otherwise the cross. For
            // example, at q = 3, where the words differ and the answer is meant to be right, the
            // cross is tapped.
            ImageView icon = match == answerRight ? lesson.correctIcon : lesson.wrongIcon;
            icon.performClick();
            assertTrue((answerRight ? lesson.correctSound : lesson.wrongSound).isPlaying());
            assertEquals(color(answerRight ? R.color.right_ans_color : R.color.wrong_ans_color), icon.getImageTintList().getDefaultColor());
            // After a wrong answer the other icon turns green to show the right choice.
            if (!answerRight) {
                ImageView other = icon == lesson.correctIcon ? lesson.wrongIcon : lesson.correctIcon;
                assertEquals("the right icon is shown", color(R.color.right_ans_color), other.getImageTintList().getDefaultColor());
            }
            assertEquals(q + 1, SpeechHelper.counts[7]);
            // Wrong answers so far: 0 at q = 0, 1 for q = 1 to 3, and 2 for q = 4 and 5.
            int wrong = q < 1 ? 0 : q < 4 ? 1 : 2;
            assertStored(8, q + 1, q + 1 - wrong, wrong);
            AppDriver.idle(2000);
        }
        // Two wrong answers lead to the you_are_good message with 2 stars.
        finishWithReward(lesson.requireActivity(), R.string.you_are_good, "6", 2, 2);
        assertLeft(8, 6);
    }

    // ---- the rules the lessons rest on ----

    /** A wrong answer to the question on screen, as a user gives it. */
    static void answerWrong(Object screen) {
        // Picks the lesson by its type and gives a wrong answer to the question that lesson's own
        // index field points at.
        if (screen instanceof LessonOneFragment) {
            LessonOneFragment l = (LessonOneFragment) screen;
            notText(l.sourceContext.getString(QuizData.optionTextIds[l.questionIndex]),
                    l.optionAButton, l.optionBButton, l.optionCButton, l.optionDButton).performClick();
        } else if (screen instanceof LessonTwoFragment) {
            LessonTwoFragment l = (LessonTwoFragment) screen;
            notText(l.sourceContext.getString(QuizData.answerTextIds[l.currentIndex]),
                    l.optionATextView, l.optionBTextView, l.optionCTextView, l.optionDTextView).performClick();
        } else if (screen instanceof LessonThreeFragment) {
            LessonThreeFragment l = (LessonThreeFragment) screen;
            drag(l.questionText, notText(l.sourceContext.getString(QuizData.stringResIds[l.currentQuestionIndex]),
                    l.textOne, l.textTwo, l.textThree, l.textFour));
        } else if (screen instanceof LessonFourFragment) {
            LessonFourFragment l = (LessonFourFragment) screen;
            // Taps the sentence words from last to first and then checks.
            for (int i = l.sentenceWords.length - 1; i >= 0; i--) {
                tap(l.sentenceWords[i], l.optionViews);
            }
            l.checkButton.performClick();
        } else if (screen instanceof LessonFiveFragment) {
            LessonFiveFragment l = (LessonFiveFragment) screen;
            // Uses score as the question index here.
            notText(l.sourceContext.getString(QuizData.choiceWords[l.score]),
                    l.optionButton1, l.optionButton2, l.optionButton3, l.optionButton4).performClick();
        } else if (screen instanceof FragmentLessonSixActivity) {
            FragmentLessonSixActivity l = (FragmentLessonSixActivity) screen;
            // With attemptCount at 0 the word-choice section is on screen. Otherwise it is the
            // fill-the-blank section, which is the second of the two questions the retry test
            // answers.
            if (l.attemptCount == 0) {
                notText(l.sourceContext.getString(QuizData.wordStringIds[0]),
                        l.optionAButton, l.optionBButton, l.optionCButton, l.optionDButton).performClick();
            } else {
                notText(l.sourceContext.getString(QuizData.answerIds[1]), l.optionAQ2, l.optionBQ2, l.optionCQ2, l.optionDQ2).performClick();
            }
        } else if (screen instanceof QuizLessonFragment) {
            QuizLessonFragment l = (QuizLessonFragment) screen;
            String answer = l.sourceContext.getString(QuizData.correctAnswers[l.attempts]);
            // Taps the letters of the answer in reverse order and then checks.
            for (char letter : new StringBuilder(answer).reverse().toString().toCharArray()) {
                tap(String.valueOf(letter), l.optionViews);
            }
            l.checkButton.performClick();
        } else {
            // Any screen that matched none of the types above is cast here, so an unknown type
            // throws.
            LessonEightFragment l = (LessonEightFragment) screen;
            boolean match = l.languageText.getText().toString().equals(l.sourceContext.getString(QuizData.wordIds[l.currentIndex]));
            (match ? l.wrongIcon : l.correctIcon).performClick();
        }
    }

    /**
     * A day on which the user gets the first two questions of every lesson wrong: each time the
     * retry dialog opens, its button leaves the lesson and closes the dialog; every lesson stores
     * its two answers in its own slot, and the day keeps one statistics row that also counts a
     * lesson played before (lesson 20, slot 19) in an earlier process.
     */
    @Test
    public void twoWrongAnswersInARowOpenTheRetryDialogThatLeavesTheLesson() {
        // Stores a count of 4 under "lesson1Pref20" for a lesson played earlier. The day's total
        // starts from that count.
        AppDriver.app().getSharedPreferences("LessonPref", 0).edit().putInt("lesson1Pref20", 4).commit();
        for (int n = 1; n <= 8; n++) {
            // Lesson 6 has no word list, so it is opened straight from the lessons list.
            Object screen = n == 6 ? fromLessonsList(6) : openLesson(n);
            Activity host = n == 6 ? (Activity) screen : ((BaseLessonFragment) screen).requireActivity();
            // Lesson 3's tutorial dialog is dismissed first, so the retry dialog later is the
            // latest dialog.
            if (n == 3) ((LessonThreeFragment) screen).tutorialDialog.dismiss();
            tapThrough(host);
            answerWrong(screen);
            // Each wrong answer gets 2000 ms to settle before the next answer.
            AppDriver.idle(2000);
            answerWrong(screen);
            AppDriver.idle(2000);
            Dialog retry = ShadowDialog.getLatestDialog();
            assertTrue("retry dialog in lesson " + n, retry.isShowing());
            // The retry button must close the dialog and finish the host activity.
            retry.findViewById(R.id.retry_lesson_button_id).performClick();
            AppDriver.idle(100);
            assertFalse("retry dialog closed in lesson " + n, retry.isShowing());
            leave(host);
            assertEquals(2, AppDriver.app().getSharedPreferences("LessonPref", 0).getInt("lesson1Pref" + n, 0));
            // Each lesson stores 2 attempts, 0 right and 2 wrong in its own row and pref slot.
            assertStored(n, 2, 0, 2);
            List<LessonResult> rows = PhrasesDatabase.getInstance(AppDriver.app()).getLessonDao().getAll();
            assertEquals(1, rows.size());
            // Each lesson adds 2 to the 4 stored earlier. For example, after lesson 3 the total is
            // 4 + 2 × 3 = 10.
            assertEquals("the day's total after lesson " + n, 4 + 2 * n, rows.get(0).lessonAttempts);
        }
    }

    @Test
    public void lessonFourBuildsArabicInTheRightToLeftRow() {
        // Creates AppPreferences so its static preferences field is set before it is edited.
        app.prefs.AppPreferences.getInstance(AppDriver.app());
        // With SpinnerValueFrom at 1, lesson 4 must show the ar_ answer row and hide the all_ row.
        app.prefs.AppPreferences.preferences.edit().putInt("SpinnerValueFrom", 1).commit();
        LessonFourFragment lesson = openLesson(4);
        tapThrough(lesson.requireActivity());
        View root = lesson.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ar_lan_lesson4_id).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.all_lan_lesson4_id).getVisibility());
        String[] words = lesson.sentenceWords;
        // Taps the words in sentence order, so every Arabic slot must end up green.
        for (String word : words) {
            tap(word, lesson.optionViews);
        }
        lesson.checkButton.performClick();
        for (int i = 0; i < words.length; i++) {
            assertEquals(View.VISIBLE, lesson.answerArViews[i].getVisibility());
            assertEquals(words[i], lesson.answerArViews[i].getText().toString());
            assertEquals(R.drawable.right_ans_green_background, resource(lesson.answerArViews[i]));
        }
        // The single checked sentence is stored as 1 attempt, 1 right and 0 wrong.
        assertStored(4, 1, 1, 0);
    }
}
