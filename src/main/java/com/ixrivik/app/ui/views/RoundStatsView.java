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
     * Latitude and longitude are returned as primitive doubles, so there is no null to signal a
     * missing position.
     */
    double getAverageScore();
    double getHandicap();

    long getLastPlayedTime();

    /**
     * Show the results
     * @param nextPage The page these results belong to
     * @param times The times list
     * @param courses The courses list
     */
    void showRounds(int nextPage, List<TeeTime> times, List<CourseListing> courses);

}
