/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

public class TrackGroup {
    public final MediaFormat[] formats;

    public TrackGroup(MediaFormat[] formats) {
        this.formats = formats;
    }
}
