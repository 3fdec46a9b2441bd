/*
 * Inflates the filter layout under the app theme, takes its time RangeView and checks the minimum
 * and maximum it reports at the layout defaults, after setRange, and after touch drags across its
 * bar.
 */
package com.ixrivik.app.ui.custom;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RangeViewTest {

    @Test
    public void reportsTheRangeItsBarIsSetOrDraggedTo() {
        View filter = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.fragment_filter, null);
        RangeView time = (RangeView) filter.findViewById(R.id.filter_time_picker);
        // The values the layout gives before any change are 6 to 18.
        assertRange(time, 6, 18);

        time.setRange(8, 30);
        // setRange(8, 30) moves the minimum to 8 while the reported maximum stays at 18.
        assertRange(time, 8, 18);

        // Measuring and laying out at 500 px gives the bar a real width, so touch x positions map
        // to values.
        time.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        time.layout(0, 0, 500, time.getMeasuredHeight());
        View bar = time.findViewById(R.id.range_view_range_bar);
        // A touch at 15 moves the maximum to 15 and leaves the minimum at 8.
        drag(bar, 15);
        assertRange(time, 8, 15);
        // Grabbing at 7, near the minimum of 8, and dragging to 17 takes that end past the
        // maximum; it stops at 15, so both values read 15.
        drag(bar, 7, 17);
        assertRange(time, 15, 15);
    }

    /** Touches the bar at the first tick value and moves along it through the others. */
    private static void drag(View bar, float... values) {
        // Inset of 10 dp at each end of the bar.
        float radius = 10 * bar.getResources().getDisplayMetrics().density;
        int action = MotionEvent.ACTION_DOWN;
        for (float value : values) {
            // Maps a value in 6 to 18 onto the bar inside the insets; with width 500 and density
            // 1, value 15 gives 10 + 480 × 9 / 12 = 370.
            float x = radius + (bar.getWidth() - 2 * radius) * (value - 6) / 12;
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
            action = MotionEvent.ACTION_MOVE;
        }
        // Lifting the finger ends the drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 10, 0));
    }

    private static void assertRange(RangeView view, int min, int max) {
        assertEquals(min, view.getMinValue());
        assertEquals(max, view.getMaxValue());
    }
}
