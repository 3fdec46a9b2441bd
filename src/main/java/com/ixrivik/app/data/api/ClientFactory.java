/*
 * Supplies a Retrofit Client on each get() by asking okHttpClientProvider for an OkHttpClient and
 * passing it to ApiModule.createClient, with no caching here. If the module returns null,
 * checkNotNull throws NullPointerException. The constructor asserts only run when Java assertions
 * are enabled.
 */
package com.ixrivik.app.data.api;

import com.squareup.okhttp.OkHttpClient;

import retrofit.client.Client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientFactory implements Factory<Client> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ClientFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override public Client get() {
    return provideClient();
  }

  public Client provideClient() {
    return Preconditions.checkNotNull(module.createClient(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Client> create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ClientFactory(module, okHttpClientProvider);
  }
}
