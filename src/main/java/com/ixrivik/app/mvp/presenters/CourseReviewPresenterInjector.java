/*
 * Dagger members injector that sets CourseReviewPresenter's service field from a provider. The app
 * component calls injectMembers from the presenter's constructor.
 */
package com.ixrivik.app.mvp.presenters;

import com.ixrivik.app.data.api.services.CourseReviewsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseReviewPresenterInjector
        implements MembersInjector<CourseReviewPresenter> {
    private final Provider<CourseReviewsService> courseReviewsServiceProvider;

    public CourseReviewPresenterInjector(
            Provider<CourseReviewsService> courseReviewsServiceProvider) {
        // Java assertions are off unless the runtime enables them, so a null provider normally
        // passes here and fails later at get().
        assert courseReviewsServiceProvider != null;
        this.courseReviewsServiceProvider = courseReviewsServiceProvider;
    }

    public static MembersInjector<CourseReviewPresenter> create(
            Provider<CourseReviewsService> courseReviewsServiceProvider) {
        return new CourseReviewPresenterInjector(courseReviewsServiceProvider);
    }

    @Override
    public void injectMembers(CourseReviewPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether presenters share one service depends on
        // the provider's scope.
        instance.courseReviewsService = courseReviewsServiceProvider.get();
    }
}
