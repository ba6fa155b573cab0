/*
 * Plain declaration of a Google datatransport internal that only copied library code names (nothing runs it).
 */
package events;

public class EventCode {
    public enum Kind {
        MESSAGE_TOO_OLD
    }
}
