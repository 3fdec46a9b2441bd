package com.ixrivik.app.ui.views;

import com.ixrivik.app.data.api.ApiErrorType;
import rx.Observable;

/**
 * View interface for the write review screen
 */
public interface WriteReviewView {

    /**
     * Set whether the form is valid
     *
     * @param valid Whether the review has a valid title and description
     */
    void setSubmitEnabled(boolean valid);

    /**
     * Get the title of this review
     *
     * @return The title of the review
     */
    Observable<CharSequence> titleChanges();

    /**
     * Get the comments of this review
     *
     * @return The comments of the review
     */
    Observable<CharSequence> commentsChanges();

    /**
     * The get methods return the current text, while the Changes streams report edits as they
     * happen.
     */
    Observable<CharSequence> ratingChanges();
    String getTitle();
    String getComments();
    String getCourseName();
    void hideLoading();
    void showLoading();
    void showError(ApiErrorType type, int code);
}
