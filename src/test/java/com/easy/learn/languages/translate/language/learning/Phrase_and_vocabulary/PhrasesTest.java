/*
 * Drives the app under Robolectric from the home screen into the vocabulary categories, the phrase
 * quiz, the daily conversations and the AI chat, then checks what the screens, sounds, dialogs,
 * Room tables and preferences hold afterwards. Every test opens the app with AppDriver.startMain,
 * directly or through a helper, so the database and speech singletons start empty each time. The
 * one thing the tests share is a loopback TranslationServer, started once for the class, which
 * answers the chat's translation requests. Helpers open screens by clicking rows and following the
 * started intents, answer quiz questions by matching option texts, and advance the main looper by
 * fixed milliseconds that cover the app's delays.
 */
package com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.easy.learn.languages.translate.language.learning.AppDriver;
import com.easy.learn.languages.translate.language.learning.MainActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.AIChatActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.DailyConversationInDetailActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.Daily_Conversation_Activity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.PhrasesAndQuestionsActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db.PhrasesDatabase;
import com.easy.learn.languages.translate.language.learning.R;
import com.idlestar.ratingstar.RatingStarView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import adapters.ChatAdapter;
import app.model.CategoryProgress;
import app.model.LessonResult;
import app.preference.PreferenceHelper;
import app.speech.SpeechHelper;
import translate.TranslationServer;

