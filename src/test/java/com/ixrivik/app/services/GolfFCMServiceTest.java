/*
 * Checks that a received push message with a notification payload posts a system notification with
 * the same title and body, and that tapping it opens HomeActivity.
 */
package com.ixrivik.app.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.ui.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class GolfFCMServiceTest {

    @Test
    public void aPushMessageShowsANotificationThatOpensHome() {
        // setupService creates the service through its lifecycle before the message is handed
        // straight to onMessageReceived.
        GolfFCMService service = Robolectric.setupService(GolfFCMService.class);
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("Tee time", "Your round starts soon")));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 0 in the shadow NotificationManager, so the
        // service is expected to post it with that id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Tee time", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your round starts soon", notification.extras.getString(Notification.EXTRA_TEXT));
        // The content PendingIntent's saved intent is what a tap on the notification would launch.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
    }
}
