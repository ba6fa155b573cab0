/*
 * Ad-finished callback for LessonSixteenFragment: mode 0 closes its retry dialog and any other
 * mode closes its reward dialog, and both then finish the host activity.
 */
package app.lesson;

import app.ads.AdFinishCallback;

public final class QuizDialogCloser implements AdFinishCallback {

    public final int mode;
    public final LessonSixteenFragment fragment;

    public QuizDialogCloser(LessonSixteenFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFinished() {

        switch (mode) {
            case 0:
                // The null and isShowing guards make this step a no-op when the dialog was never
                // created or is already gone.
                if (fragment.retryDialog != null && fragment.retryDialog.isShowing()) {
                    fragment.retryDialog.dismiss();
                }
                // When hostActivity is null, only the dialog is handled.
                if (fragment.hostActivity != null) {
                    fragment.hostActivity.finish();
                }
                break;

            default:
                if (fragment.rewardDialog != null && fragment.rewardDialog.isShowing()) {
                    fragment.rewardDialog.dismiss();
                }
                if (fragment.hostActivity != null) {
                    fragment.hostActivity.finish();
                }
                break;
        }
    }

}
