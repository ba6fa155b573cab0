/*
 * Reacts to show-time events of a loaded interstitial, reaching the controller through
 * owner.owner. Every event clears the controller's ad, and dismissal or a failed show also calls
 * releaseConnection. A failed show first cancels the pending timer.
 */
package app.ads;

import fullscreen.ContentCallback;

public class AdCloseCallback extends ContentCallback {
    public final AdLoadCallback2 owner;
    public AdCloseCallback(AdLoadCallback2 parent){
        super();
        this.owner = parent;
    }

    @Override
    public void onAdDismissed() {
        InterstitialController controller = owner.owner;
        controller.ad = null;
        InterstitialController.releaseConnection(controller);
    }

    @Override
    public void onAdFailedToShow(i5.a_2 adError) {
        InterstitialController controller = owner.owner;
        controller.ad = null;
        controller.cancelTimer();
        InterstitialController.releaseConnection(owner.owner);
    }

    @Override
    public void onAdShown() {
        owner.owner.ad = null;
    }
}
