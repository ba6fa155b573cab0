/*
 * Stand-in for Play Billing's service connection (the billing library is stood in for here): when
 * the billing service is bound it learns the service's features and reports setup finished.
 */
package app.tasks;

import android.content.ComponentName;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;
import com.android.vending.billing.IInAppBillingService;

import logging.BillingLogger;

/**
 * When the service binds, it asks isBillingSupported for "inapp" from version 15 down to 3 and
 * sets the client's feature flags from the first version that answers 0. It then sets the client's
 * field a to 2, or clears a and f. The result goes to the setup listener only if disconnected was
 * not set under lock.
 */
public class ServiceConnection implements android.content.ServiceConnection {
    public final Object lock = new Object();
    public SetupListener listener;
    public boolean disconnected;
    private final BillingClientImpl client;

    public ServiceConnection(BillingClientImpl client, SetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        BillingLogger.info("BillingClient", "Billing service connected.");
        client.f = IInAppBillingService.Stub.asInterface(binder);
        BillingResult result;
        try {
            String packageName = client.e.getPackageName();
            int apiVersion = 0;
            for (int version = 15; version >= 3; version--) {
                if (client.f != null && client.f.isBillingSupported(version, packageName, "inapp") == 0) {
                    apiVersion = version;
                    break;
                }
            }
            client.h = apiVersion >= 3 && client.f.isBillingSupported(5, packageName, "subs") == 0;
            client.i = apiVersion >= 8;
            client.j = apiVersion >= 6;
            client.k = apiVersion >= 9;
            client.l = apiVersion >= 10;
            client.m = apiVersion >= 14;
            client.n = apiVersion >= 15;
            client.o = apiVersion >= 12;
            if (apiVersion >= 3) {
                client.a = 2;
                result = ResponseCode.ok;
            } else {
                client.a = 0;
                client.f = null;
                result = ResponseCode.billingUnavailable;
            }
        } catch (Exception e) {
            BillingLogger.warn("BillingClient", "Exception while checking if billing is supported; try to reconnect " + e);
            client.a = 0;
            client.f = null;
            result = ResponseCode.serviceDisconnected;
        }
        SetupListener setupListener;
        synchronized (lock) {
            setupListener = disconnected ? null : listener;
        }
        if (setupListener != null) {
            setupListener.onResult(result);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        BillingLogger.warn("BillingClient", "Billing service disconnected.");
        client.f = null;
        client.a = 0;
    }
}
