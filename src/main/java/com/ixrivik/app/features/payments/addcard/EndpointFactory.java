package com.ixrivik.app.features.payments.addcard;

import retrofit.Endpoint;

/**
 * Each b() call returns a new fixed endpoint for the Spreedly host.
 */
public final class EndpointFactory implements b.a.a_2<Endpoint> {
  private final AddCardModule module;

  public EndpointFactory(AddCardModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Endpoint b() {  
    return b.a.b_2.a(
        module.provideEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<Endpoint> create(AddCardModule module) {  
    return new EndpointFactory(module);
  }
}
