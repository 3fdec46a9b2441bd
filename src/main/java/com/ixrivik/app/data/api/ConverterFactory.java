package com.ixrivik.app.data.api;

import com.google.gson.Gson;

import retrofit.converter.Converter;

/**
 * Serialization rules come entirely from the Gson instance the provider supplies. Naming and type
 * adapters set there govern every request and response body.
 */
public final class ConverterFactory implements b.a.a_2<Converter> {
  private final ApiModule module;
  private final e.a.a_2<Gson> gsonProvider;

  public ConverterFactory(ApiModule module, e.a.a_2<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override public Converter b() {
    return provideConverter();
  }

  public Converter provideConverter() {
    return b.a.b_2.a(module.createConverter(gsonProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<Converter> create(ApiModule module, e.a.a_2<Gson> gsonProvider) {
    return new ConverterFactory(module, gsonProvider);
  }
}
