package content;

import android.content.Context;

import com.easy.learn.languages.translate.language.learning.R;

import java.util.ArrayList;

/** The names of the 25 lessons, in lesson order, for the dashboard row that lists them. */
public class LessonNameProvider {
    public static final int[] LESSON_NAMES = {
            R.string.lesson1, R.string.lesson2, R.string.lesson3, R.string.lesson4, R.string.lesson5,
            R.string.lesson6, R.string.lesson7, R.string.lesson8, R.string.lesson9, R.string.lesson10,
            R.string.lesson11, R.string.lesson12, R.string.lesson13, R.string.lesson14, R.string.lesson15,
            R.string.lesson16, R.string.lesson17, R.string.lesson18, R.string.lesson19, R.string.lesson20,
            R.string.lesson21, R.string.lesson22, R.string.lesson23, R.string.lesson24, R.string.lesson25};
    /** The dashboard row the names are shown in. */
    public final int row;

    public LessonNameProvider(int row) {
        this.row = row;
    }

    public ArrayList<String> getLessonNames(Context context) {
        ArrayList<String> names = new ArrayList<>();
        for (int name : LESSON_NAMES) {
            names.add(context.getString(name));
        }
        return names;
    }
}
