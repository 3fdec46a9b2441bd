/*
 * Gives the dependency graph a CoursesService by passing the adapter from restAdapterProvider to
 * ApiModule.createCoursesService.
 */
package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.CoursesService;

import retrofit.RestAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only its two references. Every call to get() returns a new CoursesService proxy created on
 * the adapter the provider returns.
 */
public final class CoursesServiceFactory implements Factory<CoursesService> {
  private final ApiModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled; otherwise a
   * null provider fails on the first get().
   */
  public CoursesServiceFactory(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public CoursesService get() {
    return provideCoursesService();
  }

  public CoursesService provideCoursesService() {
    // If the module ever returns null, checkNotNull throws NullPointerException with the given
    // message instead of passing null on.
    return Preconditions.checkNotNull(module.createCoursesService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoursesService> create(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    return new CoursesServiceFactory(module, restAdapterProvider);
  }
}
