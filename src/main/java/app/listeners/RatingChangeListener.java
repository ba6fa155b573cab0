/*
 * Handles a rating chosen in the main screen's exit dialog: low ratings thank the user and finish
 * the screen, while higher ratings dismiss the dialog and call AdUnits.rateApp.
 */
package app.listeners;

import android.widget.RatingBar;

import app.config.AdUnits;

import com.easy.learn.languages.translate.language.learning.MainActivity;

import java.util.Objects;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        MainActivity mainActivity = activity;
        Objects.requireNonNull(mainActivity);
        // 3.0 counts as low, so 3.0 stars shows the thank-you toast and finishes MainActivity,
        // while 3.5 dismisses the dialog and goes to AdUnits.rateApp.
        if (rating <= 3.0f) {
            AdUnits.showToast(mainActivity,"Thank you for your feedback");
            mainActivity.exitDialog.dismiss();
            mainActivity.finish();
        } else {
            mainActivity.exitDialog.dismiss();
            AdUnits.rateApp(mainActivity);
        }
    }

    public RatingChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
}
