/*
 * Application class that wraps the base context and installs multidex, then chooses the ad mode
 * from the ad-free preference. For users with ads it starts the Google Mobile Ads SDK. It
 * initializes Firebase for every user. The SDK start runs in one synchronized block whose last
 * branch sets its guarding flag before doing any work, so only one caller performs the full start.
 */
package com.easy.learn.languages.translate.language.learning;

import android.content.Context;
import android.os.RemoteException;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.internal.ads.b0_2;
import com.google.android.gms.internal.ads.f2_2;
import com.google.firebase.FirebaseApp;

import app.adsdk.AdapterFactory;
import app.adsdk.AdsClientRegistry;
import app.adsdk.AdsFlag;
import app.adsdk.AdsFlags;
import app.adsdk.AdsSdkCache;
import app.adsdk.AdsUtil;
import app.adsdk.InitObserver;
import app.config.AdUnits;
import app.listeners.StartAppListener;
import app.logging.AdsLog;
import app.prefs.AppPreferences;
import app.tasks.InitCompleteNotifier;
import app.wrappers.ValueWrapper;

import java.util.Objects;

public class StartApp extends MultiDexApplication {
    /**
     * Set at the start of onCreate to the running application.
     */
    public static StartApp instance;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // The preference sets both AdUnits flags before any activity starts; MainActivity reads
        // AdUnits.isPremium when deciding on ads.
        AppPreferences prefs = AppPreferences.getInstance(this);
        // Ad mode 1 means ad free, 2 means ads are shown
        if (prefs.isAdFree()) {
            AdUnits.isPremium = true;
            AdUnits.adMode = 1;
        } else {
            AdUnits.isPremium = false;
            AdUnits.adMode = 2;
            StartAppListener startAppListener = StartAppListener.instance;
            b0_2 startAppModel = b0_2.a();
            Context context = this;
            // Under this lock the first branch only registers the listener, and the full start is
            // reachable only through the last branch, which sets the flag that later sends callers
            // to the first branch.
            synchronized (startAppModel.b) {
                if (startAppModel.d) {
                    b0_2.a().a.add(startAppListener);
                } else if (startAppModel.e) {
                    startAppModel.c();
                } else {
                    startAppModel.d = true;
                    b0_2.a().a.add(startAppListener);
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }

                        // The cache is created lazily and initialized with the context before the
                        // model uses it.
                        if (AdsSdkCache.instance == null) {
                            AdsSdkCache.instance = new AdsSdkCache(7);
                        }

                        AdsSdkCache.instance.initialize(context, null);

                        startAppModel.d(context);

                        startAppModel.c.S0(new InitObserver(startAppModel));

                        startAppModel.c.Y0(new AdapterFactory());
                        startAppModel.c.b();
                        startAppModel.c.b1(null, new ValueWrapper<>(null));

                        Objects.requireNonNull(startAppModel.f);
                        Objects.requireNonNull(startAppModel.f);

                        // After the flags load, if the initialization flag reads false and the
                        // model's string does not end in "0", the SDK logs that initialization is
                        // unavailable and posts the completion notice for the listener to the main
                        // handler.
                        AdsFlags.initialize(context);
                        AdsFlag<Boolean> initFlag = AdsFlags.initializationFlag;
                        AdsClientRegistry registry = AdsClientRegistry.instance;
                        if (!registry.flagReader.read(initFlag).booleanValue() && !startAppModel.b().endsWith("0")) {
                            AdsLog.logMessage("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");

                            f2_2 initStatus = new f2_2(startAppModel);
                            startAppModel.g = initStatus;
                            AdsUtil.mainHandler.post(new InitCompleteNotifier(startAppModel, startAppListener));
                        }
                    } catch (RemoteException e) {
                        AdsLog.logError("MobileAdsSettingManager initialization failed", e);
                    }
                }
            }
        }

        // Firebase is initialized for every user, whatever the ad mode; failures are ignored so
        // startup continues.
        try {
            FirebaseApp.initializeApp(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // The base context passes through AppPreferences.wrapContext before attaching.
        // MultiDex.install must run here, before classes from secondary dex files are loaded.
        super.attachBaseContext(AppPreferences.wrapContext(base));
        MultiDex.install(this);
    }
}
