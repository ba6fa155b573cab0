/*
 * Turns incoming Firebase data messages into promotional notifications for another app.
 * onMessageReceived derives a package name from the "app_url" entry and asks the PackageManager
 * whether that package is installed and enabled. Only when it is not, it posts a Runnable to the
 * main looper. The Runnable builds a custom RemoteViews notification from the "title",
 * "short_desc", "long_desc_", "icon" and "feature" entries and shows it under the next value of
 * the shared static counter. It then has Picasso load both images into the same views and
 * notification id.
 */
package com.easy.learn.languages.translate.language.learning.AdsController;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.easy.learn.languages.translate.language.learning.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

import java.util.Map;
import java.util.Objects;

public class ServiceGame extends FirebaseMessagingService {

    /**
     * Shared by every message this service handles; each notification takes the incremented value
     * as its id, so successive messages do not replace one another.
     */
    public static int notificationCounter = 0;
    /**
     * Holds the most recent message's data; the Runnable works from its own captured reference, so
     * a later message overwriting this field leaves a pending notification unchanged.
     */
    public Map<String, String> messageData;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Builds the data map from the message bundle on first access, skipping reserved keys.
        messageData = remoteMessage.getData();
        if (messageData != null && !messageData.isEmpty()) {
            try {

                // A missing "app_url" makes requireNonNull throw, and a URL shorter than 46
                // characters makes substring throw; both land in the empty catch below, so no
                // notification appears.
                String appURL = messageData.get("app_url");
                // The package name follows the fixed-length store URL prefix.
                String packageName = Objects.requireNonNull(appURL).substring(46);
                PackageManager pm = getPackageManager();
                boolean isAppInstalled;
                try {
                    ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                    // A package that is installed but disabled counts as not installed, so it
                    // still gets the notification.
                    isAppInstalled = ai.enabled;
                } catch (PackageManager.NameNotFoundException e) {
                    isAppInstalled = false;
                }
                if (!isAppInstalled) {
                    final Map<String, String> receivedData = messageData;
                    // Runs after onMessageReceived has returned, so exceptions inside the Runnable
                    // are not covered by the surrounding try.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> messageData = receivedData;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(messageData.get("app_url")));
                            int flags;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                flags = PendingIntent.FLAG_IMMUTABLE;
                            } else {
                                flags = PendingIntent.FLAG_UPDATE_CURRENT;
                            }
                            PendingIntent pendingIntent = PendingIntent.getActivity(ServiceGame.this, 0, intent, flags);
                            String REMOTE_ICON, REMOTE_FEATURE;
                            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.fb_service);
                            REMOTE_ICON = messageData.get("icon");
                            REMOTE_FEATURE = messageData.get("feature");
                            String longDesc = messageData.get("long_desc_");
                            remoteViews.setTextViewText(R.id.tv_title, messageData.get("title"));
                            remoteViews.setTextViewText(R.id.tv_short_desc, messageData.get("short_desc"));
                            remoteViews.setTextViewText(R.id.tv_long_desc, longDesc);
                            // Hides the long description row when the key is missing or empty, so
                            // the layout collapses instead of showing a blank line.
                            remoteViews.setViewVisibility(R.id.tv_long_desc, TextUtils.isEmpty(longDesc) ? View.GONE : View.VISIBLE);
                            // The message title doubles as the channel id, matching the channel
                            // created below on API 26 and later.
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(ServiceGame.this, messageData.get("title"));
                            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                            builder.setAutoCancel(true);
                            builder.setSmallIcon(R.mipmap.ic_launcher);
                            builder.setContentIntent(pendingIntent);
                            builder.setOnlyAlertOnce(true);
                            builder.setCustomContentView(remoteViews);
                            builder.setCustomBigContentView(remoteViews);
                            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            if (notificationManager != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // Creating a channel with an id that already exists adds no
                                    // second channel, so repeated titles reuse theirs; the visible
                                    // channel name is a single space.
                                    NotificationChannel channel = new NotificationChannel(messageData.get("title"), " ", NotificationManager.IMPORTANCE_DEFAULT);
                                    notificationManager.createNotificationChannel(channel);
                                }
                                // Incremented before notify so this notification and both image
                                // loads below share the new id.
                                notificationCounter++;
                                notificationManager.notify(notificationCounter, builder.build());
                            }
                            // Picasso loads each image asynchronously and, on success, sets it
                            // into the RemoteViews and re-posts the notification under the same
                            // id, updating the one just shown.
                            Picasso.get().load(REMOTE_ICON).into(remoteViews, R.id.iv_icon, notificationCounter, builder.build());
                            Picasso.get().load(REMOTE_FEATURE).into(remoteViews, R.id.iv_feature, notificationCounter, builder.build());
                        }
                    });
                }
            } catch (Exception e) {


            }
        }

    }

    /**
     * Token refreshes are ignored; nothing here stores or sends the new token.
     */
    @Override
    public void onNewToken(String s) {

    }
}
