/*
 * Reacts to banner events only while the activity is alive, not finishing and not changing
 * configuration. It passes failures to the holder's bannerHolder and puts host.adView into the
 * container.
 */
package app.ads;

import android.widget.LinearLayout;

public class BannerAdListener extends i5.b_2 {

    public final AdHolder host;
    public final LinearLayout container;

    public BannerAdListener(AdHolder holder, LinearLayout layout) {
        this.host = holder;
        this.container = layout;
    }

    @Override
    public void c(i5.j_2 error) {
        if (!host.activity.isDestroyed() && !host.activity.isFinishing() && !host.activity.isChangingConfigurations()) {
            if (host.bannerHolder != null) host.bannerHolder.onAdFailed();
        }
    }

    @Override
    public void e() {
        // host.adView is read when the event arrives, so after a newer loadBanner the newest view
        // is the one added. Clearing the container first keeps repeat events from stacking views.
        if (!host.activity.isDestroyed() && !host.activity.isFinishing() && !host.activity.isChangingConfigurations()) {
            if (container != null) {
                container.removeAllViews();
                container.addView(host.adView);
            }
        }
    }
}
