/*
 * Ad-finished callback that dismisses the lesson-six wrong-attempts dialog when it is showing,
 * starts MainActivity from the host activity and finishes the lesson.
 */
package app.lesson2;

import android.app.Dialog;
import android.content.Intent;

import app.ads.AdFinishCallback;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.MainActivity;

public class ExitToMainCallbackAlt implements AdFinishCallback {
    public final FragmentLessonSixActivity activity;

    public ExitToMainCallbackAlt(FragmentLessonSixActivity lessonSixActivity) {
        this.activity = lessonSixActivity;
    }

    @Override
    public void onFinished() {
        // Checks for null and isShowing so that dismiss is only called on a dialog that exists and
        // is currently up.
        Dialog dialog = this.activity.wrongAttemptsDialog;
        if (dialog != null && dialog.isShowing()) {
            this.activity.wrongAttemptsDialog.dismiss();
        }
        this.activity.startActivity(new Intent(this.activity.hostActivity, MainActivity.class));
        this.activity.finish();
    }
}
