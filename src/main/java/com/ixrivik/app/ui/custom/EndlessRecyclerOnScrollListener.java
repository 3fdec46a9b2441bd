package com.ixrivik.app.ui.custom;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * <p>An OnScrollListener that will trigger a callback for loading more items, when there's
 * a certain number of items remaining for the user to see.</p>
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private int previousTotal;
    /**
     * Starts false, so the first scroll event near the end can request more at once.
     */
    private boolean loading;

    private final int visibleThreshold;
    private final LinearLayoutManager layoutManager;

    /**
     * <p>Default constructor</p>
     * @param visibleThreshold the number of items remaining before triggering an onLoadMore()
     *                         callback
     * @param layoutManager the layout manager currently used for the RecyclerView
     */
    protected EndlessRecyclerOnScrollListener(int visibleThreshold, LinearLayoutManager layoutManager) {
        this.previousTotal = 0;
        this.visibleThreshold = visibleThreshold;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final int totalItemCount = layoutManager.getItemCount();
        final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // With 20 items, last visible position 16 and threshold 5: 20 - 16 = 4 <= 5, so it loads.
        // When nothing is visible the position is -1, which counts as all items remaining.
        if (!loading && (totalItemCount - lastVisibleItem) <= visibleThreshold) {
            loading = onLoadMore();
        }
    }

    public abstract boolean onLoadMore();
}
