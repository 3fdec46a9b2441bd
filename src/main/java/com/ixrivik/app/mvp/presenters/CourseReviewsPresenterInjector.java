package com.ixrivik.app.mvp.presenters;

import com.ixrivik.app.data.api.services.CourseReviewsService;

/**
 * Fills the single injected field of CourseReviewsPresenter; a null instance throws
 * NullPointerException.
 */
public final class CourseReviewsPresenterInjector implements b.a_2<CourseReviewsPresenter> {
  private final e.a.a_2<CourseReviewsService> courseReviewsServiceProvider;

  public CourseReviewsPresenterInjector(e.a.a_2<CourseReviewsService> courseReviewsServiceProvider) {

    // Checked only when assertions are enabled.
    assert courseReviewsServiceProvider != null;
    this.courseReviewsServiceProvider = courseReviewsServiceProvider;
  }

  @Override
  public void a(CourseReviewsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.courseReviewsService = courseReviewsServiceProvider.b();
  }

  public static b.a_2<CourseReviewsPresenter> create(e.a.a_2<CourseReviewsService> courseReviewsServiceProvider) {
    return new CourseReviewsPresenterInjector(courseReviewsServiceProvider);
  }
}
