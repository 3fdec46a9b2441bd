package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.CoursesService;

import retrofit.RestAdapter;

/**
 * Holds only its two references. Every call to b() returns a new CoursesService proxy created on
 * the adapter the provider returns.
 */
public final class CoursesServiceFactory implements b.a.a_2<CoursesService> {
  private final ApiModule module;
  private final e.a.a_2<RestAdapter> restAdapterProvider;

  public CoursesServiceFactory(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public CoursesService b() {
    return provideCoursesService();
  }

  public CoursesService provideCoursesService() {
    return b.a.b_2.a(module.createCoursesService(restAdapterProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<CoursesService> create(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    return new CoursesServiceFactory(module, restAdapterProvider);
  }
}
