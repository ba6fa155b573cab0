/*
 * Plain declaration of a Google datatransport internal that only copied library code names (nothing runs it).
 */
package persistence;

import events.EventCode;
import formats.CursorLogger;

public class PhraseDatabase {
    public static CursorLogger logger;

    public void updateRow(int id, EventCode.Kind reason, String name) {
    }

    public interface RowCallback {
        Object process(Object input);
    }
}
