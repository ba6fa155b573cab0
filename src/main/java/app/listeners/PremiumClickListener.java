/*
 * Handles clicks on the premium screen: mode 0 starts an in-app purchase of the screen's loaded
 * SkuDetails, and every other mode closes the activity. The purchase path checks connectivity, the
 * purchase manager and its billing client, then wraps the SKU in a one-item list held by a c_2
 * parameter object and validates it. It then checks the client's capability flags before asking
 * the billing service for a buy intent. Once the concrete billing client is reached, each
 * rejection or failure is passed to billingClientImpl.c as a BillingResult and ends the click. On
 * success, the returned PendingIntent is wrapped in an Intent for ProxyBillingActivity and
 * started. The request runs as a Future that the click waits on for at most 5000 ms.
 */
package app.listeners;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.base.BaseActivity;
import app.ads.PurchaseManager;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.easy.learn.languages.translate.language.learning.PremiumActivity;

import app.config.AdUnits;
import app.tasks.BillingResult;
import app.tasks.ResponseCode;
import app.tasks.c_2;
import app.tasks.g_2;
import app.tasks.v_2;

import logging.BillingLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen and the mode are both final and set only in the constructor, so what a listener does
 * is fixed once it is attached to a view.
 */
public final class PremiumClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the purchase flow; any other value makes a click finish the activity.
     */
    public final int mode;
    /**
     * The same screen supplies the purchase manager and SkuDetails read on each click, and it is
     * the activity finished in non-zero modes.
     */
    public final PremiumActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // default is written first, but Java still sends mode 0 to its own case, so only modes
            // other than 0 arrive here.
            default:
                Activity premiumActivity = activity;
                // For a mode such as 1 or -1, this closes the premium screen without looking at
                // network or billing state.
                premiumActivity.finish();
                return;
            case 0:
                // purchaseManager and skuDetails are reached through the BaseActivity type that
                // the premium screen is assigned to.
                BaseActivity base = activity;
                // A null activity field throws NullPointerException here, before the network check
                // or the toast.
                Objects.requireNonNull(base);
                // A purchase is attempted only when the device is online; otherwise the long toast
                // below is shown and nothing else happens.
                if (AdUnits.isNetworkAvailable(base)) {
                    PurchaseManager purchaseManager = base.purchaseManager;
                    // Each guard in this chain fails silently: a null manager, a missing client, a
                    // client that is not ready, or no SkuDetails loaded yet all fall through to
                    // the plain return with no toast and no BillingResult.
                    if (purchaseManager != null && !purchaseManager.isClientMissing() && purchaseManager.billingClient.isReady()) {
                        SkuDetails skuDetails = base.skuDetails;
                        if (skuDetails != null) {
                            PurchaseManager purchaseManager2 = base.purchaseManager;
                            // purchaseManager is read from the screen a second time and checked
                            // again before its client and activity are used.
                            if (!purchaseManager2.isClientMissing()) {
                                final PurchaseManager purchaseManager3 = purchaseManager2;
                                // This local shadows the listener's activity field, so the proxy
                                // intent and the PROXY_PACKAGE lookup below use the purchase
                                // manager's activity rather than the premium screen field.
                                final Activity activity = purchaseManager2.activity;
                                boolean hasExtraParams;
                                // The list built here is what c_2.f carries; the checks below
                                // reject an empty list or a null entry with
                                // IllegalArgumentException, which is not caught and leaves
                                // onClick.
                                ArrayList<SkuDetails> list = new ArrayList<>();
                                list.add(skuDetails);
                                if (list.isEmpty()) {
                                    throw new IllegalArgumentException(
                                            "SkuDetails must be provided.");
                                }
                                int size = list.size();
                                int i = 0;
                                while (true) {
                                    if (i >= size) {
                                        break;
                                    }
                                    int i2 = i + 1;
                                    if (((SkuDetails) list.get(i)) == null) {
                                        throw new IllegalArgumentException("SKU cannot be null.");
                                    }
                                    i = i2;
                                }
                                // When there are several SKUs, each must share the first item's
                                // type and its c() value, except where either side has type
                                // play_pass_subs, which is exempt. For example, subs paired with
                                // inapp throws, while subs paired with play_pass_subs passes.
                                if (list.size() > 1) {
                                    SkuDetails skuDetails2 =
                                            (SkuDetails) list.get(0);
                                    String type = skuDetails2.getType();
                                    int size2 = list.size();
                                    for (int i3 = 0; i3 < size2; ++i3) {
                                        SkuDetails skuDetails3 =
                                                (SkuDetails) list.get(i3);
                                        if (!type.equals("play_pass_subs") && !skuDetails3.getType().equals(
                                                "play_pass_subs") && !type.equals(
                                                skuDetails3.getType())) {
                                            throw new IllegalArgumentException(
                                                    "SKUs should have the same type.");
                                        }
                                    }
                                    String packageName = skuDetails2.c();
                                    int size3 = list.size();
                                    for (int i4 = 0; i4 < size3; ++i4) {
                                        SkuDetails skuDetails4 =
                                                (SkuDetails) list.get(i4);
                                        if (!type.equals("play_pass_subs") && !skuDetails4.getType().equals(
                                                "play_pass_subs") && !packageName.equals(
                                                skuDetails4.c())) {
                                            throw new IllegalArgumentException(
                                                    "All SKUs must have the same package name.");
                                        }
                                    }
                                }
                                c_2 billingFlowParams = new c_2();
                                // Only a depends on input. It is true when the first SKU's c()
                                // string is non-empty, while b, c and d are null, e is 0 and g is
                                // false.
                                billingFlowParams.a = !((SkuDetails) list.get(0)).c().isEmpty();
                                billingFlowParams.b = null;
                                billingFlowParams.d = null;
                                billingFlowParams.c = null;
                                billingFlowParams.e = 0;
                                billingFlowParams.f = list;
                                billingFlowParams.g = false;
                                final BillingClientImpl billingClientImpl = (BillingClientImpl) purchaseManager3.billingClient;
                                // Readiness is checked again on the concrete client; if it is not
                                // ready, serviceDisconnected is passed to c and the click ends.
                                if (!billingClientImpl.isReady()) {
                                    billingClientImpl.c(ResponseCode.serviceDisconnected);
                                } else {
                                    // The copy of f fixes the first item, skuDetails5, and its
                                    // type as the values that drive every capability check and the
                                    // request itself.
                                    final ArrayList<SkuDetails> arrayList2 = new ArrayList<>();
                                    arrayList2.addAll(billingFlowParams.f);
                                    final SkuDetails skuDetails5 = (SkuDetails)
                                            arrayList2.get(0);
                                    final String skuType = skuDetails5.getType();
                                    // A subs item needs flag h on the client; without it a warning
                                    // is logged and featureNotSupported is reported.
                                    if (skuType.equals("subs") && !billingClientImpl.h) {
                                        BillingLogger.warn(
                                                "BillingClient", "Current client doesn't support subscriptions."
                                        );
                                        billingClientImpl.c(ResponseCode.featureNotSupported);
                                    } else {
                                        // With b and d null, e 0 and g false as set above, this is
                                        // true exactly when a is. For example, a first SKU whose
                                        // c() is non-empty makes a true, and if flag j is false
                                        // the flow stops with featureNotSupported.
                                        if (billingFlowParams.g || billingFlowParams.b != null || billingFlowParams.d != null || billingFlowParams.e != 0 || billingFlowParams.a) {
                                            hasExtraParams = true;
                                        } else {
                                            hasExtraParams = false;
                                        }
                                        if (hasExtraParams && !billingClientImpl.j) {
                                            BillingLogger.warn("BillingClient",
                                                    "Current client doesn't support extra params for buy intent."
                                            );
                                            billingClientImpl.c(ResponseCode.featureNotSupported);
                                            return;
                                        }
                                        // More than one item needs flag o; otherwise
                                        // featureNotSupported ends the click.
                                        if (arrayList2.size() > 1 && !billingClientImpl.o) {
                                            BillingLogger.warn("BillingClient",
                                                    "Current client doesn't support multi-item purchases.");
                                            billingClientImpl.c(ResponseCode.featureNotSupported);
                                            return;
                                        }
                                        String str = "";
                                        // i is reused from the validation loop and reset to 0
                                        // here. Each item's String.valueOf is joined with a comma
                                        // and space between items, so items A and B give 'A, B'
                                        // and a single item gives only its own text; str also
                                        // feeds the failure logs below.
                                        for (i = 0; i < arrayList2.size(); ++i) {
                                            String concat = String.valueOf(str);
                                            final String value = String.valueOf(
                                                    arrayList2.get(i));
                                            str = new StringBuilder(concat.length() + value.length()).append(
                                                    concat).append(value).toString();
                                            if (i < arrayList2.size() - 1) {
                                                str = String.valueOf(str).concat(", ");
                                            }
                                        }
                                        final String length = String.valueOf(str);
                                        final int length2 = skuType.length();
                                        // The capacity 41 is the two literals' lengths, 28 plus
                                        // 13, added to the SKU and type lengths; it is only a
                                        // starting size, since StringBuilder grows as needed.
                                        BillingLogger.info("BillingClient",
                                                new StringBuilder(length.length() + 41 + length2).append(
                                                        "Constructing buy intent for ").append(
                                                        str).append(", item type: ").append(
                                                        skuType).toString());
                                        Future future = null;
                                        // Flag j picks the request form: a v_2 task that carries a
                                        // full Bundle of parameters, or a g_2 task that carries
                                        // only the first SKU and its type.
                                        if (billingClientImpl.j) {
                                            final boolean v9Supported = billingClientImpl.k;
                                            final boolean pendingPurchasesEnabled = billingClientImpl.p;
                                            final String libraryVersion = billingClientImpl.b;
                                            // The bundle starts with the string from field b under
                                            // playBillingLibraryVersion; each optional key after
                                            // it is added only when its value is non-zero or
                                            // non-empty, so an absent parameter leaves no key.
                                            final Bundle bundle = new Bundle();
                                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                                            if (billingFlowParams.e != 0) {
                                                bundle.putInt("prorationMode",
                                                        billingFlowParams.e);
                                            }
                                            if (!TextUtils.isEmpty(
                                                    billingFlowParams.b)) {
                                                bundle.putString("accountId",
                                                        billingFlowParams.b);
                                            }
                                            if (!TextUtils.isEmpty(
                                                    billingFlowParams.d)) {
                                                bundle.putString("obfuscatedProfileId",
                                                        billingFlowParams.d);
                                            }
                                            if (billingFlowParams.g) {
                                                bundle.putBoolean("vr", true);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putStringArrayList("skusToReplace",
                                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                                            }
                                            if (!TextUtils.isEmpty(
                                                    billingFlowParams.c)) {
                                                bundle.putString("oldSkuPurchaseToken",
                                                        billingFlowParams.c);
                                            }
                                            if (!TextUtils.isEmpty(
                                                    null)) {
                                                bundle.putString("oldSkuPurchaseId",
                                                        null);
                                            }
                                            if (!TextUtils.isEmpty(
                                                    null)) {
                                                bundle.putString("paymentsPurchaseParams",
                                                        null);
                                            }
                                            // enablePendingPurchases is added only when both k and
                                            // p are true on the client.
                                            if (v9Supported && pendingPurchasesEnabled) {
                                                bundle.putBoolean("enablePendingPurchases", true);
                                            }
                                            // list3 to list6 are parallel: each gets one entry per
                                            // item in order, even an empty one, so position k in
                                            // every list refers to item k. list2 holds only the
                                            // non-empty skuDetailsToken values.
                                            final ArrayList<String>
                                                    list2 = new ArrayList<>();
                                            final ArrayList<String>
                                                    list3 = new ArrayList<>();
                                            final ArrayList<String>
                                                    list4 = new ArrayList<>();
                                            final ArrayList<Integer>
                                                    list5 = new ArrayList<>();
                                            final ArrayList<String>
                                                    list6 = new ArrayList<>();
                                            final int size4 = arrayList2.size();
                                            // Each flag becomes true once any item has a non-empty
                                            // or non-zero value for its field, and it decides
                                            // whether that whole list goes into the bundle.
                                            boolean hasOfferIdToken = false;
                                            boolean hasOfferId = false;
                                            boolean hasOfferType = false;
                                            boolean hasSerializedDocid = false;
                                            for (int j = 0; j < size4; ++j) {
                                                final SkuDetails skuDetails6 = (SkuDetails)
                                                        arrayList2.get(j);
                                                // optString returns an empty string for a missing
                                                // key, so a SKU without skuDetailsToken adds nothing
                                                // to list2.
                                                if (!skuDetails6.b.optString(
                                                        "skuDetailsToken").isEmpty()) {
                                                    list2.add(
                                                            skuDetails6.b.optString(
                                                                    "skuDetailsToken"));
                                                }
                                                final String originalJson = skuDetails6.a;
                                                String offerIdToken;
                                                // offer_id_token is read by parsing the JSON string
                                                // in field a again; if that string does not parse,
                                                // an empty token is used and the item still adds its
                                                // entry to list3.
                                                try {
                                                    offerIdToken = new JSONObject(originalJson).optString(
                                                            "offer_id_token");
                                                } catch (JSONException
                                                        ex) {
                                                    offerIdToken = "";
                                                }
                                                final String offerId = skuDetails6
                                                        .b
                                                        .optString(
                                                                "offer_id");
                                                // optInt gives 0 for a missing offer_type, and
                                                // hasOfferType treats 0 as no offer type.
                                                final int offerType = skuDetails6.b
                                                        .optInt(
                                                                "offer_type");
                                                final String serializedDocid =
                                                        skuDetails6.b
                                                                .optString(
                                                                        "serializedDocid");
                                                list3.add(offerIdToken);
                                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                list4.add(offerId);
                                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                                list5.add(offerType);
                                                hasOfferType |= offerType != 0;
                                                hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                                list6.add(serializedDocid);
                                            }
                                            // skuDetailsTokens is included only if at least one
                                            // item had a token.
                                            if (!list2.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens",
                                                        list2);
                                            }
                                            // A non-empty offer token on any item needs flag m;
                                            // without it the flow stops with featureNotSupported
                                            // before any request is sent. For example, if only the
                                            // second of two items has a token, both list3 entries
                                            // are still sent, the first one empty.
                                            if (hasOfferIdToken) {
                                                if (!billingClientImpl.m) {
                                                    billingClientImpl.c(ResponseCode.featureNotSupported);
                                                    return;
                                                }
                                                bundle.putStringArrayList(
                                                        "SKU_OFFER_ID_TOKEN_LIST",
                                                        list3);
                                            }
                                            if (hasOfferId) {
                                                bundle.putStringArrayList(
                                                        "SKU_OFFER_ID_LIST",
                                                        list4);
                                            }
                                            if (hasOfferType) {
                                                bundle.putIntegerArrayList(
                                                        "SKU_OFFER_TYPE_LIST",
                                                        list5);
                                            }
                                            if (hasSerializedDocid) {
                                                bundle.putStringArrayList(
                                                        "SKU_SERIALIZED_DOCID_LIST",
                                                        list6);
                                            }
                                            // hasPackageName records whether the first SKU's c()
                                            // is non-empty and later takes part in choosing the
                                            // number passed to v_2.
                                            boolean hasPackageName;
                                            if (!TextUtils.isEmpty(
                                                    skuDetails5.c())) {
                                                bundle.putString("skuPackageName",
                                                        skuDetails5.c());
                                                hasPackageName = true;
                                            } else {
                                                hasPackageName = false;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null);
                                            }
                                            // The first item travels to v_2 as skuDetails5, so
                                            // only items from index 1 onward go into
                                            // additionalSkus and additionalSkuTypes. For example,
                                            // three items give two-entry lists that hold the
                                            // second and third SKUs and their types.
                                            if (arrayList2.size() > 1) {
                                                final ArrayList<String>
                                                        list7 =
                                                        new ArrayList<>(
                                                                arrayList2.size() - 1);
                                                final ArrayList<String>
                                                        list8 =
                                                        new ArrayList<>(
                                                                arrayList2.size() - 1);
                                                for (int j = 1; j < arrayList2.size(); ++j) {
                                                    list7.add(((SkuDetails) arrayList2.get(
                                                            j)).getSku());
                                                    list8.add(((SkuDetails) arrayList2.get(
                                                            j)).getType());
                                                }
                                                bundle.putStringArrayList("additionalSkus",
                                                        list7);
                                                bundle.putStringArrayList("additionalSkuTypes",
                                                        list8);
                                            }
                                            // A PROXY_PACKAGE extra on the purchase manager's
                                            // activity intent is forwarded as proxyPackage, with
                                            // that package's versionName looked up through
                                            // e.getPackageManager(). If the package is not
                                            // installed, 'package not found' is recorded and the
                                            // flow continues.
                                            if (!TextUtils.isEmpty(
                                                    activity.getIntent()
                                                            .getStringExtra(
                                                                    "PROXY_PACKAGE"))) {
                                                final String stringExtra = activity
                                                        .getIntent()
                                                        .getStringExtra(
                                                                "PROXY_PACKAGE");
                                                bundle.putString(
                                                        "proxyPackage", stringExtra);
                                                try {
                                                    bundle.putString(
                                                            "proxyPackageVersion",
                                                            billingClientImpl.e.getPackageManager()
                                                                    .getPackageInfo(
                                                                            stringExtra,
                                                                            0)
                                                                    .versionName);
                                                } catch (PackageManager.NameNotFoundException ex2) {
                                                    bundle.putString("proxyPackageVersion",
                                                            "package not found");
                                                }
                                            }
                                            // The first condition that matches sets the number
                                            // passed to v_2: n together with a package name gives
                                            // 15, otherwise k gives 9, otherwise g gives 7, and
                                            // anything else gives 6. For example, with n true but
                                            // an empty c(), 15 is skipped, and k true then yields
                                            // 9.
                                            int apiVersion;
                                            if (billingClientImpl.n && hasPackageName) {
                                                apiVersion = 15;
                                            } else if (billingClientImpl.k) {
                                                apiVersion = 9;
                                            } else if (billingFlowParams.g) {
                                                apiVersion = 7;
                                            } else {
                                                apiVersion = 6;
                                            }
                                            future = billingClientImpl.e(
                                                    new v_2(
                                                            billingClientImpl,
                                                            apiVersion,
                                                            skuDetails5,
                                                            skuType,
                                                            billingFlowParams,
                                                            bundle),
                                                    5000L, null,
                                                    billingClientImpl.c);
                                        } else {
                                            // Without j, only the first SKU and its type go out,
                                            // and no bundle is built or sent.
                                            future = billingClientImpl.e(
                                                    new g_2(billingClientImpl,
                                                            skuDetails5, skuType),
                                                    5000L, null,
                                                    billingClientImpl.c);
                                        }
                                        // get blocks the current thread for up to 5000 ms. The
                                        // Bundle it yields is read for a response code and, on
                                        // success, for the BUY_INTENT PendingIntent.
                                        try {
                                            final Bundle bundle2 =
                                                    (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            int responseCode = BillingLogger.a(bundle2,
                                                    "BillingClient");
                                            BillingLogger.d(
                                                    bundle2, "BillingClient");
                                            // The int from BillingLogger.a is used as the response
                                            // code; any non-zero value is put into a new
                                            // BillingResult, passed to c, and no activity is
                                            // started. The capacity 52 is the 41-character prefix
                                            // plus 11, the most characters an int can print, as in
                                            // -2147483648.
                                            if (responseCode != 0) {
                                                BillingLogger.warn("BillingClient",
                                                        new StringBuilder(52).append(
                                                                "Unable to buy item, Error response code: ").append(
                                                                responseCode).toString());
                                                final BillingResult billingResult2 =
                                                        new BillingResult();
                                                billingResult2.responseCode = responseCode;
                                                billingClientImpl.c(billingResult2);
                                                return;
                                            }
                                            // The PendingIntent is passed to ProxyBillingActivity
                                            // as the BUY_INTENT extra and started from the
                                            // purchase manager's activity. onClick then returns
                                            // without waiting for the purchase.
                                            final Intent intent3 = new Intent(
                                                    activity,
                                                    ProxyBillingActivity.class);
                                            intent3.putExtra("BUY_INTENT",
                                                    (PendingIntent) bundle2.getParcelable(
                                                            "BUY_INTENT"));
                                            activity.startActivity(
                                                    intent3);
                                        } catch (TimeoutException | CancellationException t10) {
                                            final String length3 = String.valueOf(str);
                                            BillingLogger.warn("BillingClient",
                                                    new StringBuilder(68 + length3.length()).append(
                                                            "Time out while launching billing flow: ; for sku: ").append(
                                                            str).append("; try to reconnect").toString());
                                            billingClientImpl.c(ResponseCode.serviceTimeout);
                                            return;
                                        } catch (Exception t10) {
                                            final String length4 = String.valueOf(str);
                                            BillingLogger.warn("BillingClient",
                                                    new StringBuilder(69 + length4.length()).append(
                                                            "Exception while launching billing flow: ; for sku: ").append(
                                                            str).append("; try to reconnect").toString());
                                            billingClientImpl.c(ResponseCode.serviceDisconnected);
                                            return;
                                        }
                                        final BillingResult okResult = ResponseCode.ok;
                                    }
                                }
                            }
                        }
                    }
                    // This return is reached when a guard above fails or after the proxy activity
                    // was started, and it keeps the offline toast below from showing.
                    return;
                }
                Toast.makeText(base, "Check Your Internet Connection", 
                        Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * The mode is stored exactly as given, with no range check, so any value other than 0 behaves
     * like a close button.
     */
    public PremiumClickListener(PremiumActivity premiumActivity, int mode) {
        this.mode = mode;
        activity = premiumActivity;
    }
}
