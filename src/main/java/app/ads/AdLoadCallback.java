/*
 * Holds an owner, a request object and a banner flag. The constructors fill these either from an
 * AdHolder and a container or from a z9.c_2 and a z9.d_2.
 */
package app.ads;

import android.widget.LinearLayout;

import java.util.Map;
import java.util.Objects;

public final class AdLoadCallback implements u5.b_2.c_2, e7.h_2 {
    public final Object owner;
    public final Object adRequest;
    public final boolean isBanner;

    @Override
    public e7.i_2 d(Object result) {
        // d casts owner to z9.c_2 and adRequest to z9.d_2. For a banner it stores
        // e7.l_2.e(request) in owner.c while holding owner's lock, and in every case it returns
        // e7.l_2.e(request).
        z9.c_2 owner = (z9.c_2) this.owner;
        boolean isBanner = this.isBanner;
        z9.d_2 request = (z9.d_2) this.adRequest;
        Void ignore = (Void) result;
        Map<String, z9.c_2> instances = z9.c_2.d;
        Objects.requireNonNull(owner);
        if (isBanner) {
            synchronized (owner) {
                owner.c = e7.l_2.e(request);
            }
        }
        return e7.l_2.e(request);
    }

    /**
     * NativeAdLoader uses this constructor. The container is kept in the adRequest field.
     */
    public AdLoadCallback(AdHolder holder, LinearLayout container, boolean isBanner) {
        this.owner = holder;
        this.adRequest = container;
        this.isBanner = isBanner;
    }

    public AdLoadCallback(z9.c_2 manager, boolean isBanner, z9.d_2 adRequest) {
        this.owner = manager;
        this.isBanner = isBanner;
        this.adRequest = adRequest;
    }
}
