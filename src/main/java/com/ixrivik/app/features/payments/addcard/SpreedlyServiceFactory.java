/*
 * Supplies SpreedlyService, the client the add-card interactor uses for its first request, by
 * asking AddCardModule to have the provided RestAdapter create it.
 */
package com.ixrivik.app.features.payments.addcard;

import com.ixrivik.app.features.payments.addcard.api.SpreedlyService;

import retrofit.RestAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() call creates a SpreedlyService from the adapter given by restAdapterProvider, so the
 * service uses that adapter's endpoint, client and interceptor.
 */
public final class SpreedlyServiceFactory implements Factory<SpreedlyService> {
  private final AddCardModule module;
  /**
   * Queried on every get(), so each service may come from a new adapter if the provider builds new
   * ones.
   */
  private final Provider<RestAdapter> restAdapterProvider;

  public SpreedlyServiceFactory(
      AddCardModule module,
      Provider<RestAdapter> restAdapterProvider) {  
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public SpreedlyService get() {  
    // A null service from the module fails here with the message below rather than later inside
    // the interactor.
    return Preconditions.checkNotNull(
        module.provideSpreedlyService(restAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<SpreedlyService> create(
      AddCardModule module,
      Provider<RestAdapter> restAdapterProvider) {  
    return new SpreedlyServiceFactory(module, restAdapterProvider);
  }
}
