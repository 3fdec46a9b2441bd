package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.CourseReviewsService;

import retrofit.RestAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() call builds a new CourseReviewsService proxy over the adapter restAdapterProvider
 * yields at that moment. Nothing is cached, so callers wanting one shared instance must hold it.
 */
public final class CourseReviewsServiceFactory implements Factory<CourseReviewsService> {
  private final ApiModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public CourseReviewsServiceFactory(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public CourseReviewsService get() {
    return provideCourseReviewsService();
  }

  public CourseReviewsService provideCourseReviewsService() {
    return Preconditions.checkNotNull(module.createCourseReviewsService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseReviewsService> create(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    return new CourseReviewsServiceFactory(module, restAdapterProvider);
  }
}
