/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

import android.os.RemoteException;

public class AdLoadNotifier {
    public Owner owner;

    public static class Owner {
        public Listener listener;
    }

    public interface Listener {
        void onAdFailedToLoad(int code) throws RemoteException;
    }
}
