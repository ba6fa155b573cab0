/*
 * Drives lessons 18 to 25 through the real screens under Robolectric. open() taps a row of the
 * home screen's lessons list, buys premium when the premium screen comes up, starts the word list
 * and taps "learned" to reach the lesson fragment. Each test answers through the views and checks
 * the header, the sounds, the tints and the closing dialog. It then leaves and compares the
 * lesson's preference key, the static SpeechHelper.counts slots and the database rows. The fields
 * words and lesson hold the word screen opened last, and view() and text() read from it, so each
 * check applies to the lesson opened most recently and leave() must run before stored values are
 * read.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.learn.languages.translate.language.learning.AppDriver;
import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.LessonLearningWordsActivity;
import com.easy.learn.languages.translate.language.learning.MainActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db.PhrasesDatabase;
import com.easy.learn.languages.translate.language.learning.PremiumActivity;
import com.easy.learn.languages.translate.language.learning.R;
import com.idlestar.ratingstar.RatingStarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.model.LessonResult;
import app.model.VocabProgress;
import app.quiz.QuizData;
import app.speech.SpeechHelper;

/** Lessons 18 to 25, each opened from the home screen's lessons list. */
@RunWith(RobolectricTestRunner.class)
public class LessonsEighteenToTwentyFiveTest {
    /**
     * The four option texts of the picture lessons, kept in the same order as PICTURES so that an
     * index into one names the picture under the other.
     */
    private static final int[] OPTIONS = {R.id.option_A_lesson1, R.id.option_B_lesson1, R.id.option_C_lesson1, R.id.option_D_lesson1};
    /**
     * Pictures that are tinted green or red after an answer; answerPicture reads the tint at the
     * same index as the option it tapped.
     */
    private static final int[] PICTURES = {R.id.optionA_layout_lesson1, R.id.optionB_layout_lesson1, R.id.optionC_layout_lesson1, R.id.optionD_layout_lesson1};
    /**
     * The four word buttons of the fill-the-blank lesson 19.
     */
    private static final int[] BLANK_OPTIONS = {R.id.option_A_lesson2, R.id.option_B_lesson2, R.id.option_C_lesson2, R.id.option_D_lesson2};

    /**
     * Controller of the word screen opened last; leave() uses it to pause, stop and destroy that
     * screen.
     */
    private ActivityController<LessonLearningWordsActivity> words;
    /**
     * The activity behind view() and text(); each open() call replaces it.
     */
    private LessonLearningWordsActivity lesson;

    // ---- the jobs ----

    @Test
    public void lesson18PictureAndWordFourWordsOverPictures() {
        // One right answer moves to question 2, and the two wrong answers that follow open the
        // retry dialog.
        LessonEighteenFragment f = open(18);
        assertHeader(1, "Quiz# 1");
        // The first picture must be built from the tulip drawable, matching the prompt text shown
        // with it.
        assertEquals(R.drawable.tulip, shadowOf(((ImageView) view(R.id.imageview_lesson_one_id)).getDrawable()).getCreatedFromResId());
        assertEquals("Tulip", text(R.id.lesson_text));
        answerPicture(f, true);
        assertHeader(2, "Quiz# 2");
        answerPicture(f, false);
        answerPicture(f, false);
        // Two wrong answers in a row: the retry dialog, whose button leaves the lesson.
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        retry.findViewById(R.id.retry_lesson_button_id).performClick();
        assertLeft(retry);
        // 3 answers, 1 right and 2 wrong: the right first answer plus the two wrong ones.
        assertStored(18, 3, 1, 2);
    }

