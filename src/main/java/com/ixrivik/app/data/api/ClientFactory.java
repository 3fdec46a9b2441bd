package com.ixrivik.app.data.api;

import com.squareup.okhttp.OkHttpClient;

import retrofit.client.Client;

/**
 * The Client wraps whatever OkHttpClient the provider hands out. Its timeouts, cache and other
 * settings apply to every request made through it.
 */
public final class ClientFactory implements b.a.a_2<Client> {
  private final ApiModule module;
  private final e.a.a_2<OkHttpClient> okHttpClientProvider;

  public ClientFactory(ApiModule module, e.a.a_2<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override public Client b() {
    return provideClient();
  }

  public Client provideClient() {
    return b.a.b_2.a(module.createClient(okHttpClientProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<Client> create(ApiModule module, e.a.a_2<OkHttpClient> okHttpClientProvider) {
    return new ClientFactory(module, okHttpClientProvider);
  }
}
