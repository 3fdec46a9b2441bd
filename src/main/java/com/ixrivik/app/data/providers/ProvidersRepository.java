package com.ixrivik.app.data.providers;

import com.ixrivik.app.data.model.CourseDetails;

import rx.Observable;

public interface ProvidersRepository {

    /**
     * The emitted value is whatever the map holds for the key, so it is null when no entry
     * matches.
     */
    Observable<CourseDetails> getProvider(String code);

    /**
     * Emits the provider with this id, or null when none has it.
     */
    Observable<CourseDetails> getCourseDetails(int providerId);
}
