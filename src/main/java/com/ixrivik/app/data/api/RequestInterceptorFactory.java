/*
 * Builds the header interceptor by taking the session token preference from sessionTokenProvider
 * and passing it to ApiModule.createRequestInterceptor. Each get() yields a new interceptor, but
 * because each one reads the preference on every request, instances built on the same preference
 * object add the same token.
 */
package com.ixrivik.app.data.api;

import com.ixrivik.app.preferences.StringPreference;

import retrofit.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final ApiModule module;
  private final Provider<StringPreference> sessionTokenProvider;

  public RequestInterceptorFactory(ApiModule module, Provider<StringPreference> sessionTokenProvider) {
    assert module != null;
    this.module = module;
    assert sessionTokenProvider != null;
    this.sessionTokenProvider = sessionTokenProvider;
  }

  @Override public RequestInterceptor get() {
    return provideRequestInterceptor();
  }

  public RequestInterceptor provideRequestInterceptor() {
    // The provider is queried here rather than in the constructor, so the preference is first
    // resolved at the first get().
    return Preconditions.checkNotNull(module.createRequestInterceptor(sessionTokenProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestInterceptor> create(ApiModule module, Provider<StringPreference> sessionTokenProvider) {
    return new RequestInterceptorFactory(module, sessionTokenProvider);
  }
}
