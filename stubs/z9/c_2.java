/*
 * Plain declaration of Firebase Remote Config's cache client that only copied library code names
 * (nothing runs it).
 */
package z9;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public static final Map<String, c_2> d = new HashMap<>();

    public e7.i_2 c;
}