    @Test
    public void lesson19FillTheBlankAndSpeakTheSentence() {
        // Six sentences, all answered right except the second, which gives 5 right and 1 wrong.
        QuizLessonFragment2 f = open(19);
        assertHeader(1, "Quiz# 1");
        assertEquals("I drink water every morning", text(R.id.native_text_lesson2));
        view(R.id.speek_text).performClick();
        // The spoken text carries a query with the whole native sentence, its spaces written as
        // '+'.
        assertTrue(SpeechHelper.lastSpokenText, SpeechHelper.lastSpokenText.contains("q=I+drink+water+every+morning&tl=fr"));
        // The sentence is split around the blank, and the spaces stay on the blank's side of each
        // part.
        assertEquals("I drink ", text(R.id.question_first_part_text));
        assertEquals(" every morning", text(R.id.question_final_part_text));
        for (int q = 1; q <= 6; q++) {
            // Only question 2 is wrong, so two wrong answers never come in a row and the lesson
            // reaches its reward.
            boolean right = q != 2;
            String sentence = text(R.id.native_text_lesson2);
            List<String> sentenceWords = Arrays.asList(sentence.split(" "));
            int pick = 0;
            while (sentenceWords.contains(text(BLANK_OPTIONS[pick])) != right) pick++;
            String picked = text(BLANK_OPTIONS[pick]);
            view(BLANK_OPTIONS[pick]).performClick();
            assertSound(f, right);
            // The blank takes the picked word, green or red.
            assertEquals(picked, text(R.id.question_second_part_text));
            // The blank's background tint is right_ans_color when the answer is right and
            // wrong_ans_color when it is wrong.
            assertEquals(color(right), view(R.id.second_layout_lesson2).getBackgroundTintList().getDefaultColor());
            AppDriver.idle(1000);
            if (!right) {
                assertEquals(View.VISIBLE, view(R.id.right_wrong_indicator_layout).getVisibility());
                // On a wrong answer the indicator shows a word taken from the sentence.
                assertTrue(sentenceWords.contains(text(R.id.wrong_right_indicator_text)));
            }
            AppDriver.idle(1000);
            // No header is checked after the sixth question, because the reward dialog follows it.
            if (q < 6) assertHeader(q + 1, "Quiz# " + (q + 1));
        }
        // Here the total carries a trailing space, unlike the total in lessons 20 to 24.
        assertReward("You are good", "6 ", "1", 2);
        Dialog reward = ShadowDialog.getLatestDialog();
        reward.findViewById(R.id.continue_reward_button_id).performClick();
        assertLeft(reward);
        assertStored(19, 6, 5, 1);
    }

    /** Lessons 20, 21, 23 and 24: one path, each lesson's own slot, key, row and stars. */
    @Test
    public void lessons20To24PromptAndPictureFourOptionsOverPictures() {
        // These lessons share one flow; each is opened anew from the home screen, and leave()
        // closes the previous one before the next lesson runs.
        for (int n : new int[] {20, 21, 23, 24}) {
            BaseLessonFragment f = open(n);
            assertHeader(1, "Quiz# 1");
            int[] first = firstQuestionOf(n);
            // The expected prompt is resolved through the fragment's targetContext, from the first
            // entry of that lesson's text array.
            assertEquals(f.targetContext.getString(first[0]), text(R.id.lesson_text));
            assertEquals(first[1], shadowOf(((ImageView) view(R.id.imageview_lesson_one_id)).getDrawable()).getCreatedFromResId());
            // One wrong answer first, then five right: 6 answers, 5 right and 1 wrong, with no
            // retry because the wrong answer is not repeated.
            answerPicture(f, false);
            for (int q = 2; q <= 6; q++) {
                assertHeader(q, "Quiz# " + q);
                answerPicture(f, true);
            }
            // For the same score only lesson 20 shows Congratulations.
            assertReward(n == 20 ? "Congratulations" : "You are good", "6", "1", 2);
            Dialog reward = ShadowDialog.getLatestDialog();
            reward.findViewById(R.id.continue_reward_button_id).performClick();
            // assertLeft is not used here because it calls leave(), and starsFor below still needs
            // the live fragment to rebuild the reward at each score.
            assertTrue(lesson.isFinishing());
            assertFalse(reward.isShowing());
            // The stars rise with the score.
            float last = 0;
            // For 0 to 6 right answers the stars never drop, and a full score gives 3; the 5 right
            // answers of this run gave 2.
            for (int right = 0; right <= 6; right++) {
                float stars = starsFor(f, right);
                assertTrue(n + ": " + right + " right, " + stars + " stars", stars >= last);
                last = stars;
            }
            assertEquals(3f, last, 0f);
            // The word screen is closed only after starsFor, so the stored values are checked on a
            // finished screen.
            leave();
            assertStored(n, 6, 5, 1);
        }
    }

