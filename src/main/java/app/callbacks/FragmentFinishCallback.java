package app.callbacks;

import android.app.Activity;
import android.app.Dialog;

import app.ads.AdFinishCallback;
import app.lesson.LessonOneFragment;
import app.lesson.LessonTwoFragment;

/**
 * Runs once a lesson's interstitial is over: dismisses the lesson's open dialog (retry or reward)
 * if it is showing and finishes the host activity, which leaves the lesson.
 */
public final class FragmentFinishCallback implements AdFinishCallback {
    public final Activity host;
    public final Dialog dialog;

    public FragmentFinishCallback(Activity host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    public FragmentFinishCallback(LessonOneFragment fragment) {
        this(fragment.hostActivity, fragment.wrongAttemptsDialog);
    }

    public FragmentFinishCallback(LessonTwoFragment fragment) {
        this(fragment.hostActivity, fragment.wrongAttemptsDialog);
    }

    @Override
    public void onFinished() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (host != null) {
            host.finish();
        }
    }
}
