/*
 * Provides a single shared StartAppCallback, exposed through the static instance field, for
 * receiving StartAppEvent callbacks.
 */
package app.listeners;

import events.StartAppCallback;
import events.StartAppEvent;

import com.easy.learn.languages.translate.language.learning.StartApp;

public final class StartAppListener implements StartAppCallback {
    /**
     * The instance is created eagerly when the class loads, so every caller shares one listener.
     */
    public static final StartAppListener instance = new StartAppListener();

    @Override
    public final void onEvent(StartAppEvent startAppEvent) {
        StartApp startApp = StartApp.instance;
    }
}
