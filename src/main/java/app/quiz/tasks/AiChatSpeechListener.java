/*
 * Handles two buttons on the AI chat screen, chosen by mode: 0 swaps the chat languages and any
 * other value starts voice input. The swap flips the shared static AIChatActivity.languagesSwapped
 * flag and exchanges the selections of personSpinner and robotSpinner. Voice input launches the
 * system speech recognizer in the person's language, and its result returns to the activity under
 * request code 100.
 */
package app.quiz.tasks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.AIChatActivity;

public final class AiChatSpeechListener implements View.OnClickListener {
    public final int mode;
    public final AIChatActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Swap the selected source and target languages
                AIChatActivity.languagesSwapped = !AIChatActivity.languagesSwapped;
                // The person spinner's position is copied first because the next line overwrites
                // it with the robot's position; without the copy both spinners would end on the
                // same item.
                int selectedItemPosition = this.activity.personSpinner.getSelectedItemPosition();
                this.activity.personSpinner.setSelection(this.activity.robotSpinner.getSelectedItemPosition());
                this.activity.robotSpinner.setSelection(selectedItemPosition);
                return;
            }
            default: {
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", AIChatActivity.personLangCode);
                intent.putExtra("android.speech.extra.PROMPT", "Need to speak");
                try {
                    // If no installed app handles the recognize-speech intent, the
                    // ActivityNotFoundException is caught and a short toast is shown instead.
                    this.activity.startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.activity.getApplicationContext(), "Sorry your device not supported", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    public AiChatSpeechListener(AIChatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
