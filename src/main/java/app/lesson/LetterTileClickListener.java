/*
 * Handles a tap on one letter tile of a QuizLessonFragment spelling board. Unless the answer is
 * already full, the tile is hidden and its text goes into the next fontTexts slot. The text is
 * also appended to typedAnswer, and answeredCount grows. Once answeredCount reaches
 * letters.length, checkButton is shown and bgLayout is hidden. answerSlot picks the slot offset:
 * "a" starts at fontTexts[0], while "b" and "c" start at fontTexts[5].
 */
package app.lesson;

import android.view.View;
import android.widget.TextView;

public final class LetterTileClickListener implements View.OnClickListener {
    public final QuizLessonFragment answerBoard;
    public final char[] letters;
    public final TextView tile;

    @Override
    public final void onClick(View view) {
        QuizLessonFragment answerBoard = this.answerBoard;
        char[] letters = this.letters;
        TextView tile = this.tile;


        if (answerBoard.answeredCount >= letters.length)
            tile.setVisibility(View.VISIBLE);

        else
            tile.setVisibility(View.INVISIBLE);

        // Example for "b" with 4 letters and answeredCount 2: the text goes into fontTexts[7] and
        // the count becomes 3, so the method returns before showing the check button.
        if (answerBoard.answerSlot.equals("a") && answerBoard.answeredCount < letters.length) {
            answerBoard.fontTexts[answerBoard.answeredCount].setText(tile.getText().toString());
            answerBoard.typedAnswer = answerBoard.typedAnswer + tile.getText().toString();
            ++answerBoard.answeredCount;

            if (answerBoard.answeredCount != letters.length) return;
        }

        else
        if (answerBoard.answerSlot.equals("b") && answerBoard.answeredCount < letters.length) {
            answerBoard.fontTexts[answerBoard.answeredCount + 5].setText(tile.getText().toString());
            answerBoard.typedAnswer = answerBoard.typedAnswer + tile.getText().toString();
            ++answerBoard.answeredCount;

            if (answerBoard.answeredCount != letters.length) return;
        }

        else if (answerBoard.answerSlot.equals("c") && answerBoard.answeredCount < letters.length) {
            answerBoard.fontTexts[answerBoard.answeredCount + 5].setText(tile.getText().toString());
            answerBoard.typedAnswer = answerBoard.typedAnswer + tile.getText().toString();
            ++answerBoard.answeredCount;

            // Unlike "a" and "b", the last letter here shows the check button but leaves the tile
            // enabled.
            if (answerBoard.answeredCount == letters.length) {
                answerBoard.checkButton.setVisibility(View.VISIBLE);
                answerBoard.bgLayout.setVisibility(View.GONE);
            }
            return;
        } else return;

        // Reached only from "a" or "b" when the last letter lands; any other answerSlot, or a full
        // answer, has already returned above after only the visibility change.
        answerBoard.checkButton.setVisibility(View.VISIBLE);
        answerBoard.bgLayout.setVisibility(View.GONE);
        tile.setEnabled(false);
    }

    public LetterTileClickListener(QuizLessonFragment answerBoard, char[] letters, TextView tile) {

        this.answerBoard = answerBoard;
        this.letters = letters;
        this.tile = tile;
    }
}
