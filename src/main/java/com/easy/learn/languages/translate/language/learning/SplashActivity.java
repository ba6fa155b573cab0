/*
 * Splash screen that shows a splash interstitial and then opens MainActivity, while a Remote
 * Config fetch starts in the background. onCreate starts the shared interstitial manager's load
 * and builds a controller for the splash ad. It then either moves straight to the main screen for
 * ad-free users or starts the splash ad load. Once a load has started, onPause, onResume and
 * onDestroy stop or restart the controller's timer. navigateToMain acts at most once per activity.
 */
package com.easy.learn.languages.translate.language.learning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ads.AdFinishCallback;
import app.ads.AdLoadCallback2;
import app.ads.InterstitialController;
import app.ads.InterstitialManager;
import app.ads.PurchaseManager;
import app.base.BaseActivity;
import app.callbacks.ActionDispatcher;
import app.callbacks.RemoteConfigListener;
import app.config.AdUnits;
import app.prefs.AppPreferences;
import app.remoteconfig.ApplySettingsTask;
import app.remoteconfig.RemoteConfigClient;
import app.remoteconfig.RemoteConfigOptions;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import interstitial.Interstitial;

public class SplashActivity extends BaseActivity implements PurchaseManager.PurchaseListener {
    /**
     * Set by the first navigateToMain call so that later calls return at once.
     */
    public boolean navigated = false;
    public RemoteConfigClient remoteConfig;
    public InterstitialController adManager;
    /**
     * Set by loadInterstitialAd; the lifecycle hooks touch the controller only after it is true.
     */
    public boolean adLoadStarted = false;

    /**
     * The dispatcher becomes the controller's finish callback. With preferences present, ads not
     * turned off and the splash switch on, the timer starts with the controller's timeout and the
     * ad load begins. Otherwise the callback fires at once so the splash is not held, and any
     * exception is swallowed.
     */
    private void loadInterstitialAd() {
        adLoadStarted = true;
        InterstitialController controller = adManager;
        boolean splashAdEnabled = AdUnits.splashInterstitialEnabled;
        ActionDispatcher dispatcher = new ActionDispatcher(this);
        try {
            controller.serviceConnection = dispatcher;
            AppPreferences prefs = controller.analytics;
            if (prefs != null && !prefs.isAdFree() && splashAdEnabled) {
                controller.startTimer(controller.timeoutSeconds);
                Activity activity = controller.activity;
                String adUnitId = activity.getString(R.string.splashIntersitial);
                i5.d_2.a_2 builder = new i5.d_2.a_2();
                Interstitial.load(activity, adUnitId, new i5.d_2(builder), new AdLoadCallback2(controller));
            } else {
                AdFinishCallback callback = controller.serviceConnection;
                if (callback != null) {
                    callback.onFinished();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSetupFailed() {
        // A failed purchase setup asks the shared interstitial manager to load again, attaching
        // preferences first if it has none.
        InterstitialManager manager = InterstitialManager.getInstance();
        if (manager.adLoader == null) {
            manager.adLoader = AppPreferences.getInstance(this);
        }
        manager.loadInterstitial(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (preferences.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        setContentView(R.layout.activity_splash);
        InterstitialManager sharedInstance = InterstitialManager.getInstance();
        if (sharedInstance.adLoader == null) {
            sharedInstance.adLoader = AppPreferences.getInstance(this);
        }
        // The shared manager's load starts before the ad-free check, so it runs for every user.
        sharedInstance.loadInterstitial(this);

        AppPreferences prefs = AppPreferences.getInstance(SplashActivity.this);
        adManager = new InterstitialController(SplashActivity.this, prefs, 6);
        // The fullscreen flag hides the status bar while the splash is visible.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        AdUnits.setStatusBarColor(this, ContextCompat.getColor(this, R.color.off_white));

        boolean isAdFree = prefs.isAdFree();
        // Ad-free users skip the splash ad; the Remote Config setup below still runs, because
        // navigateToMain only starts MainActivity and finishes this one.
        if (isAdFree) {
            navigateToMain();
        } else {
            loadInterstitialAd();
        }

        // Any Remote Config failure is ignored, so the splash flow keeps working without it.
        try {
            FirebaseApp app = FirebaseApp.getInstance();
            RemoteConfigClient client = RemoteConfigClient.getInstance(app);
            remoteConfig = client;

            RemoteConfigOptions.Builder builder = new RemoteConfigOptions.Builder();
            // The minimum gap between fetches is 3600 seconds, one hour.
            builder.minimumFetchIntervalSeconds = 3600L;
            RemoteConfigOptions options = new RemoteConfigOptions(builder, null);
            // Settings are applied on the client's executor, and defaults from the XML resource
            // are set next so that keys have values before any fetch completes.
            Tasks.call(client.executor, new ApplySettingsTask(client, options));

            remoteConfig.setDefaultsFromXml(R.xml.remote_config_defaults);

            remoteConfig
                    .fetchAndActivate()
                    .addOnCompleteListener(new RemoteConfigListener(this));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        if (adLoadStarted) {
            InterstitialController controller = adManager;
            if (controller != null) {
                controller.cancelTimer();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing marks the controller dismissed and stops its timer.
        if (adLoadStarted) {
            InterstitialController controller = adManager;
            if (controller != null) {
                controller.isDismissed = true;
                controller.cancelTimer();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // On return, a loaded ad is shown at once. When AdUnits.deferSplashInterstitial is set, a
        // new timer task is scheduled with an argument of 1 instead of the full timeout. With no
        // ad loaded yet, the full timeout starts again.
        if (adLoadStarted) {
            InterstitialController controller = adManager;
            if (controller != null) {
                controller.isDismissed = false;
                Interstitial ad = controller.ad;
                if (ad != null) {
                    if (!AdUnits.deferSplashInterstitial) {
                        ad.show(controller.activity);
                    } else {
                        controller.timerTask = new androidx.emoji2.text.k_2(controller);
                        controller.startTimer(1L);
                    }
                } else {
                    controller.startTimer(controller.timeoutSeconds);
                }
            }
        }
        super.onResume();
    }

    public final void navigateToMain() {
        if (navigated) {
            return;
        }
        navigated = true;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Back does nothing here, so the user cannot leave the splash before navigation.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onSkuDetailsLoaded(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    @Override
    public void onSetupFinished() {
        // Starting the splash ad load from here as well means loadInterstitialAd can run from both
        // this callback and onCreate.
        loadInterstitialAd();
    }
}