    @Test
    public void lesson22SpellTheWordInALetterGrid() {
        // Lesson 22 spells each word into letter slots, using tiles from a word bank.
        LessonFragment4 f = open(22);
        assertHeader(1, "Quiz# 1");
        assertEquals("Lotus", text(R.id.native_question_textId));
        // Tapping check while the slots are empty only shows a toast: the header stays at 1, and
        // exactly 6 answers are stored at the end.
        view(R.id.check_button_lesson4_id).performClick();
        assertEquals("fill all first", ShadowToast.getTextOfLatestToast());
        for (int q = 1; q <= 6; q++) {
            // Question 2 is the only wrong one, so the score is 5 right and 1 wrong, as in lesson
            // 19.
            boolean right = q != 2;
            String word = text(R.id.native_question_textId);
            spell(word, right);
            view(R.id.check_button_lesson4_id).performClick();
            AppDriver.idle(0);
            assertSound(f, right);
            RecyclerView slots = (RecyclerView) view(R.id.answer_rv);
            for (int i = 0; i < word.length(); i++) {
                // On a wrong answer only slot 0 turns red, because spell() puts its one wrong
                // letter into the first empty slot; every other slot stays green.
                assertEquals(color(right || i > 0), slotTint(slots, i));
            }
            AppDriver.idle(1000);
            if (q < 6) assertHeader(q + 1, "Quiz# " + (q + 1));
        }
        assertReward("You are good", "6", "1", 2);
        Dialog reward = ShadowDialog.getLatestDialog();
        reward.findViewById(R.id.continue_reward_button_id).performClick();
        assertLeft(reward);
        assertStored(22, 6, 5, 1);
    }

    @Test
    public void lesson25SpellTheWordAndSpeakThePrompt() {
        // Lesson 25: one right word, then two wrong ones, which opens the retry dialog.
        LessonTwentyFiveFragment f = open(25);
        assertHeader(1, "Quiz# 1");
        assertEquals("Gloves", text(R.id.native_question_textId));
        view(R.id.speak_text_id).performClick();
        assertTrue(SpeechHelper.lastSpokenText, SpeechHelper.lastSpokenText.contains("q=Gloves&tl=fr"));
        // The word bank fills the first empty slot.
        RecyclerView bank = (RecyclerView) view(R.id.question_rv);
        RecyclerView slots = (RecyclerView) view(R.id.answer_rv);
        // Slot 0 starts empty, and tapping a G tile in the bank fills it, since the bank fills the
        // first empty slot.
        assertEquals("", cell(slots, 0));
        int g = 0;
        while (!cell(bank, g).equals("G")) g++;
        bank.findViewHolderForAdapterPosition(g).itemView.performClick();
        AppDriver.idle(0);
        assertEquals("G", cell(slots, 0));
        for (int q = 1; q <= 3; q++) {
            // Only question 1 is right, and questions 2 and 3 are the two wrong answers in a row
            // that open the retry dialog.
            boolean right = q == 1;
            String word = text(R.id.native_question_textId);
            // For question 1, spell() skips slot 0, which already holds the G, and fills the slots
            // after it.
            spell(word, right);
            view(R.id.check_button_lesson4_id).performClick();
            AppDriver.idle(0);
            assertSound(f, right);
            // Only slot 0 is checked: on question 1 it holds the G placed earlier, and on later
            // questions it holds spell()'s wrong letter.
            assertEquals(color(right), slotTint(slots, 0));
            AppDriver.idle(2000);
            // After the idle the next question may show new slot views, so the answer list is
            // looked up again.
            slots = (RecyclerView) view(R.id.answer_rv);
        }
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        retry.findViewById(R.id.retry_lesson_button_id).performClick();
        assertLeft(retry);
        // 3 answers, 1 right and 2 wrong, the same totals as lesson 18.
        assertStored(25, 3, 1, 2);
    }

    // ---- rules the lessons rest on ----

