package com.ixrivik.app.data.api;

import retrofit.Endpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached here. Every get() call asks the module again, so each call yields a new Endpoint
 * object.
 */
public final class EndpointFactory implements Factory<Endpoint> {
  private final ApiModule module;

  public EndpointFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Endpoint get() {
    return provideEndpoint();
  }

  public Endpoint provideEndpoint() {
    return Preconditions.checkNotNull(module.createEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Endpoint> create(ApiModule module) {
    return new EndpointFactory(module);
  }
}
