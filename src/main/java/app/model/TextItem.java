package app.model;

/** One letter tile of the spelling lessons' word bank. */
public class TextItem {
    public String text;
}
