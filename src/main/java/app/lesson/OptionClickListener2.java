/*
 * On click, shows the lesson-dialog interstitial in the host fragment's activity and passes a
 * LessonDialogCloser built with the fragment and a mode that follows the listener's kind. Kind 0
 * passes mode 0, and any other kind passes mode 1.
 */
package app.lesson;

import android.view.View;

import app.config.AdUnits;
import app.ads.InterstitialManager;

import java.util.Objects;

public final class OptionClickListener2 implements android.view.View.OnClickListener {
    public final int kind;
    public final LessonFragment3 host;

    public OptionClickListener2(LessonFragment3 fragment, int kind) {
        this.kind = kind;
        this.host = fragment;
    }

    @Override
    public final void onClick(View v) {

        switch (this.kind) {
            case 0:
                LessonFragment3 fragment = this.host;
                int defaultFlag = LessonFragment3.DEFAULT_INDEX;
                // requireNonNull turns a missing host into an immediate NullPointerException
                // before the ad call is made.
                Objects.requireNonNull(fragment);
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonDialogAd, fragment.activity, new LessonDialogCloser(fragment, 0));
                break;
            default:
                fragment = this.host;
                defaultFlag = LessonFragment3.DEFAULT_INDEX;
                Objects.requireNonNull(fragment);
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonDialogAd, fragment.activity, new LessonDialogCloser(fragment, 1));
                break;
        }
    }
}
