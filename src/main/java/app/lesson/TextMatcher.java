package app.lesson;

import com.google.android.material.textview.MaterialTextView;

public final class TextMatcher {

    /**
     * Returns true if the given TextView's text equals the provided string.
     */
    public static boolean matches(MaterialTextView text, String fontText) {
        // Get text from the TextView
        String viewText = text.getText().toString();
        // The comparison is exact and case-sensitive. fontText must not be null, or equals throws.
        return fontText.equals(viewText);
    }

}
