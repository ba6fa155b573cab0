/*
 * Runs one of two jobs chosen by the constructor. Action 0 passes SKU details, which may be null,
 * to a PurchaseManager's listener. Action 1 records an error on an x_2 and hands it to the
 * listener that was pending on it.
 */
package app.ads;

import com.android.billingclient.api.SkuDetails;

import r8.w_2;
import r8.x_2;

public final class DispatchTask implements Runnable {
    public final int action;
    public final Object target;
    public final Object payload;
    public DispatchTask(PurchaseManager store, SkuDetails details) {
        this.action = 0;
        this.target = store;
        this.payload = details;
    }
    public DispatchTask(x_2 task, p9.b_2 error) {
        this.action = 1;
        this.target = task;
        this.payload = error;
    }
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                PurchaseManager store = (PurchaseManager) this.target;
                SkuDetails details = (SkuDetails) this.payload;
                PurchaseManager.PurchaseListener listener = store.listener;
                if (listener != null) {
                    listener.onSkuDetailsLoaded(details);
                    return;
                }
                return;
            }
            default: {
                x_2 task = (x_2) this.target;
                p9.b_2 error = (p9.b_2) this.payload;
                int i = r8.k_2.g;
                // task.b must still hold the marker w_2.a. A second call finds the error stored
                // there and throws, so each x_2 takes this path at most once.
                if (task.b != w_2.a) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                p9.a_2.a_3 listener2 = null;
                // Under the task's lock, the pending listener is taken and cleared and the error
                // is stored as one step. The listener itself is called after the lock is released.
                synchronized (task) {
                    p9.a_2.a_3 pending = task.a;
                    task.a = null;
                    task.b = error;
                    listener2 = pending;
                }
                listener2.b(error);
                return;
            }
        }
    }
}
