package com.ixrivik.app.ui.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class DaysPagerActivityTest {

    @Test
    public void picksTheDayByTabOrCalendarAndFollowsMidnight() throws Exception {
        TeeTimesActivity activity = TeeTimesActivityTest.open();

        activity.mTabLayout.getTabAt(3).select();
        assertEquals(3, activity.mViewPager.getCurrentItem());
        assertEquals(3, AppUtils.daysFromToday(activity.searchDatePrefs.getSelectedDate()));

        activity.findViewById(R.id.search_result_calendar_image_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("coursesActivityPickDate")).getDialog();
        Calendar day = new GregorianCalendar();
        day.add(Calendar.DAY_OF_MONTH, 5);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, activity.mTabLayout.getSelectedTabPosition());
        assertEquals(5, activity.mViewPager.getCurrentItem());
        assertEquals(5, AppUtils.daysFromToday(activity.searchDatePrefs.getSelectedDate()));

        // A day that has passed by midnight is raised to today.
        activity.searchDatePrefs.setSelectedDate(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppUtils.daysFromToday(activity.searchDatePrefs.getSelectedDate()) >= 0);
        assertEquals(90, activity.mTabLayout.getTabCount());
    }
}
