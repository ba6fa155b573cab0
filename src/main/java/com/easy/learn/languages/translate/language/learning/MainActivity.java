/*
 * Hosts the home screen, seeds the progress database on first launch, shows the home banner and
 * builds a localized exit dialog that carries a native ad. onCreate runs first. It takes the DAOs
 * from the shared database and inserts 13 category rows and 25 lesson rows while the first-run
 * preference is still true. It then clears that preference, adds the home fragment and inflates
 * the exit panel, whose ad frame is filled once for this activity. Each back press with the drawer
 * closed builds a new dialog around that same panel, and onDestroy ends the purchase connection.
 */
package com.easy.learn.languages.translate.language.learning;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentTransaction;

import app.ads.AdBannerActivity;
import app.ads.NativeAdLoader;
import app.ads.PurchaseManager;
import app.config.AdUnits;
import app.lesson.ActionClickListener2;
import app.lesson.MultiClickListener;
import app.listeners.RatingChangeListener;
import app.main.HomeFragment;
import app.model.CategoryProgress;
import app.model.LanguageInfo;
import app.model.VocabProgress;
import app.prefs.AppPreferences;

import com.android.billingclient.api.SkuDetails;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db.PhrasesDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import dao.CategoryDao;
import dao.LessonDao;
import dao.PhraseDao;

public class MainActivity extends AdBannerActivity implements PurchaseManager.PurchaseListener {
    /**
     * Replaced on every back press that reaches the dialog branch, so it holds only the most
     * recently built dialog.
     */
    public AlertDialog exitDialog;
    /**
     * Inflated in onCreate and reused by every dialog, so the native ad loaded into its ad frame
     * stays between back presses.
     */
    public View exitPanel;
    /**
     * Built by AdUnits.getLocalizedContext from the selected language's code; all four dialog
     * texts are read through it.
     */
    public Context localizedContext;
    /**
     * Entry of AdUnits.languages at the stored target-language index, looked up again on each back
     * press.
     */
    public LanguageInfo selectedLanguage;
    /** The database's tables: seeded here, read by the home screen's statistics row. */
    public CategoryDao categoryDao, categoryRepo;
    /**
     * Both names point to the same DAO instance; vocabDao is the one used for the first-run lesson
     * inserts.
     */
    public PhraseDao vocabDao, vocabRepo;
    /**
     * Lesson DAO from the same database; within these files it is only assigned.
     */
    public LessonDao resultRepo;

