/*
 * Runs when an ad finishes: mode 0 dismisses the lesson's retry dialog and any other mode
 * dismisses its reward dialog, and both then finish the host activity.
 */
package app.lesson;

import app.ads.AdFinishCallback;

public final class LessonDialogCloser implements AdFinishCallback {

    public final int mode;

    public final LessonFragment3 lesson;

    public LessonDialogCloser(LessonFragment3 lesson, int mode) {
        this.mode = mode;
        this.lesson = lesson;
    }

    @Override
    public final void onFinished() {

        switch (mode) {
            case 0:
                // The null and isShowing checks let this run even when the dialog was never built
                // or is already closed.
                if (lesson.retryDialog != null && lesson.retryDialog.isShowing()) {
                    lesson.retryDialog.dismiss();
                }
                // Finishing the activity ends the lesson screen once the ad is over.
                if (lesson.hostActivity != null) {
                    lesson.hostActivity.finish();
                }
                break;

            default:
                if (lesson.rewardDialog != null && lesson.rewardDialog.isShowing()) {
                    lesson.rewardDialog.dismiss();
                }
                if (lesson.hostActivity != null) {
                    lesson.hostActivity.finish();
                }
                break;
        }
    }
}
