/*
 * Stand-in for the Google Mobile Ads SDK's AdView (the SDK is not served here).
 */
package i5;

import android.content.Context;

public class g_2 extends com.google.android.gms.ads.b_2 {
    public g_2(Context context) {
        super(context);
    }
}