    /**
     * Leaving through the retry dialog, in five runs of the app on one day: each lesson keeps its
     * own slot and key, and the day keeps one statistics row that adds up all five lessons.
     */
    @Test
    public void retryLeavesAndTheDayKeepsOneRowOfAllLessons() {
        // Four picture lessons and the spelling lesson 22, each answered wrong twice within one
        // test.
        int[] lessons = {20, 21, 23, 24, 22};
        for (int n : lessons) {
            BaseLessonFragment f = open(n);
            for (int wrong = 0; wrong < 2; wrong++) {
                // Lesson 22 is answered by spelling a word, and the other lessons by tapping a
                // picture option.
                if (n == 22) {
                    spell(text(R.id.native_question_textId), false);
                    view(R.id.check_button_lesson4_id).performClick();
                    AppDriver.idle(1000);
                } else {
                    answerPicture(f, false);
                }
            }
            Dialog retry = ShadowDialog.getLatestDialog();
            assertTrue(n + " retry", retry.isShowing());
            retry.findViewById(R.id.retry_lesson_button_id).performClick();
            assertLeft(retry);
            // Each lesson stores its own 2 answers under its own lesson1Pref key.
            assertEquals(2, lessonPrefs().getInt("lesson1Pref" + n, 0));
        }
        List<LessonResult> days = PhrasesDatabase.getInstance(AppDriver.app()).getLessonDao().getAll();
        assertEquals(1, days.size());
        // 10 is 5 lessons times 2 answers, summed into the day's single row.
        assertEquals(10, days.get(0).lessonAttempts);
        assertEquals(SpeechHelper.getCurrentDate(), days.get(0).dateString);
    }

    // ---- the user's steps ----

    /**
     * Home screen, the lessons row as a user taps it. Lessons 16 on ask for premium first: the user
     * buys it (a store that pays) and taps the row again. Then the word list and "learned".
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(int n) {
        // Called before the home screen starts, so it is already in place if the premium screen's
        // purchase runs.
        AppDriver.payingStore();
        MainActivity main = AppDriver.startMain();
        tapLessonRow(main, n);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Lessons from 16 on start the premium screen first; once the purchase finishes that
        // screen, the same row is tapped again and the next started intent is the word screen's.
        if (intent.getComponent().getClassName().equals(PremiumActivity.class.getName())) {
            Activity premium = AppDriver.start(intent);
            premium.findViewById(R.id.continue_btn).performClick();
            AppDriver.idle(1000);
            AppDriver.next(premium); // the store's purchase sheet
            AppDriver.idle(1000);
            assertTrue(premium.isFinishing());
            tapLessonRow(main, n);
            intent = shadowOf(main).getNextStartedActivity();
        }
        // The word screen is built from the intent the home screen started, then set up through
        // its launch lifecycle.
        words = Robolectric.buildActivity(LessonLearningWordsActivity.class, intent).setup();
        lesson = words.get();
        AppDriver.idle(0);
        // "learned" leaves the word list and puts the lesson fragment into
        // lessons_container_frame.
        view(R.id.learned_button_lesson1).performClick();
        AppDriver.idle(0);
        // The cast is unchecked: the type the caller assigns to must match the fragment that the
        // lesson number opens, or a ClassCastException is thrown at the call site.
        return (T) lesson.getSupportFragmentManager().findFragmentById(R.id.lessons_container_frame);
    }

    private static void tapLessonRow(MainActivity main, int n) {
        RecyclerView home = main.findViewById(R.id.recyclerView);
        // Position 3 of the home list is brought on screen so its lessons card is bound, and the
        // idle lets it lay out before the inner list is looked up.
        home.scrollToPosition(3);
        AppDriver.idle(0);
        RecyclerView lessons = main.findViewById(R.id.lesson_name_recycler_view);
        // Lesson n sits at adapter position n - 1.
        lessons.findViewHolderForAdapterPosition(n - 1).itemView.performClick();
    }

    /** Taps a right or a wrong one of the four options under the pictures. */
    private void answerPicture(BaseLessonFragment f, boolean right) {
        String prompt = text(R.id.lesson_text);
        int pick = 0;
        while (text(OPTIONS[pick]).equals(prompt) != right) pick++;
        view(OPTIONS[pick]).performClick();
        assertSound(f, right);
        // The tapped option's picture gets an SRC_IN filter in the right or the wrong color,
        // compared by value with tint().
        assertEquals(tint(right), ((ImageView) view(PICTURES[pick])).getColorFilter());
        AppDriver.idle(500);
        // After idle(500), a wrong answer also turns the right option's picture green.
        if (!right) {
            int answer = 0;
            while (!text(OPTIONS[answer]).equals(prompt)) answer++;
            assertEquals("the right answer is shown", tint(true), ((ImageView) view(PICTURES[answer])).getColorFilter());
        }
        // The remaining 1500 complete the 2000 after which callers check the next question's
        // header or a dialog.
        AppDriver.idle(1500);
    }

