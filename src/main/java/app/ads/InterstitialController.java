/*
 * Shares state between the interstitial load and show callbacks and the delayed ActionRunnable
 * tasks: the ad, the dismissed and timer flags, and one Handler. The single timerTask slot starts
 * as a timeout task (type 0) and is swapped to a show task (type 1) once an ad loads. cancelTimer
 * and startTimer keep isTimerRunning in step with what is posted.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;

import interstitial.Interstitial;
import app.prefs.AppPreferences;

public class InterstitialController {
    public final Activity activity;
    public final LoadingDialog listener;
    public AdFinishCallback serviceConnection;
    public Interstitial ad;
    public final AppPreferences analytics;
    public final long timeoutSeconds;

    public final Handler handler;
    public Runnable timerTask;
    public boolean isDismissed = false, isTimerRunning = false;

    public InterstitialController(Activity activity, AppPreferences analytics,  int timeoutSeconds){
        this.activity = activity;
        this.timeoutSeconds = timeoutSeconds;

        listener = new LoadingDialog(activity);

        this.analytics = analytics;

        // new Handler() binds to the constructing thread's Looper, so the controller has to be
        // built on a thread that has one.
        handler = new Handler();
        timerTask = new ActionRunnable(this, 0);
    }



    public final void cancelTimer(){
        try {
            if(this.handler!=null && this.timerTask !=null){
                isTimerRunning = false;
                handler.removeCallbacks(timerTask);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
    public final void startTimer(long timeoutSeconds){
        if(this.handler!=null && !isTimerRunning) {
            isTimerRunning = true;
            // Posts timerTask after timeoutSeconds*1000 ms, so 2 gives 2000 ms; a call made while
            // the timer is already running is ignored.
            handler.postDelayed(timerTask, timeoutSeconds*1000);
        }
    }


    public static void releaseConnection(InterstitialController owner) {
        if (owner.serviceConnection!=null) {
            owner.serviceConnection.onFinished();
        }
    }
}
