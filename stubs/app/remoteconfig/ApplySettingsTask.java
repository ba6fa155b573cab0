/*
 * Stand-in for Firebase Remote Config's task that applies new settings (Remote Config is not served
 * here).
 */
package app.remoteconfig;

import java.util.concurrent.Callable;

public class ApplySettingsTask implements Callable<Void> {
    private final RemoteConfigClient client;
    private final RemoteConfigOptions options;

    public ApplySettingsTask(RemoteConfigClient client, RemoteConfigOptions options) {
        this.client = client;
        this.options = options;
    }

    @Override
    public Void call() {
        client.settings = options;
        return null;
    }
}
