/*
 * Connects a billing client when constructed and, once setup reports response code 0, queries
 * in-app purchases through a BillingQueryHelper. handlePurchases scans purchase records for
 * AdUnits.premiumSku and either activates premium at once or first sends a token request,
 * activating premium when that request returns code 0. activatePremium sets static ad flags,
 * stores a preference and posts an AdTask on the UI thread. endConnection tears the client down
 * and nulls billingClient, after which isClientMissing makes the query and the token request skip.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import app.base.BaseActivity;
import app.callbacks.ActionDispatcher;
import app.callbacks.PreferenceWriter;
import app.config.AdUnits;
import app.prefs.AppPreferences;
import app.tasks.BillingCall;
import app.tasks.BillingResult;
import app.tasks.ConnectionHelper;
import app.tasks.ConsumeParams;
import app.tasks.Entry;
import app.tasks.QueryTimeoutTask;
import app.tasks.Receiver;
import app.tasks.ResponseCode;
import app.tasks.ServiceConnection;
import app.tasks.SetupListener;
import app.tasks.TaskRunner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import logging.BillingLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseManager implements Entry {

    public BillingClient billingClient;
    public final BaseActivity activity;
    public PurchaseListener listener;
    public final AppPreferences analytics;


    /**
     * The client receives this manager as its Entry, and the connection starts at once, so
     * construction leads to the purchase query once setup succeeds.
     */
    public PurchaseManager(BaseActivity activity, PurchaseListener listener) {
        this.activity = activity;
        this.listener = listener;
        analytics = AppPreferences.getInstance(activity);

        billingClient = new BillingClientImpl(null, true, activity, this);

        connectBillingService();
    }


    private void connectBillingService() {
        if (!billingClient.isReady()) {
            BillingClient client = this.billingClient;
            // Only responseCode 0 leads to a purchase query; every other result is dropped here,
            // and isClientMissing skips the query when endConnection already ran.
            SetupListener setupListener = new SetupListener() {
                @Override
                public void onResult(BillingResult billingResult) {
                    if (billingResult.responseCode == 0) {
                        // The BillingClient is ready: query the in-app purchases.
                        PurchaseManager manager = PurchaseManager.this;
                        if (!manager.isClientMissing()) {
                            BillingQueryHelper queryHelper = new BillingQueryHelper(manager, 0);
                            BillingClientImpl impl = (BillingClientImpl) manager.billingClient;
                            BillingResult result;
                            if (!impl.isReady()) {
                                result = ResponseCode.serviceDisconnected;
                            } else {
                                // A non-null return from impl.e ends the method without calling
                                // queryPurchases here; on null, impl.d()'s result goes to
                                // queryHelper with a null purchase list.
                                if (impl.e(new BillingCall(impl, "inapp", queryHelper), 30000L,
                                        new QueryTimeoutTask(queryHelper), impl.b()) != null) {
                                    return;
                                }
                                result = impl.d();
                            }
                            queryHelper.queryPurchases(result, null);
                        }
                    }
                }
            };

            BillingClientImpl impl = (BillingClientImpl) client;
            BillingResult result;
            // The result chosen here reaches setupListener at the end: impl.a of 1 gives
            // alreadyConnecting, 3 gives serviceDisconnected, and any other value attempts a bind.
            if (impl.isReady()) {
                BillingLogger.info("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = ResponseCode.ok;
            } else if (impl.a == 1) {
                BillingLogger.warn("BillingClient", "Client is already in the process of connecting to billing service.");
                result = ResponseCode.alreadyConnecting;
            } else if (impl.a == 3) {
                BillingLogger.warn("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                result = ResponseCode.serviceDisconnected;
            } else {
                // impl.a is set to 1 before binding, so a repeat call in the meantime takes the
                // alreadyConnecting branch; it is restored to 0 when binding fails.
                impl.a = 1;
                ConnectionHelper helper = impl.d;
                Receiver receiver = (Receiver) helper.receiver;
                Context context = (Context) helper.context;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The registered flag keeps the broadcast receiver from being registered twice
                // across repeated setup attempts.
                if (!receiver.registered) {
                    context.registerReceiver((Receiver) receiver.helper.receiver, filter);
                    receiver.registered = true;
                }
                BillingLogger.info("BillingClient", "Starting in-app billing setup.");
                impl.g = new ServiceConnection(impl, setupListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first resolved service is used, and only if it belongs to
                // com.android.vending and has a class name.
                List<ResolveInfo> services = impl.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        String message;
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", impl.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE; a successful bind returns at
                            // once, so setupListener is not called from this method on that path.
                            if (impl.e.bindService(bindIntent, impl.g, 1)) {
                                BillingLogger.info("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            message = "Connection to Billing service is blocked.";
                        } else {
                            message = "The device doesn't have valid Play Store.";
                        }
                        BillingLogger.warn("BillingClient", message);
                    }
                }
                // Reached when no service resolved, serviceInfo was null, the package did not
                // match or bindService refused: impl.a goes back to 0 and billingUnavailable is
                // reported.
                impl.a = 0;
                BillingLogger.info("BillingClient", "Billing service unavailable on device.");
                result = ResponseCode.billingUnavailable;
            }
            setupListener.onResult(result);
        }
    }


    /**
     * Returns true once the first purchased record listing premiumSku is handled, whatever that
     * handling's outcome; returns false for a null or empty list or when no record matches.
     */
    public final boolean handlePurchases(List<Purchase> purchases) {
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                // A raw state of 4 is pending; anything else counts as purchased (1)
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                    ArrayList<String> skus = new ArrayList<>();
                    // Prefers the productIds array and falls back to a single productId; with
                    // neither key the list stays empty and cannot match.
                    if (purchase.c.has("productIds")) {
                        JSONArray productIds = purchase.c.optJSONArray("productIds");
                        if (productIds != null) {
                            for (int i = 0; i < productIds.length(); i++) {
                                skus.add(productIds.optString(i));
                            }
                        }
                    } else if (purchase.c.has("productId")) {
                        skus.add(purchase.c.optString("productId"));
                    }
                    if (skus.contains(AdUnits.premiumSku)) {
                        // A record with no acknowledged key counts as acknowledged and activates
                        // premium directly.
                        if (purchase.c.optBoolean("acknowledged", true)) {
                            activatePremium();
                        }
                        else{
                            // acknowledge the purchase
                            JSONObject json = purchase.c;
                            // Reads "token" first and falls back to "purchaseToken".
                            String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            ConsumeParams consumeParams = new ConsumeParams();
                            consumeParams.purchaseToken = purchaseToken;
                            // Once endConnection has nulled the client, no request is sent, yet
                            // the method still returns true below.
                            if (!isClientMissing()) {
                                BillingQueryHelper queryHelper = new BillingQueryHelper(this, 1);
                                BillingClientImpl impl = (BillingClientImpl) billingClient;
                                BillingResult result;
                                // Checks run in order: not ready gives serviceDisconnected, an
                                // empty token gives invalidToken, and impl.k false gives
                                // featureNotSupported; only the last branch calls impl.e.
                                if (!impl.isReady()) {
                                    result = ResponseCode.serviceDisconnected;
                                } else if (TextUtils.isEmpty(consumeParams.purchaseToken)) {
                                    BillingLogger.warn("BillingClient", "Please provide a valid purchase token.");
                                    result = ResponseCode.invalidToken;
                                } else if (!impl.k) {
                                    result = ResponseCode.featureNotSupported;
                                } else {
                                    // A non-null return from impl.e returns true at once and skips
                                    // the activation check below.
                                    if (impl.e(new BillingCall(impl, consumeParams, queryHelper), 30000L,
                                            new TaskRunner(queryHelper), impl.b()) != null) {
                                        return true;
                                    }
                                    result = impl.d();
                                }
                                // Only response code 0 activates premium; any other code skips
                                // activation.
                                if (result.responseCode == 0) {
                                    queryHelper.manager.activatePremium();
                                }
                            }
                        }
                        // Any matching record stops the loop, so later records in the list are not
                        // examined.
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Sets static AdUnits.isPremium to true and adMode to 1, stores true under "isApppPurchase",
     * then hands an AdTask to the activity's UI thread; runOnUiThread runs it immediately when
     * already on that thread and otherwise posts it.
     */
    public final void activatePremium() {
        AdUnits.isPremium = true;
        AdUnits.adMode = 1;
        PreferenceWriter.setBooleanPreference(AppPreferences.preferences, "isApppPurchase", true);

        activity.runOnUiThread(new AdTask(this, 0));
    }

    /**
     * Does nothing when the client is already missing; otherwise it clears listener, tears the
     * client down only if it is ready, and then nulls billingClient.
     */
    public void endConnection() {
        if (isClientMissing()){
            return;
        }

        this.listener = null;
        if (billingClient.isReady()) {
            BillingClientImpl impl = (BillingClientImpl) billingClient;
            try {
                impl.d.release();
                if (impl.g != null) {
                    final ServiceConnection connection = impl.g;
                    // Clears the connection's listener and sets disconnected while holding
                    // connection.lock.
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                // Unbinding needs both impl.g and impl.f to be non-null; impl.g is nulled after
                // unbinding.
                if (impl.g != null && impl.f != null) {
                    BillingLogger.info("BillingClient", "Unbinding from service.");
                    impl.e.unbindService(impl.g);
                    impl.g = null;
                }
                impl.f = null;
                ExecutorService executor = impl.q;
                if (executor != null) {
                    // shutdownNow interrupts running tasks and drops queued ones; impl.q is then
                    // nulled.
                    executor.shutdownNow();
                    impl.q = null;
                }
            } catch (Exception e) {
                BillingLogger.warn("BillingClient", "There was an exception while ending connection: " + e);
            } finally {
                // The finally block sets impl.a to 3 even when teardown threw, a value
                // connectBillingService answers with serviceDisconnected.
                impl.a = 3;
            }
        }
        billingClient = null;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        new ActionDispatcher(this).onPurchasesUpdated(billingResult, purchases);
    }

    public boolean isClientMissing() {
        return billingClient == null;
    }


    /**
     * Callbacks for setup success, loaded SKU details and setup failure; endConnection clears the
     * listener field that holds one.
     */
    public interface PurchaseListener {
        void onSetupFinished();
        void onSkuDetailsLoaded(SkuDetails skuDetails);
        void onSetupFailed();
    }
}
