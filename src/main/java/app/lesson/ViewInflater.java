/*
 * Inflates a layout with the first group's context, attaching the result to parent only when
 * attachToRoot is true.
 */
package app.lesson;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {
    public static View inflate2(ViewGroup viewGroup, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, parent, attachToRoot);
    }
}
