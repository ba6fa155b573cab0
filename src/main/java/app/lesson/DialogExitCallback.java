/*
 * When an ad finishes, it dismisses LessonEightFragment's retry dialog if that dialog is showing,
 * then finishes the host activity.
 */
package app.lesson;

import app.ads.AdFinishCallback;

public class DialogExitCallback implements AdFinishCallback {

    public final LessonEightFragment fragment;

    public DialogExitCallback(LessonEightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        // Guarded, because the retry dialog exists only after a retry prompt has been built.
        if (fragment.retryDialog != null && fragment.retryDialog.isShowing()) {
            fragment.retryDialog.dismiss();
        }
        if (fragment.hostActivity != null) {
            fragment.hostActivity.finish();
        }
    }
}
