/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

import android.util.SparseArray;

public class MediaPeriod {
    public boolean released, prepared, tracksReady, hasAudioVideo;
    public SeekMap seekMap;
    public final SparseArray<SampleQueue> sampleQueues = new SparseArray<>();
    public final ConditionGate loadCondition = new ConditionGate();
    public boolean[] audioVideoFlags, enabledStates;
    public long durationUs;
    public TrackGroupArray trackGroups;
    public TimelineListener listener;
    public Callback callback;

    public interface SeekMap {
        long getDurationUs();

        boolean isSeekable();
    }

    public interface SampleQueue {
        MediaFormat getFormat();
    }

    public interface Callback {
        void onPrepared(MediaPeriod period);
    }
}
