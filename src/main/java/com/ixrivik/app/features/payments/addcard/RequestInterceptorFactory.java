package com.ixrivik.app.features.payments.addcard;

import retrofit.RequestInterceptor;

/**
 * Each b() call returns a new interceptor, and all of them add the module's single environmentKey.
 */
public final class RequestInterceptorFactory implements b.a.a_2<RequestInterceptor> {
  private final AddCardModule module;

  public RequestInterceptorFactory(AddCardModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestInterceptor b() {  
    return b.a.b_2.a(
        module.provideRequestInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<RequestInterceptor> create(AddCardModule module) {  
    return new RequestInterceptorFactory(module);
  }
}
