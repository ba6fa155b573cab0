/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder (the SDK is not served here):
 * it carries the network extras bundles it was built with.
 */
package i5;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    public final Map<Class<?>, Bundle> networkExtras;

    public d_2(a_2 builder) {
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    public static class a_2 {
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        /** addNetworkExtrasBundle. */
        public a_2 a(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }
    }
}
