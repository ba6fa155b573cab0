/*
 * Compares a button's shown text with expectedText, case-sensitively; a null expectedText makes
 * equals throw.
 */
package app.lesson;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextChecker {
    public static boolean matchesText(MaterialButton button, String expectedText){
        return(expectedText.equals(button.getText().toString()));
    }
}
