/*
 * Stand-in for Play Billing's BillingClientImpl, whose fields and helpers the app's billing code
 * uses by their internal names (the billing library is stood in for here). a is the connection
 * state (0 disconnected, 1 connecting, 2 connected, 3 closed), b the library version, c the UI
 * handler, d the PURCHASES_UPDATED broadcast helper, e the application context, f the bound billing
 * service, g its connection, h..o the service's features (subscriptions, details extra params,
 * buy-intent extra params, API 9, API 10, offer tokens, API 15, multi-item), p pending purchases,
 * q the executor. Billing calls run on the calling thread: the service answers at once; results
 * go to their listeners through the UI handler.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.tasks.BillingResult;
import app.tasks.ConnectionHelper;
import app.tasks.Entry;
import app.tasks.ResponseCode;
import app.tasks.ServiceConnection;
import logging.BillingLogger;

public class BillingClientImpl extends BillingClient {
    public int a;
    public final String b;
    public final Handler c = new Handler(Looper.getMainLooper());
    public final ConnectionHelper d;
    public final Context e;
    public IInAppBillingService f;
    public ServiceConnection g;
    public boolean h, i, j, k, l, m, n, o;
    public final boolean p;
    public ExecutorService q;
    private final Entry listener;

    public BillingClientImpl(String libraryVersion, boolean enablePendingPurchases, Context context, Entry listener) {
        this.b = libraryVersion != null ? libraryVersion : "4.0.0";
        this.p = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.listener = listener;
        this.d = new ConnectionHelper(e, listener);
    }

    @Override
    public boolean isReady() {
        return a == 2 && f != null && g != null;
    }

    /** The handler of the calling thread, or the UI handler. */
    public Handler b() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    /** Reports a result to the purchases-updated listener. */
    public void c(BillingResult result) {
        c.post(() -> listener.onPurchasesUpdated(result, null));
    }

    /** The result of a call that could not be scheduled. */
    public BillingResult d() {
        return a == 0 || a == 3 ? ResponseCode.serviceDisconnected : ResponseCode.internalError;
    }

    /** Runs a billing call; onTimeout runs on handler when the call has not ended in time. */
    public Future<?> e(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (q == null) {
            q = new CallerThreadExecutor();
        }
        try {
            Future<?> future = q.submit(call);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    BillingLogger.warn("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception ex) {
            BillingLogger.warn("BillingClient", "Async task throws exception " + ex);
            return null;
        }
    }

    /** Runs each task on the thread that submits it. */
    private static class CallerThreadExecutor extends AbstractExecutorService {
        private boolean shutdown;

        @Override
        public void execute(Runnable command) {
            command.run();
        }

        @Override
        public void shutdown() {
            shutdown = true;
        }

        @Override
        public List<Runnable> shutdownNow() {
            shutdown = true;
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return shutdown;
        }

        @Override
        public boolean isTerminated() {
            return shutdown;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return true;
        }
    }
}
