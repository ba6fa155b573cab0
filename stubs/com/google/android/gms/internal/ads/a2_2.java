/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package com.google.android.gms.internal.ads;

import adoverlay.OverlayController;

public class a2_2 {
    public Page p;

    public interface Page {
        void b0();

        OverlayController J();
    }
}
