/*
 * Turns incoming Firebase messages that carry a notification payload into a system notification
 * that opens HomeActivity, using the app name when the title is missing.
 */
package com.ixrivik.app.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixrivik.app.util.TextChecks;
import com.ixrivik.app.ui.activities.HomeActivity;
import com.ixrivik.golfcom.R;

public class GolfFCMService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived( RemoteMessage message) {
        // Messages without a notification part, such as data-only ones, produce nothing.
        if (message.getNotification() != null) {
            showNotification(message.getNotification().getBody(), message.getNotification().getTitle());
        }
    }

    private void showNotification(String body, String title) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_ONE_SHOT gives a pending intent that can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        // A null or empty title falls back to the app name in both the expanded and collapsed
        // title; the body appears in full in the expanded view.
        builder.setStyle(new Notification.BigTextStyle(builder)
                .bigText(body)
                .setBigContentTitle(TextChecks.isNullOrEmpty(title)?getString(R.string.app_name):title)
                .setSummaryText(getString(R.string.app_name)))
                .setContentTitle(TextChecks.isNullOrEmpty(title)?getString(R.string.app_name):title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setSmallIcon(getNotificationIcon());
        // The fixed id 0 means a new message replaces any notification still showing instead of
        // stacking.
        notificationManager.notify(0, builder.build());
    }

    private int getNotificationIcon() {
        // From Lollipop on, the white drawable is used; earlier versions use the full app icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notify_white : R.mipmap.appicon;
    }
}
