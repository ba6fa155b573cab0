/*
 * Routes a click to one of nineteen behaviours fixed when the listener is built. Each constructor
 * stores an action code together with the object it acts on, and onClick switches on that code and
 * casts target back to the matching type. Most lesson and quiz branches pass an interstitial ad
 * unit, the fragment's activity and a callback built from that fragment to
 * InterstitialManager.showInterstitial. One lesson branch instead speaks its question aloud, and
 * the activity branches close their screen or open the privacy policy. The drawer-row branch
 * closes the navigation drawer, then opens a screen, share sheet, store page or settings depending
 * on the row's adapter position.
 */
package app.lesson;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.easy.learn.languages.translate.language.learning.MainActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.MainPharasesItemActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.AIChatActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.DailyConversationInDetailActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.Daily_Conversation_Activity;
import com.easy.learn.languages.translate.language.learning.PremiumActivity;
import com.easy.learn.languages.translate.language.learning.setting.SettingsActivity;

import java.util.List;
import java.util.Objects;

import app.ads.InterstitialManager;
import app.adapter.DrawRowAdapter;
import app.base.BaseActivity;
import app.callbacks.ActionDispatcher;
import app.callbacks.AdDismissHandler;
import app.callbacks.FragmentFinishCallback;
import app.main.HomeFragment;
import app.main.ItemClickListener;
import app.model.LanguageInfo;
import app.speech.SpeechHelper;
import app.config.AdUnits;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * The screen, fragment or row holder this listener acts for. Its runtime type must match the
     * type that action implies, because onClick casts it without checking.
     */
    public final Object target;
    /**
     * Selects the branch in onClick. Only the constructors set it, so each code from 0 to 18
     * always arrives paired with the target type its constructor accepted.
     */
    public final int action;

    /**
     * Each constructor fixes one action code for its argument type. The codes are not in
     * declaration order (for example LessonFragment4 gets 0 and MainActivity gets 13), so a new
     * target type needs an unused code and a matching case in onClick.
     */
    public ActionClickListener2(MainActivity mainActivity) {
        action = 13;target = mainActivity;
    }

    public ActionClickListener2(MainPharasesItemActivity phrasesActivity) {
        action = 14;target = phrasesActivity;
    }

    public ActionClickListener2(DailyConversationInDetailActivity conversationActivity) {
        action = 15;target = conversationActivity;
    }

    public ActionClickListener2(PremiumActivity premiumActivity) {
        action = 16;target = premiumActivity;
    }

    public ActionClickListener2(SettingsActivity settingsActivity) {
        action = 18;target = settingsActivity;
    }

    public ActionClickListener2(LessonOneFragment fragment) {
        action = 6;target = fragment;
    }

    public ActionClickListener2(LessonTenFragment fragment) {
        action = 7;target = fragment;
    }

    public ActionClickListener2(LessonTwoFragment fragment) {
        action = 11;target = fragment;
    }

    public ActionClickListener2(LessonThreeFragment fragment) {
        action = 8;target = fragment;
    }

    public ActionClickListener2(LessonFragment2 fragment) {
        action = 1;target = fragment;
    }

    public ActionClickListener2(LessonSixteenFragment fragment) {
        action = 12;target = fragment;
    }

    public ActionClickListener2(LessonTwentyFiveFragment fragment) {
        action = 2;target = fragment;
    }

    public ActionClickListener2(LessonEightFragment fragment) {
        action = 3;target = fragment;
    }

    public ActionClickListener2(LessonTwelveFragment fragment) {
        action = 9;target = fragment;
    }

    public ActionClickListener2(LessonTwentyFragment fragment) {
        action = 10;target = fragment;
    }

    public ActionClickListener2(LessonEighteenFragment fragment) {
        action = 4;target = fragment;
    }

    public ActionClickListener2(LessonFragment4 fragment) {
        action = 0;target = fragment;
    }

    public ActionClickListener2(PictureQuizFragment fragment) {
        action = 5;target = fragment;
    }

    /**
     * Code 17 keeps the row's holder rather than a position. The row is read with
     * getAdapterPosition at click time, so it reflects where the row sits when tapped.
     */
    public ActionClickListener2(DrawRowAdapter.DrawRowHolder holder) {
        action = 17;target = holder;
    }

    /**
     * Every case except 17 does one thing and breaks. Case 17 ends in a nested switch whose every
     * branch returns, so control never falls through into case 18.
     */
    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (action) {
            case 0:
                LessonFragment4 lessonFragment4 = (LessonFragment4) target;
                // requireNonNull throws NullPointerException here, before any ad call, if the
                // listener was built with a null target.
                Objects.requireNonNull(lessonFragment4);
                // The callback gets the host activity and one of the fragment's dialogs. Which
                // dialog varies by lesson: completeDialog here, and wrongAttemptsDialog,
                // rewardDialog or mRewardAtCompleteDialog in other cases. A copied case must keep
                // its own dialog field.
                InterstitialManager.getInstance().showInterstitial(AdUnits.adLessonFragment4,
                        lessonFragment4.activity,
                        new AdDismissHandler(lessonFragment4.hostActivity, lessonFragment4.completeDialog));
                break;

            case 1:
                LessonFragment2 lessonFragment2 = (LessonFragment2) target;
                Objects.requireNonNull(lessonFragment2);
                InterstitialManager.getInstance().showInterstitial(AdUnits.adLessonFragment2,
                        lessonFragment2.activity,
                        new AdDismissHandler(lessonFragment2.hostActivity, lessonFragment2.wrongAttemptsDialog));
                break;

            case 2:
                LessonTwentyFiveFragment lessonTwentyFiveFragment = (LessonTwentyFiveFragment) target;
                // This branch shows no ad. It reads nativeQuestion's text at click time and speaks
                // it with the target language's code, so the speech always matches what the view
                // currently shows.
                SpeechHelper.speakText(lessonTwentyFiveFragment.hostActivity,
                        lessonTwentyFiveFragment.nativeQuestion.getText().toString(),
                        lessonTwentyFiveFragment.targetLanguage.code);
                break;

            case 3:
                LessonEightFragment lessonEightFragment = (LessonEightFragment) target;
                Objects.requireNonNull(lessonEightFragment);
                // Cases 3, 8 and 12 pass a callback built from the fragment itself
                // (DialogExitCallback, ActionDispatcher, or QuizDialogCloser with 1). They do not
                // use an AdDismissHandler built from an activity and a dialog.
                InterstitialManager.getInstance().showInterstitial(AdUnits.adLessonEight,
                        lessonEightFragment.activity,
                        new DialogExitCallback(lessonEightFragment));
                break;

            case 4:
                LessonEighteenFragment lessonEighteenFragment = (LessonEighteenFragment) target;
                Objects.requireNonNull(lessonEighteenFragment);
                InterstitialManager.getInstance().showInterstitial(AdUnits.adLessonEighteen,
                        lessonEighteenFragment.activity,
                        new AdDismissHandler(lessonEighteenFragment.hostActivity, lessonEighteenFragment.wrongAttemptsDialog));
                break;

            case 5:
                PictureQuizFragment pictureQuizFragment = (PictureQuizFragment) target;
                Objects.requireNonNull(pictureQuizFragment);
                InterstitialManager.getInstance().showInterstitial(AdUnits.adPictureQuiz,
                        pictureQuizFragment.activity,
                        new AdDismissHandler(pictureQuizFragment.hostActivity, pictureQuizFragment.mRewardAtCompleteDialog));
                break;

            case 6:
                LessonOneFragment lessonOneFragment = (LessonOneFragment) target;
                Objects.requireNonNull(lessonOneFragment);
                InterstitialManager.getInstance().showInterstitial(AdUnits.adLessonOne,
                        lessonOneFragment.activity,
                        new AdDismissHandler(lessonOneFragment.hostActivity, lessonOneFragment.wrongAttemptsDialog));
                break;

            case 7:
                LessonTenFragment lessonTenFragment = (LessonTenFragment) target;
                Objects.requireNonNull(lessonTenFragment);
                InterstitialManager.getInstance().showInterstitial(AdUnits.adLessonTen,
                        lessonTenFragment.activity,
                        new AdDismissHandler(lessonTenFragment.hostActivity, lessonTenFragment.rewardDialog));
                break;

            case 8:
                LessonThreeFragment lessonThreeFragment = (LessonThreeFragment) target;
                Objects.requireNonNull(lessonThreeFragment);
                InterstitialManager.getInstance().showInterstitial(AdUnits.adLessonThree,
                        lessonThreeFragment.activity,
                        new ActionDispatcher(lessonThreeFragment));
                break;

            case 9:
                LessonTwelveFragment lessonTwelveFragment = (LessonTwelveFragment) target;
                Objects.requireNonNull(lessonTwelveFragment);
                InterstitialManager.getInstance().showInterstitial(AdUnits.adLessonTwelve,
                        lessonTwelveFragment.activity,
                        new AdDismissHandler(lessonTwelveFragment.hostActivity, lessonTwelveFragment.wrongAttemptDialog));
                break;

            case 10:
                LessonTwentyFragment lessonTwentyFragment = (LessonTwentyFragment) target;
                Objects.requireNonNull(lessonTwentyFragment);
                InterstitialManager.getInstance().showInterstitial(AdUnits.adLessonTwenty,
                        lessonTwentyFragment.activity,
                        new AdDismissHandler(lessonTwentyFragment.hostActivity, lessonTwentyFragment.wrongAttemptsDialog));
                break;

            case 11:
                LessonTwoFragment lessonTwoFragment = (LessonTwoFragment) target;
                Objects.requireNonNull(lessonTwoFragment);
                InterstitialManager.getInstance().showInterstitial(AdUnits.adLessonTwo,
                        lessonTwoFragment.activity,
                        new AdDismissHandler(lessonTwoFragment.hostActivity, lessonTwoFragment.wrongAttemptsDialog));
                break;

            case 12:
                LessonSixteenFragment lessonSixteenFragment = (LessonSixteenFragment) target;
                Objects.requireNonNull(lessonSixteenFragment);
                InterstitialManager.getInstance().showInterstitial(AdUnits.adLessonSixteen,
                        lessonSixteenFragment.activity,
                        new QuizDialogCloser(lessonSixteenFragment,1));
                break;

            case 13:
                MainActivity mainActivity = (MainActivity) target;
                Dialog dialog = mainActivity.exitDialog;
                // The click acts only while exitDialog exists and is on screen; if it is null or
                // hidden, nothing happens. When it does act, finish runs before dismiss, and both
                // happen in the same click.
                if (dialog != null && dialog.isShowing()) {
                    mainActivity.finish();
                    mainActivity.exitDialog.dismiss();
                }
                break;

            case 14:
                ((MainPharasesItemActivity) target).onBackPressed();
                break;

            case 15:
                ((DailyConversationInDetailActivity) target).onBackPressed();
                break;

            case 16:
                PremiumActivity premiumActivity = (PremiumActivity) target;
                Objects.requireNonNull(premiumActivity);
                // The premium screen opens the privacy policy without a network check, unlike
                // drawer row 11.
                AdUnits.openPrivacyPolicy(premiumActivity);
                break;

            case 17:
                DrawRowAdapter.DrawRowHolder drawRowHolder = (DrawRowAdapter.DrawRowHolder) target;
                // The adapter's listener is cast to HomeFragment and its activity to BaseActivity.
                // Either cast throws ClassCastException if the object is of another type.
                ItemClickListener itemClickListener = drawRowHolder.adapter.listener;
                int position = drawRowHolder.getAdapterPosition();
                HomeFragment homeFragment = (HomeFragment) itemClickListener;
                BaseActivity baseActivity = (BaseActivity) homeFragment.getActivity();
                // close the navigation drawer (Gravity.START)
                baseActivity.drawerLayout.closeDrawer(8388611);

                // The drawer has already closed by this point for every position. Rows 0, 4 and 7,
                // any other value, and -1 (RecyclerView.NO_POSITION) all reach default and do
                // nothing more.
                switch (position) {
                    case 1:
                        // Rows 1 to 3 log their named event first and then start their screen
                        // through hostActivity.
                        AdUnits.logEvent(homeFragment.hostActivity, "Vocabulary_Click");
                        homeFragment.hostActivity.startActivity
                                (new Intent(homeFragment.hostActivity, MainPharasesItemActivity.class));
                        return;
                    case 2:
                        AdUnits.logEvent(homeFragment.hostActivity, "Conversation_Click");
                        homeFragment.hostActivity.startActivity
                                (new Intent(homeFragment.hostActivity, Daily_Conversation_Activity.class));
                        return;
                    case 3:
                        AdUnits.logEvent(homeFragment.hostActivity, "Chat_room_Click");
                        homeFragment.hostActivity.startActivity(
                                new Intent(homeFragment.hostActivity,
                                        AIChatActivity.class));
                        return;
                    case 5:
                        // Each tap builds a fresh MutableLiveData holding TRUE and replaces
                        // homeFragment.liveData. Cases 5 and 6 differ only in the callback passed
                        // to d.
                        homeFragment.liveData =
                                new MutableLiveData<>(Boolean.TRUE);
                        // observe ties the callback to hostActivity's lifecycle. Because the new
                        // LiveData already holds TRUE, the callback receives that value as soon as
                        // the activity is at least started.
                        homeFragment.liveData.observe(homeFragment.hostActivity,
                                new ActionDispatcher(homeFragment));
                        return;
                    case 6:
                        homeFragment.liveData =
                                new MutableLiveData<>(Boolean.TRUE);
                        homeFragment.liveData.observe(homeFragment.hostActivity,
                                new FragmentFinishCallback(homeFragment));
                        return;
                    case 8:
                        // Rows 8, 10, 11 and 13 call AdUnits.isNetworkAvailable first and
                        // otherwise show a short "No Internet Connection" toast. Rows 9 and 12
                        // make no such check.
                        if (AdUnits.isNetworkAvailable(homeFragment.activity)) {
                            homeFragment.startActivity(new Intent(homeFragment.hostActivity, PremiumActivity.class));
                            return;
                        } else {
                            Toast.makeText(homeFragment.activity, "No Internet Connection",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                    case 9:
                        Context shareContext = homeFragment.requireContext();
                        List<LanguageInfo> lang = AdUnits.languages;
                        try {
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            // The shared text is a store listing address built at run time from
                            // getPackageName, so it always names the installed package.
                            String shareBody = "https://play.google.com/store/apps/details?id=" + shareContext.getPackageName();
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            // resolveActivity returns null when no app handles a text/plain send;
                            // then nothing is shown. Any exception while building or starting the
                            // chooser is caught and ignored, so a failed share gives no feedback.
                            if (sendIntent.resolveActivity(shareContext.getPackageManager()) != null) {
                                shareContext.startActivity(Intent.createChooser(sendIntent, "Share via"));
                                return;
                            }
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    case 10:
                        if (AdUnits.isNetworkAvailable(homeFragment.activity)) {
                            AdUnits.rateApp(homeFragment.requireContext());
                            return;
                        } else {
                            Toast.makeText(homeFragment.activity, "No Internet Connection",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                    case 11:
                        if (AdUnits.isNetworkAvailable(homeFragment.activity)) {
                            AdUnits.openPrivacyPolicy(homeFragment.activity);
                            return;
                        } else {
                            Toast.makeText(homeFragment.activity, "No Internet Connection",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                    case 12:
                        // Settings opens without a network check and through the fragment's own
                        // startActivity, as row 8 does; rows 1 to 3 use hostActivity instead.
                        intent = new Intent(homeFragment.requireContext(), SettingsActivity.class);
                        homeFragment.startActivity(intent);
                        return;
                    case 13:
                        if (AdUnits.isNetworkAvailable(homeFragment.activity)) {
                            Context storeContext = homeFragment.requireContext();

                            try {
                                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                                viewIntent.setData(Uri.parse(
                                        "https://play.google.com/store/apps/developer?id=Sample+Dev+Studio"));
                                // As with sharing, the store page opens only if some app resolves
                                // the VIEW intent. The catch returns, which ends the click the
                                // same way the final return does.
                                if (viewIntent.resolveActivity(storeContext.getPackageManager()) != null) {
                                    storeContext.startActivity(viewIntent);
                                }
                            } catch (Exception e) {
                                return;
                            }
                        } else {
                            Toast.makeText(homeFragment.activity, "No Internet Connection",
                                    Toast.LENGTH_SHORT).show();
                        }
                        return;
                    default:
                        return;
                }
            case 18:
                ((SettingsActivity) target).onBackPressed();
        }
    }
}
