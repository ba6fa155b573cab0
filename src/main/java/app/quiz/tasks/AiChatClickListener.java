/*
 * Handles two clicks on the AI chat screen, chosen by mode: 0 goes back through the activity's
 * onBackPressed, and any other value sends the typed message. Sending is gated on the network
 * check, and a long toast appears instead when it fails.
 */
package app.quiz.tasks;

import android.view.View;
import android.widget.Toast;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.AIChatActivity;

import app.config.AdUnits;

public final class AiChatClickListener implements View.OnClickListener {
    /**
     * Only 0 is treated specially, so every other value means send.
     */
    public final int mode;
    public final AIChatActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                try {
                    // Only send when a network connection is available
                    if (AdUnits.isNetworkAvailable(this.activity)) {
                        this.activity.sendTextMessage();
                    } else {
                        Toast.makeText(this.activity, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
                return;
        }
    }

    public AiChatClickListener(AIChatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
