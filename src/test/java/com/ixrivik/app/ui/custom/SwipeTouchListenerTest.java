/*
 * Tests SwipeTouchListener on the credit card row: a tap with no movement reaches the root's click
 * listener and leaves the row in place, a slow short swipe snaps back, and a swipe that is either
 * far enough or fast enough leaves the row shifted left by the delete view's width. The gesture
 * helper gives the events timestamps a fixed step apart, which sets the swipe speed, then idles
 * the looper so the row's animation finishes before translationX is read.
 */
package com.ixrivik.app.ui.custom;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwipeTouchListenerTest {

    @Test
    public void tapClicksTheRowWhileAFarOrFastSwipeUncoversTheDelete() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View root = activity.getLayoutInflater().inflate(R.layout.item_credit_card, null);
        // Attached to a window, so the row's animations run
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        View row = root.findViewById(R.id.credit_card_data_layout);
        View delete = root.findViewById(R.id.credit_card_delete);
        final List<View> clicks = new ArrayList<>();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add(v);
            }
        });
        // The gate allows every swipe; the row has no data, so null is passed.
        row.setOnTouchListener(new SwipeTouchListener(row, null, delete, new SwipeTouchListener.SwipeGate() {
            @Override
            public boolean canSwipe(Object data) {
                return true;
            }
        }));

        // Three events at the same x, 50 ms apart: a tap, which must click once.
        gesture(row, 50, 200, 200);
        assertEquals(1, clicks.size());
        assertEquals(0f, row.getTranslationX(), 0f);

        // Only 20 px left over two 1000 ms steps is neither far nor fast, so the row returns to 0.
        gesture(row, 1000, 200, 180, 180);
        assertEquals(0f, row.getTranslationX(), 0f);

        // 100 px left at the same slow pace is far enough to uncover the delete view.
        gesture(row, 1000, 200, 150, 100);
        assertEquals(-delete.getWidth(), row.getTranslationX(), 0f);

        // Resetting first means the next check cannot pass on the offset left by the swipe above.
        row.setTranslationX(0);
        // Only 28 px but over 20 ms is fast enough to uncover the delete view, and it must not
        // count as a click.
        gesture(row, 10, 200, 180, 172);
        assertEquals(-delete.getWidth(), row.getTranslationX(), 0f);
        assertEquals(1, clicks.size());
    }

    /** Puts a finger down at the first x, moves it through the rest one step apart, lifts it at the last. */
    private static void gesture(View view, long step, float... xs) {
        // Event times start at 0 and grow by step for each event, so speed is distance divided by
        // step.
        long time = 0;
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, xs[i], 10, 0));
            time += step;
        }
        // One second of idle lets the snap or uncover animation end before the test reads the
        // offset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
