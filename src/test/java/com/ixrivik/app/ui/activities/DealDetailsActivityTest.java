/*
 * Follows a deal from the course list into its detail screen, then checks the fields it shows, the
 * buy button that opens a web page, and the share menu. The content-type preference is set before
 * the list screen is built, so the first row of the list is a deal.
 */
package com.ixrivik.app.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class DealDetailsActivityTest {

    @Test
    public void aDealFromTheListIsShownBoughtOnTheWebAndShared() throws Exception {
        // The list shows deals alone while the content type leaves tee times out.
        Accounts.prefs().createBooleanPreference("courses_content_type_tee_times_boolean_preference", true).set(false);
        CoursesActivity courses = CoursesActivityTest.nearScottsdale();
        ListView list = CoursesActivityTest.loadedList(courses);
        assertEquals("Twosome at Desert Ridge with cart", CoursesActivityTest.rowText(list, 0, R.id.deal_name));
        // Tapping row 0 makes the list screen start the details screen, and that started intent is
        // then used to build the details screen itself, as the system would.
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(courses).getNextStartedActivity();

        DealDetailsActivity deal = Robolectric.buildActivity(DealDetailsActivity.class, open).setup().get();
        assertEquals("Desert Ridge Links", deal.getTitle().toString());
        assertEquals("99.00", text(deal, R.id.activity_deal_details_price_text_view));
        assertEquals("Save 37%", text(deal, R.id.activity_deal_details_title_text_view));
        assertEquals("18 holes for two golfers, cart included.", text(deal, R.id.activity_deal_details_text_view));

        // The buy button opens the deal's purchase page in the app's WebViewActivity, with the
        // address passed in the extra_url extra.
        AppTestRunner.click(deal.findViewById(R.id.activity_deal_details_buy_button));
        Intent web = shadowOf(deal).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://fairway.example.com/deals/1/buy", web.getStringExtra("extra_url"));

        shadowOf(deal).clickMenuItem(R.id.menu_deal_details_share_item);
        // Only that the share dialog is showing is checked, not what it offers.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
    }

    private static String text(DealDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
