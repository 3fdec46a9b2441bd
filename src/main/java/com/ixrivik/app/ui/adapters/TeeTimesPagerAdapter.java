/*
 * Pages through 90 days of tee times for one course, one TeeTimesFragment per day starting today,
 * with the course id and name from setCourse in each page's arguments. FragmentPagerAdapter keeps
 * fragments once they are created, and getItemPosition is not overridden. Because of that, a
 * setCourse call only reaches pages created after it.
 */
package com.ixrivik.app.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrivik.app.ui.fragments.TeeTimesFragment;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.golfcom.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

public class TeeTimesPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private int courseId;
    private String courseName;

    public TeeTimesPagerAdapter(final FragmentManager fm, final Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(final int position) {
        Fragment fragment = new TeeTimesFragment();
        Bundle args = new Bundle();
        // Before setCourse is called, the id is 0 and the name is null.
        args.putInt("KEY_COURSE_ID", courseId);
        args.putString("KEY_COURSE_NAME", courseName);
        // For example, position 4 gives now + 4 × 86,400,000 = now + 345,600,000 ms.
        args.putLong("KEY_DATE", System.currentTimeMillis() +
                TimeUnit.DAYS.toMillis(position));
        fragment.setArguments(args);
        return fragment;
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
            // Counted from the moment the title is built, matching getItem. For example, position
            // 5 shows the date of now + 432,000,000 ms.
            calendar.setTimeInMillis(calendar.getTimeInMillis() + TimeUnit.DAYS.toMillis(position));
            title = AppUtils.formatMonthDay(calendar.getTime());
        }

        return title;
    }

    public void setCourse(final int courseId, final String courseName) {
        this.courseId = courseId;
        this.courseName = courseName;
    }
}
