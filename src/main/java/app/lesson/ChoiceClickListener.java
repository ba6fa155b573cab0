/*
 * Shows an interstitial ad through the shared InterstitialManager when clicked, using the ad unit
 * from AdUnits and the host fragment's activity. The mode chosen at construction decides what is
 * handed to the ad call. Mode 0 passes an AdDismissHandler built from the host activity and the
 * wrong-attempts dialog. Any other mode passes an ActionDispatcher that wraps the fragment.
 */
package app.lesson;

import android.view.View;

import app.callbacks.ActionDispatcher;
import app.callbacks.AdDismissHandler;
import app.config.AdUnits;
import app.ads.InterstitialManager;

public final class ChoiceClickListener implements View.OnClickListener {
    // Field to store reference to outer instance
    public final LessonTwentyFiveFragment owner;

    public final int mode;

    public ChoiceClickListener(final LessonTwentyFiveFragment host, int mode) {
        this.mode = mode;
        owner = host;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                showWithAfterAction(owner);
                break;
            }
            default: {
                showWithDispatcher(owner);
                break;
            }

        }
    }


    private void showWithAfterAction(LessonTwentyFiveFragment host) {
        InterstitialManager.getInstance().showInterstitial(AdUnits.interstitialId, host.activity, new AdDismissHandler(host.hostActivity, host.dialogWrongAttempts));
    }

    private void showWithDispatcher(LessonTwentyFiveFragment host) {
        InterstitialManager.getInstance().showInterstitial(AdUnits.interstitialId, host.activity, new ActionDispatcher(host));
    }

}
