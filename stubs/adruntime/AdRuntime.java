/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adruntime;

import adcore.TrackerRegistry;

public class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();

    public final com.google.android.gms.ads.internal.util.g_2 util = new com.google.android.gms.ads.internal.util.g_2();
    public final TrackerRegistry trackerRegistry = new TrackerRegistry();
}