    /** Fills the empty slots from the word bank, the first of them with a wrong letter if asked. */
    private void spell(String word, boolean right) {
        RecyclerView bank = (RecyclerView) view(R.id.question_rv);
        RecyclerView slots = (RecyclerView) view(R.id.answer_rv);
        // wrongDone starts true for a right answer, so every slot gets its matching letter; for a
        // wrong answer it stays false until the first tile has been placed.
        boolean wrongDone = right;
        for (int i = 0; i < word.length(); i++) {
            // Slots filled before the call, such as lesson 25's G, are kept and skipped.
            if (!cell(slots, i).isEmpty()) continue;
            String letter = String.valueOf(word.charAt(i));
            int tile = 0;
            while (cell(bank, tile).equals(letter) != wrongDone) tile++;
            wrongDone = true;
            bank.findViewHolderForAdapterPosition(tile).itemView.performClick();
            AppDriver.idle(0);
            // The bank tile keeps its letter after the tap, so the slot must read the same.
            assertEquals(cell(bank, tile), cell(slots, i));
        }
    }

    private void leave() {
        // Ends the word screen's lifecycle; the stored values are read only after this.
        words.pause().stop().destroy();
    }

    // ---- what the screen shows and what is stored ----

    private void assertHeader(int question, String quizName) {
        // Each lesson here has 6 questions: the counter reads q/6, and both the percentage text
        // and the bar's progress show q.
        assertEquals(question + "/6", text(R.id.text_attept_question_id));
        assertEquals(String.valueOf(question), text(R.id.text_percentage_all_lessons_id));
        assertEquals(question, ((android.widget.ProgressBar) view(R.id.over_all_lessons_progress_bar_id)).getProgress());
        assertEquals(quizName, text(R.id.tool_text_id_lesson));
    }

    /**
     * total and wrong are compared as exact text, so a trailing space matters.
     */
    private void assertReward(String message, String total, String wrong, float stars) {
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals(message, ((TextView) reward.findViewById(R.id.reward_teller_text_id)).getText().toString());
        assertEquals(total, ((TextView) reward.findViewById(R.id.total_attempts_reward_text_id)).getText().toString());
        assertEquals(wrong, ((TextView) reward.findViewById(R.id.wrong_attempts_reward_text_id)).getText().toString());
        assertEquals(stars, ((RatingStarView) reward.findViewById(R.id.reward_rating_bar)).getRating(), 0f);
    }

    /** The dialog button left the lesson: the dialog is gone and the word screen finishes. */
    private void assertLeft(Dialog dialog) {
        // Both checks come before leave(), which would end the screen by itself.
        assertTrue(lesson.isFinishing());
        assertFalse("the dialog stays open", dialog.isShowing());
        leave();
    }

    /** After leaving: the lesson's own key, slot, LessonsTable row and the day's statistics row. */
    private void assertStored(int n, int answers, int right, int wrong) {
        // The default is -1 so that a key that was never written fails instead of matching a count
        // of 0.
        assertEquals(answers, lessonPrefs().getInt("lesson1Pref" + n, -1));
        int day = 0;
        // All 25 slots must equal their preference keys, with 0 for a key never written, and their
        // sum is the attempt count expected for the day.
        for (int other = 1; other <= 25; other++) {
            assertEquals("slot " + other, lessonPrefs().getInt("lesson1Pref" + other, 0), SpeechHelper.counts[other - 1]);
            day += SpeechHelper.counts[other - 1];
        }
        VocabProgress row = null;
        // Keeps the last VocabProgress row whose lessonId is n; if there is none, the field reads
        // below fail.
        for (VocabProgress p : PhrasesDatabase.getInstance(AppDriver.app()).getVocabPhrasesDao().getAll()) {
            if (p.lessonId == n) row = p;
        }
        assertEquals(answers, row.attemptsQuestions);
        assertEquals(right, row.rightAttempts);
        assertEquals(wrong, row.wrongAttempts);
        List<LessonResult> days = PhrasesDatabase.getInstance(AppDriver.app()).getLessonDao().getAll();
        // There is still one row for today, however many lessons have run in this test.
        assertEquals(1, days.size());
        assertEquals(SpeechHelper.getCurrentDate(), days.get(0).dateString);
        assertEquals(day, days.get(0).lessonAttempts);
    }

