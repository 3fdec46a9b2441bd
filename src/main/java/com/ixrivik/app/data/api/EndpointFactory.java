package com.ixrivik.app.data.api;

import retrofit.Endpoint;

/**
 * Nothing is cached here. Every b() call asks the module again, so each call yields a new Endpoint
 * object.
 */
public final class EndpointFactory implements b.a.a_2<Endpoint> {
  private final ApiModule module;

  public EndpointFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Endpoint b() {
    return provideEndpoint();
  }

  public Endpoint provideEndpoint() {
    return b.a.b_2.a(module.createEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<Endpoint> create(ApiModule module) {
    return new EndpointFactory(module);
  }
}