    /**
     * Back first closes an open drawer; the exit dialog appears only when the drawer is already
     * closed, so an open drawer costs one extra press.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Language and context are looked up on every press, so a target language changed
            // since the last press shows up the next time the dialog opens.
            selectedLanguage = AdUnits.languages.get(preferences.getTargetLanguageIndex());
            localizedContext = AdUnits.getLocalizedContext(this, selectedLanguage.code);
            String str1 = localizedContext.getString(R.string.yes);
            Log.d("TAG", "exitDialog: " + str1);
            String str2 = localizedContext.getString(R.string.no);
            Log.d("TAG", "exitDialog: " + str2);
            String str3 = localizedContext.getString(R.string.exit_app);
            Log.d("TAG", "exitDialog: " + str3);

            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            // Normally already set by onCreate. Inflating against the content view with
            // attachToRoot false gives the panel layout params without attaching it.
            if (exitPanel == null) {
                exitPanel = LayoutInflater.from(MainActivity.this).inflate(R.layout.exit_panel, findViewById(android.R.id.content), false);
            }
            // A view can have only one parent, and after an earlier dialog the panel still sits in
            // that dialog's container. Emptying that container lets setView below add the panel
            // again without an exception.
            if (exitPanel.getParent() != null) {
                ((ViewGroup) exitPanel.getParent()).removeAllViews();
            }
            TextView txt_exit = (AppCompatTextView) exitPanel.findViewById(R.id.tv_exit);
            TextView txt_trans_history = (AppCompatTextView) exitPanel.findViewById(R.id.trans_history_txt_id);
            Button exit_btn_yes = exitPanel.findViewById(R.id.exit_btn_yes);
            Button exit_btn_no = exitPanel.findViewById(R.id.exit_btn_no);

            // Texts are set again on every build, so they follow the language just looked up.
            txt_trans_history.setText(localizedContext.getString(R.string.do_you_want_to_exit_this_app));
            txt_exit.setText(localizedContext.getString(R.string.exit_app));
            exit_btn_yes.setText(localizedContext.getString(R.string.yes));
            exit_btn_no.setText(localizedContext.getString(R.string.no));
            RatingBar ratingBar = exitPanel.findViewById(R.id.exit_rating_bar);
            // Rating, yes and no actions live in separate listener classes, each given this
            // activity.
            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(MainActivity.this));

            exit_btn_yes.setOnClickListener(new ActionClickListener2(MainActivity.this));
            exit_btn_no.setOnClickListener(new MultiClickListener(MainActivity.this));
            builder.setView(exitPanel);
            // Create the AlertDialog object
            exitDialog = builder.create();
            // Back and cancel dismiss the dialog, but taps outside it do not, because of the
            // setting a few lines below.
            exitDialog.setCancelable(true);
            if (exitDialog.getWindow() != null) {
                // ColorDrawable(0) is fully transparent, so the panel's own layout shows instead
                // of the default dialog frame.
                exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            exitDialog.setCanceledOnTouchOutside(false);
            // The show is skipped while the activity is finishing, when the window could not host
            // a new dialog.
            if (!isFinishing()) {
                if (!exitDialog.isShowing()) {
                    exitDialog.show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout uses it.
        if (preferences.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        setContentView(R.layout.activity_new_main);
        // Subscribes to one topic named after the package and one fixed topic; any failure is
        // ignored so startup continues.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(getPackageName());
            FirebaseMessaging.getInstance().subscribeToTopic("smartsolutionsystem");
        } catch (Exception ignored) {
        }
        AdUnits.setStatusBarColor(this, ContextCompat.getColor(this, R.color.off_white));

        // categoryRepo and categoryDao, and likewise vocabRepo and vocabDao, end up as aliases of
        // single DAO instances.
        PhrasesDatabase database = PhrasesDatabase.getInstance(this);
        categoryRepo = categoryDao = database.getCategoryDao();
        vocabRepo = vocabDao = database.getVocabPhrasesDao();
        resultRepo = database.getLessonDao();
        // This activity receives the purchase callbacks below; the same manager is ended in
        // onDestroy.
        purchaseManager = new PurchaseManager(this, this);
        // Insert the categories list into the db on first launch
        if (AppPreferences.preferences.getBoolean("setIsFirstTimeAppDb", true)) {
            // Each row gets a fixed id from 1 to 13, a string resource id as its title and three
            // fields set to zero.
            CategoryProgress categoryProgress1 = new CategoryProgress(1, R.string.commonn, 0, 0, 0);
            CategoryProgress categoryProgress2 = new CategoryProgress(2, R.string.weatherr, 0, 0, 0);
            CategoryProgress categoryProgress3 = new CategoryProgress(3, R.string.foodd, 0, 0, 0);
            CategoryProgress categoryProgress4 = new CategoryProgress(4, R.string.dayss, 0, 0, 0);
            CategoryProgress categoryProgress5 = new CategoryProgress(5, R.string.colorr, 0, 0, 0);
            CategoryProgress categoryProgress6 = new CategoryProgress(6, R.string.animalls, 0, 0, 0);
            CategoryProgress categoryProgress7 = new CategoryProgress(7, R.string.sportt, 0, 0, 0);
            CategoryProgress categoryProgress8 = new CategoryProgress(8, R.string.timme, 0, 0, 0);
            CategoryProgress categoryProgress9 = new CategoryProgress(9, R.string.fashion, 0, 0, 0);
            CategoryProgress categoryProgress10 = new CategoryProgress(10, R.string.fitness, 0, 0, 0);
            CategoryProgress categoryProgress11 = new CategoryProgress(11, R.string.education, 0, 0, 0);
            CategoryProgress categoryProgress12 = new CategoryProgress(12, R.string.transport, 0, 0, 0);
            CategoryProgress categoryProgress13 = new CategoryProgress(13, R.string.plants, 0, 0, 0);

            categoryDao.insert(categoryProgress1);
            categoryDao.insert(categoryProgress2);
            categoryDao.insert(categoryProgress3);
            categoryDao.insert(categoryProgress4);
            categoryDao.insert(categoryProgress5);
            categoryDao.insert(categoryProgress6);
            categoryDao.insert(categoryProgress7);
            categoryDao.insert(categoryProgress8);
            categoryDao.insert(categoryProgress9);
            categoryDao.insert(categoryProgress10);
            categoryDao.insert(categoryProgress11);
            categoryDao.insert(categoryProgress12);
            categoryDao.insert(categoryProgress13);
        }
        //Initializing our database
        //insert Vocab list into db
        if (AppPreferences.preferences.getBoolean("setIsFirstTimeAppDb", true)) {
            //added some lesson in the db from the resource string
            VocabProgress vocabProgress1 = new VocabProgress(1, R.string.lesson1, 0, 0, 0);
            // Lesson rows mirror the category rows: ids 1 to 25 paired with the lesson1 to
            // lesson25 string ids, each with three zero fields.
            VocabProgress vocabProgress2 = new VocabProgress(2, R.string.lesson2, 0, 0, 0);
            VocabProgress vocabProgress3 = new VocabProgress(3, R.string.lesson3, 0, 0, 0);
            VocabProgress vocabProgress4 = new VocabProgress(4, R.string.lesson4, 0, 0, 0);
            VocabProgress vocabProgress5 = new VocabProgress(5, R.string.lesson5, 0, 0, 0);
            VocabProgress vocabProgress6 = new VocabProgress(6, R.string.lesson6, 0, 0, 0);
            VocabProgress vocabProgress7 = new VocabProgress(7, R.string.lesson7, 0, 0, 0);
            VocabProgress vocabProgress8 = new VocabProgress(8, R.string.lesson8, 0, 0, 0);
            VocabProgress vocabProgress9 = new VocabProgress(9, R.string.lesson9, 0, 0, 0);
            VocabProgress vocabProgress10 = new VocabProgress(10, R.string.lesson10, 0, 0, 0);
            VocabProgress vocabProgress11 = new VocabProgress(11, R.string.lesson11, 0, 0, 0);
            VocabProgress vocabProgress12 = new VocabProgress(12, R.string.lesson12, 0, 0, 0);
            VocabProgress vocabProgress13 = new VocabProgress(13, R.string.lesson13, 0, 0, 0);
            VocabProgress vocabProgress14 = new VocabProgress(14, R.string.lesson14, 0, 0, 0);
            VocabProgress vocabProgress15 = new VocabProgress(15, R.string.lesson15, 0, 0, 0);
            VocabProgress vocabProgress16 = new VocabProgress(16, R.string.lesson16, 0, 0, 0);
            VocabProgress vocabProgress17 = new VocabProgress(17, R.string.lesson17, 0, 0, 0);
            VocabProgress vocabProgress18 = new VocabProgress(18, R.string.lesson18, 0, 0, 0);
            VocabProgress vocabProgress19 = new VocabProgress(19, R.string.lesson19, 0, 0, 0);
            VocabProgress vocabProgress20 = new VocabProgress(20, R.string.lesson20, 0, 0, 0);
            VocabProgress vocabProgress21 = new VocabProgress(21, R.string.lesson21, 0, 0, 0);
            VocabProgress vocabProgress22 = new VocabProgress(22, R.string.lesson22, 0, 0, 0);
            VocabProgress vocabProgress23 = new VocabProgress(23, R.string.lesson23, 0, 0, 0);
            VocabProgress vocabProgress24 = new VocabProgress(24, R.string.lesson24, 0, 0, 0);
            VocabProgress vocabProgress25 = new VocabProgress(25, R.string.lesson25, 0, 0, 0);

            vocabDao.insert(vocabProgress1);
            vocabDao.insert(vocabProgress2);
            vocabDao.insert(vocabProgress3);
            vocabDao.insert(vocabProgress4);
            vocabDao.insert(vocabProgress5);
            vocabDao.insert(vocabProgress6);
            vocabDao.insert(vocabProgress7);
            vocabDao.insert(vocabProgress8);
            vocabDao.insert(vocabProgress9);
            vocabDao.insert(vocabProgress10);
            vocabDao.insert(vocabProgress11);
            vocabDao.insert(vocabProgress12);
            vocabDao.insert(vocabProgress13);
            vocabDao.insert(vocabProgress14);
            vocabDao.insert(vocabProgress15);
            vocabDao.insert(vocabProgress16);
            vocabDao.insert(vocabProgress17);
            vocabDao.insert(vocabProgress18);
            vocabDao.insert(vocabProgress19);
            vocabDao.insert(vocabProgress20);
            vocabDao.insert(vocabProgress21);
            vocabDao.insert(vocabProgress22);
            vocabDao.insert(vocabProgress23);
            vocabDao.insert(vocabProgress24);
            vocabDao.insert(vocabProgress25);
        }

        // Cleared only after both seeding blocks, so on a first launch both blocks see true and
        // run, and on later launches neither does.
        AppPreferences.preferences.edit().putBoolean("setIsFirstTimeAppDb", false).apply();

        HomeFragment homeFragment = new HomeFragment();

        // commit is asynchronous, so the home fragment attaches after onCreate returns rather than
        // at this line.
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();

        // Put the home fragment into the container
        fragTransaction.add(R.id.container_frame, homeFragment);
        fragTransaction.commit();

        // Inflated here so its native ad can load while the user is on the home screen; any panel
        // set earlier is replaced, and onBackPressed reuses this one.
        exitPanel = LayoutInflater.from(MainActivity.this).inflate(R.layout.exit_panel, findViewById(android.R.id.content), false);

        // loadBanner is inherited from AdBannerActivity and receives the banner setting, the home
        // container and the main-screen banner unit id.
        loadBanner(AdUnits.bannerSetting, (LinearLayout) findViewById(R.id.banner_container), getString(R.string.admob_banner_for_main));

        boolean isNetworkConnected = AdUnits.isNetworkAvailable(this);
        LinearLayout container = exitPanel.findViewById(R.id.adFrame);
        String admob_id = getString(R.string.nativeAd1);

        // Ads are skipped for premium users, without a network or when AdUnits.canShowAds refuses.
        // The exit panel's ad frame is then emptied and collapsed so the dialog shows no blank
        // area.
        if (AdUnits.isPremium || !isNetworkConnected || !AdUnits.canShowAds(this)) {
            if (container != null) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
        } else {
            // The loader is created once and reused for the lifetime of this activity.
            if (nativeLoader == null) {
                nativeLoader = new NativeAdLoader(MainActivity.this);
            }

            // The ad goes into the exit panel's frame, not the main layout, so it first appears
            // when the exit dialog opens.
            nativeLoader.loadNativeAd(isNetworkConnected, container, admob_id, true);
        }
    }

    /**
     * A failed purchase setup changes nothing here, so both ad spots stay as they are.
     */
    @Override
    public void onSetupFailed() {

    }

    @Override
    public void onSetupFinished() {
        // Hides the home banner and the exit panel's ad frame; exitPanel is already set by
        // onCreate, which created the purchase manager before inflating it.
        findViewById(R.id.banner_container).setVisibility(View.GONE);
        exitPanel.findViewById(R.id.adFrame).setVisibility(View.GONE);
    }

    @Override
    public void onSkuDetailsLoaded(SkuDetails skuDetails) {
        // Kept on the inherited field for later use.
        this.skuDetails = skuDetails;
    }

    @Override
    public void onDestroy() {
        // Ends the billing connection and clears the reference so a second teardown does not end
        // it again.
        if (purchaseManager != null) {
            purchaseManager.endConnection();
            purchaseManager = null;
        }
        super.onDestroy();
    }
}
