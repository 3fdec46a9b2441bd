package com.ixrivik.app.features.payments.addcard;

import retrofit.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() call returns a new interceptor, and all of them add the module's single environmentKey.
 */
public final class RequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final AddCardModule module;

  public RequestInterceptorFactory(AddCardModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestInterceptor get() {  
    return Preconditions.checkNotNull(
        module.provideRequestInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestInterceptor> create(AddCardModule module) {  
    return new RequestInterceptorFactory(module);
  }
}
