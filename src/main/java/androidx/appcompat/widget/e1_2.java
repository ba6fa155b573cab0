package androidx.appcompat.widget;

import shapes.CircleShape;
import targets.HighlightTarget;

/** R8-outlined app helper: gives a tutorial target a circle of the given radius. */
public final class e1_2 {
    public static Object a(float radius, HighlightTarget.Builder builder) {
        return builder.setShape(new CircleShape(radius));
    }
}
