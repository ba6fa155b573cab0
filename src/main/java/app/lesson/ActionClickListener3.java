/*
 * Click handler that shows the interstitial ad unit from AdUnits over the owning fragment's host
 * activity. It passes a DialogDismissHandler for the same fragment, built with code 0 when kind is
 * 0 and with code 1 for any other kind value.
 */
package app.lesson;

import android.view.View;

import app.ads.InterstitialManager;
import app.config.AdUnits;

/**
 * Shows an interstitial ad; the callback handed over depends on which view was clicked.
 */
public final class ActionClickListener3 implements View.OnClickListener {

    public final int kind;
    public final LessonFragment owner;

    public ActionClickListener3(LessonFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                InterstitialManager.getInstance().showInterstitial(AdUnits.interstitial, owner.hostActivity, new DialogDismissHandler(owner, 0));
                break;
            }
            default:
                InterstitialManager.getInstance().showInterstitial(AdUnits.interstitial, owner.hostActivity, new DialogDismissHandler(owner, 1));
        }
    }
}
