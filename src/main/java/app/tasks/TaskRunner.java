/*
 * Runs one deferred action on whichever thread executes it; the constructor used fixes the kind,
 * which decides how target is cast and what run() does. Most branches forward a single call to
 * their target. The longer branches drain a messenger request queue, finish preparing a media
 * period, resolve a reflective method and release its latch, keep a background worker from running
 * twice at once, and lazily create an advertising-id client. The two billing branches pass the
 * fixed serviceTimeout result to a purchase manager or a purchase listener.
 */
package app.tasks;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import adcore.AdLoadNotifier;
import adcore.BackgroundWorker;
import adcore.BaseDialogFragment;
import adcore.ConditionGate;
import adcore.DecryptionException;
import adcore.DeferredCall;
import adcore.EventSource;
import adcore.LoadMonitor;
import adcore.MediaFormat;
import adcore.MediaPeriod;
import adcore.MethodResolver;
import adcore.RenderCoordinator;
import adcore.ShowCallTracker;
import adcore.ShowFailure;
import adcore.SignalContext;
import adcore.Timeline;
import adcore.TimelineListener;
import adcore.TrackGroup;
import adcore.TrackGroupArray;
import adcore.Tracker;
import adcore.TrackerRegistry;
import adcore.VideoHost;

import adid.AdIdClient;

import adoverlay.OverlayController;
import adoverlay.RequestTimeout;

import adruntime.AdRuntime;

import adutil.AdLog;
import adutil.ThreadTask;

import app.ads.BillingQueryHelper;
import app.ads.PurchaseManager;
import app.callbacks.ActionDispatcher;

import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.h2_2;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.k5_2;
import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.u1_2;

import common.Marker;

import ipc.IpcRequest;
import ipc.MessengerConnection;
import ipc.MessengerWrapper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rpc.ResultSource;

import services.ServiceUnavailableException;

// Runnable that performs one of several deferred actions, chosen by kind.
public final class TaskRunner implements Runnable {

    /**
     * Set once by the constructor; the constructors use 0–6 and 8–29. Kind 29, from the
     * ShowCallTracker constructor, has no case of its own and runs the default branch.
     */
    public final int kind;
    /**
     * The receiver of the action, stored untyped and cast in run() according to kind.
     */
    public final Object target;


    /**
     * Kind 1: reports serviceTimeout with no purchases to the listener.
     */
    public TaskRunner(ActionDispatcher billingUpdatesListener) {
        kind = 1;
        this.target = billingUpdatesListener;
    }

