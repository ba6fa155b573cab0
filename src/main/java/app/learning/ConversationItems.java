/*
 * Builds a conversation entry from an image and a text resource and appends it to the caller's
 * list.
 */
package app.learning;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.ArrayList;

public final class ConversationItems {
  public static void addItem(@DrawableRes int imageRes, @StringRes int textRes, ArrayList<ConversationEntry> results) {
    results.add(new ConversationEntry(imageRes, textRes));
  }

}
