package androidx.activity.result;

/** R8-outlined app helper: a StringBuilder that starts with the given text. */
public final class a_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
