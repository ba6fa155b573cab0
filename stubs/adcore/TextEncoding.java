/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class TextEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
