package dialog;

/** One line of a conversation script, and whether it is shown. */
public class DialogLine {
    public int textRes;
    public boolean shown;

    public DialogLine(int textRes) {
        this.textRes = textRes;
    }
}
