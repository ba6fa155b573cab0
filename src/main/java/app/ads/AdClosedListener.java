/*
 * Sends a native-ad failure to the holder's nativeHolder when one is set. NativeAdLoader registers
 * this listener.
 */
package app.ads;

public class AdClosedListener extends i5.b_2 {

    public final AdHolder host;

    public AdClosedListener(AdHolder holder) {
        this.host = holder;
    }

    @Override
    public void c(i5.j_2 error) {
        if (host.nativeHolder != null) {
            host.nativeHolder.onAdFailed();
        }
    }
}
