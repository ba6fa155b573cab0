/*
 * Receives the interstitial load result for an InterstitialController and cancels its running
 * timer in both outcomes. On failure it reports completion; on success it wires the close callback
 * and shows the ad, directly or after a loading dialog.
 */
package app.ads;

import app.config.AdUnits;
import interstitial.Interstitial;
import interstitial.LoadCallback;

public class AdLoadCallback2 extends LoadCallback {
    public final InterstitialController owner;
    public AdLoadCallback2(InterstitialController parent){
        super();
        this.owner = parent;
    }

    @Override
    public void onAdFailedToLoad(i5.j_2 adError) {
        owner.cancelTimer();
        InterstitialController.releaseConnection(owner);
    }

    @Override
    public void onAdLoaded(Object model) {
        owner.ad = (Interstitial) model;
        owner.ad.setContentCallback(new AdCloseCallback(this));


        // cancelTimer has to come before startTimer below, because startTimer does nothing while
        // isTimerRunning is still true.
        owner.cancelTimer();
        if (!owner.isDismissed) {
            if (owner.ad != null) {
                if (AdUnits.showLoadingDialog) {
                    try {
                        if (owner.listener!=null) {
                            owner.listener.showDialog(owner.activity);
                        }
                    }
                    catch (Exception ex){
                        // ignored
                    }
                    // Swaps the timer slot to a type 1 task, so after 2 seconds (2000 ms)
                    // ActionRunnable closes the dialog and shows the ad.
                    owner.timerTask = new ActionRunnable(owner, 1);
                    owner.startTimer(2);
                }
                else{
                    owner.ad.show(owner.activity);
                }
            }
        }
    }
}
