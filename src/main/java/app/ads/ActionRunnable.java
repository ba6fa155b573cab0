/*
 * Runs one of two timer actions for an InterstitialController, picked by taskType, and the
 * controller's Handler posts it after a delay. Type 0 ends the waiting flow through the
 * controller's AdFinishCallback. Any other type closes the loading dialog and shows the loaded ad.
 */
package app.ads;

public final class ActionRunnable implements Runnable {
    public final int taskType;
    public final InterstitialController service;
    public ActionRunnable(InterstitialController service, int taskType){
        this.taskType = taskType;
        this.service = service;
    }

    @Override
    public final void run() {
        // Both branches check isTimerRunning first, so once cancelTimer has cleared that flag
        // neither branch acts.
        switch (taskType) {
            case 0:
                if (service.serviceConnection != null && service.isTimerRunning) {
                    service.serviceConnection.onFinished();
                }
                break;
            default:
                // Dismiss the loading dialog and show the loaded ad
                if (service.isTimerRunning) {
                    try {
                        if (service.listener!=null) {
                            service.listener.dismissDialog(service.activity);
                        }
                    }
                    catch (Exception ex){
                        // ignored
                    }
                    if (service.ad!=null){
                        service.ad.show(service.activity);
                    }
                }
                break;
        }
    }
}
