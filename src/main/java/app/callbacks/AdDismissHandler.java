package app.callbacks;

import android.app.Activity;
import android.app.Dialog;

import app.ads.AdFinishCallback;
import app.lesson.LessonEightFragment;

/**
 * Runs once a lesson's interstitial is over: dismisses the lesson's open dialog (retry or reward)
 * if it is showing and finishes the host activity, which leaves the lesson.
 */
public final class AdDismissHandler implements AdFinishCallback {
    public final Activity host;
    public final Dialog dialog;

    public AdDismissHandler(Activity host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    /** Lesson 8's reward dialog. */
    public AdDismissHandler(LessonEightFragment fragment) {
        this(fragment.hostActivity, fragment.rewardDialog);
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
