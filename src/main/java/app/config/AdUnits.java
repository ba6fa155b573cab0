/*
 * Keeps state that many screens read and write as static fields: the fixed list of taught
 * languages, the premium and ad-mode flags, the chosen conversation topic and one on/off switch
 * per ad placement. No code here saves these values, so each time the process starts they begin at
 * the defaults written here. The methods keep no state of their own. canShowAds joins the premium
 * flag with a live connectivity check, and rateApp and openPrivacyPolicy both go through openUrl,
 * which starts a viewing activity.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.easy.learn.languages.translate.language.learning.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.model.LanguageInfo;

/** The app's languages, its ad and premium state, and small helpers that screens share. */
public class AdUnits {
    public static final String PRIVACY_POLICY_URL = "https://sites.google.com/view/easy-learn-languages-privacy";

    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException. Each entry pairs a display name, a locale code and a flag
     * drawable.
     */
    public static List<LanguageInfo> languages = Arrays.asList(
            new LanguageInfo("English", "en", R.drawable.english),
            new LanguageInfo("Arabic", "ar", R.drawable.arabic),
            new LanguageInfo("French", "fr", R.drawable.french),
            new LanguageInfo("Spanish", "es", R.drawable.spanish),
            new LanguageInfo("German", "de", R.drawable.german),
            new LanguageInfo("Italian", "it", R.drawable.italian),
            new LanguageInfo("Turkish", "tr", R.drawable.turkish),
            new LanguageInfo("Russian", "ru", R.drawable.russian),
            new LanguageInfo("Portuguese", "pt", R.drawable.portuguese),
            new LanguageInfo("Hindi", "hi", R.drawable.hindi));

    /** Premium (ad-free) state; adMode is 1 for ad-free and 2 for ads. */
    public static boolean isPremium;
    /**
     * Starts at 2 while isPremium starts false, so both begin in the ads state.
     */
    public static int adMode = 2;
    /** The one-time product that removes ads. */
    public static String premiumSku = "remove_ads";

    /** The conversation topic (1..11) chosen on the conversation list. */
    public static int selectedCategory = 1;

    /** Remote-config switches, one per ad placement; true shows the ad when one is loaded. */
    public static boolean interstitialId = true, interstitial = true, lessonInterstitial = true, quizLessonTwoInterstitial = true;
    public static boolean quizLessonAd = true, lessonQuizAdUnit = true, lessonNineInterstitial = true, lessonDialogAd = true;
    public static boolean INTERSTITIAL_ID = true, splashInterstitialEnabled = true, showLoadingDialog = true, pictureQuizInterstitial = true;
    public static boolean nativeAdConfig = true, mainPhrasesBannerConfig = true, mainBanner = true, lessonTwoAdUnit = true;
    public static boolean lessonTwentyInterstitial = true, lessonTwelveInterstitial = true, lessonThreeAd = true, lessonThirteenInterstitial = true;
    public static boolean lessonTenInterstitial = true, lessonSixteenInterstitial = true, lessonOneInterstitial = true, lessonInterstitialUnit = true;
    public static boolean lessonFragmentTwoInterstitial = true, lessonFragmentFourInterstitial = true, lessonFourInterstitial = true, lessonEighteenInterstitial = true;
    public static boolean lessonEightInterstitial = true, interstitialEnabled = true, dailyConversationBannerConfig = true, conversationDetailBannerConfig = true;
    public static boolean bannerUnitId = true, bannerSetting = true, bannerAd = true, aiChatBannerConfig = true;
    public static boolean adPictureQuiz = true, adLessonTwo = true, adLessonTwenty = true, adLessonTwelve = true;
    public static boolean adLessonThree = true, adLessonTen = true, adLessonSixteen = true, adLessonOne = true;
    public static boolean adLessonEighteen = true, adLessonEight = true, adLessonFragment4 = true, adLessonFragment2 = true;
    /** Switches that default to off. */
    public static boolean adsDisabled, deferSplashInterstitial;

    /**
     * Both conditions must hold. A non-premium user who is offline gets false, and so does a
     * premium user who is online. The per-placement switches and adsDisabled are not read here, so
     * a caller must check those itself.
     */
    public static boolean canShowAds(Context context) {
        return !isPremium && isNetworkAvailable(context);
    }

    public static Context getLocalizedContext(Context context, String code) {
        // The configuration is copied before the locale is changed, so the passed context's own
        // configuration stays as it was. Only the returned context resolves resources in the new
        // locale: with "fr", its getString returns the French strings.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(code));
        return context.createConfigurationContext(configuration);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both give a null info, which makes the method
        // return false instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void logEvent(Context context, String event) {
        // Writes only to logcat at info level under the tag AppEvent; the context is not used.
        Log.i("AppEvent", event);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // The argument is a color value, not a color resource id. A resource id would be read as a
        // color.
        activity.getWindow().setStatusBarColor(color);
    }

    public static void rateApp(Context context) {
        // Opens the store listing page, built from this app's package name, through openUrl.
        openUrl(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static void openPrivacyPolicy(Context context) {
        openUrl(context, PRIVACY_POLICY_URL);
    }

    private static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no installed app handles ACTION_VIEW for the address, startActivity throws
        // ActivityNotFoundException, and it reaches the caller.
        context.startActivity(intent);
    }
}
