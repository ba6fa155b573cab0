package app.callbacks;

import android.text.TextUtils;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.AIChatActivity;

import app.quiz.tasks.TranslateTask;
import app.speech.SpeechHelper;
import models.ChatMessage;

/**
 * Runs on the UI thread when a translation ends: adds the translated text as a reply and speaks it
 * in the reply language, then closes the progress dialog and lets the user type again. An empty
 * text (the translation failed) adds no reply.
 */
public class ShowTextRunnable implements Runnable {
    public final TranslateTask task;
    public final String text;

    public ShowTextRunnable(TranslateTask task, String text) {
        this.task = task;
        this.text = text;
    }

    @Override
    public void run() {
        AIChatActivity activity = task.activity;
        if (!TextUtils.isEmpty(text)) {
            activity.chatAdapter.addMessage(new ChatMessage(text, 1));
            activity.chatRecyclerView.scrollToPosition(activity.chatAdapter.getItemCount() - 1);
            SpeechHelper.speakText(activity, text, AIChatActivity.robotLangCode);
        }
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.inputEditText.setEnabled(true);
    }
}
