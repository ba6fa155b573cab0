/*
 * One shared instance standing for "no value", printed as the Kotlin unit name.
 */
package app.result;

public final class UnitValue {
    public static final UnitValue INSTANCE;

    static {
        INSTANCE = new UnitValue();
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
