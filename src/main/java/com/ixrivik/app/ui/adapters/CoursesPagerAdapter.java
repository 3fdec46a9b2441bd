/*
 * Pages through 90 days of course listings, one CoursesFragment per day starting today.
 * setLocation only stores coordinates that later getItem calls copy into each page's arguments.
 * Because getItemPosition always returns POSITION_NONE, calling notifyDataSetChanged after
 * setLocation makes the pager rebuild its pages with the new location.
 */
package com.ixrivik.app.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixrivik.app.ui.fragments.CoursesFragment;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.golfcom.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

public class CoursesPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private Double latitude, longitude;

    public CoursesPagerAdapter(final FragmentManager fm, final Context context) {
        super(fm);
        this.context = context;
    }
    
    @Override
    public Fragment getItem(final int position) {
        Fragment fragment = new CoursesFragment();
        Bundle args = new Bundle();
        // A null coordinate leaves its key out of the bundle entirely, so the fragment can tell
        // "no location" apart from 0.0.
        if (latitude != null) {
            args.putDouble("KEY_LAT", latitude);
        }
        if (longitude != null) {
            args.putDouble("KEY_LNG", longitude);
        }
        // The day offset is added to the time at creation, not to midnight. For example, position
        // 3 gives now + 3 × 86,400,000 = now + 259,200,000 ms.
        args.putLong("KEY_DATE", System.currentTimeMillis() +
                TimeUnit.DAYS.toMillis(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Treats every page as stale, so the pager destroys and recreates all fragments on each
        // data change.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return 90;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        String title = null;
        Calendar calendar = new GregorianCalendar();

        if (position == 0) {
            title = context.getString(R.string.search_filters_calendar_today);
        } else if (position == 1) {
            title = context.getString(R.string.search_filters_calendar_tomorrow);
        } else {
            // Same offset as getItem, counted from the moment the title is built. For example,
            // position 2 shows the month and day of now + 172,800,000 ms.
            calendar.setTimeInMillis(calendar.getTimeInMillis() + TimeUnit.DAYS.toMillis(position));
            title = AppUtils.formatMonthDay(calendar.getTime());
        }

        return title;
    }

    public void setLocation(final Double latitude, final Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
