/*
 * Hands out the Endpoint used by the add-card RestAdapter, delegating each request to
 * AddCardModule.provideEndpoint.
 */
package com.ixrivik.app.features.payments.addcard;

import retrofit.Endpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() call returns a new fixed endpoint for the Spreedly host.
 */
public final class EndpointFactory implements Factory<Endpoint> {
  private final AddCardModule module;

  public EndpointFactory(AddCardModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Endpoint get() {  
    // The system property is read on each call, so changing it affects only endpoints created
    // afterwards.
    return Preconditions.checkNotNull(
        module.provideEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Endpoint> create(AddCardModule module) {  
    return new EndpointFactory(module);
  }
}
