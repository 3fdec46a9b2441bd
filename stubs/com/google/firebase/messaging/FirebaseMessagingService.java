// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (push needs Google's server,
// not rebuilt here): a plain service; no server delivers messages to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
