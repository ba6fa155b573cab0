/*
 * Plain declaration of a Google datatransport internal that only copied library code names (nothing runs it).
 */
package persistence;

public class DataStoreQuery {
    public Object execute() {
        return null;
    }
}
