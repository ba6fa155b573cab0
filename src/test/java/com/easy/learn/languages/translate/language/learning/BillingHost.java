package com.easy.learn.languages.translate.language.learning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.vending.billing.InAppBillingService;

/**
 * Provides the Play Store's billing service (the stand-in in stubs/) to the app under Robolectric,
 * as the Play Store app does on a device: it resolves for the bind intent and binds to the
 * returned service. The service answers unpaid; paid() gives one whose purchases succeed.
 */
public final class BillingHost {
    private BillingHost() {
    }

    public static InAppBillingService register(Application app) {
        return register(app, new InAppBillingService(app));
    }

    /** A store account that pays: its purchase flow ends with the product bought. */
    public static InAppBillingService paid(Application app) {
        return register(app, new InAppBillingService(app) {
            @Override
            protected boolean purchaseSucceeds() {
                return true;
            }
        });
    }

    public static InAppBillingService register(Application app, InAppBillingService service) {
        ComponentName component = new ComponentName(InAppBillingService.PACKAGE, InAppBillingService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component, new IntentFilter(InAppBillingService.ACTION));
        Intent bind = new Intent(InAppBillingService.ACTION).setPackage(InAppBillingService.PACKAGE).setComponent(component);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, service);
        return service;
    }
}
