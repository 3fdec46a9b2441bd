/*
 * Robolectric tests for FooterAdapterWrapper, which puts one extra footer position after a wrapped
 * adapter's rows only while a loading or error footer is shown. The first test attaches the
 * wrapper to a RecyclerView inside a real activity so that view holders get laid out and bound,
 * then moves the footer through error, loading and hidden and reads the bound footer views at each
 * step. The second test uses bare observers to check that the wrapper keeps the wrapped adapter
 * observed while at least one of its own observers is registered.
 */
package com.ixrivik.app.ui.adapters;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FooterAdapterWrapperTest {

    /**
     * Stub adapter with a fixed count of three and blank View rows, so any count above three can
     * only come from the footer.
     */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> threeRows() {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        };
    }

    @Test
    public void footerFollowsTheRowsAndItsTryAgainReachesTheListener() {
        FooterAdapterWrapper wrapper = new FooterAdapterWrapper(threeRows());
        final List<View> retries = new ArrayList<>();
        wrapper.setTryAgainListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries.add(v);
            }
        });
        // With no footer shown the count equals the wrapped count, so no footer position exists
        // yet.
        assertEquals(3, wrapper.getItemCount());

        // The list needs a window, a layout manager and an adapter before
        // findViewHolderForAdapterPosition can return bound holders.
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(wrapper);
        activity.setContentView(list);

        wrapper.showErrorFooter("No connection");
        // Idling the main looper runs the layout pass that follows the change, so position 3 has a
        // holder before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, wrapper.getItemCount());
        // The footer is position 3, right after wrapped rows 0 to 2; with three rows and one
        // footer the count is 4.
        View footer = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.VISIBLE, footer.findViewById(R.id.content_state_view_try_again_layout).getVisibility());
        assertEquals("No connection",
                ((TextView) footer.findViewById(R.id.content_state_view_error_text)).getText().toString());
        // One click on the error footer's button must reach the listener set above exactly once.
        footer.findViewById(R.id.empty_layout_try_again_button).performClick();
        assertEquals(1, retries.size());

        wrapper.showLoadingFooter();
        shadowOf(Looper.getMainLooper()).idle();
        // The holder is looked up again because the state change can rebind or replace the
        // footer's views.
        footer = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.VISIBLE, footer.findViewById(R.id.content_state_view_progress_bar).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.content_state_view_try_again_layout).getVisibility());
        wrapper.hideFooter();
        // Hiding takes effect in the count at once, with no looper idle needed.
        assertEquals(3, wrapper.getItemCount());
    }

    @Test
    public void listensToTheWrappedAdapterWhileAnObserverIsLeftAndAgainAfterReattach() {
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = threeRows();
        FooterAdapterWrapper wrapper = new FooterAdapterWrapper(rows);
        RecyclerView.AdapterDataObserver first = new RecyclerView.AdapterDataObserver() { };
        RecyclerView.AdapterDataObserver second = new RecyclerView.AdapterDataObserver() { };
        wrapper.registerAdapterDataObserver(first);
        wrapper.registerAdapterDataObserver(second);

        // With one of two observers removed the wrapped adapter must still be observed.
        wrapper.unregisterAdapterDataObserver(first);
        assertTrue(rows.hasObservers());
        wrapper.unregisterAdapterDataObserver(second);
        // Removing the last observer stops observation of the wrapped adapter, and registering
        // again below restores it.
        assertFalse(rows.hasObservers());
        wrapper.registerAdapterDataObserver(first);
        assertTrue(rows.hasObservers());
    }
}
