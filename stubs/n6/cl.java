/*
 * Stand-in for the Google Mobile Ads SDK's ad-loader builder interface (the SDK is not served
 * here): B0 forNativeAd, u3 withNativeAdOptions, v1 withAdListener, b build.
 */
package n6;

import android.os.RemoteException;

public class cl {
    public final String adUnitId;
    public hy nativeListener;
    public xp options;
    public oj adListener;

    public cl(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void B0(hy listener) throws RemoteException {
        nativeListener = listener;
    }

    public void u3(xp options) throws RemoteException {
        this.options = options;
    }

    public void v1(oj listener) throws RemoteException {
        adListener = listener;
    }

    public cn b() throws RemoteException {
        return new cn(adListener);
    }
}
