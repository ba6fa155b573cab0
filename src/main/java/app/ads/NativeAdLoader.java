/*
 * Builds and sends one native ad request for a container. When ads are off or not wanted, it hides
 * the container. Otherwise it reuses or creates the AdHolder and registers an ActionDispatcher on
 * the container as the failure target. It then assembles a loader with AdLoadCallback for content,
 * native options and AdClosedListener for failures, and sends the request. Non-banner requests
 * carry FacebookAdapter extras with native_banner set. AdBannerActivity keeps one of these and
 * reuses its holder for banner views.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import app.callbacks.ActionDispatcher;
import app.config.AdUnits;

import com.google.ads.mediation.facebook.FacebookAdapter;

import java.util.Objects;

import n6.cl;
import n6.cn;
import n6.dn;
import n6.hy;
import n6.ik;
import n6.kk;
import n6.mk;
import n6.nn;
import n6.oj;
import n6.vj;
import n6.wv;
import n6.xp;

import p5.p0_2;

public class NativeAdLoader extends PrefsReader {

    public AdHolder host;
    public final Activity activity;

    public NativeAdLoader(Activity activity) {
        this.activity = activity;
    }

    public void loadNativeAd(boolean shouldLoad, LinearLayout layout, String adId, boolean isBanner) {
        // Skip when ads are disabled or not requested
        if (AdUnits.adsDisabled || !shouldLoad) {
            if (layout != null) {
                layout.removeAllViews();
                layout.setVisibility(View.GONE);
            }
            return;
        }

        if (host == null) {
            host = new AdHolder(activity);
        }

        // This is set before the finishing check below, so the container's dispatcher is replaced
        // even when no request goes out.
        host.nativeHolder = new ActionDispatcher(layout);

        if (host.activity == null || host.activity.isFinishing()) return;

        try {
            Activity context = host.activity;
            com.google.android.gms.common.internal.d_2.i(context, "context cannot be null");

            kk msgApi = mk.f.b;
            wv loaderPlacement = new wv();
            Objects.requireNonNull(msgApi);

            cl adBuilder = (cl) new ik(msgApi, context, adId, loaderPlacement).d(context, false);

            AdLoadCallback loadCallback = new AdLoadCallback(host, layout, isBanner);
            // Each builder call can throw RemoteException. It is logged and the build continues
            // without that piece.
            try {
                adBuilder.B0(new hy(loadCallback));
            } catch (RemoteException e) {
                p0_2.j("Failed to add google native ad listener", e);
            }

            // Ad options
            i5.o_2.a_2 optionsBuilder = new i5.o_2.a_2();
            optionsBuilder.a = true;
            i5.o_2 adOptions = new i5.o_2(optionsBuilder);
            try {
                adBuilder.u3(new xp(4, false, -1, false, 1, new nn(adOptions), false, 0));
            } catch (RemoteException e) {
                p0_2.j("Failed to specify native ad options", e);
            }

            AdClosedListener closedListener = new AdClosedListener(host);
            try {
                adBuilder.v1(new oj(closedListener));
            } catch (RemoteException e) {
                p0_2.j("Failed to set AdListener.", e);
            }

            i5.c_2 adLoader;
            try {
                // If building fails, a loader over a fresh cn/dn pair is made instead, so the
                // request below still has a loader to go to.
                adLoader = new i5.c_2(context, adBuilder.b(), vj.a);
            } catch (RemoteException e) {
                p0_2.g("Failed to build AdLoader.", e);
                adLoader = new i5.c_2(context, new cn(new dn()), vj.a);
            }

            // Ad request
            i5.d_2 adRequest;

            if (!isBanner) {
                // s4.a_2.a is a static flag. It is set here and read back into the extras, so it
                // stays true for any later code that reads it.
                s4.a_2.a = true;
                Bundle extras = new Bundle();
                extras.putBoolean("native_banner", s4.a_2.a);

                i5.d_2.a_2 requestBuilder = new i5.d_2.a_2();
                requestBuilder.a(FacebookAdapter.class, extras);
                adRequest = new i5.d_2(requestBuilder);
            } else {
                i5.d_2.a_2 requestBuilder = new i5.d_2.a_2();
                adRequest = new i5.d_2(requestBuilder);
            }

            // The request goes to the loader built above. Results come back only through the
            // callbacks registered on adBuilder.
            adLoader.a(adRequest);

        } catch (Exception ignored) {
        }
    }
}
