/*
 * Fills CourseReviewsPresenter's courseReviewsService field from a Provider, calling get() once
 * per injectMembers call; create is a static shortcut for the constructor.
 */
package com.ixrivik.app.mvp.presenters;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixrivik.app.data.api.services.CourseReviewsService;

public final class CourseReviewsPresenterInjector implements MembersInjector<CourseReviewsPresenter> {
  private final Provider<CourseReviewsService> courseReviewsServiceProvider;

  public CourseReviewsPresenterInjector(Provider<CourseReviewsService> courseReviewsServiceProvider) {

    // This check runs only when assertions are enabled; otherwise a null provider is kept and
    // fails at the first injectMembers call.
    assert courseReviewsServiceProvider != null;
    this.courseReviewsServiceProvider = courseReviewsServiceProvider;
  }

  @Override
  public void injectMembers(CourseReviewsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether presenters share one service instance depends on how the provider scopes what get()
    // returns.
    instance.courseReviewsService = courseReviewsServiceProvider.get();
  }

  public static MembersInjector<CourseReviewsPresenter> create(Provider<CourseReviewsService> courseReviewsServiceProvider) {
    return new CourseReviewsPresenterInjector(courseReviewsServiceProvider);
  }
}
