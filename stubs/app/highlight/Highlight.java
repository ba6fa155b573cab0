/*
 * Stand-in for MPAndroidChart's Highlight as the copied chart classes name it: the data set and
 * the x/y of a highlighted value.
 */
package app.highlight;

public class Highlight {
    public int dataSetIndex;
    public float x;
    public float y;
}
