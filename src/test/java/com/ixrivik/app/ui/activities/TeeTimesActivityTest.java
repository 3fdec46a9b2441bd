package com.ixrivik.app.ui.activities;

import android.widget.ListView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.model.TeeTimeFilter;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class TeeTimesActivityTest {

    static ListView loadedList(final TeeTimesActivity activity) throws Exception {
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) activity.findViewById(R.id.tee_times_list_view);
                return list != null && list.getAdapter().getCount() > 0;
            }
        });
        return (ListView) activity.findViewById(R.id.tee_times_list_view);
    }

    static TeeTimesActivity open() {
        return Robolectric.buildActivity(TeeTimesActivity.class,
                TeeTimesActivity.createIntent(RuntimeEnvironment.getApplication(), 1, "Desert Ridge Links", "desert-ridge-links"))
                .setup().get();
    }

    @Test
    public void showsTheCoursesTeeTimesOfTheDay() throws Exception {
        ListView list = loadedList(open());
        assertTrue(list.getAdapter().getCount() >= 2);
        TeeTimeFilter first = (TeeTimeFilter) list.getAdapter().getItem(0);
        assertEquals("6:30 AM", first.getEndTime());
    }
}
