/*
 * Routes clicks on the third lesson's screen to one of four actions chosen by kind. Kind 0 opens
 * the tutorial dialog, 1 speaks the question text in the target language, and 2 dismisses the
 * tutorial dialog. Any other value shows an interstitial ad whose AdDismissHandler holds the host
 * activity and the reward dialog.
 */
package app.lesson;

import android.view.View;

import app.config.AdUnits;
import app.ads.InterstitialManager;
import app.callbacks.AdDismissHandler;
import app.speech.SpeechHelper;

import java.util.Objects;

public final class DialogClickListener implements android.view.View.OnClickListener {

    public final LessonThreeFragment fragment;
    public final int kind ;

    public DialogClickListener(LessonThreeFragment fragment, int kind) {
        this.kind = kind ;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                LessonThreeFragment fragment = this.fragment;
                int defaultFlag = LessonThreeFragment.DEFAULT_FLAG;
                fragment.showTutorialDialog();
                break;
            case 1:
                fragment = this.fragment;
                defaultFlag = LessonThreeFragment.DEFAULT_FLAG;
                // The question's on-screen text is read at click time, so whatever question is
                // showing is the one spoken.
                SpeechHelper.speakText(fragment.hostActivity, fragment.questionText.getText().toString(), fragment.targetLanguage.code);

                break;
            case 2:
                fragment = this.fragment;
                fragment.tutorialDialog.dismiss();
                break;
            default:
                fragment = this.fragment;
                defaultFlag = LessonThreeFragment.DEFAULT_FLAG;
                Objects.requireNonNull(fragment);
                // The reward dialog instance is read when the click happens, so the handler gets
                // the one current at that moment.
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonThreeAd, fragment.activity, new AdDismissHandler(fragment.hostActivity, fragment.rewardDialog));
                break;
        }
    }
}
