/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adoverlay;

import android.view.View;
import android.view.ViewGroup;

public class OverlayController {
    public ViewGroup container;
    public View contentView;

    public void handleDelayed() {
    }

    public void updateState(boolean closed) {
    }
}
