package com.ixrivik.app.data.api;

import com.ixrivik.app.preferences.StringPreference;

import retrofit.RequestInterceptor;

public final class RequestInterceptorFactory implements b.a.a_2<RequestInterceptor> {
  private final ApiModule module;
  private final e.a.a_2<StringPreference> sessionTokenProvider;

  public RequestInterceptorFactory(ApiModule module, e.a.a_2<StringPreference> sessionTokenProvider) {
    assert module != null;
    this.module = module;
    assert sessionTokenProvider != null;
    this.sessionTokenProvider = sessionTokenProvider;
  }

  @Override public RequestInterceptor b() {
    return provideRequestInterceptor();
  }

  public RequestInterceptor provideRequestInterceptor() {
    // The StringPreference is fetched once, here, and captured by the interceptor. Later token
    // values are read from that same preference on each request and are not provided again.
    return b.a.b_2.a(module.createRequestInterceptor(sessionTokenProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<RequestInterceptor> create(ApiModule module, e.a.a_2<StringPreference> sessionTokenProvider) {
    return new RequestInterceptorFactory(module, sessionTokenProvider);
  }
}
