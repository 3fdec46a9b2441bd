/*
 * Drives AccountDetailsActivity in its two modes: the profile screen reached from the navigation
 * drawer after a real sign-up on the golf API, and the help screen opened with EXTRA_HELP, whose
 * entries open the FAQ page in WebViewActivity or compose a support mail. Screens started through
 * DaysPagerActivityTest are closed after each test.
 */
package com.ixrivik.app.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebViewFragment;
import android.widget.TextView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.events.EventBus;
import com.ixrivik.app.data.events.LoginSuccessEvent;
import com.ixrivik.golfcom.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.ixrivik.app.AppTestRunner.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AccountDetailsActivityTest {

    @Test
    public void theAccountScreenShowsTheLoadedProfile() throws Exception {
        String email = Accounts.uniqueEmail();
        // The new user's token goes into the app's preferences before the drawer screen starts, so
        // the app runs as that user.
        Accounts.token().set(Accounts.signUp(email, "Ann", "Lee"));
        final CoursesActivity drawer = DaysPagerActivityTest.startCourses().get();
        // The wait below ends once the user id preference is set, which the test takes as the
        // profile having loaded after this login event.
        new EventBus().post(new LoginSuccessEvent());
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Accounts.prefs().createIntegerPreference("user_id_int_preference", 0).isSet();
            }
        });
        drawer.mNavigationView.getMenu().performIdentifierAction(R.id.menu_account, 0);
        // The menu action only records a started intent; start turns it into a running account
        // screen.
        AccountDetailsActivity account = start(shadowOf(drawer).getNextStartedActivity());
        assertEquals(email, text(account, R.id.account_email_text_view));
        assertEquals("Ann Lee", text(account, R.id.account_name_text_view));
        // Sign-up sent no birthday, so its row is expected to be hidden.
        assertEquals(View.GONE, account.findViewById(R.id.account_birthday_layout).getVisibility());
    }

    @Test
    public void helpOpensItsPagesAndTheSupportMail() {
        AccountDetailsActivity help = start(new Intent().putExtra("EXTRA_HELP", true));
        click(help.findViewById(R.id.help_faq));
        // Building the recorded intent into a WebViewActivity checks what the FAQ entry really
        // opens, down to the URL its web view last loaded.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        WebViewFragment fragment = (WebViewFragment) page.getFragmentManager().findFragmentById(R.id.activity_web_view);
        assertEquals(help.getString(R.string.help_url_faq), shadowOf(fragment.getWebView()).getLastLoadedUrl());

        click(help.findViewById(R.id.help_support));
        Intent mail = shadowOf(help).getNextStartedActivity();
        assertEquals("mailto:" + help.getString(R.string.support_email), mail.getDataString());
        // The subject is the support subject string followed directly by "1.0.8", with no
        // separator.
        assertEquals(help.getString(R.string.support_subject) + "1.0.8", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void withNoMailAppTheStoreIsOffered() {
        AccountDetailsActivity help = start(new Intent().putExtra("EXTRA_HELP", true));
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=Mail&c=apps"));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store";
        storeApp.activityInfo.name = "store.Search";
        // Only the store search gets a resolver; with checkActivities on, starting an intent that
        // nothing resolves fails, so the support mail can't open and the screen must fall back to
        // its dialog.
        shadowOf(help.getPackageManager()).addResolveInfoForIntent(store, storeApp);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(help.findViewById(R.id.help_support));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(help.getString(R.string.no_mail_app_installed),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The dialog's positive button must start the same store intent that was registered above.
        assertEquals(store.getData(), shadowOf(help).getNextStartedActivity().getData());
    }

    @After
    public void closeScreens() {
        DaysPagerActivityTest.closeStartedScreens();
    }

    static AccountDetailsActivity start(Intent extras) {
        // putExtras copies only the extras of the given intent into an explicit one, so callers
        // may pass a bare holder of extras or an intent recorded elsewhere, as the first test
        // does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity.class).putExtras(extras);
        return Robolectric.buildActivity(AccountDetailsActivity.class, intent).setup().get();
    }

    private static String text(AccountDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
