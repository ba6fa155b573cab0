/*
 * When the config task ends, every switch in AdUnits is overwritten with the config's boolean
 * under a key spelled like the field, so the key strings and the field names must stay in step.
 * The task's result is never read: the values are copied whether the fetch succeeded or failed.
 * Screens that read AdUnits before this runs keep the values they saw; later reads get these.
 */
package app.callbacks;

import com.easy.learn.languages.translate.language.learning.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.config.AdUnits;
import app.remoteconfig.RemoteConfigClient;

/**
 * Runs when the splash screen's remote config fetch ends: copies the remote switches (or, without
 * a fetch, the in-app defaults of R.xml.remote_config_defaults) into AdUnits, one key per switch.
 */
public class RemoteConfigListener implements OnCompleteListener<Boolean> {
    /**
     * Supplies remoteConfig, which must already be set when the task completes.
     */
    public final SplashActivity activity;

    public RemoteConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Read once into a local, so every switch below comes from the same client.
        RemoteConfigClient config = activity.remoteConfig;
        // Each line writes its own field, so their order does not change the outcome.
        AdUnits.interstitialId = config.getBoolean("interstitialId");
        AdUnits.interstitial = config.getBoolean("interstitial");
        AdUnits.lessonInterstitial = config.getBoolean("lessonInterstitial");
        AdUnits.quizLessonTwoInterstitial = config.getBoolean("quizLessonTwoInterstitial");
        AdUnits.quizLessonAd = config.getBoolean("quizLessonAd");
        AdUnits.lessonQuizAdUnit = config.getBoolean("lessonQuizAdUnit");
        AdUnits.lessonNineInterstitial = config.getBoolean("lessonNineInterstitial");
        AdUnits.lessonDialogAd = config.getBoolean("lessonDialogAd");
        // INTERSTITIAL_ID and interstitialId are distinct fields with keys differing only in case,
        // so each key must match its field's spelling exactly.
        AdUnits.INTERSTITIAL_ID = config.getBoolean("INTERSTITIAL_ID");
        AdUnits.splashInterstitialEnabled = config.getBoolean("splashInterstitialEnabled");
        AdUnits.showLoadingDialog = config.getBoolean("showLoadingDialog");
        AdUnits.pictureQuizInterstitial = config.getBoolean("pictureQuizInterstitial");
        AdUnits.nativeAdConfig = config.getBoolean("nativeAdConfig");
        AdUnits.mainPhrasesBannerConfig = config.getBoolean("mainPhrasesBannerConfig");
        AdUnits.mainBanner = config.getBoolean("mainBanner");
        AdUnits.lessonTwoAdUnit = config.getBoolean("lessonTwoAdUnit");
        AdUnits.lessonTwentyInterstitial = config.getBoolean("lessonTwentyInterstitial");
        AdUnits.lessonTwelveInterstitial = config.getBoolean("lessonTwelveInterstitial");
        AdUnits.lessonThreeAd = config.getBoolean("lessonThreeAd");
        AdUnits.lessonThirteenInterstitial = config.getBoolean("lessonThirteenInterstitial");
        AdUnits.lessonTenInterstitial = config.getBoolean("lessonTenInterstitial");
        AdUnits.lessonSixteenInterstitial = config.getBoolean("lessonSixteenInterstitial");
        AdUnits.lessonOneInterstitial = config.getBoolean("lessonOneInterstitial");
        AdUnits.lessonInterstitialUnit = config.getBoolean("lessonInterstitialUnit");
        AdUnits.lessonFragmentTwoInterstitial = config.getBoolean("lessonFragmentTwoInterstitial");
        AdUnits.lessonFragmentFourInterstitial = config.getBoolean("lessonFragmentFourInterstitial");
        AdUnits.lessonFourInterstitial = config.getBoolean("lessonFourInterstitial");
        AdUnits.lessonEighteenInterstitial = config.getBoolean("lessonEighteenInterstitial");
        AdUnits.lessonEightInterstitial = config.getBoolean("lessonEightInterstitial");
        // interstitialEnabled, interstitial and lessonInterstitial are separate switches, each
        // copied from its own key; none of them sets another.
        AdUnits.interstitialEnabled = config.getBoolean("interstitialEnabled");
        AdUnits.dailyConversationBannerConfig = config.getBoolean("dailyConversationBannerConfig");
        AdUnits.conversationDetailBannerConfig = config.getBoolean("conversationDetailBannerConfig");
        AdUnits.bannerUnitId = config.getBoolean("bannerUnitId");
        AdUnits.bannerSetting = config.getBoolean("bannerSetting");
        AdUnits.bannerAd = config.getBoolean("bannerAd");
        AdUnits.aiChatBannerConfig = config.getBoolean("aiChatBannerConfig");
        AdUnits.adPictureQuiz = config.getBoolean("adPictureQuiz");
        AdUnits.adLessonTwo = config.getBoolean("adLessonTwo");
        AdUnits.adLessonTwenty = config.getBoolean("adLessonTwenty");
        AdUnits.adLessonTwelve = config.getBoolean("adLessonTwelve");
        AdUnits.adLessonThree = config.getBoolean("adLessonThree");
        AdUnits.adLessonTen = config.getBoolean("adLessonTen");
        AdUnits.adLessonSixteen = config.getBoolean("adLessonSixteen");
        AdUnits.adLessonOne = config.getBoolean("adLessonOne");
        AdUnits.adLessonEighteen = config.getBoolean("adLessonEighteen");
        AdUnits.adLessonEight = config.getBoolean("adLessonEight");
        AdUnits.adLessonFragment2 = config.getBoolean("adLessonFragment2");
        AdUnits.adLessonFragment4 = config.getBoolean("adLessonFragment4");
        // adsDisabled is copied like the others; no switch is consulted during the copy, so it
        // does not stop the remaining fields from being set.
        AdUnits.adsDisabled = config.getBoolean("adsDisabled");
        // The last copy. The method starts nothing afterwards, so any step that depends on these
        // values has to run only after the task completes.
        AdUnits.deferSplashInterstitial = config.getBoolean("deferSplashInterstitial");
    }
}
