package model;

/** One row of the home screen's drawer: its icon and text; an icon of 0 marks a header. */
public class DrawItem {
    public int imageResource;
    public String text;
    public boolean visible = true;

    public DrawItem(int imageResource, String text) {
        this.imageResource = imageResource;
        this.text = text;
    }
}
