/*
 * Stand-in for the spotlight tutorial library's state listener (not served here): told when a
 * tutorial overlay starts and when its last step is closed.
 */
package tutorial;

public interface LessonCallback {
    void onStarted();

    void onEnded();
}
