/*
 * Handles clicks for LessonFourFragment, and the action code picks the effect. Code 0 speaks the
 * native question's current text in the target language. Any other code shows an interstitial ad
 * whose AdDismissHandler receives the host activity and the wrong-attempts dialog.
 */
package app.lesson;

import android.view.View;

import app.ads.InterstitialManager;
import app.callbacks.AdDismissHandler;
import app.config.AdUnits;
import app.speech.SpeechHelper;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final LessonFourFragment host;

    public ActionClickListener(LessonFourFragment v, int i) {
        this.action = i;
        this.host = v;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                SpeechHelper.speakText(this.host.hostActivity, this.host.nativeQuestionView.getText().toString(), this.host.targetLanguage.code);
                return;
            default:
                InterstitialManager.getInstance().showInterstitial(AdUnits.interstitialId, this.host.activity, new AdDismissHandler(this.host.hostActivity, this.host.wrongAttemptsDialog));
                return;
        }
    }
}
