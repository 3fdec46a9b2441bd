package com.ixrivik.app.data.events;

import com.ixrivik.app.data.api.rates.CityModel;

/**
 * Carries the city of a course search result.
 */
public class CourseInfoEvent {

    public final CityModel city;

    public CourseInfoEvent(CityModel city) {
        this.city = city;
    }
}
