package model;

/** One word of a lesson's word list: the string resource of the word. */
public class WordItem {
    public int stringRes;

    public WordItem(int stringRes) {
        this.stringRes = stringRes;
    }
}
