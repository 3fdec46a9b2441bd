package com.ixrivik.app.ui.views;

import com.ixrivik.app.core.presenter.LoadableView;
import com.ixrivik.app.data.api.rates.CourseReviewModel;

import java.util.List;

/**
 * pageNumber is passed separately from the list, so it should not be taken as reviews.size().
 */
public interface ReviewListView extends LoadableView {

    /**
    * Get the id the reviews are listed for: the course's, or the user's
    *
    * @return The course or user id
    */
    int getTotalCount();

    /**
     * Show the list results
     *
     * @param pageNumber The page these reviews belong to
     * @param reviews The list of reviews
     */
    void showReviews(int pageNumber, List<CourseReviewModel> reviews);
}
