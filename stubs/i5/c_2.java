/*
 * Stand-in for the Google Mobile Ads SDK's AdLoader (the SDK is not served here): a is loadAd.
 */
package i5;

import android.content.Context;

import n6.cn;
import n6.vj;

public class c_2 {
    private final cn loader;

    public c_2(Context context, cn loader, vj parcelFactory) {
        this.loader = loader;
    }

    public void a(d_2 request) {
        loader.load();
    }
}
