/*
 * Contract through which CourseReviewPresenter reads a review's fields and reports the submission
 * result.
 */
package com.ixrivik.app.ui.views;

import com.ixrivik.app.data.api.ApiErrorType;

public interface CourseReviewView2 {
    int getCourseId();
    int getOverallRating();
    int getConditionRating();
    int getValueRating();
    String getDatePlayed();
    String getComments();
    String getPlayedOn();
    String getPlayerType();
    int getSkillLevel();
    int getAgeRange();
    /**
     * These five ratings are boxed and may be null, unlike the int getters. The presenter passes
     * them to the service unchanged.
     */
    Integer getPaceRating();
    Integer getStaffRating();
    Integer getAmenitiesRating();
    Integer getFoodRating();
    Integer getPracticeRating();
    String getReviewerName();
    /**
     * code is the HTTP status for HTTP failures and 0 for every other error.
     */
    void showError(ApiErrorType type, int code);
    void onReviewSubmitted();
    void hideProgress();
}
