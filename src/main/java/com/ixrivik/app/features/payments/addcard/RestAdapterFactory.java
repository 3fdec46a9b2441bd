package com.ixrivik.app.features.payments.addcard;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

/**
 * Each b() call builds a new RestAdapter from the four providers. The log level comes from the
 * module's logEnabled flag, not from a provider.
 */
public final class RestAdapterFactory implements b.a.a_2<RestAdapter> {
  private final AddCardModule module;
  private final e.a.a_2<Endpoint> endpointProvider;
  private final e.a.a_2<Client> clientProvider;
  private final e.a.a_2<Converter> converterProvider;
  private final e.a.a_2<RequestInterceptor> requestInterceptorProvider;

  public RestAdapterFactory(
      AddCardModule module,
      e.a.a_2<Endpoint> endpointProvider,
      e.a.a_2<Client> clientProvider,
      e.a.a_2<Converter> converterProvider,
      e.a.a_2<RequestInterceptor> requestInterceptorProvider) {  
    // Checked only with assertions enabled; a null otherwise throws NullPointerException at the
    // first b() call.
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
  public RestAdapter b() {  
    // Arguments follow the parameter order of provideRestAdapter.
    return b.a.b_2.a(
        module.provideRestAdapter(endpointProvider.b(), clientProvider.b(), converterProvider.b(), requestInterceptorProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<RestAdapter> create(
      AddCardModule module,
      e.a.a_2<Endpoint> endpointProvider,
      e.a.a_2<Client> clientProvider,
      e.a.a_2<Converter> converterProvider,
      e.a.a_2<RequestInterceptor> requestInterceptorProvider) {  
    return new RestAdapterFactory(module, endpointProvider, clientProvider, converterProvider, requestInterceptorProvider);
  }
}
