/*
 * Pairs a drawable resource for the image with a string resource for the text of one conversation
 * topic.
 */
package app.learning;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class ConversationEntry {
  @DrawableRes
  public int imageRes;
  @StringRes
  public int textRes;

  public ConversationEntry(@DrawableRes int imageRes, @StringRes int textRes) {
    this.imageRes = imageRes;
    this.textRes = textRes;
  }
}
