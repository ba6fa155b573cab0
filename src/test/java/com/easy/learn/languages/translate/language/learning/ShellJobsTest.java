/*
 * Drives the whole app through AppDriver and checks each user-facing path: the splash start with
 * and without a stored purchase, seeding of the phrase database, the back button and exit dialog,
 * the premium screen and purchase, and push messages. The tests share static state: AdUnits flags,
 * the AppPreferences store, and the cached b0_2 and AdsSdkCache instances. Some tests set a flag
 * to the opposite of what the app should leave, so the final assertions prove the app set it.
 * newProcess must run after any preference a start depends on is written, because
 * StartApp.onCreate reads that state at that moment.
 */
package com.easy.learn.languages.translate.language.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.android.vending.billing.InAppBillingService;
import com.easy.learn.languages.translate.language.learning.AdsController.ServiceGame;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db.PhrasesDatabase;
import com.google.android.gms.internal.ads.b0_2;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.adsdk.AdsSdkCache;
import app.config.AdUnits;
import app.listeners.StartAppListener;
import app.main.HomeFragment;
import app.prefs.AppPreferences;

/** The app's start, main screen, exit dialog, premium screen and push. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /** The app's process starts again (StartApp.onCreate), as on the next launch of the app. */
    private static void newProcess() {
        // Both cached singletons are cleared so that onCreate has to decide again whether to build
        // them. The ad-free tests rely on this when they assert that both stay null.
        b0_2.instance = null;
        AdsSdkCache.instance = null;
        AppDriver.app().onCreate();
    }

    private static boolean adFreeStored() {
        // Reads the purchase flag under the key the app writes; with nothing stored it returns
        // false.
        return AppPreferences.preferences.getBoolean("isApppPurchase", false);
    }

    private static Dialog pressBack(MainActivity main) {
        // The drawer slides instead of closing at once, so its frames run before the latest dialog
        // is read. That dialog is null when back only closed the drawer.
        main.onBackPressed();
        frames(main);
        return ShadowDialog.getLatestDialog();
    }

    /** Lets the drawer's slide run its frames to the end. */
    private static void frames(MainActivity main) {
        // Twenty frames of 50 ms each move the main looper on by 1000 ms. computeScroll moves the
        // drawer's scroller forward once per frame, so an opening or closing slide ends within
        // that second.
        for (int frame = 0; frame < 20; frame++) {
            AppDriver.idle(50);
            main.drawerLayout.computeScroll();
        }
    }

    @Test
    public void startWithAdsOpensMainOnceAfterTheUnfilledSplashAd() {
        newProcess();
        // Both flags start opposite to their expected final values, so the last assertions show
        // that the start itself sets the banner on and ads enabled.
        AdUnits.bannerSetting = false;
        AdUnits.adsDisabled = true;
        Activity splash = AppDriver.launch();
        assertTrue(b0_2.a().a.contains(StartAppListener.instance));
        assertEquals(AppDriver.app(), AdsSdkCache.instance.context);
        assertFalse(FirebaseApp.getApps(AppDriver.app()).isEmpty());
        // The splash has begun loading its ad, which never fills in the test, and main must still
        // follow.
        assertTrue(((SplashActivity) splash).adLoadStarted);
        assertTrue(AppDriver.next(splash) instanceof MainActivity);
        // Twenty seconds of looper time give any delayed fallback a chance to run. With no second
        // start recorded, main was opened exactly once.
        AppDriver.idle(20000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        assertTrue(AdUnits.bannerSetting);
        assertFalse(AdUnits.adsDisabled);
        assertFalse(AdUnits.isPremium);
        assertEquals(2, AdUnits.adMode);
    }

    @Test
    public void startForAnAdFreeUserOpensMainAtOnce() {
        // The flag is written before newProcess because onCreate reads it, and a stored purchase
        // makes the start skip building the two ad singletons.
        AppPreferences.preferences.edit().putBoolean("isApppPurchase", true).commit();
        newProcess();
        Activity splash = AppDriver.launch();
        assertNull(b0_2.instance);
        assertNull(AdsSdkCache.instance);
        assertFalse(((SplashActivity) splash).adLoadStarted);
        // Main is already queued without idling the looper, so an ad-free start does not wait on
        // any timer.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        AppDriver.idle(20000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(AdUnits.isPremium);
        assertEquals(1, AdUnits.adMode);
    }

    @Test
    public void firstLaunchSeedsTheDatabaseOnceAndMainShowsHome() {
        // On first start the app fills the database with 13 category rows and 25 vocabulary rows.
        MainActivity main = AppDriver.startMain();
        PhrasesDatabase db = PhrasesDatabase.getInstance(main);
        assertEquals(13, db.getCategoryDao().getAll().size());
        assertEquals(25, db.getVocabPhrasesDao().getAll().size());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_frame) instanceof HomeFragment);
        // Before any ad fills, the banner container and the exit panel's ad frame stay hidden.
        assertEquals(View.GONE, main.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.GONE, main.exitPanel.findViewById(R.id.adFrame).getVisibility());

        // A second start must find the rows present and not insert them again, so the counts stay
        // at 13 and 25.
        main = AppDriver.startMain();
        db = PhrasesDatabase.getInstance(main);
        assertEquals(13, db.getCategoryDao().getAll().size());
        assertEquals(25, db.getVocabPhrasesDao().getAll().size());
    }

    @Test
    public void exitDialogOnBack() {
        MainActivity main = AppDriver.startMain();
        // The dialog's texts below are compared with strings from main's localized context, whose
        // language must match this stored setting, not with fixed text.
        AppPreferences.preferences.edit().putInt("SpinnerValueTo", 1).commit();
        main.drawerLayout.openDrawer(GravityCompat.START);
        frames(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // With the drawer open, the first back press only closes it and shows no dialog.
        assertNull(pressBack(main));
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        Dialog dialog = pressBack(main);
        assertTrue(dialog.isShowing());
        assertEquals("ar", main.localizedContext.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(main.localizedContext.getString(R.string.exit_app), ((TextView) dialog.findViewById(R.id.tv_exit)).getText().toString());
        assertEquals(main.localizedContext.getString(R.string.do_you_want_to_exit_this_app), ((TextView) dialog.findViewById(R.id.trans_history_txt_id)).getText().toString());
        assertEquals(main.localizedContext.getString(R.string.yes), ((Button) dialog.findViewById(R.id.exit_btn_yes)).getText().toString());
        assertEquals(main.localizedContext.getString(R.string.no), ((Button) dialog.findViewById(R.id.exit_btn_no)).getText().toString());
        // The No button only dismisses; the activity keeps running.
        dialog.findViewById(R.id.exit_btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        dialog = pressBack(main);
        ((RatingBar) dialog.findViewById(R.id.exit_rating_bar)).setRating(5f);
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
        assertFalse(main.isFinishing());

        dialog = pressBack(main);
        ((RatingBar) dialog.findViewById(R.id.exit_rating_bar)).setRating(2f);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());

        // The previous main is finishing, so a new one is started to test the Yes button.
        main = AppDriver.startMain();
        dialog = pressBack(main);
        dialog.findViewById(R.id.exit_btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void premiumScreenFromTheDrawerAndTheCrownWithTheStoreUnpaid() {
        MainActivity main = AppDriver.startMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_frame);
        main.drawerLayout.openDrawer(GravityCompat.START);
        frames(main);
        // The list is scrolled to item 8 and idled so that item is laid out;
        // findViewHolderForAdapterPosition returns null for an item that has no bound view.
        home.drawerList.scrollToPosition(8);
        AppDriver.idle(100);
        home.drawerList.findViewHolderForAdapterPosition(8).itemView.performClick();
        PremiumActivity premium = (PremiumActivity) AppDriver.next(main);
        // The premium screen builds its price text from the billing service's PRICE plus a fixed
        // suffix.
        assertEquals(InAppBillingService.PRICE + " One Time Purchase", premium.priceText.getText().toString());
        premium.findViewById(R.id.cross_btn).performClick();
        assertTrue(premium.isFinishing());

        main.findViewById(R.id.remove_ad_crown).performClick();
        premium = (PremiumActivity) AppDriver.next(main);
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, continue shows a toast and starts nothing.
        // peekNextStartedActivity leaves the queue as it is.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        premium.findViewById(R.id.continue_btn).performClick();
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(premium).peekNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The price text is cleared so the last check proves the screen writes the price again
        // after the store flow returns.
        premium.priceText.setText("");
        premium.findViewById(R.id.continue_btn).performClick();
        // The default store does not complete the payment, so premium stays off, nothing is
        // stored, and the premium screen stays open.
        AppDriver.next(premium);
        assertFalse(AdUnits.isPremium);
        assertFalse(adFreeStored());
        assertFalse(premium.isFinishing());
        assertEquals(InAppBillingService.PRICE + " One Time Purchase", premium.priceText.getText().toString());

        premium.findViewById(R.id.privacy_tv).performClick();
        Intent policy = shadowOf(premium).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(AdUnits.PRIVACY_POLICY_URL, policy.getDataString());
    }

    @Test
    public void paidPurchaseTurnsPremiumOnAndTheNextStartIsAdFree() {
        AppDriver.payingStore();
        MainActivity main = AppDriver.startMain();
        // As a filled banner and native ad would leave them.
        main.findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
        main.exitPanel.findViewById(R.id.adFrame).setVisibility(View.VISIBLE);
        main.findViewById(R.id.remove_ad_crown).performClick();
        PremiumActivity premium = (PremiumActivity) AppDriver.next(main);
        premium.findViewById(R.id.continue_btn).performClick();
        // After a paid purchase the flag is set in memory and in preferences, adMode becomes 1,
        // and the premium screen finishes.
        AppDriver.next(premium);
        assertTrue(AdUnits.isPremium);
        assertEquals(1, AdUnits.adMode);
        assertTrue(adFreeStored());
        assertTrue(premium.isFinishing());
        assertEquals(View.GONE, main.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.GONE, main.exitPanel.findViewById(R.id.adFrame).getVisibility());

        // A restart after buying must take the ad-free path: the b0_2 instance is not built and
        // the stored flag survives.
        newProcess();
        Activity splash = AppDriver.launch();
        assertNull(b0_2.instance);
        AppDriver.next(splash);
        assertTrue(adFreeStored());
        assertTrue(AdUnits.isPremium);
    }

    /** A premium user keeps premium when the store's purchases query fails. */
    @Test
    public void premiumIsKeptWhenThePurchasesQueryFails() {
        AppPreferences.preferences.edit().putBoolean("isApppPurchase", true).commit();
        AppDriver.payingStore();
        // The store fails the purchases query (registered after payingStore, so it is the one bound).
        BillingHost.register(AppDriver.app(), new InAppBillingService(AppDriver.app()) {
            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String token, Bundle extras) {
                // Only the response code is set, and no purchase list is included.
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", 6);
                return answer;
            }
        });
        // Start reads the stored flag, so even with the query failing the user stays premium with
        // adMode 1.
        newProcess();
        AppDriver.startMain();
        assertTrue(adFreeStored());
        assertTrue(AdUnits.isPremium);
        assertEquals(1, AdUnits.adMode);
    }

    /** With the splash ad switched off, the splash still reaches the main screen once. */
    @Test
    public void splashWithItsAdOffOpensMainOnce() {
        // The start is expected to turn this flag back on, which the last assertion checks.
        AdUnits.splashInterstitialEnabled = false;
        Activity splash = AppDriver.launch();
        assertTrue(AppDriver.next(splash) instanceof MainActivity);
        AppDriver.idle(20000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(AdUnits.splashInterstitialEnabled);
    }

    @Test
    public void pushMessagePostsTheNotificationOnlyWhenTheAppIsMissing() {
        AppDriver.startMain();
        ServiceGame service = Robolectric.buildService(ServiceGame.class).create().get();
        String url = "https://play.google.com/store/apps/details?id=com.example.other";
        Intent push = push("New app", url);
        // The target package is not installed, so one notification is posted; idle(0) runs the
        // work that was posted to the main looper.
        service.handleIntent(push);
        AppDriver.idle(0);
        NotificationManager manager = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // contentView is a RemoteViews, so it is inflated into a throwaway parent to read the
        // texts it shows.
        View shown = notification.contentView.apply(AppDriver.app(), new FrameLayout(AppDriver.app()));
        assertEquals("New app", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Short", ((TextView) shown.findViewById(R.id.tv_short_desc)).getText().toString());
        assertEquals("Long text", ((TextView) shown.findViewById(R.id.tv_long_desc)).getText().toString());
        // The PendingIntent's saved intent shows that tapping opens the app URL with a VIEW
        // intent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals(url, tap.getDataString());

        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        // Once the target package is installed, a second push updates the service's message data
        // but posts no new notification, so the count stays 1.
        shadowOf(AppDriver.app().getPackageManager()).installPackage(other);
        service.handleIntent(push.putExtra("title", "Another app"));
        AppDriver.idle(0);
        assertEquals("Another app", service.messageData.get("title"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void twoPushMessagesInARowEachPostTheirOwnNotification() {
        AppDriver.startMain();
        ServiceGame service = Robolectric.buildService(ServiceGame.class).create().get();
        // Both pushes are handled before the looper runs, so the second must not replace the
        // first's notification.
        for (String app : new String[] {"first", "second"}) {
            service.handleIntent(push(app, "https://play.google.com/store/apps/details?id=com.example." + app));
        }
        AppDriver.idle(0);
        NotificationManager manager = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Set<String> titles = new HashSet<>();
        // The titles go into a set so the check does not depend on the order the notifications
        // come back in.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            View shown = notification.contentView.apply(AppDriver.app(), new FrameLayout(AppDriver.app()));
            titles.add(((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("first", "second")), titles);
    }

    /** A push message as the messaging service receives it, for the app at {@code url}. */
    private static Intent push(String title, String url) {
        // Uses the messaging receive action with the extra keys the service reads; the image URLs
        // use the loopback address.
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", title).putExtra("short_desc", "Short").putExtra("long_desc_", "Long text")
                .putExtra("icon", "http://127.0.0.1:9/icon.png").putExtra("feature", "http://127.0.0.1:9/feature.png")
                .putExtra("app_url", url);
    }
}
