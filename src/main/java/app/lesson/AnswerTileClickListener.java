/*
 * Moves a tapped word option into the next free answer slot of a Lesson6Fragment, using the
 * fragment's public arrays and its selectedCount as shared state. The mode given at construction
 * picks the target row: 0 fills the Arabic row and any other value fills the question row. Each
 * tap stops speech playback, records the word, hides the option tile and reveals the slot with the
 * word in it.
 */
package app.lesson;

import android.view.View;

import app.speech.SpeechHelper;

public final class AnswerTileClickListener implements View.OnClickListener {
    public final Lesson6Fragment owner;
    public final int index;
    public final int mode;

    public AnswerTileClickListener(final Lesson6Fragment host, int i, int mode) {
        this.mode = mode;
        owner = host;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                placeInArabicRow(owner, index);
                break;
            }
            default: {
                placeInQuestionRow(owner, index);
                break;
            }
        }
    }

    // Moves the tapped word into the next slot of the Arabic answer row
    private static void placeInArabicRow(Lesson6Fragment host, int i) {
        SpeechHelper.releasePlayer();
        String word = host.wordOptionTexts[i].getText().toString();
        host.wordsArray[host.selectedCount] = word;
        host.optionLayouts[i].setVisibility(View.INVISIBLE);
        host.arLayouts[host.selectedCount].setVisibility(View.VISIBLE);
        host.arWordTexts[host.selectedCount].setText(word);
        // selectedCount is the slot being filled, so the check control appears when the last slot
        // takes a word. For a 3-word sentence the third tap has selectedCount 2, which shows it,
        // and the count then becomes 3.
        if (host.selectedCount == host.sentenceWords.length - 1) {
            host.checkSentenceLayout.setVisibility(View.VISIBLE);
        }
        host.selectedCount++;
    }

    // Moves the tapped word into the next slot of the question answer row
    private static void placeInQuestionRow(Lesson6Fragment host, int i) {
        SpeechHelper.releasePlayer();
        String word = host.wordOptionTexts[i].getText().toString();
        host.wordsArray[host.selectedCount] = word;
        host.optionLayouts[i].setVisibility(View.INVISIBLE);
        host.questionLayouts[host.selectedCount].setVisibility(View.VISIBLE);
        host.sentenceTexts[host.selectedCount].setText(word);
        if (host.selectedCount == host.sentenceWords.length - 1) {
            host.checkSentenceLayout.setVisibility(View.VISIBLE);
        }
        host.selectedCount++;

    }

}
