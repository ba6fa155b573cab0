/*
 * Shows an adaptive banner ad in a container and keeps that ad in step with the activity
 * lifecycle. loadBanner hides the container when ads are off, not wanted for this call, or not
 * allowed by AdUnits.canShowAds. Otherwise it creates the NativeAdLoader and its AdHolder when
 * missing, builds a new ad view for the unit id, sizes it from the screen, sends a request and
 * attaches a BannerAdListener. onPause, onResume and onDestroy reach the latest view through
 * nativeLoader.host, call one method on the client's manager, and log a RemoteException instead of
 * throwing it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;
import app.callbacks.ActionDispatcher;
import app.config.AdUnits;

import com.google.android.gms.internal.ads.a0_2;

import java.util.Objects;

import n6.gl;
import n6.s20;

import p5.p0_2;

public class AdBannerActivity extends BaseActivity {

    /**
     * Created on the first loadBanner that passes its checks. Its host holds the banner view that
     * the lifecycle methods read, so they do nothing until that happens.
     */
    public NativeAdLoader nativeLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * bannerContainer may be null. On the off path nothing is hidden then, and on the load path it
     * is passed unchanged to the dispatcher and the listener.
     */
    public void loadBanner(boolean enableBanner, LinearLayout bannerContainer, String bannerId) {
        if (AdUnits.adsDisabled || (!enableBanner) || !AdUnits.canShowAds(this)) {
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
                bannerContainer.setVisibility(View.GONE);
            }
            return;
        }
        // The loader and its host are reused across calls. Each call replaces host.adView, so the
        // lifecycle methods only reach the newest view.
        if (nativeLoader == null) {
            nativeLoader = new NativeAdLoader(this);
        }
        NativeAdLoader loader = nativeLoader;
        Objects.requireNonNull(loader);
        if (AdUnits.adsDisabled) {
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
                bannerContainer.setVisibility(View.GONE);
            }
        } else {
            if (loader.host == null) {
                loader.host = new AdHolder(loader.activity);
            }
            AdHolder host = loader.host;
            // BannerAdListener.c calls onAdFailed on this dispatcher when the banner fails.
            host.bannerHolder = new ActionDispatcher(bannerContainer);
            (host.adView = new i5.g_2(host.activity)).setAdUnitId(bannerId);
            com.google.android.gms.ads.b_2 adView = host.adView;
            Activity activity = host.activity;
            Context context = activity;
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            // The width in dp is truncated by the int cast. For example, 1080 px at density 3.0
            // gives 360.
            int widthDp = (int) (metrics.widthPixels / metrics.density);
            i5.e_2 presetSize = i5.e_2.i;
            Handler mainHandler = s20.b;
            // The height comes from the application's resources when there are any. If the
            // resources, their metrics or their configuration are missing, heightDp is -1 and the
            // preset size below is used instead.
            Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext()
                    : context).getResources();
            DisplayMetrics displayMetrics;
            int heightDp;
            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
                heightDp = -1;
            }
            i5.e_2 adSize;
            if (heightDp == -1) {
                adSize = i5.e_2.q;
            } else {
                // Height scales with the width, capped by 15% of the screen height and 90 dp, at least 50 dp
                int maxHeight = Math.min(90, Math.round(heightDp * 0.15F));
                float ratio;
                float baseHeight;
                int height;
                // Each width band either scales a base width and height pair or uses a fixed
                // height. widthDp 360 falls to the last band: 360/320 × 50 = 56.25, rounded to 56.
                // widthDp 700 gives 700/728 × 90 ≈ 86.5, rounded to 87. Widths 633 to 655 get 81,
                // and widths 433 to 526 get 68.
                if (widthDp > 655) {
                    ratio = widthDp / 728.0F;
                    baseHeight = 90.0F;
                    height = Math.round(ratio * baseHeight);
                } else if (widthDp > 632) {
                    height = 81;
                } else if (widthDp > 526) {
                    ratio = widthDp / 468.0F;
                    baseHeight = 60.0F;
                    height = Math.round(ratio * baseHeight);
                } else if (widthDp > 432) {
                    height = 68;
                } else {
                    ratio = widthDp / 320.0F;
                    baseHeight = 50.0F;
                    height = Math.round(ratio * baseHeight);
                }
                // The 50 dp floor wins over the cap. With heightDp 300, maxHeight is round(45) =
                // 45, so every height becomes 50. With heightDp 640, maxHeight is min(90, 96) =
                // 90, so 56 stays 56.
                int clampedHeight = Math.max(Math.min(height, maxHeight), 50);
                adSize = new i5.e_2(widthDp, clampedHeight);
            }
            adSize.d_4 = true;
            adView.setAdSize(adSize);
            com.google.android.gms.ads.b_2 requestView = host.adView;
            i5.d_2.a_2 requestBuilder = new i5.d_2.a_2();
            // The request is built from a fresh builder with nothing set on it. The listener is
            // attached only after this call.
            requestView.a(new i5.d_2(requestBuilder));
            host.adView.setAdListener(new BannerAdListener(host, bannerContainer));
        }
    }

    @Override
    public void onDestroy() {
        // The whole chain is checked because none of it exists until loadBanner has run its load
        // path. adView.p must be non-null, or requireNonNull throws.
        if (nativeLoader != null && nativeLoader.host != null && nativeLoader.host.adView != null) {
            com.google.android.gms.ads.b_2 adView = nativeLoader.host.adView;
            a0_2 adClient = adView.p;
            Objects.requireNonNull(adClient);
            try {
                gl adManager = adClient.i;
                if (adManager != null) {
                    adManager.i();
                }
            } catch (RemoteException e) {
                p0_2.l("#007 Could not call remote method.", e);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (nativeLoader != null && nativeLoader.host != null && nativeLoader.host.adView != null) {
            com.google.android.gms.ads.b_2 adView = nativeLoader.host.adView;
            a0_2 adClient = adView.p;
            Objects.requireNonNull(adClient);
            try {
                gl adManager = adClient.i;
                if (adManager != null) {
                    adManager.k();
                }
            } catch (RemoteException e) {
                p0_2.l("#007 Could not call remote method.", e);
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // onResume calls super first, the reverse of onPause and onDestroy, which make the ad call
        // before super.
        super.onResume();
        if (nativeLoader != null && nativeLoader.host != null && nativeLoader.host.adView != null) {
            com.google.android.gms.ads.b_2 adView = nativeLoader.host.adView;
            a0_2 adClient = adView.p;
            Objects.requireNonNull(adClient);
            try {
                gl adManager = adClient.i;
                if (adManager != null) {
                    adManager.p();
                }
            } catch (RemoteException e) {
                p0_2.l("#007 Could not call remote method.", e);
            }
        }
    }
}
