/*
 * A shared, stateless MediaPlayer completion listener that does nothing, so INSTANCE fits wherever
 * completion needs no reaction.
 */
package app.quiz.tasks;

import android.media.MediaPlayer;

public final class EmptyCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final EmptyCompletionListener INSTANCE = new EmptyCompletionListener();

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(final MediaPlayer mediaPlayer) {
    }
}
