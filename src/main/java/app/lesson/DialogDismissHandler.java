/*
 * Ad-finished callback for a LessonFragment. It closes the dialog its kind selects, if that dialog
 * is showing, and then finishes the host activity.
 */
package app.lesson;

import android.app.Activity;
import android.app.Dialog;
import app.ads.AdFinishCallback;

public final class DialogDismissHandler implements AdFinishCallback {
    /**
     * 0 selects wrongAttemptsDialog; any other value selects rewardDialog.
     */
    public final int kind;
    public final LessonFragment fragment;

    public DialogDismissHandler(LessonFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                final LessonFragment lessonFragment = fragment;
                final Dialog wrongAttemptsDialog = lessonFragment.wrongAttemptsDialog;
                // A null or already hidden dialog is skipped without a dismiss call, and the
                // activity is still finished.
                if (wrongAttemptsDialog != null && wrongAttemptsDialog.isShowing()) {
                    lessonFragment.wrongAttemptsDialog.dismiss();
                }
                // Without a host activity, the callback ends after the dismiss step.
                if (lessonFragment.hostActivity != null) {
                    lessonFragment.hostActivity.finish();
                    break;
                }
                break;
            default:
                // Same steps, applied to rewardDialog.
                final LessonFragment lessonFragment2 = fragment;
                final Dialog rewardDialog = lessonFragment2.rewardDialog;
                if (rewardDialog != null && rewardDialog.isShowing()) {
                    lessonFragment2.rewardDialog.dismiss();
                }
                if (lessonFragment2.hostActivity != null) {
                    lessonFragment2.hostActivity.finish();
                    break;
                }
                break;
        }
    }
}
