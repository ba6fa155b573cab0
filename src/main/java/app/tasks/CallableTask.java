/*
 * Runs one of three background jobs and returns the result through Callable.call; the constructor
 * used fixes the job kind. Kind 0 queries SKU details from the billing client in chunks and hands
 * the premium SKU's details to the purchase manager on the activity's UI thread. Kind 1 builds a
 * NativeAd from a JSON response and checks its template ids against the loader's options. Kind 2
 * waits on two pending results, appends a record to a size-capped history held by the m3_2 object,
 * and returns the response content as a byte stream. The four untyped fields hold each kind's
 * inputs, so what they mean depends on kind.
 */
package app.tasks;

import android.os.Bundle;

import adcore.AdConfiguration;
import adcore.AdLoadException;
import adcore.AdResponse;
import adcore.CacheFlags;
import adcore.NativeAd;
import adcore.NativeAdContext;
import adcore.NativeAdLoader;
import adcore.NativeAdOptions;
import adcore.PendingResult;
import adcore.ResponseRecord;
import adcore.TextEncoding;

import adruntime.AdRuntime;

import app.ads.BillingQueryHelper;
import app.ads.DispatchTask;
import app.ads.PurchaseManager;

import logging.BillingLogger;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.ads.m3_2;

import app.config.AdUnits;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallableTask implements Callable {
    /**
     * Selects the branch of call(): 0 for the SKU query, 1 for the native ad build, and any other
     * value for the response record. Only the m3_2 constructor sets that other value, as 2.
     */
    public final int kind;
    /**
     * owner, text, list and extra are untyped slots that call() casts back by kind; for kind 1,
     * owner holds the NativeAdLoader, which call() never reads.
     */
    public final Object owner;
    public final Object text;
    public final Object list;
    public final Object extra;

    /**
     * Kind 0: skus are SkuItem entries whose sku strings are sent, and helper supplies the
     * PurchaseManager that receives the matching result.
     */
    public CallableTask(BillingClientImpl client, String skuType, List skus, BillingQueryHelper helper) {
        kind = 0;
        this.owner = client;
        this.text = skuType;
        this.list = skus;
        this.extra = helper;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, AdLoadException {
        switch (this.kind) {
            case 0: {
                BillingClientImpl client = (BillingClientImpl) this.owner;
                String skuType = (String) this.text;
                List<SkuItem> skus = (List) this.list;
                BillingQueryHelper helper = (BillingQueryHelper) this.extra;
                Objects.requireNonNull(client);
                // Collects details across all chunks; any failure that aborts the query sets it to
                // null, and responseCode then carries the reason.
                List<SkuDetails> arrayList = new ArrayList<>();
                int size = skus.size();
                int responseCode = 0;
                int i = 0;
                // SKUs are queried in chunks of at most 20
                queryLoop:
                while (i < size) {
                    // i3 is the exclusive end of this chunk, clamped to size, and i jumps to i3
                    // after each chunk; for 45 SKUs the chunks are 0–20, 20–40 and 40–45.
                    int i3 = i + 20;
                    List<SkuItem> subList = skus.subList(i, i3 > size ? size : i3);
                    // Copies the subList view into its own list, so the chunk passed to
                    // BillingLogger.b does not depend on the backing list.
                    ArrayList<SkuItem> arrayList2 = new ArrayList<>(subList);
                    ArrayList<String> arrayList3 = new ArrayList<>();
                    int size2 = arrayList2.size();
                    for (int i4 = 0; i4 < size2; i4++) {
                        arrayList3.add(arrayList2.get(i4).sku);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("ITEM_ID_LIST", arrayList3);
                    bundle.putString("playBillingLibraryVersion", client.b);
                    Bundle bundle2;
                    try {
                        // When client.l is set, the request goes through G0 with 10 and a bundle
                        // built by BillingLogger.b from the chunk; otherwise it goes through l1
                        // with 3 and no such bundle.
                        if (client.l) {
                            bundle2 = client.f.G0(10, client.e.getPackageName(), skuType, bundle, BillingLogger.b(client.i, client.p, client.b, null, arrayList2));
                        } else {
                            bundle2 = client.f.l1(3, client.e.getPackageName(), skuType, bundle);
                        }
                    } catch (Exception e) {
                        String valueOf = String.valueOf(e);
                        StringBuilder sb = new StringBuilder(valueOf.length() + 63);
                        sb.append("querySkuDetailsAsync got a remote exception (try to reconnect).");
                        sb.append(valueOf);
                        BillingLogger.warn("BillingClient", sb.toString());
                        responseCode = -1;
                        arrayList = null;
                        break;
                    }
                    if (bundle2 == null) {
                        BillingLogger.warn("BillingClient", "querySkuDetailsAsync got null sku details list");
                        responseCode = 4;
                        arrayList = null;
                        break;
                    }
                    // Without DETAILS_LIST, the bundle's own response code is used, and a code of
                    // 0 becomes 6 because neither data nor an error arrived. The list is left as
                    // it is here, but the nonzero code still prevents delivery below.
                    if (!bundle2.containsKey("DETAILS_LIST")) {
                        responseCode = BillingLogger.a(bundle2, "BillingClient");
                        BillingLogger.d(bundle2, "BillingClient");
                        if (responseCode != 0) {
                            StringBuilder sb3 = new StringBuilder(50);
                            sb3.append("getSkuDetails() failed. Response code: ");
                            sb3.append(responseCode);
                            BillingLogger.warn("BillingClient", sb3.toString());
                        } else {
                            BillingLogger.warn("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a detail list.");
                            responseCode = 6;
                        }
                        break;
                    }
                    ArrayList<String> stringArrayList = bundle2.getStringArrayList("DETAILS_LIST");
                    if (stringArrayList == null) {
                        BillingLogger.warn("BillingClient", "querySkuDetailsAsync got null response list");
                        responseCode = 4;
                        arrayList = null;
                        break;
                    }
                    // Each entry is a JSON string parsed into SkuDetails; one parse failure
                    // abandons every chunk through the labelled break, with code 6.
                    for (int i5 = 0; i5 < stringArrayList.size(); i5++) {
                        String str2 = stringArrayList.get(i5);
                        SkuDetails skuDetails;
                        try {
                            skuDetails = new SkuDetails(str2);
                        } catch (JSONException unused) {
                            BillingLogger.warn("BillingClient", "Got a JSON exception trying to decode SkuDetails.");
                            arrayList = null;
                            responseCode = 6;
                            break queryLoop;
                        }
                        String valueOf2 = String.valueOf(skuDetails);
                        StringBuilder sb2 = new StringBuilder(valueOf2.length() + 17);
                        sb2.append("Got sku details: ");
                        sb2.append(valueOf2);
                        BillingLogger.info("BillingClient", sb2.toString());
                        arrayList.add(skuDetails);
                    }
                    i = i3;
                }
                // requireNonNull throws if the helper has no manager, whatever the query result
                // was.
                PurchaseManager manager = helper.manager;
                Objects.requireNonNull(manager);
                // Details are delivered only when the query succeeded with at least one entry;
                // failures and empty results return null without notifying the manager.
                if (responseCode == 0 && arrayList != null && arrayList.size() > 0) {
                    Iterator<SkuDetails> iterator = arrayList.iterator();
                    SkuDetails details;
                    // Scans for the first non-null entry whose a() equals AdUnits.premiumSku; if
                    // none matches, details ends as null and the DispatchTask is still posted with
                    // null.
                    do {
                        if (!iterator.hasNext()) {
                            details = null;
                            break;
                        }
                        details = iterator.next();
                    } while (details == null || !details.a().equals(AdUnits.premiumSku));
                    // runOnUiThread hands the result to the manager on the activity's UI thread
                    // rather than on the thread running call().
                    manager.activity.runOnUiThread(new DispatchTask(manager, details));
                    return null;
                }
                return null;
            }
            case 1: {
                NativeAdContext adContext = (NativeAdContext) this.text;
                AdConfiguration configuration = (AdConfiguration) this.list;
                JSONObject jSONObject = (JSONObject) this.extra;

                NativeAd nativeAd = new NativeAd();
                // A missing template_id reads as -1, which then fails the check below unless
                // templateIds contains "-1".
                int optInt = jSONObject.optInt("template_id", -1);
                synchronized (nativeAd) {
                    nativeAd.templateId = optInt;
                }
                String optString = jSONObject.optString("custom_template_id");
                synchronized (nativeAd) {
                    nativeAd.customTemplateId = optString;
                }
                JSONObject optJSONObject = jSONObject.optJSONObject("omid_settings");
                // omid_partner_name is read only when omid_settings is an object; otherwise the
                // partner name is stored as null.
                String str3 = null;
                if (optJSONObject != null) {
                    str3 = optJSONObject.optString("omid_partner_name");
                }
                synchronized (nativeAd) {
                    nativeAd.omidPartnerName = str3;
                }
                NativeAdOptions options = (NativeAdOptions) adContext.holder.options;
                // templateIds holds strings, so the numeric id is converted before the lookup; an
                // id that is not listed aborts the build with AdLoadException code 1.
                if (!options.templateIds.contains(Integer.toString(nativeAd.getTemplateId()))) {
                    int t = nativeAd.getTemplateId();
                    StringBuilder sb4 = new StringBuilder(32);
                    sb4.append("Invalid template ID: ");
                    sb4.append(t);
                    throw new AdLoadException(1, sb4.toString());
                }
                // Template 3 also needs a custom_template_id, and the options must list it in
                // customTemplateIds.
                if (nativeAd.getTemplateId() == 3) {
                    if (nativeAd.getCustomTemplateId() == null) {
                        throw new AdLoadException(1, "No custom template id for custom template ad response.");
                    }
                    if (!options.customTemplateIds.contains(nativeAd.getCustomTemplateId())) {
                        throw new AdLoadException(1, "Unexpected custom template id in the response.");
                    }
                }
                // An absent rating is stored as -1.0.
                double optDouble = jSONObject.optDouble("rating", -1.0);
                synchronized (nativeAd) {
                    nativeAd.rating = optDouble;
                }
                String headline = jSONObject.optString("headline", null);
                // In debug mode the headline gets the string from g_2.b() and " : " in front; the
                // builder's extra 3 is for that separator, and String.valueOf turns a null
                // headline into the text "null" here.
                if (configuration.showDebugInfo) {
                    com.google.android.gms.ads.internal.util.g_2 util = AdRuntime.INSTANCE.util;
                    String prefix = com.google.android.gms.ads.internal.util.g_2.b();
                    StringBuilder sb5 = new StringBuilder(String.valueOf(prefix).length() + 3 + String.valueOf(headline).length());
                    sb5.append(prefix);
                    sb5.append(" : ");
                    sb5.append(headline);
                    headline = sb5.toString();
                }
                // Text assets are stored by key; absent keys store null because optString is given
                // null as its fallback.
                nativeAd.setText("headline", headline);
                nativeAd.setText("body", jSONObject.optString("body", null));
                nativeAd.setText("call_to_action", jSONObject.optString("call_to_action", null));
                nativeAd.setText("store", jSONObject.optString("store", null));
                nativeAd.setText("price", jSONObject.optString("price", null));
                nativeAd.setText("advertiser", jSONObject.optString("advertiser", null));
                return nativeAd;
            }
            default: {
                m3_2 m3_2 = (m3_2) this.owner;
                Future responseFuture = (PendingResult) this.text;
                Future jsonFuture = (PendingResult) this.list;
                f1_2 request = (f1_2) this.extra;
                Objects.requireNonNull(m3_2);
                // Each get() blocks until its pending result completes; an ExecutionException or
                // InterruptedException from either propagates out of call() before anything is
                // recorded.
                String content = ((AdResponse) responseFuture.get()).content;
                JSONObject json = (JSONObject) jsonFuture.get();
                String w = request.w;
                AdResponse response = (AdResponse) responseFuture.get();
                ResponseRecord record = new ResponseRecord(response, json, w, content);
                // The history deque t is trimmed and appended while holding m3_2's monitor, so
                // concurrent tasks cannot push it past the cap between the trim and the add.
                synchronized (m3_2) {
                    synchronized (m3_2) {
                        // CacheFlags.historySize gives the cap, and the oldest records are dropped
                        // until a slot is free; with a cap of 5 and 5 stored, one is removed and
                        // the new record brings it back to 5.
                        int intValue = ((Long) CacheFlags.historySize.get()).intValue();
                        while (m3_2.t.size() >= intValue) {
                            m3_2.t.removeFirst();
                        }
                    }
                    m3_2.t.addLast(record);
                }

                // The caller gets the content re-encoded with TextEncoding.CHARSET as an in-memory
                // stream.
                return new ByteArrayInputStream(content.getBytes(TextEncoding.CHARSET));
            }
        }
    }

    /**
     * Kind 2: call() awaits both pending results, and f1_2's w field is copied into the record.
     */
    public CallableTask(m3_2 m32, PendingResult responseFuture, PendingResult jsonFuture, f1_2 f1_2) {
        kind = 2;
        this.owner = m32;
        this.text = responseFuture;
        this.list = jsonFuture;
        this.extra = f1_2;
    }

    /**
     * Kind 1: adContext supplies the NativeAdOptions, configuration supplies the debug flag, and
     * jSONObject supplies the ad fields.
     */
    public CallableTask(NativeAdLoader loader, NativeAdContext adContext, AdConfiguration configuration, JSONObject jSONObject) {
        kind = 1;
        this.owner = loader;
        this.text = adContext;
        this.list = configuration;
        this.extra = jSONObject;
    }
}
