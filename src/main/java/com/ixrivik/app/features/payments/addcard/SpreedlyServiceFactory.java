package com.ixrivik.app.features.payments.addcard;

import com.ixrivik.app.features.payments.addcard.api.SpreedlyService;

import retrofit.RestAdapter;

/**
 * Each b() call creates a SpreedlyService from the adapter given by restAdapterProvider, so the
 * service uses that adapter's endpoint, client and interceptor.
 */
public final class SpreedlyServiceFactory implements b.a.a_2<SpreedlyService> {
  private final AddCardModule module;
  private final e.a.a_2<RestAdapter> restAdapterProvider;

  public SpreedlyServiceFactory(
      AddCardModule module,
      e.a.a_2<RestAdapter> restAdapterProvider) {  
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public SpreedlyService b() {  
    return b.a.b_2.a(
        module.provideSpreedlyService(restAdapterProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<SpreedlyService> create(
      AddCardModule module,
      e.a.a_2<RestAdapter> restAdapterProvider) {  
    return new SpreedlyServiceFactory(module, restAdapterProvider);
  }
}
