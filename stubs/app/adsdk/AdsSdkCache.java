/*
 * Stand-in for the Google Mobile Ads SDK's start-up cache (the SDK is not served here): it keeps
 * the application context it is started with.
 */
package app.adsdk;

import android.content.Context;

public class AdsSdkCache {
    public static AdsSdkCache instance;

    public final int version;
    public Context context;

    public AdsSdkCache(int version) {
        this.version = version;
    }

    public void initialize(Context context, String appId) {
        this.context = context.getApplicationContext();
    }
}
