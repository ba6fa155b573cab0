/*
 * Stand-in for the Google Mobile Ads SDK's initialization status (the SDK is not served here): the
 * status handed to init listeners when initialization is unavailable.
 */
package com.google.android.gms.internal.ads;

import events.StartAppEvent;

public class f2_2 implements StartAppEvent {
    public final b0_2 manager;

    public f2_2(b0_2 manager) {
        this.manager = manager;
    }
}
