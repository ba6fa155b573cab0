/*
 * Stand-in for the Google Mobile Ads SDK's task that tells an init listener the status (the SDK is
 * not served here).
 */
package app.tasks;

import com.google.android.gms.internal.ads.b0_2;

import events.StartAppCallback;

public class InitCompleteNotifier implements Runnable {
    private final b0_2 manager;
    private final StartAppCallback listener;

    public InitCompleteNotifier(b0_2 manager, StartAppCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onEvent(manager.g);
    }
}
