package com.ixrivik.app.ui.views;

import com.ixrivik.app.core.presenter.LoadableView;
import com.ixrivik.app.data.model.CourseListing;
import com.ixrivik.app.data.model.TeeTime;

import java.util.List;

/**
 * View interface for the round stats screen
 */
public interface RoundStatsView extends LoadableView {
    /**
     * Location is returned as primitive doubles, so there is no null to signal a missing position.
     */
    double getLatitude();
    double getLongitude();

    long getTimestamp();

    /**
     * Show the results
     * @param roundCount The number of rounds found
     * @param times The times list
     * @param courses The courses list
     */
    void showResults(int roundCount, List<TeeTime> times, List<CourseListing> courses);

}
