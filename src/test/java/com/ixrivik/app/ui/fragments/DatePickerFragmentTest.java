/*
 * Shows DatePickerFragment for a day three days ahead and checks that its picker allows dates from
 * midnight today up to one millisecond before midnight 90 days on, so today through today plus 89.
 * It then presses OK without changing anything and checks that the listener gets the preset day as
 * year, zero-based month as Calendar uses, and day of month.
 */
package com.ixrivik.app.ui.fragments;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.DatePicker;

import com.ixrivik.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class DatePickerFragmentTest {

    @Test
    public void allowsTodayThroughDay89AndReportsThePickedDay() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Calendar day = new GregorianCalendar();
        // Three days ahead falls inside the allowed window, so the picker can show it as given.
        day.add(Calendar.DAY_OF_MONTH, 3);
        DatePickerFragment fragment = DatePickerFragment.newInstance(day.getTimeInMillis());
        final List<Integer> picked = new ArrayList<>();
        fragment.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                picked.add(year);
                picked.add(month);
                picked.add(dayOfMonth);
            }
        });
        fragment.show(activity.getSupportFragmentManager(), "date");
        // Idling lets the fragment transaction run so getDialog returns the shown dialog.
        shadowOf(Looper.getMainLooper()).idle();

        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
        Calendar first = new GregorianCalendar();
        // Midnight today in the default time zone; the milliseconds are cleared on the next line
        // so the value matches exactly.
        first.set(first.get(Calendar.YEAR), first.get(Calendar.MONTH), first.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        first.set(Calendar.MILLISECOND, 0);
        Calendar afterLast = (Calendar) first.clone();
        afterLast.add(Calendar.DAY_OF_MONTH, 90);
        assertEquals(first.getTimeInMillis(), dialog.getDatePicker().getMinDate());
        // The maximum is the last millisecond before midnight of day 90, so the last day that can
        // be picked is today plus 89.
        assertEquals(afterLast.getTimeInMillis() - 1, dialog.getDatePicker().getMaxDate());

        // Pressing OK with the picker unchanged must report the date given to newInstance.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day.get(Calendar.YEAR), (int) picked.get(0));
        assertEquals(day.get(Calendar.MONTH), (int) picked.get(1));
        assertEquals(day.get(Calendar.DAY_OF_MONTH), (int) picked.get(2));
    }
}
