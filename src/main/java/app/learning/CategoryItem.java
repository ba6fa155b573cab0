/*
 * Holds the string resource for a category's title and the drawable resource for its icon, as read
 * by the category list.
 */
package app.learning;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class CategoryItem {
  @StringRes
  public int titleRes;
  @DrawableRes
  public int iconRes;

  public CategoryItem(@StringRes int titleRes, @DrawableRes int iconRes, int id, String pct, String st) {
    this.titleRes = titleRes;
    this.iconRes = iconRes;
  }

}
