/*
 * Opens search settings from the navigation drawer of a course list loaded through
 * CoursesActivityTest and checks what the dialog writes to shared preferences. Choosing price sort
 * writes "price" as soon as the radio button is clicked. The holes filter holds "9" after the
 * eighteen-holes checkbox is clicked and the dialog confirmed. The reloaded list must then show
 * three courses ordered by price.
 */
package com.ixrivik.app.ui.fragments;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.settings.prefs.SharedPreferenceStore;
import com.ixrivik.app.ui.activities.Accounts;
import com.ixrivik.app.ui.activities.CoursesActivity;
import com.ixrivik.app.ui.activities.CoursesActivityTest;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SearchSettingsFragmentTest {

    @Test
    public void settingsFromTheDrawerSortAndFilterTheCourses() throws Exception {
        final CoursesActivity courses = CoursesActivityTest.nearScottsdale();
        CoursesActivityTest.loadedList(courses);
        ((NavigationView) courses.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.menu_search_settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by the tag "searchSettingsFragment", so that tag must match the
        // one the activity shows it with.
        AlertDialog dialog = (AlertDialog) ((SearchSettingsFragment) courses.getSupportFragmentManager()
                .findFragmentByTag("searchSettingsFragment")).getDialog();

        dialog.findViewById(R.id.search_settings_sort_price_radio_button).performClick();
        SharedPreferenceStore prefs = Accounts.prefs();
        // The sort is stored on the radio click itself, before the dialog is confirmed.
        assertEquals("price", prefs.createStringPreference("courses_sort_string_preference", null).get());
        dialog.findViewById(R.id.search_settings_eighteen_holes_checkbox).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the checkbox click and confirm, the stored holes filter is "9".
        assertEquals("9", prefs.createStringPreference("filter_no_of_holes_string_preference", null).get());

        // loadedList is called again to get the list once it has loaded with the new settings.
        ListView list = CoursesActivityTest.loadedList(courses);
        // Nine holes only leaves Pinnacle Canyon and Papago Wash out; the cheapest course comes first.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Camelback Flats Golf Course", CoursesActivityTest.rowText(list, 0, R.id.course_name));
        assertEquals("Desert Ridge Links", CoursesActivityTest.rowText(list, 1, R.id.course_name));
    }
}
