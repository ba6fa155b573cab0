/*
 * When an ad finishes, closes the Lesson6Fragment's wrong-attempts dialog if one is showing, then
 * starts MainActivity from the fragment's host activity.
 */
package app.lesson;

import android.content.Intent;

import app.ads.AdFinishCallback;

import com.easy.learn.languages.translate.language.learning.MainActivity;

public class ExitDialogListener implements AdFinishCallback {
    public final Lesson6Fragment activity;
    public ExitDialogListener(Lesson6Fragment activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // The two checks skip a dialog that was never created or is already closed.
        if (activity.wrongAttemptsDialog != null && activity.wrongAttemptsDialog.isShowing()) {
            activity.wrongAttemptsDialog.dismiss();
        }
        Intent i = new Intent(activity.hostActivity, MainActivity.class);
        activity.startActivity(i);

    }
}
