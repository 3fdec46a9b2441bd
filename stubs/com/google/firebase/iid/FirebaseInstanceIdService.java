// Stand-in for Firebase's FirebaseInstanceIdService (push needs Google's server, not rebuilt
// here): a plain service; the stand-in token never changes, so onTokenRefresh is not called.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
