/*
 * Wraps an AlertDialog built from the ad_loading_dialog layout with a transparent window
 * background. Show and dismiss act only while the given activity is neither finishing nor
 * destroyed. Each step catches and prints its own exceptions, so a failed construction leaves
 * dialog null and later calls then do nothing.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

public class LoadingDialog {

    public AlertDialog dialog;

    public LoadingDialog(Activity activity) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.ad_loading_dialog, null);
            builder.setView(view);
            dialog = builder.create();
            // The back key can cancel the dialog, but a touch outside it cannot.
            dialog.setCancelable(true);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog(Activity activity) {
        try {
            // The activity guard avoids touching the window of a finishing or destroyed activity,
            // which can throw. The isShowing check makes a repeated dismiss do nothing.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog(Activity activity) {
        try {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // The isShowing check makes a repeated show do nothing.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