/** Vocabulary, the phrase quiz, the conversations and the AI chat, reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PhrasesTest {
    /**
     * Shared by every test in the class, including its singleEndpointEnabled flag, so a test that
     * changes the flag must put it back.
     */
    private static TranslationServer server;

    /**
     * Started before the first test and stopped after the last, so each chat test reuses the same
     * running server.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        server = TranslationServer.startOnLoopback();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    // ---- Vocabulary and the phrase quiz ----

    @Test
    public void vocabularyListsTheCategoriesWithTheirStoredProgress() {
        MainActivity main = AppDriver.startMain();
        // Progress stored before the list opens is what the food row, at adapter position 2, must
        // show: 7 questions attempted of 20, and 7 * 100 / 20 = 35 for both the percentage text
        // and the bar.
        PhrasesDatabase.getInstance(main).getCategoryDao().saveProgress(7, 5, 2, 3);
        main.findViewById(R.id.phrases_and_vocabulary_id).performClick();
        Activity list = AppDriver.next(main);
        RecyclerView rows = list.findViewById(R.id.rv_main);

        assertEquals(13, rows.getAdapter().getItemCount());
        View food = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(list.getString(R.string.foodd), text(food, R.id.textId));
        assertEquals("7/20", text(food, R.id.text_attempt_question_category_item_id));
        assertEquals("35%", text(food, R.id.text_percentage_category_item_id));
        assertEquals(35, ((ProgressBar) food.findViewById(R.id.progress_bar_category_id)).getProgress());
        // getCreatedFromResId checks which drawable resource the row image was inflated from, not
        // only that some image is set.
        assertEquals(R.drawable.food, shadowOf(((ImageView) food.findViewById(R.id.item_img)).getDrawable()).getCreatedFromResId());
        // A row with no stored progress shows zero attempts out of the same 20.
        assertEquals("0/20", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.text_attempt_question_category_item_id));

        food.performClick();
        // The intent is only inspected, not started; its "type" extra carries the clicked row's
        // adapter position, 2 here.
        Intent quiz = shadowOf(list).getNextStartedActivity();
        assertEquals(PhrasesAndQuestionsActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(2, quiz.getIntExtra("type", -1));
        list.findViewById(R.id.backIv).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void phraseQuizTeachesEachPhraseThenAsksForIt() {
        // Category 0 is the common one, whose first phrase is thank_you.
        PhrasesAndQuestionsActivity quiz = openQuiz(AppDriver.startMain(), 0);
        assertEquals(20, quiz.viewPager.getAdapter().getCount());
        View page = page(quiz);
        assertEquals(quiz.getString(R.string.thank_you), text(page, R.id.phrase_text));
        assertNotNull(((ImageView) page.findViewById(R.id.phrase_category_image)).getDrawable());

        page.findViewById(R.id.phrase_speak_button).performClick();
        // The speak button loads the phrase's text-to-speech URL for "fr" into the quiz's own
        // media player.
        assertEquals(tts(quiz.getString(R.string.thank_you), "fr"), shadowOf(quiz.mediaPlayer).getSourceUri().toString());

        page.findViewById(R.id.phrase_next_button).performClick();
        // The switch from the learning layout to the question happens after a delay, which 500 ms
        // covers.
        AppDriver.idle(500);
        assertEquals(View.GONE, page.findViewById(R.id.phrase_learn_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mcqs_layout_id).getVisibility());
        // After one phrase of 20 the counter reads 1/20 and the percentage 1 * 100 / 20 = 5.
        assertEquals("1/20", text(page, R.id.mcq_count_text));
        assertEquals("5%", text(page, R.id.mcq_percent_text));
        assertEquals(quiz.getString(R.string.commonn), text(page, R.id.mcq_category_title));
        ImageView right = option(page, quiz.getString(R.string.thank_you), true);
        right.performClick();
        assertTrue(quiz.correctPlayer.isPlaying());
        assertEquals(tint(quiz, R.color.right_ans_color), right.getColorFilter());
        // The page turns only after the answer feedback; 2000 ms is enough for it to reach page 1.
        AppDriver.idle(2000);
        assertEquals(1, quiz.viewPager.getCurrentItem());

        // The page is looked up again because the pager's current child changed with the turn.
        page = page(quiz);
        page.findViewById(R.id.phrase_next_button).performClick();
        AppDriver.idle(500);
        ImageView wrong = option(page, phrase(quiz, 1), false);
        wrong.performClick();
        assertTrue(quiz.wrongPlayer.isPlaying());
        assertEquals(tint(quiz, R.color.wrong_ans_color), wrong.getColorFilter());
        // 500 ms after a wrong tap the right option is also tinted, showing the answer before the
        // page turns at 2000 ms in total.
        AppDriver.idle(500);
        assertEquals(tint(quiz, R.color.right_ans_color), option(page, phrase(quiz, 1), true).getColorFilter());
        AppDriver.idle(1500);
        assertEquals(2, quiz.viewPager.getCurrentItem());
        assertEquals(1, quiz.correctCount);
        assertEquals(1, quiz.wrongCount);
    }

    @Test
    public void speakingAPhraseOfflineShowsTheNoInternetMessage() {
        PhrasesAndQuestionsActivity quiz = openQuiz(AppDriver.startMain(), 0);
        offline(quiz);
        page(quiz).findViewById(R.id.phrase_speak_button).performClick();
        // Offline, the speak button shows a toast and never creates a media player.
        assertNull(quiz.mediaPlayer);
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twentyAnswersShowTheRewardForTheScoreAndContinueClosesTheQuiz() {
        PhrasesAndQuestionsActivity quiz = openQuiz(AppDriver.startMain(), 4);
        for (int i = 0; i < 20; i++) {
            // Answers 0 to 7 are right, then only even indexes: wrong ones are 9, 11, 13, 15, 17
            // and 19, six in all, and never two in a row, so the wrong-attempts dialog stays away
            // and 14 right answers give the "you are good" text and two stars.
            answer(quiz, i < 8 || i % 2 == 0);
        }
        Dialog reward = ShadowDialog.getLatestDialog();
        assertSame(quiz.rewardDialog, reward);
        assertTrue(reward.isShowing());
        assertEquals(quiz.getString(R.string.you_are_good), text(quiz.rewardView, R.id.reward_teller_text_id));
        assertEquals("20", text(quiz.rewardView, R.id.total_attempts_reward_text_id));
        assertEquals("6", text(quiz.rewardView, R.id.wrong_attempts_reward_text_id));
        assertEquals(2f, ((RatingStarView) quiz.rewardView.findViewById(R.id.reward_rating_bar)).getRating(), 0f);

        quiz.rewardView.findViewById(R.id.continue_reward_button_id).performClick();
        // Continue closes the reward dialog and finishes the quiz within 1000 ms.
        AppDriver.idle(1000);
        assertFalse(reward.isShowing());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void onlyTwoWrongAnswersInARowShowTheWrongAttemptsDialog() {
        PhrasesAndQuestionsActivity quiz = openQuiz(AppDriver.startMain(), 1);
        answer(quiz, false);
        // A right answer between two wrong ones resets the run, so the dialog is still not created
        // after the third answer.
        answer(quiz, true);
        answer(quiz, false);
        assertNull(quiz.completeDialog);
        answer(quiz, false);
        // The second wrong answer in a row shows the dialog without closing the quiz; only its
        // retry button does.
        assertTrue(quiz.completeDialog.isShowing());
        assertFalse(quiz.isFinishing());

        quiz.completeDialog.findViewById(R.id.retry_lesson_button_id).performClick();
        AppDriver.idle(1000);
        assertFalse(quiz.completeDialog.isShowing());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void backBeforeTheEndAsksWhetherToLoseTheProgress() {
        PhrasesAndQuestionsActivity quiz = openQuiz(AppDriver.startMain(), 0);
        answer(quiz, true);
        // The back icon and the system back press both open the same progress-lost dialog once an
        // answer is given; "no" keeps the quiz open, "yes" finishes it.
        quiz.findViewById(R.id.backIv).performClick();
        assertTrue(quiz.progressLostDialog.isShowing());
        quiz.progressLostView.findViewById(R.id.progress_lost_no_btn_id).performClick();
        assertFalse(quiz.progressLostDialog.isShowing());
        assertFalse(quiz.isFinishing());

        quiz.onBackPressed();
        assertTrue(quiz.progressLostDialog.isShowing());
        quiz.progressLostView.findViewById(R.id.progress_lost_yes_btn_id).performClick();
        assertFalse(quiz.progressLostDialog.isShowing());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void leavingStoresTheCategoryAndOneStatisticsRowForTheDay() {
        MainActivity main = AppDriver.startMain();
        // The stored value 4 becomes the day row's lessonAttempts, as asserted below.
        main.getSharedPreferences("LessonPref", Context.MODE_PRIVATE).edit().putInt("lesson1Pref20", 4).apply();
        PhrasesAndQuestionsActivity quiz = openQuiz(main, 0);
        answer(quiz, true);
        answer(quiz, false);
        answer(quiz, true);
        // The progress is written when the quiz is paused and stopped: 3 answers give 3 attempts,
        // 2 right and 1 wrong for category 0.
        leave(quiz);
        PhrasesDatabase db = PhrasesDatabase.getInstance(main);
        CategoryProgress common = db.getCategoryDao().getAll().get(0);
        assertEquals(Arrays.asList(3, 2, 1), Arrays.asList(common.attemptsQuestions, common.rightAttempts, common.wrongAttempts));
        assertEquals(3, PreferenceHelper.getPreferences(main).getInt("vocabCounter0", 0));
        List<LessonResult> days = db.getLessonDao().getAll();
        assertEquals(1, days.size());
        assertEquals(SpeechHelper.getCurrentDate(), days.get(0).dateString);
        assertEquals(3, days.get(0).vocabAttempts);
        assertEquals(4, days.get(0).lessonAttempts);

        // A second visit on the same day updates the existing row rather than adding one:
        // vocabAttempts goes from 3 to 3 + 2 = 5, while each category keeps its own vocabCounter.
        quiz = openQuiz(main, 5);
        answer(quiz, true);
        answer(quiz, true);
        leave(quiz);
        days = db.getLessonDao().getAll();
        assertEquals(1, days.size());
        assertEquals(5, days.get(0).vocabAttempts);
        assertEquals(2, PreferenceHelper.getPreferences(main).getInt("vocabCounter5", 0));

        // The reopened list reads the stored progress: 3/20 for category 0 and 2/20 for category
        // 5.
        main.findViewById(R.id.phrases_and_vocabulary_id).performClick();
        RecyclerView rows = AppDriver.next(main).findViewById(R.id.rv_main);
        assertEquals("3/20", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.text_attempt_question_category_item_id));
        assertEquals("2/20", text(rows.findViewHolderForAdapterPosition(5).itemView, R.id.text_attempt_question_category_item_id));
    }

    @Test
    public void aVisitWithoutAnAnswerAddsNoStatisticsRow() {
        MainActivity main = AppDriver.startMain();
        leave(openQuiz(main, 0));
        // Leaving a quiz with no answer given writes no statistics row for the day.
        assertEquals(0, PhrasesDatabase.getInstance(main).getLessonDao().getAll().size());
    }

    // ---- Conversations ----

    @Test
    public void conversationsListTheTopicsAndOpenTheChosenOne() {
        MainActivity main = AppDriver.startMain();
        main.findViewById(R.id.daily_conversation_layout).performClick();
        Daily_Conversation_Activity topics = (Daily_Conversation_Activity) AppDriver.next(main);
        RecyclerView rows = topics.findViewById(R.id.daily_conversation_main_recyclerview);
        // Eleven topics, with hotel booking at adapter position 2; its detail lists one row per
        // hotelBookingDialogs entry.
        assertEquals(11, rows.getAdapter().getItemCount());
        View hotel = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(topics.getString(R.string.hotel_booking), text(hotel, R.id.conversation_text));

        hotel.performClick();
        DailyConversationInDetailActivity detail = (DailyConversationInDetailActivity) AppDriver.next(topics);
        RecyclerView lines = detail.findViewById(R.id.recycler_view_for_conversation_detail);
        assertEquals(SpeechHelper.hotelBookingDialogs.size(), lines.getAdapter().getItemCount());
        assertEquals(detail.getString(SpeechHelper.hotelBookingDialogs.get(0).textRes),
                text(lines.findViewHolderForAdapterPosition(0).itemView, R.id.conversation_line_text));
    }

    @Test
    public void conversationSpeaksALineAndPlaysTheLinesInTurn() {
        // Topic 0 is the weather conversation, whose lines come from weatherDialogs.
        DailyConversationInDetailActivity detail = openConversation(0);
        RecyclerView lines = detail.findViewById(R.id.recycler_view_for_conversation_detail);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < SpeechHelper.weatherDialogs.size(); i++) {
            texts.add(detail.getString(SpeechHelper.weatherDialogs.get(i).textRes));
        }
        // Tapping a line speaks only that line, in "fr".
        lines.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(tts(texts.get(1), "fr"), shadowOf(detail.mediaPlayer).getSourceUri().toString());

        SwitchCompat autoPlay = detail.findViewById(R.id.switch_for_conversation);
        autoPlay.setChecked(true);
        // Auto-play starts from the top: only the first line is visible and its sound plays.
        AppDriver.idle(0);
        assertEquals(1, shownLines(lines));
        assertEquals(tts(texts.get(0), "fr"), shadowOf(detail.mediaPlayer).getSourceUri().toString());
        assertTrue(detail.mediaPlayer.isPlaying());
        // AppDriver.launch gives every sound a length of 300 ms, so after 300 ms the first line
        // has finished and the second is shown and playing.
        AppDriver.idle(300);
        assertEquals(2, shownLines(lines));
        assertEquals(tts(texts.get(1), "fr"), shadowOf(detail.mediaPlayer).getSourceUri().toString());

        autoPlay.setChecked(false);
        AppDriver.idle(0);
        // Turning auto-play off releases the player and shows every line at once.
        assertNull(detail.mediaPlayer);
        assertEquals(texts.size(), shownLines(lines));
        detail.findViewById(R.id.backIv).performClick();
        assertTrue(detail.isFinishing());
    }

    // ---- AI chat ----

    @Test
    public void aiChatTranslatesATypedMessageAndSpeaksTheReply() {
        AIChatActivity chat = openChat();
        Spinner robot = chat.findViewById(R.id.ai_robbo_speaker_spinner);
        Spinner person = chat.findViewById(R.id.ai_person_speaker_spinner);
        person.setSelection(0);
        // The selection reaches the activity's listener only once the looper runs, which is why
        // each change is followed by idle(0).
        AppDriver.idle(0);
        assertEquals(0, chat.preferences.getInt("personSpinnerPref", -1));
        assertEquals(3, robot.getSelectedItemPosition());
        // Swapping exchanges the two selections, robot 3 and person 0 becoming robot 0 and person
        // 3, and stores both in the preferences.
        chat.findViewById(R.id.image_view_swap).performClick();
        AppDriver.idle(0);
        assertEquals(0, robot.getSelectedItemPosition());
        assertEquals(3, person.getSelectedItemPosition());
        assertEquals(0, chat.preferences.getInt("robotSpinnerPref", -1));
        assertEquals(3, chat.preferences.getInt("personSpinnerPref", -1));

        send(chat, "buenos dias");
        assertEquals("buenos dias", chat.chatAdapter.items.get(0).text);
        // The input stays disabled while the translation is pending and comes back with the reply.
        assertFalse(chat.inputEditText.isEnabled());
        awaitReply(chat, 2);
        // The bracketed "en" expected in the reply matches the language now on the robot side, and
        // the reply is spoken in the same language.
        assertEquals("[en] buenos dias", chat.chatAdapter.items.get(1).text);
        assertEquals(tts("[en] buenos dias", "en"), shadowOf(SpeechHelper.mediaPlayer).getSourceUri().toString());
        assertTrue(chat.inputEditText.isEnabled());
        assertFalse(chat.progressDialog.isShowing());
    }

    @Test
    public void aiChatSendsTheRecognisedSpeechAndSpeaksATappedMessage() {
        AIChatActivity chat = openChat();
        chat.findViewById(R.id.speak_to_translate_img).performClick();
        // The speech button asks for a recognition result in "de"; of the two candidates returned,
        // only the first is sent as the message.
        Intent ask = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
        assertEquals("de", ask.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(chat).receiveResult(ask, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("guten tag", "gut"))));
        assertEquals("guten tag", chat.chatAdapter.items.get(0).text);
        awaitReply(chat, 2);
        assertEquals("[es] guten tag", chat.chatAdapter.items.get(1).text);

        RecyclerView messages = chat.findViewById(R.id.chat_bot_recyclerview);
        messages.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the sent message speaks its text in "es", the language the reply above came back
        // in.
        assertEquals(tts("guten tag", "es"), shadowOf(SpeechHelper.mediaPlayer).getSourceUri().toString());
    }

    @Test
    public void aiChatSendsNoEmptyMessageAndNothingOffline() {
        AIChatActivity chat = openChat();
        // An empty input sends nothing and shows a toast whose text starts with a space.
        chat.findViewById(R.id.icon_send_button).performClick();
        assertEquals(" No word inserted", ShadowToast.getTextOfLatestToast());
        offline(chat);
        send(chat, "hola");
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        // Offline, the toast appears and no message is added to the chat.
        assertEquals(0, chat.chatAdapter.getItemCount());
    }

    @Test
    public void aiChatOpensAtTheLatestStoredMessage() throws Exception {
        JSONArray history = new JSONArray();
        // Forty stored messages alternate between types 0 and 1.
        for (int i = 0; i < 40; i++) {
            history.put(new JSONObject().put("text", "message " + i).put("type", i % 2));
        }
        // commit writes the history synchronously, so it is there before the activity reads it.
        AppDriver.app().getSharedPreferences("AI_CHAT", Context.MODE_PRIVATE).edit()
                .putString(ChatAdapter.History.KEY, history.toString()).commit();
        AIChatActivity chat = openChat();
        AppDriver.idle(100);
        RecyclerView messages = chat.findViewById(R.id.chat_bot_recyclerview);
        // After the short idle the list is scrolled to the newest message: 40 messages, last index
        // 39.
        assertEquals(39, ((LinearLayoutManager) messages.getLayoutManager()).findLastVisibleItemPosition());
    }

    @Test
    public void translationFallsBackToTheSecondEndpointWhenTheFirstAnswersEmpty() {
        AIChatActivity chat = openChat();
        // With the first endpoint answering empty the reply must still arrive through the second;
        // the finally block restores the flag because the server is shared with the later tests.
        server.singleEndpointEnabled = false;
        try {
            send(chat, "hola");
            awaitReply(chat, 2);
        } finally {
            server.singleEndpointEnabled = true;
        }
        assertEquals("[es] hola", chat.chatAdapter.items.get(1).text);
    }

    // ---- helpers ----

    private static PhrasesAndQuestionsActivity openQuiz(MainActivity main, int category) {
        // The category index is the adapter position clicked, which is also the quiz's "type"
        // extra.
        main.findViewById(R.id.phrases_and_vocabulary_id).performClick();
        Activity list = AppDriver.next(main);
        ((RecyclerView) list.findViewById(R.id.rv_main)).findViewHolderForAdapterPosition(category).itemView.performClick();
        return (PhrasesAndQuestionsActivity) AppDriver.next(list);
    }

    /**
     * Starts the app anew and opens the conversation topic at the given adapter position.
     */
    private static DailyConversationInDetailActivity openConversation(int topic) {
        MainActivity main = AppDriver.startMain();
        main.findViewById(R.id.daily_conversation_layout).performClick();
        Activity topics = AppDriver.next(main);
        ((RecyclerView) topics.findViewById(R.id.daily_conversation_main_recyclerview)).findViewHolderForAdapterPosition(topic).itemView.performClick();
        return (DailyConversationInDetailActivity) AppDriver.next(topics);
    }

    /** The AI chat, through the home screen's drawer row. */
    private static AIChatActivity openChat() {
        MainActivity main = AppDriver.startMain();
        // Row 3 of the opened drawer leads to the AI chat.
        main.findViewById(R.id.drawer_open_id).performClick();
        ((RecyclerView) main.findViewById(R.id.rv_drawer)).findViewHolderForAdapterPosition(3).itemView.performClick();
        return (AIChatActivity) AppDriver.next(main);
    }

    private static String phrase(PhrasesAndQuestionsActivity quiz, int position) {
        // Resolved through the quiz's localizedContext, as the pages resolve it, so the text
        // matches what the pages display.
        return quiz.localizedContext.getString(quiz.phraseIds[position]);
    }

    /** The pager's page of the current phrase. */
    private static View page(PhrasesAndQuestionsActivity quiz) {
        // The pager also keeps neighbouring pages attached, and a child's index is not its page
        // position, so the page is found by the phrase it shows; none matching fails the test.
        String phrase = phrase(quiz, quiz.viewPager.getCurrentItem());
        for (int i = 0; i < quiz.viewPager.getChildCount(); i++) {
            View page = quiz.viewPager.getChildAt(i);
            if (phrase.equals(text(page, R.id.phrase_text))) {
                return page;
            }
        }
        throw new AssertionError("no page shows " + phrase);
    }

    /**
     * The two arrays are parallel: index i pairs the option's image with its text.
     */
    private static final int[] OPTION_IMAGES = {R.id.option_image_1, R.id.option_image_2, R.id.option_image_3, R.id.option_image_4};
    private static final int[] OPTION_TEXTS = {R.id.option_text_1, R.id.option_text_2, R.id.option_text_3, R.id.option_text_4};

    /**
     * With right set, returns the first option whose text equals the phrase; otherwise the first
     * that differs, for example index 0 when the phrase sits at index 1.
     */
    private static ImageView option(View page, String phrase, boolean right) {
        for (int i = 0; i < 4; i++) {
            if (phrase.equals(text(page, OPTION_TEXTS[i])) == right) {
                return page.findViewById(OPTION_IMAGES[i]);
            }
        }
        throw new AssertionError("no option for " + phrase);
    }

    /** Opens the current phrase's question, taps the right or a wrong option and waits for the next page. */
    private static void answer(PhrasesAndQuestionsActivity quiz, boolean right) {
        View page = page(quiz);
        // Read before the tap, while the current item is still the phrase being answered.
        String phrase = phrase(quiz, quiz.viewPager.getCurrentItem());
        page.findViewById(R.id.phrase_next_button).performClick();
        AppDriver.idle(500);
        option(page, phrase, right).performClick();
        // 500 ms reveals the question and 2000 ms covers the feedback and the page turn, which the
        // quiz test shows happening at 2000 ms.
        AppDriver.idle(2000);
    }

    /** The system pauses and stops an activity the user leaves. */
    private static void leave(Activity activity) {
        // Pause before stop, in the order the system calls them; leaving the quiz this way is what
        // makes it store its progress.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
    }

    private static void offline(Context context) {
        // A null active network is how the app sees that no connection exists.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void send(AIChatActivity chat, String message) {
        // The text goes in first, then the send button, the same path a user takes.
        chat.inputEditText.setText(message);
        chat.findViewById(R.id.icon_send_button).performClick();
    }

    /** Lets the translation thread answer and its result reach the screen. */
    private static void awaitReply(AIChatActivity chat, int messages) {
        // Waits for the input to be enabled too, since it comes back with the reply, so assertions
        // on the enabled state and the progress dialog do not run early.
        waitFor(() -> chat.chatAdapter.getItemCount() >= messages && chat.inputEditText.isEnabled());
    }

    private static void waitFor(BooleanSupplier condition) {
        // The translation runs on another thread that idling the looper cannot advance, so the
        // loop really sleeps: at most 250 rounds of 20 ms, about 5 seconds, idling the looper each
        // round so the posted result reaches the screen.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so a condition still false after the last round fails with "timed
        // out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static int shownLines(RecyclerView lines) {
        int shown = 0;
        for (int i = 0; i < lines.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = lines.findViewHolderForAdapterPosition(i);
            // Positions with no bound holder return null and count as hidden, like holders set
            // invisible.
            if (holder != null && holder.itemView.getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        return shown;
    }

    /**
     * The expected speech URL with the text URL-encoded, for example "[en] buenos dias" as
     * "%5Ben%5D+buenos+dias"; the encoding must match exactly for the source URI comparison.
     */
    private static String tts(String text, String language) {
        try {
            return "https://translate.google.com/translate_tts?ie=UTF-8&q=" + URLEncoder.encode(text, "UTF-8") + "&tl=" + language + "&client=tw-ob";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds the filter expected on an option image, the resolved color in SRC_IN mode, to compare
     * with getColorFilter.
     */
    private static PorterDuffColorFilter tint(Context context, int color) {
        return new PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
    }

    private static String text(View root, int id) {
        // Assumes the id names a TextView inside root; a missing id ends the test with an
        // exception.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
