/*
 * Each get() takes a Gson from gsonProvider and returns a new GsonConverter from
 * ApiModule.createConverter, so repeated calls give different converter objects. The asserts catch
 * null providers only when assertions are enabled. A null converter makes checkNotNull throw.
 */
package com.ixrivik.app.data.api;

import com.google.gson.Gson;

import retrofit.converter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConverterFactory implements Factory<Converter> {
  private final ApiModule module;
  private final Provider<Gson> gsonProvider;

  public ConverterFactory(ApiModule module, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override public Converter get() {
    return provideConverter();
  }

  public Converter provideConverter() {
    return Preconditions.checkNotNull(module.createConverter(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter> create(ApiModule module, Provider<Gson> gsonProvider) {
    return new ConverterFactory(module, gsonProvider);
  }
}