    private void assertSound(BaseLessonFragment f, boolean right) {
        // Exactly one sound plays: the matching player is STARTED and the other one is not.
        MediaPlayer played = right ? f.correctSound : f.wrongSound;
        MediaPlayer silent = right ? f.wrongSound : f.correctSound;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(played).getState());
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(silent).getState());
    }

    /**
     * Sets the fragment's correctCount to right, rebuilds its reward and returns the rating; it is
     * used only after the reward of the real run has been checked.
     */
    private float starsFor(BaseLessonFragment f, int right) {
        View reward;
        // The fragment's class picks the branch; any other BaseLessonFragment is cast to
        // LessonFragment2, whose reward comes from finishLesson() rather than showRewardDialog().
        if (f instanceof LessonTwentyFragment) {
            ((LessonTwentyFragment) f).correctCount = right;
            ((LessonTwentyFragment) f).showRewardDialog();
            reward = ((LessonTwentyFragment) f).rewardView;
        } else if (f instanceof LessonTwentyOneFragment) {
            ((LessonTwentyOneFragment) f).correctCount = right;
            ((LessonTwentyOneFragment) f).showRewardDialog();
            reward = ((LessonTwentyOneFragment) f).rewardView;
        } else if (f instanceof LessonFragment) {
            ((LessonFragment) f).correctCount = right;
            ((LessonFragment) f).showRewardDialog();
            reward = ((LessonFragment) f).rewardView;
        } else {
            ((LessonFragment2) f).correctCount = right;
            ((LessonFragment2) f).finishLesson();
            reward = ((LessonFragment2) f).rewardView;
        }
        return ((RatingStarView) reward.findViewById(R.id.reward_rating_bar)).getRating();
    }

    /** The first question's prompt and picture. */
    private static int[] firstQuestionOf(int n) {
        // Each result pairs the first prompt string with the first picture, and the default branch
        // serves lesson 24.
        switch (n) {
            case 20: return new int[] {QuizData.lesson20TextIds[0], QuizData.lesson20ImageIds[0]};
            case 21: return new int[] {QuizData.lesson21TextIds[0], QuizData.lesson21ImageIds[0]};
            case 23: return new int[] {QuizData.wordTextIds[0], QuizData.wordImageIds[0]};
            default: return new int[] {QuizData.wordResIds[0], QuizData.lesson24ImageIds[0]};
        }
    }

    private View view(int id) {
        return lesson.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Text of cell i; a view holder exists only for cells that are laid out, so cell i must be on
     * screen.
     */
    private static String cell(RecyclerView grid, int i) {
        return ((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text_single_item)).getText().toString();
    }

    /**
     * The default color of the slot's background tint list.
     */
    private static int slotTint(RecyclerView slots, int i) {
        return ((TextView) slots.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text_single_item)).getBackgroundTintList().getDefaultColor();
    }

    private static int color(boolean right) {
        return ContextCompat.getColor(AppDriver.app(), right ? R.color.right_ans_color : R.color.wrong_ans_color);
    }

    /**
     * Built with the same color and SRC_IN mode that answerPicture expects the lesson to apply, so
     * the two filters can be compared by value.
     */
    private static PorterDuffColorFilter tint(boolean right) {
        return new PorterDuffColorFilter(color(right), PorterDuff.Mode.SRC_IN);
    }

    /**
     * LessonPref is the preference file that holds the lesson1Pref keys.
     */
    private static android.content.SharedPreferences lessonPrefs() {
        return AppDriver.app().getSharedPreferences("LessonPref", Context.MODE_PRIVATE);
    }
}
