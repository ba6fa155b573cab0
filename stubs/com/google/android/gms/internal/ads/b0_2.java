/*
 * Stand-in for the Google Mobile Ads SDK's settings manager, the part of MobileAds.initialize that
 * StartApp inlines (the SDK is not served here). There is no ad service behind it: the manager it
 * connects does nothing, and initialization reports itself unavailable, so listeners are told at
 * once and no ad is ever filled.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.adsdk.AdapterFactory;
import app.adsdk.InitObserver;
import app.wrappers.ValueWrapper;

public class b0_2 {
    public static b0_2 instance;

    /** Initialization listeners. */
    public final List<Object> a = new ArrayList<>();
    /** Lock around initialization. */
    public final Object b = new Object();
    /** The settings manager, connected by d(Context). */
    public SettingManager c;
    /** Initializing; initialized. */
    public boolean d, e;
    /** Request configuration. */
    public final Object f = new Object();
    /** Initialization status. */
    public f2_2 g;

    public static b0_2 a() {
        if (instance == null) {
            instance = new b0_2();
        }
        return instance;
    }

    /** The SDK version string. */
    public String b() {
        return "20.6.1";
    }

    /** The initialization status. */
    public f2_2 c() {
        if (g == null) {
            g = new f2_2(this);
        }
        return g;
    }

    /** Connects the settings manager. */
    public void d(Context context) {
        if (c == null) {
            c = new SettingManager();
        }
    }

    /** The remote settings manager: nothing is behind it here. */
    public static class SettingManager {
        public void S0(InitObserver observer) {
        }

        public void Y0(AdapterFactory factory) {
        }

        public void b() {
        }

        public void b1(String appId, ValueWrapper<?> context) {
        }
    }
}
