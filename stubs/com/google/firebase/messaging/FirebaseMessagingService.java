// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (push needs Google's server,
// not rebuilt here): a plain service; started, as Firebase starts it for the messaging event, it
// hands the intent's notification title and body to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessageReceived(new RemoteMessage(new RemoteMessage.Notification(
                intent.getStringExtra("gcm.notification.title"), intent.getStringExtra("gcm.notification.body"))));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
