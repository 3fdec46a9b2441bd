package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.CourseReviewsService;

import retrofit.RestAdapter;

/**
 * Each b() call builds a new CourseReviewsService proxy over the adapter restAdapterProvider
 * yields at that moment. Nothing is cached, so callers wanting one shared instance must hold it.
 */
public final class CourseReviewsServiceFactory implements b.a.a_2<CourseReviewsService> {
  private final ApiModule module;
  private final e.a.a_2<RestAdapter> restAdapterProvider;

  public CourseReviewsServiceFactory(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public CourseReviewsService b() {
    return provideCourseReviewsService();
  }

  public CourseReviewsService provideCourseReviewsService() {
    return b.a.b_2.a(module.createCourseReviewsService(restAdapterProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<CourseReviewsService> create(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    return new CourseReviewsServiceFactory(module, restAdapterProvider);
  }
}
