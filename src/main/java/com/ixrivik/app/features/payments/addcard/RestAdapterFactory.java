/*
 * Supplies the RestAdapter that SpreedlyService is created from. get() pulls an endpoint, an HTTP
 * client, a converter and a request interceptor from their providers and lets AddCardModule
 * assemble them. The adapter decides where card data is sent, how bodies are converted and which
 * query parameter is appended, so changing any of these providers changes each SpreedlyService
 * created from that adapter.
 */
package com.ixrivik.app.features.payments.addcard;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() call builds a new RestAdapter from the four providers. The log level comes from the
 * module's logEnabled flag, not from a provider.
 */
public final class RestAdapterFactory implements Factory<RestAdapter> {
  private final AddCardModule module;
  /**
   * Decides the host every request goes to.
   */
  private final Provider<Endpoint> endpointProvider;
  private final Provider<Client> clientProvider;
  /**
   * Used both to write request bodies and to parse responses; a failed parse surfaces as a
   * CONVERSION RetrofitError.
   */
  private final Provider<Converter> converterProvider;
  /**
   * If this is a RequestInterceptorFactory, each request gets the module's environment key as a
   * query parameter.
   */
  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public RestAdapterFactory(
      AddCardModule module,
      Provider<Endpoint> endpointProvider,
      Provider<Client> clientProvider,
      Provider<Converter> converterProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {  
    // Checked only with assertions enabled; a null otherwise throws NullPointerException at the
    // first get() call.
    assert module != null;
    this.module = module;
    assert endpointProvider != null;
    this.endpointProvider = endpointProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
    assert requestInterceptorProvider != null;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public RestAdapter get() {  
    // Each call asks all four providers again, so nothing is cached between calls here. A null
    // adapter fails with the message below.
    return Preconditions.checkNotNull(
        module.provideRestAdapter(endpointProvider.get(), clientProvider.get(), converterProvider.get(), requestInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<RestAdapter> create(
      AddCardModule module,
      Provider<Endpoint> endpointProvider,
      Provider<Client> clientProvider,
      Provider<Converter> converterProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {  
    return new RestAdapterFactory(module, endpointProvider, clientProvider, converterProvider, requestInterceptorProvider);
  }
}
