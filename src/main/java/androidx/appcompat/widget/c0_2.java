package androidx.appcompat.widget;

/** R8-outlined app helper: a name prefix followed by a number. */
public final class c0_2 {
    public static String a(String prefix, int number) {
        return prefix + number;
    }
}
