/*
 * Stand-in for the Google Mobile Ads SDK's video options parcel (the SDK is not served here).
 */
package n6;

public class nn {
    public final i5.o_2 videoOptions;

    public nn(i5.o_2 videoOptions) {
        this.videoOptions = videoOptions;
    }
}
