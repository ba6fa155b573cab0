/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (Remote Config
 * is not served here).
 */
package app.remoteconfig;

public class RemoteConfigOptions {
    public final long minimumFetchIntervalSeconds;

    public RemoteConfigOptions(Builder builder, Object unused) {
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static class Builder {
        public long minimumFetchIntervalSeconds = 43200L;
    }
}
