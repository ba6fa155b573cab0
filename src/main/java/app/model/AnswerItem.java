package app.model;

/** One answer slot of the spelling lessons: its letter and the slot it was placed in (-1 = not placed). */
public class AnswerItem {
    public String text;
    public int index = -1;
}
