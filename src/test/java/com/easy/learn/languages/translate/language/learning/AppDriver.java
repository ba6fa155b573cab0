package com.easy.learn.languages.translate.language.learning;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db.PhrasesDatabase;

import java.time.Duration;

import app.ads.InterstitialManager;
import app.speech.SpeechHelper;

/**
 * Does the host's part for the tests, as Android does for a user: Robolectric creates StartApp
 * from the manifest; this opens the launcher activity through its launcher intent and then each
 * activity the app itself starts. The Play Store's billing service is there (unpaid unless a
 * test registered a paid one first) and sounds have a length, as on a device.
 */
public final class AppDriver {
    private AppDriver() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher icon and follows the splash screen to the main screen. */
    public static MainActivity startMain() {
        Activity splash = launch();
        idle(7000);
        return (MainActivity) next(splash);
    }

    /**
     * The launcher activity, found through the launcher intent. Each test is a new process for the
     * app: the singletons a device would build anew are dropped first.
     */
    public static Activity launch() {
        if (PhrasesDatabase.instance != null) {
            PhrasesDatabase.instance.close();
        }
        PhrasesDatabase.instance = null;
        InterstitialManager.instance = null;
        SpeechHelper.counts = new int[25];
        SpeechHelper.counter = SpeechHelper.position = 0;
        SpeechHelper.lastLabel = null;
        SpeechHelper.mediaPlayer = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        if (billingFor != app()) {
            BillingHost.register(app());
            billingFor = app();
        }
        Application app = app();
        // Android creates the manifest's providers (Picasso's among them) at the process start,
        // and a spinner tells its listener of a changed selection after layout.
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static Application billingFor;

    /** Registers a store account that pays, for the next launch. */
    public static void payingStore() {
        BillingHost.paid(app());
        billingFor = app();
    }

    /** The activity that {@code from} asked to start, started as the system does. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(0);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run what is due within the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
