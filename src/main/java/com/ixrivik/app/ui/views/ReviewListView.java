package com.ixrivik.app.ui.views;

import com.ixrivik.app.core.presenter.LoadableView;
import com.ixrivik.app.data.api.rates.CourseReviewModel;

import java.util.List;

/**
 * numberOfReviews is passed separately from the list, so it should not be taken as reviews.size().
 */
public interface ReviewListView extends LoadableView {

    /**
    * Get the current sort of this list of reviews
    *
    * @return The current sort
    */
    int getSort();

    /**
     * Show the list results
     *
     * @param numberOfReviews The total number of reviews
     * @param reviews The list of reviews
     */
    void showReviews(int numberOfReviews, List<CourseReviewModel> reviews);
}
