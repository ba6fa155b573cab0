/*
 * Stand-in for the spotlight tutorial library's target (not served here): the view a tutorial
 * step points at and the hint view shown for it.
 */
package targets;

import android.app.Activity;
import android.view.View;

import shapes.CircleShape;

public class HighlightTarget {
    public final View targetView;
    public final View overlayView;
    public final CircleShape shape;

    HighlightTarget(Builder builder) {
        targetView = builder.targetView;
        overlayView = builder.overlayView;
        shape = builder.shape;
    }

    public static class Builder {
        public final Activity activity;
        public View targetView;
        public View overlayView;
        public CircleShape shape;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTargetView(View view) {
            targetView = view;
            return this;
        }

        public Builder setShape(CircleShape shape) {
            this.shape = shape;
            return this;
        }

        public HighlightTarget build() {
            return new HighlightTarget(this);
        }
    }
}
