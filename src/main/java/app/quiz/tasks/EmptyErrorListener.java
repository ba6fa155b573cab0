/*
 * A shared MediaPlayer error listener that handles nothing: returning false reports the error as
 * unhandled, so the player goes on to call its completion listener.
 */
package app.quiz.tasks;

import android.media.MediaPlayer;

public final class EmptyErrorListener implements MediaPlayer.OnErrorListener {
    public static final EmptyErrorListener INSTANCE = new EmptyErrorListener();

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
        return false;
    }
}
