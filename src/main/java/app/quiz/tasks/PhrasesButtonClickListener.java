/*
 * Handles three dialog buttons on the phrase quiz screen by mode. Mode 0 closes the progress-lost
 * dialog and the activity, but only while that dialog is showing. Mode 1 and any other value show
 * an interstitial ad first and leave the closing to a PhrasesDialogCallback. Mode 1 pairs with
 * callback mode 0 for the completion dialog, and the rest pair with callback mode 1 for the reward
 * dialog.
 */
package app.quiz.tasks;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialManager;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.PhrasesAndQuestionsActivity;

import app.config.AdUnits;

public final class PhrasesButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final PhrasesAndQuestionsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Dialog dialog = this.activity.progressLostDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.activity.progressLostDialog.dismiss();
                    this.activity.finish();
                }
                return;
            }
            case 1:
                InterstitialManager.getInstance().showInterstitial(AdUnits.interstitial, this.activity, new PhrasesDialogCallback(this.activity, 0));
                return;
            // The reward dialog's continue button is built with mode 2, which lands here.
            default:
                InterstitialManager.getInstance().showInterstitial(AdUnits.interstitial, this.activity, new PhrasesDialogCallback(this.activity, 1));
                return;
        }
    }

    public PhrasesButtonClickListener(PhrasesAndQuestionsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
