/*
 * Robolectric tests that start the main activity through AppDriver and drive its home fragment as
 * a user would: selecting tabs, dragging the dashboard list, tapping drawer rows, tiles and
 * lessons, and changing spinners and switches. Private helpers wrap the repeated steps. They find
 * the fragment and a laid-out dashboard or drawer row, send synthetic touch drags, draw frames so
 * animations advance, resume an activity through its Robolectric controller, read the theme's
 * light flag and record the most recently created activity. Each test then checks the outcome
 * through started intents, toasts, stored preferences, view visibility and the data behind lists
 * and the chart.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.learn.languages.translate.language.learning.AppDriver;
import com.easy.learn.languages.translate.language.learning.MainActivity;
import com.easy.learn.languages.translate.language.learning.PremiumActivity;
import com.easy.learn.languages.translate.language.learning.R;
import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.LessonLearningWordsActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.MainPharasesItemActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.AIChatActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.DailyConversationInDetailActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.Daily_Conversation_Activity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.PhrasesAndQuestionsActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db.PhrasesDatabase;
import com.easy.learn.languages.translate.language.learning.setting.SettingsActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import app.adapter.HomeAdapter;
import app.config.AdUnits;
import app.lessonlist.LessonAdapter;
import app.model.LessonResult;
import app.prefs.AppPreferences;

/** The home screen from the app's start: tabs, drawer, language row, tiles, lessons, statistics. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static HomeFragment home(MainActivity main) {
        // The cast assumes the fragment held by container_frame is a HomeFragment; any other
        // fragment there makes it throw ClassCastException.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_frame);
    }

    /** The dashboard row at this position, scrolled into view and laid out. */
    private static View row(HomeFragment home, int position) {
        // Offset 0 puts the row at the top edge, so it gets laid out even if it was off screen;
        // findViewByPosition returns null for a row that is not laid out.
        home.mainLayoutManager.scrollToPositionWithOffset(position, 0);
        AppDriver.idle(100);
        return home.mainLayoutManager.findViewByPosition(position);
    }

    /** Drawer row n, the drawer list scrolled to it. */
    private static View drawerRow(HomeFragment home, int n) {
        // Scrolling first makes the drawer list bind row n; without it
        // findViewHolderForAdapterPosition can return null and the itemView access would throw.
        home.drawerList.scrollToPosition(n);
        AppDriver.idle(100);
        return home.drawerList.findViewHolderForAdapterPosition(n).itemView;
    }

    private static void tapDrawerRow(HomeFragment home, int n) {
        // performClick runs the row's click listener directly, without any touch events.
        drawerRow(home, n).performClick();
        AppDriver.idle(100);
    }

    /** A finger drag over the dashboard, upwards by dy pixels. */
    private static void drag(RecyclerView list, int dy) {
        // All events share the down time t, and each event time grows by 1 ms per pixel moved.
        long t = SystemClock.uptimeMillis();
        // The drag starts 5 px above the list's bottom edge at its horizontal centre, which leaves
        // room to move up by nearly the whole list height.
        float x = list.getWidth() / 2f, y = list.getHeight() - 5;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves come in 10 px steps. For dy = 345 there are 34 moves, the last at y - 340, and the
        // final ACTION_UP covers the remaining 5 px.
        for (int moved = 10; moved <= dy; moved += 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + moved, MotionEvent.ACTION_MOVE, x, y - moved, 0));
        }
        // ACTION_UP lands at the full distance and completes the gesture, so the list can settle
        // at its new scroll position.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + dy + 10, MotionEvent.ACTION_UP, x, y - dy, 0));
        AppDriver.idle(100);
    }

    private static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls each see the
        // next started screen, one per tap.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** The screen is drawn frame by frame for this long, as animations (the drawer's slide) need. */
    private static void frames(Activity activity, int millis) {
        // A 1x1 bitmap is enough because only the draw pass matters, which advances view
        // animations; the picture itself is never checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // One draw follows every 16 ms of idle time, so 1000 ms gives 63 draws (t = 0, 16, ...,
        // 992).
        for (int t = 0; t < millis; t += 16) {
            AppDriver.idle(16);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** The system brings this activity to the front again (its screen on top has closed). */
    private static void returnTo(Activity activity) {
        try {
            // ShadowActivity keeps its ActivityController in a private field named controller.
            // Reflection reaches it so that the same activity instance, not a new one, is paused
            // and then resumed.
            Field controller = ShadowActivity.class.getDeclaredField("controller");
            controller.setAccessible(true);
            ((ActivityController<?>) controller.get(shadowOf(activity))).pause().resume();
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access fails the test instead of being ignored.
            throw new AssertionError(e);
        }
        AppDriver.idle(100);
    }

    private static boolean lightTheme(Activity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs true the attribute is followed to its final value. If the theme does
        // not define it, data stays 0 and the helper reports a dark theme.
        activity.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    /** The activity created last, such as the one an activity's recreate() made. */
    private static Activity[] trackCreated() {
        // The one-element array is a mutable slot the anonymous callback can write to. Each later
        // onActivityCreated overwrites it, so it holds the newest activity, including one made by
        // recreate().
        Activity[] last = new Activity[1];
        // Registration is on the application, so creations of every activity from this point on
        // are seen; it must happen before the activity of interest is created.
        AppDriver.app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { last[0] = a; }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        return last;
    }

    /** A browser and a messaging app on the device, for the links and the share text. */
    private static void installBrowserAndMessenger() {
        Application app = AppDriver.app();
        // Two components are added to the package manager so that the implicit view and send
        // intents from the drawer can resolve to an activity.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        ComponentName messenger = new ComponentName("com.example.messenger", "com.example.messenger.Share");
        // This filter matches ACTION_VIEW with https data and the default category, as the store
        // and privacy links need.
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("https");
        // This filter matches ACTION_SEND with text/plain, the kind of intent the share row sends.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // addDataType declares the checked MalformedMimeTypeException; wrapping it in an
            // AssertionError keeps the helper free of a throws clause.
            send.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        // Each component is registered before its filter is attached to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, view);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(messenger);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(messenger, send);
    }

    // ---- tabs and dashboard ----

    @Test
    public void tabsScrollTheDashboardToTheirRowAndTheDashboardSelectsItsTab() {
        HomeFragment home = home(AppDriver.startMain());
        // rowOfTab maps a tab index to the dashboard row it scrolls to: tab 0 to row 0, tab 1 to
        // row 1, tab 2 to row 3 and tab 3 to row 5. Rows 2 and 4 belong to no tab; they are the
        // native-ad rows checked further down.
        int[] rowOfTab = {0, 1, 3, 5};
        // Tabs are picked out of order (2, 3, 1) so each check starts from a different scroll
        // position; the expected first rows are 3, 5 and 1.
        for (int tab : new int[]{2, 3, 1}) {
            home.tabLayout.getTabAt(tab).select();
            AppDriver.idle(100);
            assertEquals(rowOfTab[tab], home.mainLayoutManager.findFirstVisibleItemPosition());
        }
        // The settings icon brings the dashboard back to the top and selects tab 0.
        home.settingsIcon.performClick();
        AppDriver.idle(100);
        assertEquals(0, home.mainLayoutManager.findFirstVisibleItemPosition());
        assertEquals(0, home.tabLayout.getSelectedTabPosition());

        // Dragging by row 0's height plus 40 px moves row 0 fully off the top, so row 1 becomes
        // the first visible row and tab 1 gets selected.
        drag(home.mainList, row(home, 0).getHeight() + 40);
        assertEquals(1, home.tabLayout.getSelectedTabPosition());
        assertEquals(1, home.mainLayoutManager.findFirstVisibleItemPosition());
    }

    // ---- drawer ----

    @Test
    public void drawerOpensFromItsButtonClosesOnBackAndItsRowsOpenTheirScreens() {
        // Browser and messenger are installed before the activity starts, ahead of the link and
        // share taps below.
        installBrowserAndMessenger();
        MainActivity main = AppDriver.startMain();
        HomeFragment home = home(main);
        main.findViewById(R.id.drawer_open_id).performClick();
        // The drawer slides in through an animation, so frames are drawn for a second before its
        // state is checked.
        frames(main, 1000);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open only closes the drawer; exitDialog staying null shows the exit
        // confirmation was not built.
        main.onBackPressed();
        frames(main, 1000);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(main.exitDialog);

        // screens is indexed by drawer row. A class means tapping that row starts that screen;
        // null rows are either checked separately below (share, rate, privacy) or not checked
        // here. n starts at 1, so row 0 is skipped.
        Class<?>[] screens = {null, MainPharasesItemActivity.class, Daily_Conversation_Activity.class, AIChatActivity.class,
                null, null, null, null, PremiumActivity.class, null, null, null, SettingsActivity.class};
        for (int n = 1; n < screens.length; n++) {
            if (screens[n] != null) {
                tapDrawerRow(home, n);
                // Because started() consumes the intent, each loop pass sees only the screen
                // started by its own tap.
                assertEquals(screens[n].getName(), started(main).getComponent().getClassName());
            }
        }
        // store is the expected address of this package's store page, used both as the share text
        // of row 9 and as the link of row 10.
        String store = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        tapDrawerRow(home, 9);
        // Share goes through a chooser; the SEND intent sits in its EXTRA_INTENT and carries the
        // store address as EXTRA_TEXT.
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(store, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        tapDrawerRow(home, 10);
        assertEquals(store, started(main).getDataString());
        tapDrawerRow(home, 11);
        assertEquals(AdUnits.PRIVACY_POLICY_URL, started(main).getDataString());
        tapDrawerRow(home, 13);
        // Only the prefix is compared, because the developer id follows it.
        assertTrue(started(main).getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void removeAdsOfflineShowsTheNoInternetMessageInsteadOfThePremiumScreen() {
        // The network is switched off after startup, so only the two taps below meet the offline
        // state.
        MainActivity main = AppDriver.startMain();
        HomeFragment home = home(main);
        // A null active network is the no-connectivity state the app checks before opening the
        // premium screen.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapDrawerRow(home, 8);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // Clearing toasts between the two taps proves the crown produced its own message rather
        // than leaving the drawer row's in place.
        ShadowToast.reset();
        home.removeAdsCrown.performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // Neither tap started an activity, so the premium screen stayed closed.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void darkAndLightModeRowsStoreTheThemeAndTheScreensOpenedAfterUseIt() {
        // Tracking begins before MainActivity is created, so created[0] can later be told apart
        // from main.
        Activity[] created = trackCreated();
        MainActivity main = AppDriver.startMain();
        assertTrue(lightTheme(main));
        // Drawer row 6 turns dark mode on, which recreates the activity with the new theme.
        tapDrawerRow(home(main), 6);
        AppDriver.idle(100);
        assertTrue(AppPreferences.getInstance(main).isDarkMode());
        // created[0] now holds the recreated activity, which is a different instance from main.
        MainActivity dark = (MainActivity) created[0];
        assertNotSame(main, dark);
        assertFalse(lightTheme(dark));
        // Row 1 of the recreated drawer opens the vocabulary screen, which must also come up dark.
        tapDrawerRow(home(dark), 1);
        assertFalse(lightTheme(AppDriver.next(dark)));

        // Row 5 turns dark mode off; the activity is recreated again and created[0] holds the
        // light instance.
        tapDrawerRow(home(dark), 5);
        AppDriver.idle(100);
        assertFalse(AppPreferences.getInstance(main).isDarkMode());
        assertTrue(lightTheme(created[0]));
    }

    @Test
    public void forAPremiumUserTheRemoveAdsRowAndTheCrownAreHidden() {
        // The paying store is set up before the main screen is created, ahead of the purchase made
        // through the premium screen.
        AppDriver.payingStore();
        MainActivity main = AppDriver.startMain();
        HomeFragment home = home(main);
        home.removeAdsCrown.performClick();
        Activity premium = AppDriver.next(main);
        // Continue on the premium screen starts the next screen; after a second of idle time the
        // premium screen is finishing.
        premium.findViewById(R.id.continue_btn).performClick();
        AppDriver.next(premium);
        AppDriver.idle(1000);
        assertTrue(premium.isFinishing());
        // Main is resumed as if the screens above it had closed, and the hidden state is checked
        // only after that.
        returnTo(main);
        assertEquals(View.GONE, home.removeAdsCrown.getVisibility());
        // Both the data flag of vocabulary item 8 and the bound view of drawer row 8 are checked,
        // so the list data and its view must agree.
        assertFalse(home.vocabularyItems.get(8).visible);
        assertEquals(View.GONE, drawerRow(home, 8).findViewById(R.id.cv_constraint).getVisibility());
        RecyclerView lessons = row(home, 3).findViewById(R.id.lesson_name_recycler_view);
        // Lesson position 15, which shows the premium screen to a free user, now opens lesson 16
        // directly; the lesson extra is the position plus one.
        lessons.findViewHolderForAdapterPosition(15).itemView.performClick();
        assertEquals(16, started(main).getIntExtra("lesson", 0));
    }

    // ---- language row ----

    @Test
    public void languageRowStoresThePairAndTheScreensOpenedAfterUseIt() {
        MainActivity main = AppDriver.startMain();
        HomeFragment home = home(main);
        // Dashboard row 0 is the language selection row, and its view holder exposes the two
        // spinners.
        HomeAdapter.LanguageSelectionViewHolder languages = (HomeAdapter.LanguageSelectionViewHolder) home.mainList.findViewHolderForAdapterPosition(0);
        Spinner from = languages.fromSpinner, to = languages.toSpinner;
        // Both spinners list every entry of AdUnits.languages.
        assertEquals(AdUnits.languages.size(), from.getAdapter().getCount());
        assertEquals(AdUnits.languages.size(), to.getAdapter().getCount());
        // The defaults are source index 0 and target index 2.
        assertEquals(0, from.getSelectedItemPosition());
        assertEquals(2, to.getSelectedItemPosition());

        // Picking the source language as the target is refused with a toast, and the stored target
        // stays 2.
        to.setSelection(0);
        AppDriver.idle(100);
        assertEquals("Please Select different languages", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppPreferences.getInstance(main).getTargetLanguageIndex());

        // Index 4 is stored, maps to the tag de, and the flag shown in the settings_id image
        // follows it.
        to.setSelection(4);
        AppDriver.idle(100);
        assertEquals(4, AppPreferences.getInstance(main).getTargetLanguageIndex());
        assertEquals("de", AppPreferences.languageTag());
        assertEquals(R.drawable.german, shadowOf(((ImageView) main.findViewById(R.id.settings_id)).getDrawable()).getCreatedFromResId());

        // Changing the source rebuilds the home fragment, so the old reference is stale and
        // home(main) has to be fetched again.
        from.setSelection(3);
        AppDriver.idle(100);
        assertEquals(3, AppPreferences.getInstance(main).getSourceLanguageIndex());
        HomeFragment rebuilt = home(main);
        assertNotSame(home, rebuilt);
        assertEquals("es", rebuilt.sourceLanguage.code);
        assertEquals("de", rebuilt.targetLanguage.code);
        // The rebuilt fragment has 6 dashboard rows (positions 0 to 5) and 14 drawer rows (0 to
        // 13).
        assertEquals(6, rebuilt.mainList.getAdapter().getItemCount());
        assertEquals(14, rebuilt.drawerList.getAdapter().getItemCount());

        // The screens opened afterwards speak Spanish to the user and teach German.
        ((RecyclerView) row(rebuilt, 3).findViewById(R.id.lesson_name_recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // AppDriver.next(main) gives the activity started from main; the word list teaches German
        // while its context resources speak Spanish.
        LessonLearningWordsActivity words = (LessonLearningWordsActivity) AppDriver.next(main);
        assertEquals("de", words.learningWordsAdapter.targetLanguage.code);
        assertEquals("es", words.learningWordsAdapter.sourceContext.getResources().getConfiguration().getLocales().get(0).getLanguage());
        row(rebuilt, 1).findViewById(R.id.phrases_and_vocabulary_id).performClick();
        MainPharasesItemActivity categories = (MainPharasesItemActivity) AppDriver.next(main);
        categories.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The phrases screen is reached in two steps, from the category list, and must carry the
        // same language pair.
        PhrasesAndQuestionsActivity phrases = (PhrasesAndQuestionsActivity) AppDriver.next(categories);
        assertEquals("de", phrases.targetLanguage.code);
        assertEquals("es", phrases.getResources().getConfiguration().getLocales().get(0).getLanguage());
        row(rebuilt, 1).findViewById(R.id.daily_conversation_layout).performClick();
        Daily_Conversation_Activity topics = (Daily_Conversation_Activity) AppDriver.next(main);
        topics.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The conversation detail screen is reached from the first topic and must teach German.
        assertEquals("de", ((DailyConversationInDetailActivity) AppDriver.next(topics)).selectedLanguage.code);
    }

    // ---- categories row ----

    @Test
    public void categoryTilesOpenVocabularyConversationAndChat() {
        MainActivity main = AppDriver.startMain();
        View categories = row(home(main), 1);
        // tiles and screens are parallel arrays: tile i must start screen i.
        int[] tiles = {R.id.phrases_and_vocabulary_id, R.id.daily_conversation_layout, R.id.ai_chat_layout};
        Class<?>[] screens = {MainPharasesItemActivity.class, Daily_Conversation_Activity.class, AIChatActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            categories.findViewById(tiles[i]).performClick();
            Intent intent = started(main);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // getFlags is compared exactly, so FLAG_ACTIVITY_SINGLE_TOP must be the only flag set.
            assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
        }
    }

    // ---- lessons row ----

    @Test
    public void lessonsRowListsTheLessonsAndATapOpensTheLessonsWordList() {
        MainActivity main = AppDriver.startMain();
        // Dashboard row 3 is the lessons row; its nested list holds 25 lessons, titled lesson1 to
        // lesson25.
        RecyclerView lessons = row(home(main), 3).findViewById(R.id.lesson_name_recycler_view);
        assertEquals(25, lessons.getAdapter().getItemCount());
        LessonAdapter.LessonViewHolder first = (LessonAdapter.LessonViewHolder) lessons.findViewHolderForAdapterPosition(0);
        assertEquals(main.getString(R.string.lesson1), first.nameText.getText().toString());
        LessonAdapter.LessonViewHolder last = (LessonAdapter.LessonViewHolder) lessons.findViewHolderForAdapterPosition(24);
        assertEquals(main.getString(R.string.lesson25), last.nameText.getText().toString());

        // Position 2 opens lesson 3; both lessonId and the shown lesson title are the position
        // plus one.
        lessons.findViewHolderForAdapterPosition(2).itemView.performClick();
        LessonLearningWordsActivity words = (LessonLearningWordsActivity) AppDriver.next(main);
        assertEquals(3, words.lessonId);
        assertEquals(main.getString(R.string.lesson3), words.lessonNumber);
        assertTrue(words.learningWordsAdapter.getItemCount() > 0);

        // Position 5, lesson 6, opens its own activity class instead of the word list.
        lessons.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(FragmentLessonSixActivity.class, AppDriver.next(main).getClass());

        // For a user who has not paid, position 15 leads to the premium screen, while position 14
        // still opens lesson 15.
        lessons.findViewHolderForAdapterPosition(15).itemView.performClick();
        assertEquals(PremiumActivity.class.getName(), started(main).getComponent().getClassName());
        lessons.findViewHolderForAdapterPosition(14).itemView.performClick();
        assertEquals(15, started(main).getIntExtra("lesson", 0));
    }

    // ---- statistics row ----

    @Test
    public void statisticsRowShowsTheProgressRingsAndTheDailyChart() {
        MainActivity main = AppDriver.startMain();
        PhrasesDatabase db = PhrasesDatabase.getInstance(main);
        // Progress and daily results are written to the database before the statistics row is
        // scrolled into view, so that row binds them.
        db.getCategoryDao().saveProgress(20, 15, 5, 1);
        db.getCategoryDao().saveProgress(6, 6, 0, 2);
        db.getVocabPhrasesDao().updateProgress(6, 6, 0, 1);
        // In each daily result the second and third values become that date's vocabulary and
        // lessons chart entries: 26 and 6 on the first day, 0 and 12 on the second.
        db.getLessonDao().insert(new LessonResult("24/5/1", 26, 6));
        db.getLessonDao().insert(new LessonResult("24/5/2", 0, 12));

        HomeFragment home = home(main);
        // Tab 3 scrolls to row 5, the statistics row.
        home.tabLayout.getTabAt(3).select();
        AppDriver.idle(100);
        View stats = home.mainLayoutManager.findViewByPosition(5);
        assertEquals("10.0%", ((TextView) stats.findViewById(R.id.vocab_progressbar_progress_text_Id)).getText().toString());
        assertEquals("3.0%", ((TextView) stats.findViewById(R.id.lessons_progressbar_progress_text_Id)).getText().toString());
        LineChart chart = stats.findViewById(R.id.lineChart_1);
        List<ILineDataSet> sets = chart.getData().getDataSets();
        assertEquals(main.getString(R.string.vocabulary), sets.get(0).getLabel());
        assertEquals(main.getString(R.string.lessons), sets.get(1).getLabel());
        XAxis xAxis = chart.getXAxis();
        String[] dates = {"24/5/1", "24/5/2"};
        float[][] values = {{26, 0}, {6, 12}};
        // The axis formatter turns each entry's x value back into its date, so entry i of both
        // data sets pairs with dates[i].
        for (int s = 0; s < 2; s++) {
            for (int i = 0; i < 2; i++) {
                Entry e = sets.get(s).getEntryForIndex(i);
                assertEquals(values[s][i], e.getValue(), 0f);
                assertEquals(dates[i], xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis));
            }
        }

        // Share writes the statistics image to images/image.png in the cache directory, then
        // offers it through a chooser by a content URI.
        stats.findViewById(R.id.share_iv).performClick();
        assertTrue(new File(main.getCacheDir(), "images/image.png").length() > 0);
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    // ---- native-ad rows ----

    @Test
    public void nativeAdRowsEndHiddenLeavingNoSpace() {
        HomeFragment home = home(AppDriver.startMain());
        // Positions 2 and 4 are the native-ad rows that no tab points to.
        for (int position : new int[]{2, 4}) {
            View ad = row(home, position);
            // Each ad row gets five seconds of idle time after it is laid out; by then its ad
            // frame is GONE and the row has collapsed to zero height.
            AppDriver.idle(5000);
            assertEquals(View.GONE, ad.findViewById(R.id.adFrame).getVisibility());
            assertEquals(0, ad.getHeight());
        }
    }

    // ---- app settings ----

    @Test
    public void settingsSwitchStoresItsStateAndAppliesItAndBackCloses() {
        // Tracking begins before start, so created[0] catches each recreation of the settings
        // screen.
        Activity[] created = trackCreated();
        MainActivity main = AppDriver.startMain();
        // Drawer row 12 opens the settings screen.
        tapDrawerRow(home(main), 12);
        SettingsActivity settings = (SettingsActivity) AppDriver.next(main);
        ((CompoundButton) settings.findViewById(R.id.dark_mode_switch)).performClick();
        AppDriver.idle(100);
        // Toggling the switch stores dark mode and recreates settings; the new instance, not the
        // old one, carries the dark theme.
        assertTrue(AppPreferences.getInstance(main).isDarkMode());
        SettingsActivity dark = (SettingsActivity) created[0];
        assertNotSame(settings, dark);
        assertFalse(lightTheme(dark));
        ((CompoundButton) dark.findViewById(R.id.dark_mode_switch)).performClick();
        AppDriver.idle(100);
        // Toggling again on the dark instance stores light mode, and settings is recreated once
        // more.
        assertFalse(AppPreferences.getInstance(main).isDarkMode());
        SettingsActivity light = (SettingsActivity) created[0];
        assertTrue(lightTheme(light));
        // The back arrow finishes the newest settings instance.
        light.findViewById(R.id.backIv).performClick();
        assertTrue(light.isFinishing());
    }
}
