package com.ixrivik.app.ui.custom;

import android.widget.AbsListView;

/**
 * Calls onLoadMore when at most visibleThreshold items lie past the visible ones. With 40 items,
 * 10 visible and the first visible at 25, 40 - 10 = 30 <= 25 + 5, so it loads. loading starts
 * true, so nothing is requested until the total first exceeds previousTotal.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    // The total item count from the previous call
    private int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;

    public EndlessScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    /**
     * Only the count is cleared. If a load is pending, any non-zero total then ends it.
     */
    public void reset() {
        previousTotal = 0;
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {
        // Loading is finished once the total item count has grown.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            // Remember the new total item count for the next load
            previousTotal = totalItemCount;
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // A false return leaves loading false, so the next scroll event still in range calls
            // onLoadMore again.
            loading = onLoadMore();
        }

    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    // Loads more data; implemented by subclasses.
    // If the function returns true then it is already loading more data.
    public abstract boolean onLoadMore();
}
