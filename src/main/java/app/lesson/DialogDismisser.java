/*
 * Callback run when an ad finishes: mode 0 dismisses the host's retryDialog, any other mode its
 * rewardDialog, then the host activity is finished if one is set.
 */
package app.lesson;

import android.app.Dialog;

import app.ads.AdFinishCallback;

public final class DialogDismisser implements AdFinishCallback {
    public final LessonFiveFragment host;
    public final int mode;

    public DialogDismisser(LessonFiveFragment host, int mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onFinished() {
        switch (mode) {
            default: {
                LessonFiveFragment host = this.host;
                Dialog dialog = host.rewardDialog;
                // The null check covers a dialog never created, and isShowing skips dismissing one
                // already closed.
                if (dialog != null && dialog.isShowing()) {
                    host.rewardDialog.dismiss();
                }
                // Finishing is skipped when hostActivity is null; the dialog is still dismissed
                // first.
                if (host.hostActivity != null) {
                    host.hostActivity.finish();
                    break;
                }
                break;
            }
            case 0: {
                LessonFiveFragment host = this.host;
                Dialog dialog = host.retryDialog;
                if (dialog != null && dialog.isShowing()) {
                    host.retryDialog.dismiss();
                }
                if (host.hostActivity != null) {
                    host.hostActivity.finish();
                    break;
                }
                break;
            }
        }
    }
}
