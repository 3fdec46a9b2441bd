/*
 * Exposes DataModule.provideHttpClient as a Dagger Factory. Each get builds a new OkHttpClient
 * with a new Cache over the same http directory, so sharing one client depends on a scope placed
 * around this factory.
 */
package com.ixrivik.app.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.squareup.okhttp.OkHttpClient;

public final class DataModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;
  
  public DataModule_ProvideHttpClientFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public OkHttpClient get() {    
    return Preconditions.checkNotNull(
        module.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(DataModule module) {    
    return new DataModule_ProvideHttpClientFactory(module);
  }
}
