/*
 * Exposes the ProvidersRepository held by DataModule as a Dagger Factory. Every get returns that
 * one stored instance.
 */
package com.ixrivik.app.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixrivik.app.data.providers.ProvidersRepository;

public final class DataModule_ProvideProvidersRepositoryFactory implements Factory<ProvidersRepository> {
  private final DataModule module;
  
  public DataModule_ProvideProvidersRepositoryFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public ProvidersRepository get() {    
    // Throws NullPointerException if the module holds null, which a DataModule built through its
    // Builder never does.
    return Preconditions.checkNotNull(
        module.getProvidersRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProvidersRepository> create(DataModule module) {    
    return new DataModule_ProvideProvidersRepositoryFactory(module);
  }
}
