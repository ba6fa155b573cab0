/*
 * Runs after an interstitial ad finishes and closes the phrase quiz screen. Mode 0 dismisses the
 * completion dialog and any other mode dismisses the reward dialog, each only if it exists and is
 * showing. The activity is finished either way, and dismissing first removes the dialog window
 * before its activity goes away.
 */
package app.quiz.tasks;

import android.app.Dialog;

import app.ads.AdFinishCallback;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.PhrasesAndQuestionsActivity;

public final class PhrasesDialogCallback implements AdFinishCallback {
    public final int mode;
    public final PhrasesAndQuestionsActivity activity;

    @Override // app.ads.AdFinishCallback
    public final void onFinished() {
        switch (mode) {
            case 0: {
                Dialog dialog = this.activity.completeDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.activity.completeDialog.dismiss();
                }
                this.activity.finish();
                return;
            }
            default: {
                Dialog dialog = this.activity.rewardDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.activity.rewardDialog.dismiss();
                }
                this.activity.finish();
                return;
            }
        }
    }

    public PhrasesDialogCallback(PhrasesAndQuestionsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
