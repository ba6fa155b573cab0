/*
 * Stand-in for the Google Mobile Ads SDK's BaseAdView (the SDK is not served here). No ad is filled
 * here: a load reports NO_FILL to the listener set by then, on the main thread, and the view stays
 * empty. p is the SDK's ad client; its remote ad manager never exists here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.a0_2;

import i5.d_2;
import i5.e_2;
import i5.j_2;

public class b_2 extends ViewGroup {
    public final a0_2 p = new a0_2();
    private String adUnitId;
    private e_2 adSize;
    private i5.b_2 adListener;

    public b_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(i5.b_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.c(j_2.noFill());
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
