/*
 * Acts as a TextListAdapter.ItemListener that holds two lists, a QuizAnswerAdapter and a position,
 * all fixed at construction; the shown body adds no methods of its own.
 */
package app.lesson;

import java.util.ArrayList;

import app.adapter.QuizAnswerAdapter;
import app.adapter.TextListAdapter;

public final class AnswerSetHolder implements TextListAdapter.ItemListener {
    public final int position;
    public final ArrayList values;
    public final ArrayList extras;
    public final QuizAnswerAdapter tracker;
    public AnswerSetHolder(ArrayList values, ArrayList extras, QuizAnswerAdapter tracker, int position)
    {
        this.position=position;
        this.values=values;
        this.extras=extras;
        this.tracker=tracker;
    }
}
