/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

public class BackgroundWorker {
    public final Object lock = new Object();
    public boolean running;
    public Reporter reporter;

    public static void process(BackgroundWorker worker) throws Exception {
    }

    public interface Reporter {
        void report(int event, long value, Exception error);
    }
}
