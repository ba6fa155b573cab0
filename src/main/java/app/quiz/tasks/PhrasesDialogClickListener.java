/*
 * Handles two buttons on the phrase quiz screen. Mode 0 dismisses the progress-lost dialog if it
 * is showing and keeps the screen open; any other mode passes to the activity's own back handling.
 */
package app.quiz.tasks;

import android.app.Dialog;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.PhrasesAndQuestionsActivity;

public final class PhrasesDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final PhrasesAndQuestionsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Dialog dialog = this.activity.progressLostDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.activity.progressLostDialog.dismiss();
                }
                return;
            }
            default:
                // Unlike mode 0, this does not touch the dialog itself.
                this.activity.onBackPressed();
                return;
        }
    }

    public PhrasesDialogClickListener(PhrasesAndQuestionsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
