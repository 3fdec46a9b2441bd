package com.ixrivik.app.ui.views;

import com.ixrivik.app.data.api.rates.AutoCompleteModel;

import java.util.List;

import rx.Observable;

public interface CourseSearchView {
    Observable<String> searchQueryChanges();
    void showCourses(List<AutoCompleteModel> courses);
    /**
     * Boxed Double; null when there is no location fix.
     */
    Double getLatitude();

    Double getLongitude();

    boolean isLocationEnabled();
}
