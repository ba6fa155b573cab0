/*
 * Plain declaration of a Google datatransport internal that only copied library code names (nothing runs it).
 */
package backend;

import java.io.IOException;
import java.io.Reader;

public class JsonParser {
    public static Object parse(Reader reader) throws IOException {
        return new ParseResult();
    }
}
