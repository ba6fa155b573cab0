package app.model;

/** One language the app teaches or speaks: its name, ISO code and flag. */
public class LanguageInfo {
    public String name;
    public String code;
    public int flagResId;

    public LanguageInfo(String name, String code, int flagResId) {
        this.name = name;
        this.code = code;
        this.flagResId = flagResId;
    }
}
