package com.ixrivik.app.ui.views;

import com.ixrivik.app.data.api.rates.AutoCompleteModel;

import java.util.List;

public interface CourseSearchView {
    h.b_2<String> queryChanges();
    void showSuggestions(List<AutoCompleteModel> courses);
    /**
     * Boxed Double; check hasLocation before unboxing.
     */
    Double getLatitude();

    Double getLongitude();

    boolean hasLocation();
}
