/*
 * Routes many unrelated callbacks through one object: each constructor stores a kind code and the
 * target it acts on, and each interface method switches on that kind to pick the behavior for that
 * target. process either sends a gzipped JSON POST and turns the reply into a TransportResponse,
 * or updates every row of a cursor in the phrase database. onFinished closes a lesson screen's
 * dialog and finishes its host activity, or moves the splash screen on; onChanged binds list
 * results to a RecyclerView or reacts to a boolean; collect runs a store query or requeues sync
 * work; onPurchasesUpdated reconciles premium state and queries the premium SKU again. Every
 * branch casts target to the type it expects, so a dispatcher must only receive the calls that
 * match the constructor it was built with.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.easy.learn.languages.translate.language.learning.MainActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.MainPharasesItemActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.DailyConversationInDetailActivity;
import com.easy.learn.languages.translate.language.learning.SplashActivity;
import com.easy.learn.languages.translate.language.learning.setting.SettingsActivity;
import com.google.android.material.navigation.NavigationView;

import ads.AdCallback;
import app.ads.AdFinishCallback;
import app.ads.AdTask;
import app.ads.BillingQueryHelper;
import app.ads.PurchaseManager;
import backend.BackendRequest;
import backend.JsonParser;
import backend.ParseResult;
import app.base.BaseActivity;
import app.tasks.BillingResult;
import app.tasks.CallableTask;
import app.tasks.ResponseCode;
import app.tasks.SkuItem;
import billing.TimeoutTask;
import cct.TransportBackend;
import app.config.AdUnits;
import app.conversation.ConversationAdapter;
import encoding.Encoder;
import encoding.EncodingException;
import events.EventCode;
import formats.CursorLogger;
import app.main.HomeFragment;
import json.JsonEncoder;
import app.learning.CategoryAdapter;
import app.lesson.LanguageDialogScreen;
import app.lesson.LessonEighteenFragment;
import app.lesson.LessonFourFragment;
import app.lesson.LessonFragment2;
import app.lesson.LessonFragment4;
import app.lesson.ThemeDialogScreen;
import app.lesson.LessonOneFragment;
import app.lesson.LessonQuizFragment;
import app.lesson.LessonTenFragment;
import app.lesson.LessonThirteenFragment;
import app.lesson.LessonThreeFragment;
import app.lesson.LessonTwelveFragment;
import app.lesson.LessonTwentyFiveFragment;
import app.lesson.LessonTwentyFragment;
import app.lesson.LessonTwoFragment;
import app.lesson.PictureQuizFragment;
import app.lesson.QuizLessonFragment;
import app.lesson.QuizLessonFragment2;
import logging.Logger;
import logging.BillingLogger;
import persistence.DataStoreQuery;
import persistence.PhraseDatabase;
import app.prefs.AppPreferences;
import runtime.WorkItem;
import scheduling.SyncWorker;
import sync.TaskRunner;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class ActionDispatcher
        implements AdCallback,
        AdFinishCallback,
        Observer,
        TaskRunner.Callback,
        PhraseDatabase.RowCallback {
    /**
     * Set once by the constructor and read by the switches below: 25 and 29 for process, 3 to 19
     * and 30 and 22 for onFinished, 26 and 27 for collect, 20, 21, 23 and 24 for onChanged. Kinds
     * 1 and 2 are read by no switch, because onAdFailed and onPurchasesUpdated cast target
     * directly.
     */
    public final int kind;
    /**
     * The one object this dispatcher acts on; its runtime type is fixed by the constructor used
     * and must match the cast in whichever branch kind selects.
     */
    public final Object target;

    /**
     * Kind 25 treats input as a transport request and returns a TransportResponse; every other
     * kind treats target as a PhraseDatabase, input as a Cursor, and returns null.
     */
    @Override
    public Object process(Object input) {
        try {
            // Only the TransportBackend constructor sets 25, so a dispatcher built from any other
            // constructor lands in default here.
            switch (this.kind) {

                case 25: {
                    TransportBackend backend = (TransportBackend) this.target;
                    // The request supplies the url, an optional apiKey and the body that is
                    // encoded below.
                    TransportBackend.TransportRequest request = (TransportBackend.TransportRequest) input;
                    Objects.requireNonNull(backend);
                    Logger.info("CctTransportBackend", "Making request to: %s", request.url);
                    // openConnection only prepares the connection; the network is first reached
                    // when getOutputStream is called inside the try below, which is why connection
                    // errors are caught there.
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // Connecting may take up to 30000 ms, that is 30 s; the read timeout comes
                    // from the backend instead.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                    // check below and the new location is handed back to the caller.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"));
                    // Content-Encoding gzip must match the GZIPOutputStream that wraps the body
                    // below; Accept-Encoding lets the server compress its reply, which the read
                    // step unpacks.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The key header is added only when the request carries a key; with a null key
                    // it is left out.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }

                    // Write the body as gzipped JSON; connection failures map to 500, encoding failures to 400
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        // The backend's encoder must be a JsonEncoder, or the cast below throws
                        // ClassCastException, which reaches the caller through the outer catch.
                        Encoder encoder = backend.encoder;
                        BackendRequest body = request.body;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        ((JsonEncoder) encoder).encode(body, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        // ConnectException and UnknownHostException are both IOExceptions, so this
                        // clause has to come before the one below, otherwise an unreachable server
                        // would be reported as 400 instead of 500.
                        Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.TransportResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        // Any other write or encoding failure gives 400 with no redirect URL and a
                        // value of 0.
                        return new TransportBackend.TransportResponse(400, null, 0L);
                    }

                    // getResponseCode waits until the server has sent its status line and headers.
                    int responseCode = connection.getResponseCode();
                    Logger.debug("CctTransportBackend", "Status Code: " + responseCode);
                    Logger.debug("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logger.debug("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Only 301, 302 and 307 go to the redirect path; any other non-200 code, for
                    // example 404 or 503, returns at once with no URL and value 0.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new TransportBackend.TransportResponse(responseCode, null, 0L);
                        }

                        // The body is unpacked only when the server's Content-Encoding header is
                        // exactly "gzip"; otherwise it is read raw. Both streams are closed when
                        // the try ends.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream)
                                     : inputStream) {
                            // The reply is parsed as JSON and only its value field is kept, as the
                            // third field of the response.
                            long value = ((ParseResult) JsonParser.parse(new BufferedReader(new InputStreamReader(stream)))).value;
                            return new TransportBackend.TransportResponse(responseCode, null, value);
                        }
                    }

                    // Redirect: pass the new location on
                    String location = connection.getHeaderField("Location");
                    // If the Location header is missing, new URL(null) throws
                    // MalformedURLException, which the outer catch passes on to the caller
                    // unchanged.
                    return new TransportBackend.TransportResponse(responseCode, new URL(location), 0L);
                }

                default: {
                    // Reached by kind 29, set by the PhraseDatabase constructor.
                    PhraseDatabase database = (PhraseDatabase) this.target;
                    Cursor cursor = (Cursor) input;
                    CursorLogger logger = PhraseDatabase.logger;
                    Objects.requireNonNull(database);
                    // Reads every row from the cursor's current position to its end, taking the id
                    // from column 0 and the name from column 1, and marks each one
                    // MESSAGE_TOO_OLD; an empty cursor changes nothing.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String name = cursor.getString(1);
                        database.updateRow(id, EventCode.Kind.MESSAGE_TOO_OLD, name);
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions such as IOException leave process even though it declares
            // none; the caller gets the original exception, not a wrapper.
            throw rethrow(thrown);
        }
    }

    /**
     * Used by kind 1; the null check means a dispatcher built with a null container does nothing.
     */
    @Override
    public void onAdFailed() {
        LinearLayout container = (LinearLayout) this.target;
        if (container != null) {
            container.removeAllViews();
            // 8 is View.GONE, so the emptied ad container also gives up its layout space instead
            // of leaving a blank gap.
            container.setVisibility(8);
        }

    }

    // Dismisses the open dialog and closes the host screen
    @Override
    public void onFinished() {
        // Kinds 3 to 19 and 30 each hold a lesson screen and take the same two steps: dismiss its
        // dialog only when it exists and is showing, then finish the host activity if one is set.
        // Dismissing first keeps the dialog window from outliving the activity that owns it.
        switch (kind) {

            case 3:
                LessonFragment4 lessonFragment4 = (LessonFragment4) this.target;
                Dialog dialog = lessonFragment4.wrongAttemptDialog;
                if (dialog != null && dialog.isShowing()) {
                    lessonFragment4.wrongAttemptDialog.dismiss();
                }

                Activity hostActivity = lessonFragment4.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;

            case 4:
                final LessonFragment2 lessonFragment2 = (LessonFragment2) this.target;
                dialog = lessonFragment2.rewardDialog;
                if (dialog != null && dialog.isShowing()) {
                    lessonFragment2.rewardDialog.dismiss();
                }

                hostActivity = lessonFragment2.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }
                return;

            case 5:
                final LessonTwentyFiveFragment lessonTwentyFive = (LessonTwentyFiveFragment) this.target;
                dialog = lessonTwentyFive.dialogReward;
                if (dialog != null && dialog.isShowing()) {
                    lessonTwentyFive.dialogReward.dismiss();
                }

                hostActivity = lessonTwentyFive.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;

            case 6:
                final LessonEighteenFragment lessonEighteen = (LessonEighteenFragment) this.target;
                dialog = lessonEighteen.rewardDialog;
                if (dialog != null && dialog.isShowing()) {
                    lessonEighteen.rewardDialog.dismiss();
                }

                hostActivity = lessonEighteen.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;

            case 7:
                final PictureQuizFragment pictureQuiz = (PictureQuizFragment) this.target;
                dialog = pictureQuiz.mTryAgainDialog;
                if (dialog != null && dialog.isShowing()) {
                    pictureQuiz.mTryAgainDialog.dismiss();
                }

                hostActivity = pictureQuiz.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;

            case 8:
                final LessonQuizFragment lessonQuiz = (LessonQuizFragment) this.target;
                dialog = lessonQuiz.resultDialog;
                if (dialog != null && dialog.isShowing()) {
                    lessonQuiz.resultDialog.dismiss();
                }

                hostActivity = lessonQuiz.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;

            case 9:
                final LessonFourFragment lessonFour = (LessonFourFragment) this.target;
                dialog = lessonFour.rewardDialog;
                if (dialog != null && dialog.isShowing()) {
                    lessonFour.rewardDialog.dismiss();
                }

                hostActivity = lessonFour.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;
            case 10:
                final LanguageDialogScreen lesson14 = (LanguageDialogScreen) this.target;
                dialog = lesson14.resultDialog;
                if (dialog != null && dialog.isShowing()) {
                    lesson14.resultDialog.dismiss();
                }

                hostActivity = lesson14.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;
            case 11:
                final ThemeDialogScreen lessonNine = (ThemeDialogScreen) this.target;
                dialog = lessonNine.rewardDialog;
                if (dialog != null && dialog.isShowing()) {
                    lessonNine.rewardDialog.dismiss();
                }

                hostActivity = lessonNine.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;

            // Unlike the other lesson cases, this one tests that the host is not finishing instead
            // of testing the dialog for null, so hostActivity and rewardDialog must both be set
            // before this runs.
            case 12:

                LessonOneFragment lessonOne = (LessonOneFragment) this.target;
                int count = LessonOneFragment.INITIAL_VALUE;
                if (!lessonOne.hostActivity.isFinishing() && lessonOne.rewardDialog.isShowing()) {
                    lessonOne.rewardDialog.dismiss();
                }

                hostActivity = lessonOne.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;

            case 13:
                final QuizLessonFragment quizLesson = (QuizLessonFragment) this.target;
                dialog = quizLesson.dialog;
                if (dialog != null && dialog.isShowing()) {
                    quizLesson.dialog.dismiss();
                }

                hostActivity = quizLesson.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;

            case 14:
                final LessonTenFragment lessonTen = (LessonTenFragment) this.target;
                dialog = lessonTen.wrongAttemptsDialog;
                if (dialog != null && dialog.isShowing()) {
                    lessonTen.wrongAttemptsDialog.dismiss();
                }

                hostActivity = lessonTen.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;

            case 15:
                final LessonThreeFragment lessonThree = (LessonThreeFragment) this.target;
                dialog = lessonThree.wrongAttemptsDialog;
                if (dialog != null && dialog.isShowing()) {
                    lessonThree.wrongAttemptsDialog.dismiss();
                }

                hostActivity = lessonThree.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;

            case 16:
                final LessonTwelveFragment lessonTwelve = (LessonTwelveFragment) this.target;
                dialog = lessonTwelve.rewardDialog;
                if (dialog != null && dialog.isShowing()) {
                    lessonTwelve.rewardDialog.dismiss();
                }

                hostActivity = lessonTwelve.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;

            case 17:
                final LessonTwentyFragment lessonTwenty = (LessonTwentyFragment) this.target;
                dialog = lessonTwenty.rewardDialog;
                if (dialog != null && dialog.isShowing()) {
                    lessonTwenty.rewardDialog.dismiss();
                }

                hostActivity = lessonTwenty.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;

            case 18:
                final QuizLessonFragment2 quizLesson2 = (QuizLessonFragment2) this.target;
                dialog = quizLesson2.wrongAttemptsDialog;
                if (dialog != null && dialog.isShowing()) {
                    quizLesson2.wrongAttemptsDialog.dismiss();
                }

                hostActivity = quizLesson2.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;
            case 19:
                final LessonTwoFragment lessonTwo = (LessonTwoFragment) this.target;
                dialog = lessonTwo.rewardDialog;
                if (dialog != null && dialog.isShowing()) {
                    lessonTwo.rewardDialog.dismiss();
                }

                hostActivity = lessonTwo.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }
                return;

            // Kind 30 sits outside the 3 to 19 run but takes the same steps as the other lesson
            // cases.
            case 30:
                final LessonThirteenFragment lessonThirteen = (LessonThirteenFragment) this.target;
                dialog = lessonThirteen.dialog;
                if (dialog != null && dialog.isShowing()) {
                    lessonThirteen.dialog.dismiss();
                }

                hostActivity = lessonThirteen.hostActivity;
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }

                return;

            // Reached by kind 22, set by the SplashActivity constructor; there is no dialog to
            // close on this path.
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.navigateToMain();
                return;
        }
    }

    /**
     * Kind 26 returns the query's result; the default, reached by kind 27, requeues stored work
     * and returns null.
     */
    @Override
    public Object collect() {
        switch (kind) {
            case 26:
                return ((DataStoreQuery) this.target).execute();
            default:
                SyncWorker worker = (SyncWorker) this.target;
                // Each stored item is enqueued with 1 as its second argument; an empty repository
                // enqueues nothing.
                for (WorkItem item : worker.repository.loadAll()) {
                    worker.scheduler.enqueue(item, 1);
                }
                return null;
        }
    }

    /**
     * Kinds 20 and 21 expect an ArrayList and kinds 23 and 24 a Boolean. A null Boolean throws
     * NullPointerException when it is unboxed in the if test.
     */
    @Override
    public void onChanged(Object value) {
        switch (kind) {

            case 20:
                MainPharasesItemActivity itemActivity = (MainPharasesItemActivity) this.target;
                ArrayList items = (ArrayList) value;
                int rowIndex = MainPharasesItemActivity.DEFAULT_MODE;
                Objects.requireNonNull(itemActivity);
                // Each emission builds a new adapter and a new layout manager, so the list is
                // rebuilt in full every time the data changes.
                itemActivity.itemAdapter = new CategoryAdapter(itemActivity, items);
                LinearLayoutManager layoutManager = new LinearLayoutManager(itemActivity, LinearLayoutManager.VERTICAL, false);
                itemActivity.recyclerView.setLayoutManager(layoutManager);
                itemActivity.recyclerView.setAdapter(itemActivity.itemAdapter);
                return;

            case 21:
                DailyConversationInDetailActivity conversationActivity = (DailyConversationInDetailActivity) this.target;
                ArrayList conversations = (ArrayList) value;
                int position = DailyConversationInDetailActivity.DEFAULT_POSITION;
                Objects.requireNonNull(conversationActivity);
                // Same steps as kind 20, applied to the conversation list with a
                // ConversationAdapter.
                conversationActivity.conversationAdapter = new ConversationAdapter(conversationActivity, conversations);
                conversationActivity.conversationRecyclerView.setLayoutManager(new LinearLayoutManager(conversationActivity, LinearLayoutManager.VERTICAL, false));
                conversationActivity.conversationRecyclerView.setAdapter(conversationActivity.conversationAdapter);
                return;

            case 23:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Boolean changed = (Boolean) value;
                NavigationView navigationView = HomeFragment.navigationView;
                Objects.requireNonNull(homeFragment);
                if (changed) {
                    // After recreate, the saved switch and the LiveData are both reset to false,
                    // so the next call sees false and does nothing; this keeps recreate from
                    // running again on the same change.
                    homeFragment.hostActivity.recreate();
                    homeFragment.appSettings.saveSwitchState(false);
                    homeFragment.liveData.setValue(Boolean.FALSE);
                }
                return;

            default:
                // Reached by kind 24, set by the SettingsActivity constructor; true calls
                // onEnabled, false calls onDisabled.
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                Boolean enabled = (Boolean) value;
                int color = SettingsActivity.backgroundColor;
                Objects.requireNonNull(settingsActivity);
                if (enabled) {
                    settingsActivity.onEnabled();
                    return;
                }

                settingsActivity.onDisabled();
                return;
        }

    }

    /**
     * Used by kind 2; target must be a PurchaseManager. Unless the purchase is confirmed, this
     * ends by querying the premium SKU, and the result goes to a BillingQueryHelper.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        PurchaseManager purchaseManager = (PurchaseManager) this.target;
        Objects.requireNonNull(purchaseManager);
        // Premium is confirmed when the result code is 0 and handlePurchases accepts the list. An
        // answered query without it clears premium; a failed one (timeout, cancel) leaves it.
        if (billingResult.responseCode == 0 && purchaseManager.handlePurchases(purchases)) {
            return;
        }

        // Purchase not confirmed: drop premium state and query the premium SKU again
        if (billingResult.responseCode == 0) {
            // The non-premium state is set in memory and also saved under the key
            // "isApppPurchase", so it still holds after a restart.
            AdUnits.adMode = 2;
            AdUnits.isPremium = false;
            // If analytics is null this throws NullPointerException before the preference is
            // written.
            Objects.requireNonNull(purchaseManager.analytics);
            PreferenceWriter.setBooleanPreference(AppPreferences.preferences, "isApppPurchase", false);
        }
        // Posted to the UI thread on every path that is not confirmed, whatever the response code.
        purchaseManager.activity.runOnUiThread(new AdTask(purchaseManager, 1));
        // With no billing client there is nothing to query, so the method stops after the UI task.
        if (purchaseManager.isClientMissing()) {
            return;
        }

        // The query covers exactly one SKU, AdUnits.premiumSku, and the list is copied before it
        // is used.
        ArrayList skuList = new ArrayList<>();
        skuList.add(AdUnits.premiumSku);
        ArrayList skus = new ArrayList<>(skuList);
        BillingClient billingClient = purchaseManager.billingClient;
        BillingQueryHelper listener = new BillingQueryHelper(purchaseManager, 2);
        BillingClientImpl client = (BillingClientImpl) billingClient;
        BillingResult result;
        // When the client is not ready, no query is made and the listener receives
        // serviceDisconnected below.
        if (!client.isReady()) {
            result = ResponseCode.serviceDisconnected;
        } else if (TextUtils.isEmpty("inapp")) {
            BillingLogger.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = ResponseCode.developerError;
        } else {
            ArrayList skuItems = new ArrayList<>();
            // Each SKU must be non-empty; a null or empty premiumSku throws
            // IllegalArgumentException out of this method before any query.
            for (String sku : (ArrayList<String>) skus) {
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuItems.add(new SkuItem(sku));
            }
            // A non-null Future means the listener will get its answer later, so the method
            // returns here; a null one falls through and takes its result from d().
            if ((Future) client.e(new CallableTask(client, "inapp", skuItems, listener), 30000L, new TimeoutTask(listener, null), client.b()) != null) {
                return;
            }
            result = client.d();
        }
        // Reached only when no asynchronous query is pending; the listener gets the chosen result
        // and null SKU details.
        listener.handleSkuDetails(result, null);

    }

    /**
     * Kind 23: onChanged recreates this fragment's host activity each time a true value arrives.
     */
    public ActionDispatcher(HomeFragment homeFragment) {
        this.kind = 23;
        this.target = homeFragment;
    }

    /**
     * Kind 1: only onAdFailed uses this container, clearing and hiding it.
     */
    public ActionDispatcher(LinearLayout container) {
        this.kind = 1;
        this.target = container;
    }

    /**
     * Kind 20: onChanged fills this activity's list with a CategoryAdapter.
     */
    public ActionDispatcher(MainPharasesItemActivity activity) {
        this.kind = 20;
        this.target = activity;
    }

    /**
     * Kind 21: onChanged fills this activity's list with a ConversationAdapter.
     */
    public ActionDispatcher(DailyConversationInDetailActivity activity) {
        this.kind = 21;
        this.target = activity;
    }

    /**
     * Kind 22: the default branch of onFinished sends this activity on to the main screen.
     */
    public ActionDispatcher(SplashActivity activity) {
        this.kind = 22;
        this.target = activity;
    }

    /**
     * Kind 24: the default branch of onChanged switches this screen on or off.
     */
    public ActionDispatcher(SettingsActivity activity) {
        this.kind = 24;
        this.target = activity;
    }

    /**
     * Kind 27: the default branch of collect requeues this worker's stored items.
     */
    public ActionDispatcher(SyncWorker worker) {
        this.kind = 27;
        this.target = worker;
    }

    /**
     * Kind 26: collect returns the result of this query.
     */
    public ActionDispatcher(DataStoreQuery query) {
        this.kind = 26;
        this.target = query;
    }

    /**
     * Kind 29: the default branch of process updates the rows of the given cursor in this
     * database.
     */
    public ActionDispatcher(PhraseDatabase database) {
        this.kind = 29;
        this.target = database;
    }

    /**
     * Kind 2: only onPurchasesUpdated uses this manager, and it never reads kind.
     */
    public ActionDispatcher(PurchaseManager purchaseManager) {
        this.kind = 2;
        this.target = purchaseManager;
    }

    /**
     * Kind 12 and the lesson constructors below, with kinds 3 to 19 and 30, are all used only by
     * onFinished.
     */
    public ActionDispatcher(LessonOneFragment fragment) {
        this.kind = 12;
        this.target = fragment;
    }

    public ActionDispatcher(LessonTenFragment fragment) {
        this.kind = 14;
        this.target = fragment;
    }

    public ActionDispatcher(LessonQuizFragment fragment) {
        this.kind = 8;
        this.target = fragment;
    }

    public ActionDispatcher(LessonTwoFragment fragment) {
        this.kind = 19;
        this.target = fragment;
    }

    public ActionDispatcher(QuizLessonFragment fragment) {
        this.kind = 13;
        this.target = fragment;
    }

    public ActionDispatcher(LessonThreeFragment fragment) {
        this.kind = 15;
        this.target = fragment;
    }

    public ActionDispatcher(LessonFragment2 fragment) {
        this.kind = 4;
        this.target = fragment;
    }

    public ActionDispatcher(LessonTwentyFiveFragment fragment) {
        this.kind = 5;
        this.target = fragment;
    }

    public ActionDispatcher(LessonFourFragment fragment) {
        this.kind = 9;
        this.target = fragment;
    }

    public ActionDispatcher(LessonTwelveFragment fragment) {
        this.kind = 16;
        this.target = fragment;
    }

    public ActionDispatcher(LanguageDialogScreen fragment) {
        this.kind = 10;
        this.target = fragment;
    }

    public ActionDispatcher(LessonTwentyFragment fragment) {
        this.kind = 17;
        this.target = fragment;
    }

    public ActionDispatcher(LessonEighteenFragment fragment) {
        this.kind = 6;
        this.target = fragment;
    }

    public ActionDispatcher(ThemeDialogScreen fragment) {
        this.kind = 11;
        this.target = fragment;
    }

    public ActionDispatcher(LessonFragment4 fragment) {
        this.kind = 3;
        this.target = fragment;
    }

    public ActionDispatcher(QuizLessonFragment2 fragment) {
        this.kind = 18;
        this.target = fragment;
    }

    public ActionDispatcher(PictureQuizFragment fragment) {
        this.kind = 7;
        this.target = fragment;
    }

    public ActionDispatcher(LessonThirteenFragment fragment) {
        this.kind = 30;
        this.target = fragment;
    }

    /**
     * Kind 25: process sends the given request over HTTP through this backend.
     */
    public ActionDispatcher(TransportBackend backend) {
        this.kind = 25;
        this.target = backend;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e) so the compiler treats
        // that branch as ending.
        throw (T) thrown;
    }

}
