/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

public class VideoHost {
    public Surface surface;

    public static class Surface {
        public com.google.android.gms.internal.ads.i2_2 controller;
    }
}
