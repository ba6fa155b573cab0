package app.base;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.easy.learn.languages.translate.language.learning.R;

import app.ads.PurchaseManager;
import app.prefs.AppPreferences;

import com.android.billingclient.api.SkuDetails;

/** The app's base activity: its settings, theme and the drawer and back button of its screens. */
public class BaseActivity extends AppCompatActivity {
    public AppPreferences preferences;
    public DrawerLayout drawerLayout;
    public View backButton;
    /** The screen's billing connection and the premium product's details, on screens that sell it. */
    public PurchaseManager purchaseManager;
    public SkuDetails skuDetails;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        preferences = AppPreferences.getInstance(newBase);
    }

    public void applyDarkTheme() {
        setTheme(R.style.DarkTheme);
    }

    public void applyLightTheme() {
        setTheme(R.style.LightTheme);
    }
}
