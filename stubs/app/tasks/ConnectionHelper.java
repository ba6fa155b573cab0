/*
 * Stand-in for Play Billing's broadcast manager (the billing library is stood in for here): it
 * owns the PURCHASES_UPDATED receiver and the context it is registered on.
 */
package app.tasks;

import android.content.Context;

public class ConnectionHelper {
    public final Object receiver;
    public final Object context;

    public ConnectionHelper(Context context, Entry listener) {
        this.context = context;
        this.receiver = new Receiver(this, listener);
    }

    public void release() {
        Receiver registered = (Receiver) receiver;
        if (registered.registered) {
            ((Context) context).unregisterReceiver(registered);
            registered.registered = false;
        }
    }
}