    /**
     * Kind 0: checks the fixed serviceTimeout result and activates premium on the helper's manager
     * when that result carries code 0.
     */
    public TaskRunner(BillingQueryHelper helper) {
        kind = 0;
        this.target = helper;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BillingQueryHelper helper = (BillingQueryHelper) this.target;
                // The result is always ResponseCode.serviceTimeout, so activatePremium runs only
                // if that constant carries response code 0.
                BillingResult result = ResponseCode.serviceTimeout;
                PurchaseManager manager = helper.manager;
                Objects.requireNonNull(manager);
                if (result.responseCode == 0) {
                    manager.activatePremium();
                }
                return;
            }
            case 1: {
                ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                BillingResult result = ResponseCode.serviceTimeout;
                // The listener receives an immutable empty list, so it must not add to it.
                List<Object> emptyList = Collections.emptyList();
                dispatcher.onPurchasesUpdated(result, emptyList);
                return;
            }
            case 2:
                ((OverlayController) this.target).handleDelayed();
                return;
            case 3:
                ThreadTask threadTask = (ThreadTask) this.target;
                Thread.currentThread();
                threadTask.runTask();
                return;
            case 4:
                com.google.android.gms.ads.internal.util.f_2 utilTask = (com.google.android.gms.ads.internal.util.f_2) this.target;
                utilTask.q();
                return;
            case 5: {
                MessengerConnection connection = (MessengerConnection) this.target;
                // Each pass sends one request. The loop stops when the connection leaves state 2,
                // or when the queue is empty, in which case onQueueEmpty is called while the lock
                // is still held.
                while (true) {
                    IpcRequest request;
                    synchronized (connection) {
                        if (connection.state != 2) {
                            return;
                        }
                        if (connection.pendingRequests.isEmpty()) {
                            connection.onQueueEmpty();
                            return;
                        }
                        // Each request moves into activeRequests under its requestId before it is
                        // sent, and a RequestTimeout is scheduled for 30 seconds, so either a
                        // reply or the timeout can find it by id.
                        request = connection.pendingRequests.poll();
                        connection.activeRequests.put(request.requestId, request);
                        connection.client.executor.schedule(new RequestTimeout(connection, request), 30, TimeUnit.SECONDS);
                    }
                    // Logging and sending happen outside the lock, so other threads can enqueue or
                    // complete requests while the IPC call runs; level 3 is Log.DEBUG.
                    if (Log.isLoggable("MessengerIpcClient", 3)) {
                        String valueOf = String.valueOf(request);
                        StringBuilder sb = new StringBuilder(valueOf.length() + 8);
                        sb.append("Sending ");
                        sb.append(valueOf);
                        Log.d("MessengerIpcClient", sb.toString());
                    }
                    Context context = connection.client.context;
                    Messenger messenger = connection.replyMessenger;
                    // The message carries the request's what code, the requestId in arg1 so
                    // replies can be matched, and replyMessenger for answers. Its bundle adds the
                    // oneWay flag, this app's package name and the request payload.
                    Message obtain = Message.obtain();
                    obtain.what = request.what;
                    obtain.arg1 = request.requestId;
                    obtain.replyTo = messenger;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("oneWay", request.isOneWay());
                    bundle.putString("pkg", context.getPackageName());
                    bundle.putBundle("data", request.data);
                    obtain.setData(bundle);
                    try {
                        // The holder's q messenger is tried first, then the wrapper in r; if
                        // neither is set, the IllegalStateException escapes run() because only
                        // RemoteException is caught.
                        androidx.appcompat.widget.m_2 holder = connection.messengerHolder;
                        Messenger messenger2 = (Messenger) holder.q;
                        if (messenger2 != null) {
                            messenger2.send(obtain);
                        } else {
                            MessengerWrapper wrapper = (MessengerWrapper) holder.r;
                            if (wrapper != null) {
                                Messenger messenger3 = wrapper.messenger;
                                Objects.requireNonNull(messenger3);
                                messenger3.send(obtain);
                            } else {
                                throw new IllegalStateException("Both messengers are null");
                            }
                        }
                    } catch (RemoteException e) {
                        // A failed send calls fail with code 2; the loop then rechecks the state
                        // under the lock before sending anything else.
                        connection.fail(2, e.getMessage());
                    }
                }
            }
            case 6:
                // Posts a TIMEOUT IOException and logs the warning only when trySetError returns
                // true.
                if (((ResultSource) this.target).trySetError(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 8:
                // Priority 0 is Process.THREAD_PRIORITY_DEFAULT, so the wrapped runnable runs at
                // default priority whatever this thread had before.
                android.os.Process.setThreadPriority(0);
                ((Runnable) this.target).run();
                return;
            case 9:
                // The running flag is checked and set under the lock, so while one runner is
                // processing, a second returns at once and process never runs twice at the same
                // time for one worker.
                synchronized (((BackgroundWorker) this.target).lock) {
                    if (((BackgroundWorker) this.target).running) {
                        return;
                    }
                    ((BackgroundWorker) this.target).running = true;
                }
                // Exceptions from process are reported with the values 2023 and -1L instead of
                // escaping, so the flag below is still cleared.
                try {
                    BackgroundWorker.process((BackgroundWorker) this.target);
                } catch (Exception e) {
                    ((BackgroundWorker) this.target).reporter.report(2023, -1L, e);
                }
                Object object = ((BackgroundWorker) this.target).lock;
                synchronized (object) {
                    ((BackgroundWorker) this.target).running = false;
                }
                return;
            case 10:
                SignalContext signalContext = (SignalContext) this.target;
                int count = SignalContext.instanceCount;
                Objects.requireNonNull(signalContext);
                try {
                    // The client is created only when none exists and idEnabled is set. It is
                    // stored only after start(true) returns, and a ServiceUnavailableException or
                    // IOException leaves idClient null, so a later run tries again.
                    if (signalContext.idClient == null && signalContext.idEnabled) {
                        AdIdClient idClient = new AdIdClient(signalContext.context, 30000L, false, false);
                        idClient.start(true);
                        signalContext.idClient = idClient;
                        return;
                    }
                    return;
                } catch (ServiceUnavailableException | IOException e2) {
                    signalContext.idClient = null;
                    return;
                }
            case 11:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) this.target;
                Handler handler = BaseDialogFragment.HANDLER;
                baseDialogFragment.handleUpdate();
                return;
            case 12:
                MethodResolver resolver = (MethodResolver) this.target;
                try {
                    // The class and method names are decrypted with the context's decryptKey and
                    // loaded through its classLoader; getMethod then looks for a public method
                    // matching parameterTypes.
                    Class loadClass = resolver.signalContext.classLoader.loadClass(resolver.decrypt(resolver.signalContext.decryptKey, resolver.encryptedClassName));
                    if (loadClass != null) {
                        resolver.method = loadClass.getMethod(resolver.decrypt(resolver.signalContext.decryptKey, resolver.encryptedMethodName), resolver.parameterTypes);
                    }
                } catch (DecryptionException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException e3) {
                    // a failed lookup leaves the method unresolved
                } finally {
                    // countDown sits in finally, so threads waiting on the latch are released
                    // whatever the outcome of the lookup.
                    resolver.latch.countDown();
                }
                return;
            case 13:
                ((DeferredCall) this.target).invoke();
                return;
            case 14:
                break;
            case 15:
                MediaPeriod mediaPeriod = (MediaPeriod) this.target;
                // Preparation needs all of these: the period is not released or already prepared,
                // it has a seekMap, tracksReady is set, and every sample queue knows its format.
                // Otherwise the run returns without changing anything.
                if (mediaPeriod.released || mediaPeriod.prepared || mediaPeriod.seekMap == null || !mediaPeriod.tracksReady) {
                    return;
                }
                for (int i2 = 0; i2 < mediaPeriod.sampleQueues.size(); i2++) {
                    if (mediaPeriod.sampleQueues.valueAt(i2).getFormat() == null) {
                        return;
                    }
                }
                // loadCondition is closed before the track data is built.
                ConditionGate gate = mediaPeriod.loadCondition;
                synchronized (gate) {
                    gate.open = false;
                }
                TrackGroup[] trackGroupArr = new TrackGroup[mediaPeriod.sampleQueues.size()];
                // The per-track arrays are sized to the sample queue count, and each queue gets
                // one TrackGroup holding its single format.
                mediaPeriod.audioVideoFlags = new boolean[mediaPeriod.sampleQueues.size()];
                mediaPeriod.enabledStates = new boolean[mediaPeriod.sampleQueues.size()];
                mediaPeriod.durationUs = mediaPeriod.seekMap.getDurationUs();
                for (int i3 = 0; i3 < mediaPeriod.sampleQueues.size(); i3++) {
                    MediaFormat format = mediaPeriod.sampleQueues.valueAt(i3).getFormat();
                    MediaFormat[] formats = {format};
                    trackGroupArr[i3] = new TrackGroup(formats);
                    // A track is flagged when k5_2.f or k5_2.c accepts its mime type, and
                    // hasAudioVideo becomes true if any track is flagged.
                    boolean z = k5_2.f(format.mimeType) || k5_2.c(format.mimeType);
                    mediaPeriod.audioVideoFlags[i3] = z;
                    mediaPeriod.hasAudioVideo |= z;
                }
                mediaPeriod.trackGroups = new TrackGroupArray(trackGroupArr);
                // prepared is set before the callbacks, so a later run of this task returns at the
                // first check.
                mediaPeriod.prepared = true;
                TimelineListener listener = mediaPeriod.listener;
                Object tag = Timeline.DEFAULT_TAG;
                long durationUs = mediaPeriod.durationUs;
                mediaPeriod.seekMap.isSeekable();
                // The listener gets a Timeline of the seek map's duration before the callback
                // learns the period is prepared.
                listener.onTimelineChanged(new Timeline(durationUs), null);
                mediaPeriod.callback.onPrepared(mediaPeriod);
                return;
            case 16:
                ((EventSource) this.target).dispatch(3);
                return;
            case 17:
                AdLoadNotifier notifier = (AdLoadNotifier) this.target;
                // The listener is notified only when one is attached; code 1 is passed, and a
                // RemoteException is logged rather than thrown.
                if (notifier.owner.listener != null) {
                    try {
                        notifier.owner.listener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e4) {
                        AdLog.logError("Could not notify onAdFailedToLoad event.", e4);
                        return;
                    }
                } else {
                    return;
                }
            case 18:
                ((RenderCoordinator) this.target).render();
                return;
            case 19:
                ((l2_2) this.target).t.d();
                return;
            case 20:
                ((LoadMonitor) this.target).check();
                return;
            case 21:
                int flag = u1_2.H;
                ((u1_2) this.target).c("surfaceDestroyed", new String[0]);
                return;
            case 22:
                TrackerRegistry registry = AdRuntime.INSTANCE.trackerRegistry;
                Tracker tracker = (Tracker) this.target;
                // Removes this tracker from the runtime-wide registry.
                registry.trackers.remove(tracker);
                return;
            case 23:
                a2_2 screen = (a2_2) this.target;
                // b0() runs first; then, when J() returns an overlay, its content view is detached
                // from the container and updateState(true) is called.
                screen.p.b0();
                OverlayController overlay = screen.p.J();
                if (overlay != null) {
                    overlay.container.removeView(overlay.contentView);
                    overlay.updateState(true);
                    return;
                }
                return;
            case 24:
                c2_2.U0((c2_2) this.target);
                return;
            case 25:
                ((h2_2) this.target).b();
                return;
            case 26:
                ((VideoHost) this.target).surface.controller.c();
                return;
            case 27:
                i2_2 controller = ((VideoHost) this.target).surface.controller;
                // d() and the x flag are updated together under the controller's monitor.
                synchronized (controller) {
                    controller.d();
                    controller.x = true;
                }
                return;
            case 28:
                // getAndSet(null) claims the runnable atomically, so when several runners share
                // the reference it runs at most once.
                Runnable runnable = (Runnable) ((AtomicReference) this.target).getAndSet(null);
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                ShowCallTracker showTracker = (ShowCallTracker) this.target;
                // While holding the tracker's lock, the show attempt is failed with a ShowFailure
                // and timedOut is set, so threads synchronizing on the tracker see both changes
                // together.
                synchronized (showTracker) {
                    AdLog.logWarning("Timeout waiting for show call succeed to be called.");
                    showTracker.fail(new ShowFailure("Timeout for show call succeed."));
                    showTracker.timedOut = true;
                }
                return;
        }
    }

    public TaskRunner(BaseDialogFragment baseDialogFragment) {
        kind = 11;
        this.target = baseDialogFragment;
    }

    public TaskRunner(Runnable runnable) {
        kind = 8;
        this.target = runnable;
    }

    public TaskRunner(androidx.appcompat.widget.m_2 holder) {
        kind = 14;
        this.target = holder;
    }

    public TaskRunner(MessengerConnection connection) {
        kind = 5;
        this.target = connection;
    }

    public TaskRunner(DeferredCall deferredCall) {
        kind = 13;
        this.target = deferredCall;
    }

    public TaskRunner(com.google.android.gms.ads.internal.util.f_2 utilTask) {
        kind = 4;
        this.target = utilTask;
    }

    public TaskRunner(u1_2 u1_2) {
        kind = 21;
        this.target = u1_2;
    }

    public TaskRunner(h2_2 h2_2) {
        kind = 25;
        this.target = h2_2;
    }

    public TaskRunner(SignalContext signalContext) {
        kind = 10;
        this.target = signalContext;
    }

    public TaskRunner(l2_2 l2_2) {
        kind = 19;
        this.target = l2_2;
    }

    public TaskRunner(EventSource eventSource) {
        kind = 16;
        this.target = eventSource;
    }

    public TaskRunner(ResultSource resultSource) {
        kind = 6;
        this.target = resultSource;
    }

    public TaskRunner(MethodResolver resolver) {
        kind = 12;
        this.target = resolver;
    }

    public TaskRunner(RenderCoordinator coordinator) {
        kind = 18;
        this.target = coordinator;
    }

    public TaskRunner(Tracker tracker) {
        kind = 22;
        this.target = tracker;
    }

    public TaskRunner(BackgroundWorker worker) {
        kind = 9;
        this.target = worker;
    }

    public TaskRunner(MediaPeriod mediaPeriod) {
        kind = 15;
        this.target = mediaPeriod;
    }

    public TaskRunner(a2_2 screen) {
        kind = 23;
        this.target = screen;
    }

    public TaskRunner(VideoHost videoHost) {
        kind = 26;
        this.target = videoHost;
    }

    public TaskRunner(OverlayController overlay) {
        kind = 2;
        this.target = overlay;
    }

    /**
     * The marker only selects this overload for kind 27 and is not stored.
     */
    public TaskRunner(VideoHost videoHost, Marker marker) {
        kind = 27;
        this.target = videoHost;
    }

    public TaskRunner(AdLoadNotifier notifier) {
        kind = 17;
        this.target = notifier;
    }

    public TaskRunner(AtomicReference atomicReference) {
        kind = 28;
        this.target = atomicReference;
    }

    public TaskRunner(c2_2 c2_2) {
        kind = 24;
        this.target = c2_2;
    }

    public TaskRunner(ThreadTask threadTask) {
        kind = 3;
        this.target = threadTask;
    }

    /**
     * Kind 29 has no case in run() and is handled by the default branch.
     */
    public TaskRunner(ShowCallTracker showTracker) {
        kind = 29;
        this.target = showTracker;
    }

    public TaskRunner(LoadMonitor loadMonitor) {
        kind = 20;
        this.target = loadMonitor;
    }
}
