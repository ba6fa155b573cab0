/*
 * Screen offering the one-time purchase. It shows the price once the purchase manager delivers
 * product details and closes itself when that manager reports setup finished. Continue, the close
 * cross and the privacy link each get their own listener.
 */
package com.easy.learn.languages.translate.language.learning;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ads.PurchaseManager;
import app.base.BaseActivity;
import app.lesson.ActionClickListener2;
import app.listeners.PremiumClickListener;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButton;

public class PremiumActivity extends BaseActivity implements PurchaseManager.PurchaseListener {
    public AppCompatTextView priceText;

    @Override
    public void onSkuDetailsLoaded(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;

        // The price gets a fixed English suffix, so a price string of "$4.99" is shown as "$4.99
        // One Time Purchase"; priceText must already be set by onCreate.
        priceText.setText(skuDetails.b.optString("price") + " One Time Purchase");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (preferences.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        setContentView(R.layout.activity_premium);
        purchaseManager = new PurchaseManager(this, this);
        priceText = findViewById(R.id.ads_per_item);
        AppCompatImageView buttonX = findViewById(R.id.cross_btn);
        MaterialButton continueBtn = findViewById(R.id.continue_btn);
        TextView privacyTv = findViewById(R.id.privacy_tv);
        // One listener class serves both continue and the close cross, told apart by the second
        // argument: 0 for continue, 1 for the cross.
        continueBtn.setOnClickListener(new PremiumClickListener(this, 0));
        privacyTv.setOnClickListener(new ActionClickListener2(this));
        buttonX.setOnClickListener(new PremiumClickListener(this, 1));
    }

    @Override
    public void onSetupFailed() {

    }

    @Override
    public void onSetupFinished() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Ends the billing connection and clears the reference before the screen is torn down.
        if (purchaseManager != null) {
            purchaseManager.endConnection();
            purchaseManager = null;
        }
        super.onDestroy();
    }
}
