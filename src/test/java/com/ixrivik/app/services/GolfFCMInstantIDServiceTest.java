/*
 * Checks that GolfFCMInstantIDService logs the refreshed token through Timber, using a planted
 * tree that collects each message.
 */
package com.ixrivik.app.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixrivik.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class GolfFCMInstantIDServiceTest {

    @Test
    public void aRefreshedTokenIsLogged() {
        final List<String> log = new ArrayList<>();
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                log.add(message);
            }
        };
        Timber.plant(tree);
        try {
            Robolectric.setupService(GolfFCMInstantIDService.class).onTokenRefresh();
        } finally {
            // Uprooting in finally removes the collecting tree even when onTokenRefresh throws, so
            // it can't keep capturing in later tests.
            Timber.uproot(tree);
        }
        // The expected line is built from the token that FirebaseInstanceId reports at this point.
        assertTrue(log.contains("Refreshed token: " + FirebaseInstanceId.getInstance().getToken()));
    }
}
