/*
 * Reports the outcome of billing setup to PurchaseManager's listener. Action 0 calls
 * onSetupFinished, and any other value calls onSetupFailed.
 */
package app.ads;

public final class AdTask implements Runnable {
    public final int action;
    public final PurchaseManager store;
    public AdTask(PurchaseManager store, int action) {
        this.action = action;
        this.store = store;
    }
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // The listener is read when the task runs, not when it is built, so if it is null
                // by then nothing is called.
                PurchaseManager.PurchaseListener listener = this.store.listener;
                if (listener != null) {
                    listener.onSetupFinished();
                    return;
                }
                return;
            }
            default: {
                PurchaseManager.PurchaseListener listener2 = this.store.listener;
                if (listener2 != null) {
                    listener2.onSetupFailed();
                    return;
                }
                return;
            }
        }
    }
}
