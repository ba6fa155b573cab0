package androidx.appcompat.widget;

import android.content.Context;

import app.config.AdUnits;

/** R8-outlined app helper: whether the device is online. */
public final class o_2 {
    public static boolean a(Context context) {
        return AdUnits.isNetworkAvailable(context);
    }
}
