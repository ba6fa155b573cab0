/*
 * Completion listener with two uses, chosen by constructor. Cases 0 to 2 restart the wrapped
 * VideoView each time playback ends, so the clip plays again. Case 3 posts a runnable to the UI
 * thread of a DailyConversationInDetailActivity.
 */
package app.lesson;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.DailyConversationInDetailActivity;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int caseIndex; 
    public final Object target;

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoView videoView;
        DailyConversationInDetailActivity activity;
        switch(caseIndex){
            case 0:
                videoView=(VideoView) this.target;
                videoView.start();
                break;
            case 1:
                videoView=(VideoView) this.target;
                videoView.start();
                break;
            case 2:
                videoView=(VideoView) this.target;
                videoView.start();
                break;
            default:
                activity=(DailyConversationInDetailActivity) this.target;
                activity.runOnUiThread(new androidx.appcompat.widget.d1_2(activity));
        }
	}

	/**
	 * Only case values 0 to 2 suit this constructor; a value of 3 or more would send the VideoView
	 * to the activity cast and throw ClassCastException.
	 */
	public MediaCompletionListener(VideoView videoView, int i) {
		this.caseIndex=i;
        this.target=videoView;
	}

	public MediaCompletionListener(DailyConversationInDetailActivity target) {
		this.caseIndex=3; 
        this.target=target;
	}
}
