/*
 * Stand-in for the Google Mobile Ads SDK's AdSize (the SDK is not served here): width and height in
 * dp; i is BANNER, q is INVALID, d_4 marks an anchored adaptive size.
 */
package i5;

public class e_2 {
    public static final e_2 i = new e_2(320, 50);
    public static final e_2 q = new e_2(0, 0);

    public final int width;
    public final int height;
    public boolean d_4;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
