/*
 * A process-wide singleton that keeps at most one preloaded interstitial and shows it on request.
 * loadInterstitial starts a load only when preferences are set, the user is not ad-free, no ad is
 * held and no load is in flight. Both load outcomes clear the in-flight flag. showInterstitial
 * releases the caller at once when ads are off or no ad is ready. Otherwise it shows the ad after
 * one second, behind an optional loading dialog. Dismissal, a failure to show, and the no-ad path
 * each start the next load.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import app.config.AdUnits;
import app.prefs.AppPreferences;
import fullscreen.ContentCallback;
import interstitial.Interstitial;
import interstitial.LoadCallback;

import com.easy.learn.languages.translate.language.learning.R;

public class InterstitialManager {
    public static InterstitialManager instance;

    public Interstitial interstitialAd;
    public AppPreferences adLoader;
    public LoadingDialog loadingDialog;
    public boolean canLoad = true;

    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    public final void loadInterstitial(Context context) {
        try {
            // adLoader is assigned only in showInterstitial, so calls made before the first show
            // do nothing.
            if (adLoader != null && !adLoader.isAdFree() && interstitialAd == null) {
                // canLoad is cleared before the request goes out, so a second call during a load
                // returns here. Both callbacks and the catch set it back to true.
                if (!canLoad) return;
                canLoad = false;

                String adUnitId = context.getString(R.string.interstitial_id_complete);
                i5.d_2 request = new i5.d_2(new i5.d_2.a_2());

                Interstitial.load(
                        context,
                        adUnitId,
                        request,
                        new LoadCallback() {
                            @Override
                            public void onAdFailedToLoad(i5.j_2 error) {
                                interstitialAd = null;
                                canLoad = true;
                            }

                            @Override
                            public void onAdLoaded(Object ad) {
                                interstitialAd = (Interstitial) ad;
                                canLoad = true;
                            }
                        }
                );
            }
        } catch (Exception e) {
            // Any exception resets both fields so that a later call can try again.
            interstitialAd = null;
            canLoad = true;
        }
    }

    public void showInterstitial(boolean isEnabled, Activity activity, AdFinishCallback callback) {
        try {
            if (adLoader == null) {
                adLoader = AppPreferences.getInstance(activity);
            }

            // When disabled, the callback runs and no preload starts.
            if (!isEnabled) {
                callback.onFinished();
                return;
            }

            // With no ready ad, the caller continues at once and a load is started for next time.
            if (adLoader.isAdFree() || interstitialAd == null) {
                callback.onFinished();
                loadInterstitial(activity);
                return;
            }

            interstitialAd.setContentCallback(new ContentCallback() {
                @Override
                public void onAdDismissed() {
                    interstitialAd = null;
                    callback.onFinished();
                    loadInterstitial(activity);
                }

                @Override
                public void onAdFailedToShow(i5.a_2 adError) {
                    interstitialAd = null;
                    callback.onFinished();
                    loadInterstitial(activity);
                }

                @Override
                public void onAdShown() {
                    // The ad is cleared as soon as it shows, so a showInterstitial call made
                    // during display takes the no-ad path. The caller is only released on
                    // dismissal.
                    interstitialAd = null;
                }
            });

            if (AdUnits.showLoadingDialog) {
                try {
                    loadingDialog = new LoadingDialog(activity);
                    loadingDialog.showDialog(activity);
                } catch (Exception ignored) {}
            }

            // After 1000 ms on the main looper, the dialog is dismissed and the ad is shown only
            // if interstitialAd is still set at that moment.
            new Handler(activity.getMainLooper()).postDelayed(() -> {
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog(activity);
                }
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                }
            }, 1000L);

        } catch (Exception e) {
            // Any exception still releases the caller through the callback.
            callback.onFinished();
        }
    }
}
