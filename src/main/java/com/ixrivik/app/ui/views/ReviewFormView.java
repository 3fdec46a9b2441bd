package com.ixrivik.app.ui.views;
import rx.Observable;

/**
 * View interface for the review forms
 */
public interface ReviewFormView {

    /**
     * Set whether the form is valid
     *
     * @param valid Whether the review has a valid title and description
     */
    void setFormValid(boolean valid);

    /**
     * Set the error text for the title
     *
     * @param error The error text to show in the title
     */
    void setTitleError(String error);

    /**
     * Set the error text for the comments
     *
     * @param error The error text to show in the comments
     */
    void setCommentsError(String error);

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

}
