/*
 * Stand-in for Play Billing's internal helper (the billing library is stood in for here): its log,
 * the response code (a) and debug message (d) of a service answer, and the extra parameters of a
 * details query (b).
 */
package logging;

import android.os.Bundle;
import android.util.Log;

import java.util.List;

public class BillingLogger {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code of a service answer; a missing code means OK. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            info(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        warn(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The extra parameters of a details query. */
    public static Bundle b(boolean subscriptionsSupported, boolean enablePendingPurchases, String libraryVersion, String unused, List<?> skus) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        if (enablePendingPurchases) {
            bundle.putBoolean("enablePendingPurchases", true);
        }
        return bundle;
    }

    /** The debug message of a service answer. */
    public static String d(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }
}
