/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

import android.os.Handler;
import android.os.Looper;

public class BaseDialogFragment {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public void handleUpdate() {
    }
}
