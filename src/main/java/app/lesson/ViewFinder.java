package app.lesson;

import android.content.res.Resources;
import android.view.View;

import ui.ItemSource;

public final class ViewFinder {
    /**
     * The id is looked up by name in context's package. An unknown name gives id 0.
     */
    public static View findViewByName(ItemSource context, Resources resources, String imageName, String type, ItemSource activity) {
        return activity.findViewById(resources.getIdentifier(imageName, type, context.getPackageName()));
    }
}
