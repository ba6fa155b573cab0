/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package e5;

import android.database.sqlite.SQLiteDatabase;

/** SQLiteEventStore. */
public abstract class q_2 {
    /** The default payload encoding. */
    public static u4.b_2 u;
    public e_2 s;
    public Clock q;
    public Provider<String> t;

    public abstract SQLiteDatabase J();

    public abstract Long N(SQLiteDatabase db, x4.r_2 transportContext);

    public abstract void l(long count, b5.c_2.a_2 reason, String logSource);

    public abstract Object U(Object function);

    /** Function. */
    public interface b_2 {
        Object a(Object input);
    }

    public interface Clock {
        long a();
    }

    public interface Provider<T> {
        T get();
    }
}
