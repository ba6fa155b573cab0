/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

public class Timeline {
    public static final Object DEFAULT_TAG = new Object();

    public final long durationUs;

    public Timeline(long durationUs) {
        this.durationUs = durationUs;
    }
}
