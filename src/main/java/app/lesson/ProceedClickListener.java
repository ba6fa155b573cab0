/*
 * On tap it shows an interstitial ad through InterstitialManager for LessonTwentyOneFragment's
 * activity. It passes a DialogCloser that carries code 0 when `index` is 0 and code 1 for any
 * other value.
 */
package app.lesson;

import android.view.View;

import java.util.Objects;

import app.ads.InterstitialManager;
import app.config.AdUnits;

public final class ProceedClickListener implements View.OnClickListener {
    public final int index;
    public final LessonTwentyOneFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                LessonTwentyOneFragment fragment = this.fragment;
                // Throws before any ad request is made if the fragment is null.
                Objects.requireNonNull(fragment);
                InterstitialManager.getInstance().showInterstitial(AdUnits.INTERSTITIAL_ID, fragment.activity, new DialogCloser(fragment, 0));
                break;
            }
            default: {
                LessonTwentyOneFragment fragment = this.fragment;
                Objects.requireNonNull(fragment);
                InterstitialManager.getInstance().showInterstitial(AdUnits.INTERSTITIAL_ID, fragment.activity, new DialogCloser(fragment, 1));
            }
        }
    }

    /**
     * The second argument becomes `index`, the value that selects the DialogCloser code.
     */
    public ProceedClickListener(LessonTwentyOneFragment lessonTwentyOneFragment, int n) {
        this.index = n;
        this.fragment = lessonTwentyOneFragment;
    }
}
