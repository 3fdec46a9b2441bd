package com.ixrivik.app.data.api;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

/**
 * Each call builds a whole new RestAdapter, taking one value from each of the four providers in
 * the order they are passed to the module.
 */
public final class RestAdapterFactory implements b.a.a_2<RestAdapter> {
  private final ApiModule module;
  private final e.a.a_2<Endpoint> endpointProvider;
  private final e.a.a_2<Client> clientProvider;
  private final e.a.a_2<Converter> converterProvider;
  private final e.a.a_2<RequestInterceptor> interceptorProvider;

  public RestAdapterFactory(ApiModule module, e.a.a_2<Endpoint> endpointProvider, e.a.a_2<Client> clientProvider, e.a.a_2<Converter> converterProvider, e.a.a_2<RequestInterceptor> interceptorProvider) {
    // These asserts run only when assertions are enabled. Without them a null provider is stored
    // and fails with a NullPointerException at the first provide call.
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

  @Override public RestAdapter b() {
    return provideRestAdapter();
  }

  public RestAdapter provideRestAdapter() {
    return b.a.b_2.a(module.createRestAdapter(endpointProvider.b(), clientProvider.b(), converterProvider.b(), interceptorProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<RestAdapter> create(ApiModule module, e.a.a_2<Endpoint> endpointProvider, e.a.a_2<Client> clientProvider, e.a.a_2<Converter> converterProvider, e.a.a_2<RequestInterceptor> interceptorProvider) {
    return new RestAdapterFactory(module, endpointProvider, clientProvider, converterProvider, interceptorProvider);
  }
}
