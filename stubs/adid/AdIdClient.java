/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adid;

import android.content.Context;

import java.io.IOException;

import services.ServiceUnavailableException;

public class AdIdClient {
    public AdIdClient(Context context, long timeoutMillis, boolean limitTracking, boolean fromCache) {
    }

    public void start(boolean block) throws ServiceUnavailableException, IOException {
    }
}
