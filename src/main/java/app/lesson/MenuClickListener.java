/*
 * Both modes show the lesson-quiz interstitial from the owner's activity and differ only in the
 * callback. Mode 0 passes an AdDismissHandler holding the host activity and the wrong-attempt
 * dialog. Any other mode passes an ActionDispatcher for the quiz fragment.
 */
package app.lesson;

import android.view.View;

import app.ads.InterstitialManager;
import app.callbacks.ActionDispatcher;
import app.callbacks.AdDismissHandler;
import app.config.AdUnits;

/**  Click listener that shows an interstitial ad in LessonQuizFragment
 */
public final class MenuClickListener implements View.OnClickListener {

    private final int mode;
    private final LessonQuizFragment owner;

    public MenuClickListener(LessonQuizFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonQuizAdUnit, owner.activity, new AdDismissHandler(owner.hostActivity, owner.wrongAttemptDialog));
                break;
            default:
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonQuizAdUnit, owner.activity, new ActionDispatcher(owner));
                break;
        }
    }

}
