/*
 * Reacts to a refreshed Firebase messaging token by reading the current token and logging it; the
 * token is not stored or sent anywhere.
 */
package com.ixrivik.app.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import timber.log.Timber;

public class GolfFCMInstantIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Timber.i("Refreshed token: %s", refreshedToken);
    }
}
