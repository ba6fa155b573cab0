/*
 * Stand-in for the spotlight tutorial library (not served here): a plain overlay over the
 * activity that shows each target's hint view in turn. A tap moves to the next target; the
 * listener hears the start and the end.
 */
package tutorial;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import targets.HighlightTarget;

public class TutorialOverlay {
    public final Activity activity;
    public int overlayColor;
    public long duration;
    public TimeInterpolator interpolator;
    public boolean closeOnTouchOutside;
    public LessonCallback listener;
    private HighlightTarget[] targets = new HighlightTarget[0];
    private FrameLayout overlay;
    private int step;

    public TutorialOverlay(Activity activity) {
        this.activity = activity;
    }

    public void setTargets(HighlightTarget[] targets) {
        this.targets = targets;
    }

    public void start() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(activity);
        if (overlayColor != 0) {
            overlay.setBackgroundColor(ContextCompat.getColor(activity, overlayColor));
        }
        overlay.setOnClickListener(v -> next());
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onStarted();
        }
        step = -1;
        next();
    }

    /** Shows the next target's hint, or closes the overlay after the last one. */
    public void next() {
        overlay.removeAllViews();
        step++;
        if (step >= targets.length) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            if (listener != null) {
                listener.onEnded();
            }
            return;
        }
        View hint = targets[step].overlayView;
        if (hint != null) {
            if (hint.getParent() != null) {
                ((ViewGroup) hint.getParent()).removeView(hint);
            }
            overlay.addView(hint);
        }
    }
}
