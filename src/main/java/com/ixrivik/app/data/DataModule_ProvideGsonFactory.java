/*
 * Exposes DataModule.provideGson as a Dagger Factory. Each get calls provideGson, so it builds a
 * fresh Gson with its own date format unless a scope around this factory caches it.
 */
package com.ixrivik.app.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class DataModule_ProvideGsonFactory implements Factory<Gson> {
  private final DataModule module;
  
  public DataModule_ProvideGsonFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public Gson get() {    
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(DataModule module) {    
    return new DataModule_ProvideGsonFactory(module);
  }
}
