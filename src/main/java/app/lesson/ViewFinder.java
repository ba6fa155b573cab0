/*
 * Finds a view in activity from a resource name and type resolved in context's package.
 * getIdentifier returns 0 when no such resource exists.
 */
package app.lesson;

import android.content.res.Resources;
import android.view.View;

import app.base.BaseActivity;

public final class ViewFinder {
    public static View findViewByName(BaseActivity context, Resources resources, String imageName, String type, BaseActivity activity) {
        return activity.findViewById(resources.getIdentifier(imageName, type, context.getPackageName()));
    }
}
