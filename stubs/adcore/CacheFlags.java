/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

public class CacheFlags {
    public static final Flag historySize = new Flag(5L);

    public static class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
