/*
 * Checks that EndlessScrollListener with threshold 5 asks for one more page when the visible rows
 * near the end of the list, and does not ask again until the total count has grown.
 */
package com.ixrivik.app.ui.custom;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EndlessScrollListenerTest {

    /**
     * JUnit makes a new instance for each test, so this counter starts at zero.
     */
    private int loads;

    @Test
    public void asksForOneMorePageNearTheEndOnceEachPageHasArrived() {
        EndlessScrollListener listener = new EndlessScrollListener(5) {
            @Override
            public boolean onLoadMore() {
                loads++;
                return true;
            }
        };

        listener.onScroll(null, 0, 0, 0);
        assertEquals(0, loads);
        listener.onScroll(null, 0, 8, 10);
        assertEquals(1, loads);
        // The total is still 10, so the page already asked for has not arrived and no second load
        // starts.
        listener.onScroll(null, 2, 8, 10);
        assertEquals(1, loads);
        // The total grew to 20 but the window is far from its end, so nothing loads yet.
        listener.onScroll(null, 1, 8, 20);
        assertEquals(1, loads);
        listener.onScroll(null, 7, 8, 20);
        assertEquals(2, loads);
    }
}
