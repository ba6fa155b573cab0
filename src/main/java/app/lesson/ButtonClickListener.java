/*
 * Click handler for a LanguageDialogScreen whose action depends on caseIndex: 0 opens the tutorial
 * dialog, and any other value shows the lesson interstitial ad over the screen's activity.
 */
package app.lesson;

import android.view.View;

import java.util.Objects;

import app.ads.InterstitialManager;
import app.callbacks.ActionDispatcher;
import app.config.AdUnits;

public final class ButtonClickListener implements View.OnClickListener {
    public final int caseIndex; 
    public final LanguageDialogScreen owner;

	@Override
	public final void onClick(View view) {
        switch(caseIndex){
            case 0:
                LanguageDialogScreen owner = this.owner;
                owner.showTutorialDialog();
                break;
            default:
                owner=this.owner;
                // Throws a NullPointerException at once if no owner was given, before the ad
                // manager is called.
                Objects.requireNonNull(owner);
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonInterstitial,  owner.activity, new ActionDispatcher(owner));
        }

	}

	public ButtonClickListener(LanguageDialogScreen target, int i) {
        this.caseIndex = i; 
        this.owner = target;
	}
}
