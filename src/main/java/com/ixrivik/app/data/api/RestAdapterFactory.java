/*
 * Assembles the RestAdapter that the service factories use: each get() asks the four providers for
 * an endpoint, client, converter and interceptor and passes them to ApiModule.createRestAdapter.
 * No adapter is kept, so every call builds a new one and, through the providers, may build new
 * parts too. Callers must keep the result to share one adapter.
 */
package com.ixrivik.app.data.api;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestAdapterFactory implements Factory<RestAdapter> {
  private final ApiModule module;
  private final Provider<Endpoint> endpointProvider;
  private final Provider<Client> clientProvider;
  private final Provider<Converter> converterProvider;
  private final Provider<RequestInterceptor> interceptorProvider;

  /**
   * The asserts catch null providers only when assertions are enabled, and the providers are not
   * called until get().
   */
  public RestAdapterFactory(ApiModule module, Provider<Endpoint> endpointProvider, Provider<Client> clientProvider, Provider<Converter> converterProvider, Provider<RequestInterceptor> interceptorProvider) {
    assert module != null;
    this.module = module;
    assert endpointProvider != null;
    this.endpointProvider = endpointProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override public RestAdapter get() {
    return provideRestAdapter();
  }

  public RestAdapter provideRestAdapter() {
    // Java evaluates arguments left to right, so the endpoint is obtained first and the
    // interceptor last. A null adapter makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(module.createRestAdapter(endpointProvider.get(), clientProvider.get(), converterProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestAdapter> create(ApiModule module, Provider<Endpoint> endpointProvider, Provider<Client> clientProvider, Provider<Converter> converterProvider, Provider<RequestInterceptor> interceptorProvider) {
    return new RestAdapterFactory(module, endpointProvider, clientProvider, converterProvider, interceptorProvider);
  }
}
