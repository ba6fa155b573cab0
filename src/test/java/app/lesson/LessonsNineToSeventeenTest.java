/*
 * Runs lessons 9 to 17 end to end under Robolectric on a fixed 360 by 640 dp screen. open() taps
 * the lesson's row on the home screen, handles the premium screen for lessons from 16 on,
 * dismisses the word list's tour and taps "learned". Each answer helper gives one answer the way a
 * user would, then checks the sound, the colors and the wait before the next question. The tests
 * chain six answers following PLAN, close the lesson through its dialog and compare what is
 * stored. EARLIER is written under lesson 20's key once, before the home screen starts, so every
 * day total checked here includes it.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.easy.learn.languages.translate.language.learning.AppDriver;
import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.LessonLearningWordsActivity;
import com.easy.learn.languages.translate.language.learning.MainActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db.PhrasesDatabase;
import com.easy.learn.languages.translate.language.learning.PremiumActivity;
import com.easy.learn.languages.translate.language.learning.R;
import com.google.android.material.button.MaterialButton;
import com.idlestar.ratingstar.RatingStarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import app.model.LessonResult;
import app.model.VocabProgress;
import app.prefs.AppPreferences;
import app.quiz.QuizData;
import app.speech.SpeechHelper;

/**
 * Lessons 9 to 17 as a user reaches them: home screen, the lessons row, the word list, "learned";
 * each answered with some right and some wrong answers, then left through its dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LessonsNineToSeventeenTest {
    /** A count a lesson 16-25 stored in an earlier process; the day's total must include it. */
    static final int EARLIER = 5;
    /**
     * Started by the first tapLessonRow of a test and reused by later open calls in the same test,
     * so lesson 20's key is written only once per test.
     */
    MainActivity main;

    /** Home, the lessons row of lesson n, its word list, "learned": the lesson on screen. */
    <T extends BaseLessonFragment> T open(int n) {
        Activity next = tapLessonRow(n);
        if (next instanceof PremiumActivity) {
            // lessons from 16 on are for premium users: the user buys it, then taps the row again
            next.findViewById(R.id.continue_btn).performClick();
            // The purchase screen comes next; after it, the row is tapped again and returns the
            // word list.
            AppDriver.next(next); // the store's purchase screen
            AppDriver.idle(1000);
            next = tapLessonRow(n);
        }
        LessonLearningWordsActivity words = (LessonLearningWordsActivity) next;
        ViewGroup content = words.findViewById(android.R.id.content);
        // A second child of the content view is the tour overlay, which is tapped once before
        // "learned" is tapped.
        if (content.getChildCount() > 1) content.getChildAt(1).performClick(); // the word list's tour
        words.findViewById(R.id.learned_button_lesson1).performClick();
        AppDriver.idle(0);
        // Unchecked cast: the caller's declared type must match the fragment that lesson n shows.
        @SuppressWarnings("unchecked")
        T lesson = (T) words.getSupportFragmentManager().findFragmentById(R.id.lessons_container_frame);
        return lesson;
    }

    Activity tapLessonRow(int n) {
        if (main == null) {
            // commit() writes the value synchronously, before the home screen is started.
            lessonPrefs().edit().putInt("lesson1Pref20", EARLIER).commit();
            main = AppDriver.startMain();
        }
        RecyclerView home = main.findViewById(R.id.recyclerView);
        // Position 3 is scrolled into view so the inner lessons list exists and can be found.
        home.scrollToPosition(3); // the lessons card
        AppDriver.idle(100);
        RecyclerView lessons = main.findViewById(R.id.lesson_name_recycler_view);
        lessons.findViewHolderForAdapterPosition(n - 1).itemView.performClick();
        // Returns the activity the tap started: the premium screen or the word list.
        return AppDriver.next(main);
    }

    static SharedPreferences lessonPrefs() {
        return AppDriver.app().getSharedPreferences("LessonPref", 0);
    }

    static String text(int id) {
        // Resolves a string resource id, unlike the other test's text(), which reads a view.
        return AppDriver.app().getString(id);
    }

    static int color(int id) {
        return ContextCompat.getColor(AppDriver.app(), id);
    }

    /** The header of question n of total: "n/total", the bar, the percentage and the quiz number. */
    static void header(BaseLessonFragment f, int n, int total) {
        // Reads from the fragment's own view and also checks that the bar's max equals total;
        // question 3 of 6 needs "3/6", "3", progress 3, max 6 and the quiz name followed by "# 3".
        View v = f.requireView();
        assertEquals(n + "/" + total, ((TextView) v.findViewById(R.id.text_attept_question_id)).getText().toString());
        assertEquals(n + "", ((TextView) v.findViewById(R.id.text_percentage_all_lessons_id)).getText().toString());
        ProgressBar bar = v.findViewById(R.id.over_all_lessons_progress_bar_id);
        assertEquals(n, bar.getProgress());
        assertEquals(total, bar.getMax());
        assertEquals(text(R.string.quiz_name) + "# " + n, ((TextView) v.findViewById(R.id.tool_text_id_lesson)).getText().toString());
    }

    /** Which sound is playing: the right one, the wrong one, or none. */
    static String sound(BaseLessonFragment f) {
        // Returns a string so that a failed assertion names what actually played; "right" wins if
        // both players are started.
        return playing(f.correctSound) ? "right" : playing(f.wrongSound) ? "wrong" : "none";
    }

    static boolean playing(MediaPlayer player) {
        return shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
    }

    static int tint(View v) {
        return v.getBackgroundTintList().getDefaultColor();
    }

    static Dialog showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if no dialog was ever shown.
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The reward dialog: the message for the score, the total, the wrong count and the stars. */
    static Dialog reward(int message, String total, int wrong, float stars) {
        Dialog dialog = showing();
        assertEquals(text(message), ((TextView) dialog.findViewById(R.id.reward_teller_text_id)).getText().toString());
        assertEquals(total, ((TextView) dialog.findViewById(R.id.total_attempts_reward_text_id)).getText().toString());
        // wrong is compared as text, while total is passed as text so that its trailing space can
        // be checked.
        assertEquals(wrong + "", ((TextView) dialog.findViewById(R.id.wrong_attempts_reward_text_id)).getText().toString());
        assertEquals(stars, ((RatingStarView) dialog.findViewById(R.id.reward_rating_bar)).getRating(), 0f);
        return dialog;
    }

    /**
     * Taps the dialog's button: after the interstitial stand-in the dialog is gone and the lesson
     * finishing; the system then pauses it, which stores what the lesson counted.
     */
    static void leave(BaseLessonFragment f, Dialog dialog, int button) {
        // The host is taken before the click, so it is at hand once the lesson is finishing.
        Activity host = f.requireActivity();
        dialog.findViewById(button).performClick();
        AppDriver.idle(0);
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
        // Moves the finishing host into onPause by hand; stored() runs right after this and
        // depends on it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(host);
    }

    /** Lesson n's count under its own key, its answers in LessonsTable, one statistics row today. */
    static void stored(int n, int count, int attempts, int right, int wrong) {
        // The default is -1 so that a missing key fails.
        assertEquals(count, lessonPrefs().getInt("lesson1Pref" + n, -1));
        PhrasesDatabase db = PhrasesDatabase.getInstance(AppDriver.app());
        VocabProgress row = null;
        for (VocabProgress p : db.getVocabPhrasesDao().getAll()) {
            if (p.lessonId == n) row = p;
        }
        // Attempts, right and wrong are joined into one string, so a mismatch shows all three at
        // once.
        assertEquals(attempts + " " + right + " " + wrong, row.attemptsQuestions + " " + row.rightAttempts + " " + row.wrongAttempts);
        List<LessonResult> days = db.getLessonDao().getAll();
        assertEquals(1, days.size());
        assertEquals(SpeechHelper.getCurrentDate(), days.get(0).dateString);
        // The day row holds EARLIER plus this lesson's count; lesson 9, with 6 answers, expects
        // 11.
        assertEquals(EARLIER + count, days.get(0).lessonAttempts);
    }

    /** The first-visit overlay tutorial: shown over the lesson, a tap per step closes it. */
    static void overlay(BaseLessonFragment f, String flag, int steps) {
        ViewGroup content = f.requireActivity().findViewById(android.R.id.content);
        // Two children mean the overlay sits above the lesson.
        assertEquals(2, content.getChildCount());
        for (int i = 0; i < steps; i++) content.getChildAt(1).performClick();
        assertEquals(1, content.getChildCount());
        // The flag is read with a default of true, so a key that was never written fails; it must
        // have been set to false.
        assertFalse(AppPreferences.preferences.getBoolean(flag, true));
    }

    /** Skips the tutorial video dialog that is showing. */
    static void skipVideo(String flag) {
        Dialog tutorial = showing();
        assertNotNull(tutorial.findViewById(R.id.videoViewTutorial));
        // The flag is already false while the video shows, so it is cleared when the dialog opens,
        // not when it is skipped.
        assertFalse(AppPreferences.preferences.getBoolean(flag, true));
        tutorial.findViewById(R.id.skip).performClick();
        assertFalse(tutorial.isShowing());
    }

    // ---- one answer in each lesson, right or wrong, as a user gives it ----

    static void answer9(ThemeDialogScreen f, int i, boolean right) {
        String word = text(QuizData.lesson9QuestionTextIds[i]);
        assertEquals(word, f.questionText.getText().toString());
        MaterialButton rightButton = null, tap = null;
        for (MaterialButton b : new MaterialButton[]{f.optionButton1, f.optionButton2, f.optionButton3, f.optionButton4}) {
            // rightButton is the button labeled with the word; for a wrong answer, tap ends as the
            // last other button.
            if (b.getText().toString().equals(word)) rightButton = b; else if (!right) tap = b;
        }
        if (right) tap = rightButton;
        tap.performClick();
        assertEquals(right ? "right" : "wrong", sound(f));
        // The tapped button is tinted at once.
        assertEquals(color(right ? R.color.right_ans_color : R.color.wrong_ans_color), tint(tap));
        AppDriver.idle(500);
        // After idle(500) the right button is green too, including after a wrong answer.
        assertEquals(color(R.color.right_ans_color), tint(rightButton));
        // The remaining 1500 complete the 2000 before the next question.
        AppDriver.idle(1500);
    }

    /** Taps the letter tiles in the word's order, or reversed for a wrong answer. */
    static void spell(BaseLessonFragment f, TextView[] tiles, int wordId, boolean right) {
        StringBuilder word = new StringBuilder(text(wordId));
        // Reversing makes a wrong answer only for words that are not palindromes.
        if (!right) word.reverse();
        for (char c : word.toString().toCharArray()) {
            for (TextView tile : tiles) {
                // Takes the first visible, clickable tile with the letter; a repeated letter
                // reaches a second tile only if the lesson hides or disables used tiles, and a
                // letter with no tile is skipped.
                if (tile.getVisibility() == View.VISIBLE && tile.isClickable() && tile.getText().toString().equals(c + "")) {
                    tile.performClick();
                    break;
                }
            }
        }
        assertEquals(right ? "right" : "wrong", sound(f));
    }

    static void answer10(LessonTenFragment f, int i, boolean right) {
        assertEquals(text(QuizData.sentenceTextIds[i]), f.translatedText.getText().toString());
        spell(f, f.letterViews, QuizData.sentenceTextIds[i], right);
        // The whole main layout takes the right or the wrong tint.
        assertEquals(color(right ? R.color.right_ans_color : R.color.wrong_ans_color), tint(f.mainLayout));
        AppDriver.idle(2000);
    }

    static void answer11(PictureQuizFragment f, int i, boolean right) {
        String word = text(QuizData.pictureWords[i]);
        // upper is true when the word is the top caption; tapping the top layout exactly when
        // upper equals right picks the asked answer in all four cases, so with the word below and
        // right false, the top layout is tapped.
        boolean upper = f.upTxt.getText().toString().equals(word);
        (upper == right ? f.upLinearLayout : f.downLinearLayout).performClick();
        // The result shows only after idle(700).
        AppDriver.idle(700);
        assertEquals(right ? "right" : "wrong", sound(f));
        assertEquals(View.VISIBLE, f.linearLayout.getVisibility());
        // The middle shows the right word, even after a wrong pick.
        assertEquals(word, f.middleTxt.getText().toString());
        assertEquals(color(right ? R.color.right_ans_color : R.color.wrong_ans_color), tint(f.linearLayout));
        AppDriver.idle(1500);
    }

    static int picture(ImageView v) {
        // The resource id the drawable was created from.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    static void answer12(LessonTwelveFragment f, int i, boolean right) {
        assertEquals(text(QuizData.nameResIds[i]), f.questionText.getText().toString());
        ImageView tap = null;
        for (ImageView v : new ImageView[]{f.option1Image, f.option2Image, f.option3Image, f.option4Image}) {
            // Taps the last picture whose resource equals QuizData.u[i] for a right answer, or the
            // last one that differs for a wrong answer.
            if ((picture(v) == QuizData.u[i]) == right) tap = v;
        }
        int chosen = picture(tap);
        tap.performClick();
        assertEquals(View.VISIBLE, f.selectedImage.getVisibility());
        // The chosen picture is copied into selectedImage.
        assertEquals(chosen, picture(f.selectedImage));
        assertEquals(right ? "right" : "wrong", sound(f));
        assertEquals(color(right ? R.color.right_ans_color : R.color.wrong_ans_color), tint(f.answerLayout));
        AppDriver.idle(2000);
    }

    /** Taps a body-part button whose label names its own place (right) or another place. */
    static void answer13(LessonThirteenFragment f, boolean right) {
        MaterialButton[] buttons = {f.headButton, f.shoulderButton, f.bellyButton, f.handButton, f.kneeButton, f.footButton};
        MaterialButton tap = null;
        for (int k = 0; k < 6; k++) {
            // A button is right when its label is the word at its own index of bodyPartWords; the
            // last such button is tapped, or for a wrong answer the last mislabeled one.
            if (buttons[k].getText().toString().equals(text(QuizData.bodyPartWords[k])) == right) tap = buttons[k];
        }
        tap.performClick();
        assertEquals(right ? "right" : "wrong", sound(f));
        assertEquals(color(right ? R.color.right_ans_color : R.color.wrong_ans_color), tint(tap));
        // All six buttons are disabled after any answer.
        for (MaterialButton b : buttons) assertFalse(b.isEnabled());
        AppDriver.idle(1000);
    }

    static void answer15(LessonQuizFragment f, int i, boolean right) {
        String word = text(QuizData.blankAnswers[i]);
        // Only one of the two spinners is shown.
        Spinner spinner = f.firstSpinner.getVisibility() == View.VISIBLE ? f.firstSpinner : f.secondSpinner;
        int pick = -1;
        for (int k = 0; k < 4; k++) {
            // Takes the last of the first four items that equals the word (right) or differs from
            // it (wrong); pick stays -1 if none fits.
            if (spinner.getAdapter().getItem(k).equals(word) == right) pick = k;
        }
        spinner.setSelection(pick);
        AppDriver.idle(0);
        // The check button is visible after a selection.
        assertEquals(View.VISIBLE, f.checkButton.getVisibility());
        f.checkButton.performClick();
        assertEquals(right ? "right" : "wrong", sound(f));
        // A questionType of "a" means the blank is the first layout; its background gets an
        // SRC_ATOP filter in the answer's color.
        View blank = "a".equals(f.questionType) ? f.firstLayout : f.secondLayout;
        assertEquals(new PorterDuffColorFilter(color(right ? R.color.right_ans_color : R.color.wrong_ans_color), PorterDuff.Mode.SRC_ATOP),
                blank.getBackground().getColorFilter());
        // The indicator stays hidden on a right answer and shows the right word on a wrong one.
        assertEquals(right ? View.GONE : View.VISIBLE, f.indicatorLayout.getVisibility());
        if (!right) assertEquals(word, f.indicatorText.getText().toString());
        AppDriver.idle(2000);
    }

    static void answer16(LessonSixteenFragment f, int i, boolean right) {
        assertEquals(text(QuizData.lessonSixteenAnswers[i]), f.questionText.getText().toString());
        spell(f, f.optionViews, QuizData.lessonSixteenAnswers[i], right);
        // This lesson colors a plain ColorDrawable background rather than a tint list.
        assertEquals(color(right ? R.color.right_ans_color : R.color.wrong_ans_color), ((ColorDrawable) f.fontMainLayout.getBackground()).getColor());
        AppDriver.idle(1000);
    }

    static void answer17(LessonFragment3 f, int i, boolean right) {
        String phrase = text(QuizData.D[i]);
        // Same choice as in answer11, for the phrase at QuizData.D[i].
        boolean upper = f.upperText.getText().toString().equals(phrase);
        (upper == right ? f.upperLayout : f.lowerLayout).performClick();
        AppDriver.idle(700);
        assertEquals(right ? "right" : "wrong", sound(f));
        // The center layout shows the asked phrase, tinted by the result.
        assertEquals(View.VISIBLE, f.centerLayout.getVisibility());
        assertEquals(phrase, f.centerText.getText().toString());
        assertEquals(color(right ? R.color.right_ans_color : R.color.wrong_ans_color), tint(f.centerLayout));
        AppDriver.idle(1300);
    }

    // ---- the jobs ----

    static final boolean[] PLAN = {true, false, true, true, true, false};

    @Test
    public void lesson9_pictureQuestionAndFourAnswerButtons() {
        ThemeDialogScreen f = open(9);
        // Lesson 9 opens with its tutorial video, which is skipped here.
        skipVideo("setFirstLesson9");
        for (int i = 0; i < 6; i++) {
            header(f, i + 1, 6);
            answer9(f, i, PLAN[i]);
        }
        // The reward for 4 right out of 6 is you_are_good, a total of "6 " with its trailing
        // space, 2 wrong and 2 stars.
        leave(f, reward(R.string.you_are_good, "6 ", 2, 2f), R.id.continue_reward_button_id);
        // Stored count 6, and LessonsTable holds 6 answers, 4 right and 2 wrong.
        stored(9, 6, 6, 4, 2);
    }

    @Test
    public void lesson10_spellTheWordFromLetterTiles_fromTheRightInArabic() {
        // Written before open so the lesson finds it when it starts; the test's name takes value 1
        // as a right-to-left language.
        AppPreferences.getInstance(AppDriver.app()).preferences.edit().putInt("SpinnerValueFrom", 1).commit();
        LessonTenFragment f = open(10);
        AppDriver.idle(0);
        overlay(f, "setFirstLesson10", 2);
        for (int i = 0; i < 6; i++) {
            header(f, i + 1, 6);
            String word = text(QuizData.sentenceTextIds[i]);
            // Each question shows its own picture from sentenceImageIds.
            assertEquals(QuizData.sentenceImageIds[i], picture(f.imageView));
            answer10(f, i, PLAN[i]);
            // Only after the sixth answer, which is wrong, is the row of blanks checked.
            if (i < 5) continue;
            // the last word was typed backwards; the blanks filled from the right read it so
            for (int k = 0; k < word.length(); k++) {
                // Typed reversed into blanks that fill from the right, the letters end up in word
                // order: blank k holds letter k.
                assertEquals(word.charAt(k) + "", f.letterBlanks[k].getText().toString());
            }
        }
        leave(f, reward(R.string.you_are_good, "6 ", 2, 2f), R.id.continue_reward_button_id);
        stored(10, 6, 6, 4, 2);
    }

    @Test
    public void lesson11_pictureAndTwoCaptions() {
        PictureQuizFragment f = open(11);
        for (int i = 0; i < 6; i++) {
            header(f, i + 1, 6);
            // Each question shows its picture from pictureImages.
            assertEquals(QuizData.pictureImages[i], picture(f.imageViewMain));
            answer11(f, i, PLAN[i]);
        }
        leave(f, reward(R.string.you_are_good, "6 ", 2, 2f), R.id.continue_reward_button_id);
        stored(11, 6, 6, 4, 2);
    }

    @Test
    public void lesson12_wordAndFourPictures() {
        LessonTwelveFragment f = open(12);
        AppDriver.idle(0);
        // One overlay step here, against two for lessons 10, 15 and 16.
        overlay(f, "setFirstLesson12", 1);
        for (int i = 0; i < 6; i++) {
            header(f, i + 1, 6);
            answer12(f, i, PLAN[i]);
        }
        leave(f, reward(R.string.you_are_good, "6 ", 2, 2f), R.id.continue_reward_button_id);
        stored(12, 6, 6, 4, 2);
    }

    @Test
    public void lesson13_labelTheBodyParts() {
        LessonThirteenFragment f = open(13);
        // This lesson has no header; each round taps one button.
        for (int round = 0; round < 6; round++) {
            answer13(f, PLAN[round]);
            if (round < 5) {
                // Between rounds the head button is enabled again and its tint is reset to none.
                assertTrue(f.headButton.isEnabled());
                assertEquals(null, f.headButton.getBackgroundTintList());
            }
        }
        leave(f, reward(R.string.you_are_good, "6 ", 2, 2f), R.id.continue_reward_button_id);
        stored(13, 6, 6, 4, 2);
    }

    static String row(RecyclerView list, int i) {
        // Text of row i in a lesson 14 list; the row must be laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.lesson14_txt_id)).getText().toString();
    }

    /**
     * A long press on row from, then the finger moves it row by row (a little past each row's
     * edge, as a drop needs) to row to and lets go.
     */
    static void drag(RecyclerView list, int from, int to) {
        View item = list.findViewHolderForAdapterPosition(from).itemView;
        // The finger starts at the row's center.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        // step is one row height in the direction of the target row.
        int h = item.getHeight(), step = to > from ? h : -h;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Keeps the finger down past the tap and long-press timeouts so the press counts as a long
        // press.
        AppDriver.idle(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 50);
        for (int k = 0; k <= Math.abs(to - from); k++) {
            // Move k goes k rows plus a quarter row past the edge; from 3 to 1 with a height of
            // 100 the moves are at y, y - 125 and y - 225, then the finger lifts at y - 200.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + k * step + (k > 0 ? step / 4f : 0), 0));
            AppDriver.idle(50);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + (to - from) * h, 0));
        // The idle lets the drop settle before rows are read again.
        AppDriver.idle(500);
    }

    @Test
    public void lesson14_orderSixWordsByDragging() {
        LanguageDialogScreen f = open(14);
        skipVideo("setFirstLesson14");
        // The help icon opens the same video again.
        f.requireView().findViewById(R.id.icon_help).performClick();
        skipVideo("setFirstLesson14");
        // the words of the first four translations are dragged beside them; a drop in the first or
        // last row would hold the item past the list's edge, so row 0 is filled by a swap of 0 and 1
        for (int i = 0; i < 4; i++) {
            int from = i;
            while (!row(f.sortRecycler, from).equals(row(f.optionRecycler, i))) from++;
            // Drags to row i but never to row 0, so a word at row 3 for i 0 goes to row 1.
            if (from > Math.max(i, 1)) drag(f.sortRecycler, from, Math.max(i, 1));
            // Then rows 0 and 1 swap, which puts that word in row 0.
            if (i == 0 && from > 0) drag(f.sortRecycler, 0, 1);
            assertEquals(row(f.optionRecycler, i), row(f.sortRecycler, i));
        }
        // If row 4 happens to match, rows 5 and 4 swap so both last rows are wrong, giving 4 right
        // and 2 wrong.
        if (row(f.sortRecycler, 4).equals(row(f.optionRecycler, 4))) drag(f.sortRecycler, 5, 4);
        f.checkButton.performClick();
        // With two pairs wrong, check plays the wrong sound.
        assertEquals("wrong", sound(f));
        AppDriver.idle(100);
        for (int i = 0; i < 6; i++) {
            // Scrolls first so the view holder at i is laid out.
            f.answerRecycler.scrollToPosition(i);
            AppDriver.idle(20);
            View pair = f.answerRecycler.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(row(f.sortRecycler, i), ((TextView) pair.findViewById(R.id.txt1_item)).getText().toString());
            assertEquals(row(f.optionRecycler, i), ((TextView) pair.findViewById(R.id.txt2_item)).getText().toString());
            // The first four pairs get the right background and the last two the wrong one.
            assertEquals(i < 4 ? R.drawable.convo_convax_right : R.drawable.convo_convax_wrong,
                    shadowOf(pair.findViewById(R.id.main_layout_iteml14).getBackground()).getCreatedFromResId());
        }
        // The reward dialog is expected after this idle.
        AppDriver.idle(900);
        leave(f, reward(R.string.you_are_good, "6 ", 2, 2f), R.id.continue_reward_button_id);
        stored(14, 6, 6, 4, 2);
    }

    @Test
    public void lesson15_fillTheBlankFromASpinner() {
        LessonQuizFragment f = open(15);
        AppDriver.idle(0);
        // Two overlay steps close this lesson's tutorial.
        overlay(f, "setFirstLesson15", 2);
        for (int i = 0; i < 6; i++) {
            header(f, i + 1, 6);
            answer15(f, i, PLAN[i]);
        }
        leave(f, reward(R.string.you_are_good, "6 ", 2, 2f), R.id.continue_reward_button_id);
        stored(15, 6, 6, 4, 2);
    }

    @Test
    public void lesson16_spellFromUpToTwentyLetterTiles() {
        AppDriver.payingStore(); // lessons from 16 on are for premium users, and this store pays
        LessonSixteenFragment f = open(16);
        AppDriver.idle(0);
        // Two overlay steps close this lesson's tutorial as well.
        overlay(f, "setFirstLesson16", 2);
        for (int i = 0; i < 6; i++) {
            header(f, i + 1, 6);
            assertEquals(QuizData.spellingImages[i], picture(f.lessonImage));
            answer16(f, i, PLAN[i]);
        }
        leave(f, reward(R.string.you_are_good, "6 ", 2, 2f), R.id.continue_reward_button_id);
        stored(16, 6, 6, 4, 2);
    }

    @Test
    public void lesson17_pictureAndTwoPhrases() {
        AppDriver.payingStore();
        LessonFragment3 f = open(17);
        for (int i = 0; i < 6; i++) {
            header(f, i + 1, 6);
            assertEquals(QuizData.E[i], picture(f.mainImage));
            // Only question 2 is wrong: 5 right and 1 wrong.
            answer17(f, i, i != 1);
        }
        // With 1 wrong the message is congratulations, and the stars are still 2.
        leave(f, reward(R.string.congratulations, "6 ", 1, 2f), R.id.continue_reward_button_id);
        stored(17, 6, 6, 5, 1);
    }

    // ---- the rules the lessons rest on ----

    /** Closes a first-visit tutorial (video dialog or overlay) as a user does. */
    static void closeTutorial(BaseLessonFragment f) {
        AppDriver.idle(0);
        // Skips a video dialog if one is showing, then taps overlay layers until only the lesson
        // remains; a lesson with neither is left as it is.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.findViewById(R.id.skip).performClick();
        ViewGroup content = f.requireActivity().findViewById(android.R.id.content);
        while (content.getChildCount() > 1) content.getChildAt(1).performClick();
    }

    @Test
    public void twoWrongAnswersInARowOpenTheRetryDialog_whichLeavesTheLesson() {
        // Lessons 16 and 17 are in the list, so the store is set up to pay first.
        AppDriver.payingStore();
        int[] lessons = {9, 10, 11, 12, 15, 16, 17};
        for (int n : lessons) {
            // Each lesson opens from the one home screen kept in main.
            BaseLessonFragment f = open(n);
            closeTutorial(f);
            // Questions 1 and 2 are both answered wrong.
            for (int i = 0; i < 2; i++) {
                if (n == 9) answer9((ThemeDialogScreen) f, i, false);
                if (n == 10) answer10((LessonTenFragment) f, i, false);
                if (n == 11) answer11((PictureQuizFragment) f, i, false);
                if (n == 12) answer12((LessonTwelveFragment) f, i, false);
                if (n == 15) answer15((LessonQuizFragment) f, i, false);
                if (n == 16) answer16((LessonSixteenFragment) f, i, false);
                if (n == 17) answer17((LessonFragment3) f, i, false);
            }
            Dialog retry = showing();
            assertNotNull("lesson " + n, retry.findViewById(R.id.retry_lesson_button_id));
            leave(f, retry, R.id.retry_lesson_button_id);
            // Each lesson stores the 2 answers given before it was left.
            assertEquals(2, lessonPrefs().getInt("lesson1Pref" + n, -1));
        }
        // every lesson kept the day's one statistics row up to date
        List<LessonResult> days = PhrasesDatabase.getInstance(AppDriver.app()).getLessonDao().getAll();
        assertEquals(1, days.size());
        // EARLIER plus 2 for each of the 7 lessons: 19.
        assertEquals(EARLIER + 2 * lessons.length, days.get(0).lessonAttempts);
    }

    @Test
    public void theRightCaptionIsNotAlwaysInTheSamePlace() {
        PictureQuizFragment f = open(11);
        boolean upper = false, lower = false;
        // showQuestion(0) is called 40 times on the same question, and the right caption must land
        // on top at least once and below at least once.
        for (int k = 0; k < 40; k++) {
            f.showQuestion(0);
            boolean top = f.upTxt.getText().toString().equals(text(QuizData.pictureWords[0]));
            upper |= top;
            lower |= !top;
        }
        assertTrue(upper && lower);
    }
}
